/*
 * Polls the server until an account stops being unverified, then logs the user in, and resends the
 * verification email on request. loadData resets any earlier polling, sets running and passes the
 * user to onNext. onNext either hands a verified user to the user manager or, while running is
 * set, schedules a verify request ten seconds later on the main thread. stopUpdating clears
 * running and cancels the pending timer, so each loadData should be paired with a stopUpdating.
 * resendEmail turns HTTP failures into a login error message for the view.
 */
package com.tickaroo.login.subscreens.unverified

import android.content.Context
import com.tickaroo.apimodel.IError
import com.tickaroo.apimodel.IRegisteredUser
import com.tickaroo.apimodel.IValidationError
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.http.auth.TikLoginException
import com.tickaroo.common.http.auth.TikUserManager
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory
import com.tickaroo.login.R
import com.tickaroo.login.core.TikAppPresenter
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class TikUnverifiedAccountPresenter(context: Context, tickarooApi: ITickarooApi) : TikAppPresenter<TikUnverifiedAccountView, IRegisteredUser>(tickarooApi) {

    private val userManager: TikUserManager
    private var timer: Subscription? = null
    /**
     * Guards both scheduling and the timer callback; only loadData sets it and only stopUpdating
     * clears it.
     */
    private var running: Boolean = false

    init {
        this.userManager = TikUserManagerProvider.getSingleton(context)
    }

    fun loadData(registeredUser: IRegisteredUser) {
        // Cancels an earlier timer first; otherwise assigning a new timer would drop the only
        // reference to the old subscription and leave it firing.
        stopUpdating()
        running = true
        onNext(registeredUser)
        onCompleted()
    }

    override fun onNext(registeredUser: IRegisteredUser) {
        super.onNext(registeredUser)

        // Example: status "unverified", or token type "TikContinueVerify" with any status, keeps
        // polling; any other status with any other token type logs in.
        if (!(registeredUser.status == "unverified" || registeredUser.auth.tokenType == "TikContinueVerify")) {
            userManager.login(registeredUser)
        } else if (running) {
            // Reschedule verification
            timer = Observable.timer(10L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(Action1<Long> {
                        run {
                            // Checked again at fire time, so a tick that was already dispatched
                            // when stopUpdating ran does nothing.
                            if (running) {
                                if (view != null) view!!.showLoading(true)
                                this.subscribe(tickarooApi.verify(registeredUser.auth.accessToken), true)
                            }
                        }
                    })
        }
    }

    fun stopUpdating() {
        running = false
        if (timer != null) {
            // Unsubscribing cancels the pending ten-second tick before it fires.
            timer!!.unsubscribe()
        }
        timer = null
    }

    fun resendEmail(context: Context, registeredUser: IRegisteredUser) {
        if (view != null) view!!.showLoading(true)
        tickarooApi.resendVerificationEmail(registeredUser.auth.accessToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable ->
                    var error: IError? = null
                    var validationError: IValidationError? = null
                    var builder: StringBuilder? = null
                    try {
                        if (throwable is HttpException) {
                            val response = throwable.response()
                            if (response != null) {
                                // Only 400 and 422 build a specific message; other codes, a
                                // missing response or non-HTTP errors leave builder null and fall
                                // back to login_failed below.
                                when (response.code()) {
                                    // TODO_ask remove hardcoded value
                                    400 -> {
                                        // Reading the body can throw IOException, and
                                        // deserializing can throw ClassCastException; both are
                                        // caught below and end in the generic message.
                                        val errorValue = if (response.errorBody() != null) response.errorBody()!!.string() else null
                                        if (errorValue != null) {
                                            error = TikModelOperationsConverterFactory.getModelOperations().deserializeModel(errorValue, IError::class.java)
                                        }
                                        // For 400 the server's IError message is shown as is.
                                        if (error != null) builder = StringBuilder(error.message)
                                    }
                                    // TODO_ask remove hardcoded value
                                    422 -> {
                                        val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else null
                                        if (errorBody != null) {
                                            validationError = TikModelOperationsConverterFactory.getModelOperations().deserializeModel(errorBody, IValidationError::class.java)
                                        }

                                        // Example: validation errors "a" and "b" give login_failed
                                        // followed by ":\na\nb".
                                        builder = StringBuilder(context.getString(R.string.login_failed))
                                        if (validationError != null) {
                                            builder.append(":")
                                            for (item in validationError.errors) {
                                                builder.append("\n")
                                                builder.append(item.error)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                    } catch (e: ClassCastException) {
                    }

                    if (builder == null) builder = StringBuilder(context.getString(R.string.login_failed))
                    // Reports the failure; onErrorComplete below then turns the error into plain
                    // completion, so the subscriber lacks an error handler but does not crash.
                    super@TikUnverifiedAccountPresenter.onError(TikLoginException(builder.toString()), true)
                    onCompleted()
                }
                .onErrorComplete()
                .subscribe {
                    run {
                        // Runs only when the resend call emits an item, not after an error.
                        if (view != null) view!!.showSentIndicator()
                        onCompleted()
                    }
                }
    }
}
