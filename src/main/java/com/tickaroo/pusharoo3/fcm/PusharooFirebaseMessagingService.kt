package com.tickaroo.pusharoo3.fcm

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.tickaroo.pusharoo3.Pusharoo

/**
 * Firebase service that stores new push tokens and schedules a sync for them.
 */
open class PusharooFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        scheduleSyncBecauseOfTokenChange(applicationContext, token)
    }

    /**
     * You can call this method in onNewToken if there are other flavors of this service.
     */
    @SuppressLint("CheckResult")
    fun scheduleSyncBecauseOfTokenChange(context: Context, token: String?) {
        // A null token is ignored.
        token ?: return

        val pusharoo = Pusharoo.with(context)
        val currentToken = pusharoo.pushTokenStorage.getCurrentToken()

        if (currentToken != token) { // only save the new token if it's really a new one

            // The old current token becomes the previous one, so both are kept.
            pusharoo.pushTokenStorage.saveTokens(token, currentToken)

            // Blocks until the sync is scheduled, so the service call does not return before it.
            pusharoo.syncScheduler.schedulePushTokenExecution().blockingAwait()
        }
    }
}
