/*
 * Holds device details supplied by the caller and turns them into a Device, adding the push tokens
 * from Pusharoo's token storage. buildDevice throws IllegalStateException unless a current token
 * exists and differs from the previous one. A missing bundle id or version is taken from the app's
 * own package info.
 */
package com.tickaroo.pusharoo3.sync.http

import android.content.Context
import com.tickaroo.pusharoo3.Pusharoo
import timber.log.Timber

internal data class DeviceInfo(
        internal val vendor: String?,
        internal var model: String?,
        internal val os: String?,
        internal val bundleId: String?,
        internal val bundleVersion: String?
) {


    fun buildDevice(context: Context, pusharoo : Pusharoo): Device {

        val pushToken = pusharoo.pushTokenStorage.getCurrentToken() ?: throw IllegalStateException("No Firebase / GCM Token available yet.")

        val previousPushToken = pusharoo.pushTokenStorage.getPreviousToken()

        Timber.v("PUSHAROO -> buildDevice:\npreviousPushToken=$previousPushToken\npushToken=$pushToken")

        // The current token is non-null here, so this fails only when the previous token equals
        // it. The message expects a later retry to succeed.
        if (previousPushToken == pushToken) {
            throw IllegalStateException("Current Push Token and Previous Push Token are the same. That might have been caused because of renewing push token async while loading previous token from token store. Most likely this issue is resolved with next retry")
        }

        // Both fallbacks query PackageManager for this app's own package, and getPackageInfo can
        // throw NameNotFoundException.
        val finalBundleVersion = bundleVersion ?: context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName

        val finalBundleId = bundleId ?: context.packageManager.getPackageInfo(context.packageName, 0).packageName

        return Device(
                wastoken = previousPushToken,
                token = pushToken,
                vendor = vendor,
                model = model,
                os = os,
                bundleId = finalBundleId,
                bundleVersion = finalBundleVersion
        )
    }

}
