/*
 * Sends the email and password login request and turns the outcome into a stored session, an event
 * for unverified accounts, or one readable error for the view. doLogin shows the loading state and
 * subscribes to the API call through the base class, which delivers the result to onNext or
 * onError. Every error this class passes to the base onError is a TikLoginException carrying a
 * user-facing message.
 */
package com.tickaroo.login.subscreens.tickaroo

import android.content.Context
import com.tickaroo.apimodel.IError
import com.tickaroo.apimodel.IRegisteredUser
import com.tickaroo.apimodel.IValidationError
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.http.auth.TikLoginException
import com.tickaroo.common.http.auth.TikUserManager
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory
import com.tickaroo.login.R
import com.tickaroo.login.core.TikAppPresenter
import com.tickaroo.login.events.ShowUnverifiedAccountEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import timber.log.Timber

class TikTickarooLoginPresenter(
        private val context: Context,
        tickarooApi: ITickarooApi,
        private val userManager: TikUserManager
) : TikAppPresenter<TikTickarooLoginView, IRegisteredUser>(tickarooApi) {

    /**
     * Does the login call to the backend
     */
    fun doLogin(email: String, password: String) {
        view?.showLoading(false)
        subscribe(tickarooApi.login(email, password), true)
    }

    /**
     * A user whose status is "unverified" is not logged in; instead a ShowUnverifiedAccountEvent
     * is posted, and super.onNext still passes the user on.
     */
    override fun onNext(registeredUser: IRegisteredUser) {
        try {
            if (registeredUser.status != "unverified") {
                userManager.login(registeredUser)
            } else {
                EventBus.getDefault().post(ShowUnverifiedAccountEvent(registeredUser))
            }
        } catch (e: TikLoginException) {
            // A TikLoginException from the user manager is logged and replaced by the generic
            // login_failed text, which goes through onError below. The return keeps super.onNext
            // from running.
            Timber.e(e)
            val unexpectedError: Throwable = TikLoginException(context.getString(R.string.login_failed))
            onError(unexpectedError, true)
            return
        }
        super.onNext(registeredUser)
    }

    /**
     * A 400 response uses the message of the IError parsed from the body. A 422 starts with
     * login_failed, then adds a colon and each validation error on its own line, so two errors
     * give three lines. Any exception while reading or parsing the body is swallowed.
     */
    override fun onError(e: Throwable, retainedState: Boolean) {
        var errorMessageBuilder: StringBuilder? = null

        if (e is HttpException) {
            e.response()?.also { tickarooResponse ->
                try {
                    if (tickarooResponse.code() == 400) {
                        tickarooResponse?.errorBody()?.string()?.let {
                            TikModelOperationsConverterFactory.getModelOperations().deserializeModel(it, IError::class.java)?.let { error ->
                                errorMessageBuilder = StringBuilder(error.message)
                            }
                        }
                    } else if (tickarooResponse.code() == 422) {
                        errorMessageBuilder = StringBuilder(context.getString(R.string.login_failed))

                        tickarooResponse?.errorBody()?.string()?.let { errorDataJsonString ->
                            TikModelOperationsConverterFactory.getModelOperations().deserializeModel(errorDataJsonString, IValidationError::class.java)?.let { validationErrors ->
                                errorMessageBuilder?.append(":")
                                validationErrors.errors.forEach { error ->
                                    errorMessageBuilder?.append("\n")
                                    errorMessageBuilder?.append(error.error)
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // nothing
                }
            }
        }

        // Other status codes, non-HTTP errors and bodies that fail to parse fall back to the plain
        // login_failed text.
        if (errorMessageBuilder == null) {
            errorMessageBuilder = StringBuilder(context.getString(R.string.login_failed))
        }
        // The state is reported as retained whatever the caller passed, and onCompleted runs after
        // the error.
        super.onError(TikLoginException(errorMessageBuilder.toString()), true)
        onCompleted()
    }
}
