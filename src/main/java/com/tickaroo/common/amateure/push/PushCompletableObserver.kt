/*
 * Reports the outcome of a Completable to an optional handler, passing true on completion and
 * false on error. On error it looks for a PlayServiceException, either the error itself or its
 * direct cause. When it finds one, it shows the Google Play services error notification and a
 * toast with that error's text. The disposable from onSubscribe is not kept, so the work cannot be
 * cancelled through this observer.
 */
package com.tickaroo.common.amateure.push

import android.content.Context
import android.widget.Toast

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tickaroo.common.amateure.R
import com.tickaroo.pusharoo3.PlayServiceException
import com.tickaroo.rubik.Handler

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class PushCompletableObserver @JvmOverloads constructor(private val context: Context, private val rubikHandler: Handler<Boolean>? = null) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        if (rubikHandler != null)
            rubikHandler.handle(true)
    }

    override fun onError(e: Throwable) {
        var playException: PlayServiceException? = null

        if (e is PlayServiceException) {
            playException = e
        } else {
            // Only one level of cause is inspected; a deeper PlayServiceException is not found.
            val cause = e.cause
            if (cause is PlayServiceException) {
                playException = cause
            }
        }

        if (playException != null) {
            try {

                val resultCode = playException.errorCode
                val googleApi = GoogleApiAvailability.getInstance()
                googleApi.showErrorNotification(context, resultCode)

                var error = ""
                // Only these two result codes get the push_error_prefix text in front of the Play
                // services error string.
                if (resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || resultCode == ConnectionResult.SERVICE_DISABLED) {
                    error = context.resources.getString(R.string.push_error_prefix) + " "
                }
                error += googleApi.getErrorString(resultCode)
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()

            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }

        if (rubikHandler != null)
            rubikHandler.handle(false)
        e.printStackTrace()
    }
}
