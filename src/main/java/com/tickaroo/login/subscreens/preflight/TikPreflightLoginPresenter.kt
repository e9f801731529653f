package com.tickaroo.login.subscreens.preflight

import android.content.Context

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IError
import com.tickaroo.apimodel.IValidationError
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.http.auth.TikLoginException
import com.tickaroo.common.http.auth.TikUserManager
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory
import com.tickaroo.login.R
import com.tickaroo.login.core.TikAppPresenter

import retrofit2.HttpException

/**
 * [TikPreflightLoginPresenter] sends the entered email to the tickaroo-api and
 * finds out if a Tickaroo login or an external login is required.
 */
class TikPreflightLoginPresenter(
        private val context: Context,
        tickarooApi: ITickarooApi,
        private val userManager: TikUserManager) : TikAppPresenter<TikPreflightLoginView, IApiObject>(tickarooApi) {

    /**
     * Error codes: 400 shows the server's message, 404 (904 once the app's auth interceptor has
     * shifted it for a request without a bearer token) means the email is unknown and is not
     * treated as an error, and 422 lists each validation error under a default heading.
     */
    override fun onError(e: Throwable, contentPresent: Boolean) {
        var errorMessage: StringBuilder? = null

        if (e is HttpException) {
            e.response()?.let {
                val errorCode = it.code()
                try {
                    if (errorCode == 400) {
                        // errorBody().string() can be read only once; each branch reads it at most
                        // once.
                        val error = it.errorBody()?.string()
                        if (error != null) {
                            (TikModelOperationsConverterFactory.getModelOperations().deserializeModel(error, IError::class.java))?.let {
                                errorMessage = StringBuilder(it.message)
                            }
                        }
                    } else if (errorCode == 404 || errorCode == 904) {
                        view?.emailValidated(true)
                        // Returning early skips the generic error path so no error message is
                        // shown for an unknown email.
                        onCompleted()
                        return
                    } else if (errorCode == 422) {
                        errorMessage = StringBuilder(context.getString(R.string.error_text_default))
                        try {
                            val error = it.errorBody()?.string()
                            if (error != null) {
                                (TikModelOperationsConverterFactory.getModelOperations().deserializeModel(error, IValidationError::class.java))?.let {
                                    // Example output: "<default text>:\n<error 1>\n<error 2>".
                                    errorMessage?.append(":")
                                    for (item in it.errors) {
                                        errorMessage?.append("\n")
                                        errorMessage?.append(item.error)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }

                    }
                } catch (ignored: Exception) {
                }
            }


        }

        // Reached for non-HTTP errors, other status codes, or a 400 body that could not be parsed.
        if (errorMessage == null) {
            errorMessage = StringBuilder(context.getString(R.string.error_text_default))
        }

        // Always reported as content present, so the entered form stays visible rather than being
        // replaced by an error screen.
        super.onError(TikLoginException(errorMessage?.toString()), true)
        onCompleted()
    }

    fun doPreflight(email: String) {
        // The view is told to show loading before the request, which hides the preflight button
        // against repeat submits.
        view?.showLoading(false)

        subscribe(tickarooApi.preflightLogin(email), true)
    }
}
