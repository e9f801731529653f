/*
 * Sends TrackInfoAtInternet page views to AT Internet and keeps its opt-out in line with consent.
 * with() must run first, since it stores the application and configures the tracker from
 * resources. trackViewCasted reads the page name from key 0, adds a screen, attaches the other
 * positive keys as app custom variables and sends the view.
 */
package com.tickaroo.common.amateure.tracking

import android.app.Application
import android.content.Context

import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.CustomVar
import com.atinternet.tracker.Tracker
import com.tickaroo.common.amateure.R
import com.tickaroo.consent.TikConsentManager

import java.net.URLEncoder

object AmateureAtTrackDelegate : IAmateureTrackDelegate<TrackInfoAtInternet> {

    /**
     * Shared with AmateureTrackManager, which passes it to the AT Internet debugger.
     */
    internal val tracker: Tracker = ATInternet.getInstance().getTracker("amateureAndroidTracker")

    private lateinit var app: Application

    override fun isForTrackInfo(trackInfo: ITrackInfo): Boolean = trackInfo is TrackInfoAtInternet

    override fun with(application: Application) {
        this.app = application

        val config = hashMapOf(
                "log" to app.getString(R.string.atInternetLog),
                "logSSL" to app.getString(R.string.atInternetLogSSL),
                "site" to app.resources.getInteger(R.integer.atInternetSite),
                "secure" to true
        )
        tracker.setConfig(config, null)

        // opt out by default as long as the user has not made a choice
        if (!application.getSharedPreferences("ATPreferencesKey", 0).contains("ATDoNotTrackEnabled"))
            // Opt-out is forced only while that preference key is absent. Once it exists, startup
            // leaves the stored choice alone.
            ATInternet.optOut(application, true)
    }

    override fun trackViewCasted(trackInfo: TrackInfoAtInternet) {

        // Each let stops the chain on null, so nothing is sent when key 0 is missing, empty or the
        // PREVENT_NULL sentinel, or when Screens() yields null.
        trackInfo.data[0]
                ?.let { screenName -> if (screenName != AbsAmateureTrackManager.PREVENT_NULL && screenName.isNotEmpty()) screenName else null }
                ?.let { screenName -> tracker.Screens()?.add(screenName) }
                ?.let { atScreen ->
                    // Slot IDs that are positive numbers can be used for AT Internet tracking
                    trackInfo.data
                            .filterKeys { key -> key > 0 }
                            .filter { vars -> !vars.value.isBlank() && !vars.value.contains("null") }
                            .forEach { vars ->
                                val customVarValue = "[" + URLEncoder.encode(vars.value, "UTF-8") + "]"
                                // Values are URL-encoded and bracketed, so "Kreis Liga" becomes
                                // "[Kreis+Liga]". Blank values, and any value containing "null",
                                // were dropped above.
                                atScreen.CustomVars().add(vars.key, customVarValue, CustomVar.CustomVarType.App)
                            }
                    atScreen.sendView()
                    printLog(trackInfo.data)
                }
    }

    override fun updateConsent(context: Context) {
        val consentManager = TikConsentManager.instance
        val hasConsent = consentManager.hasVendorConsent(TikConsentManager.TikConsentVendor.TikVendorATInternet)
        // Opts out whenever no AT Internet vendor consent is reported.
        ATInternet.optOut(context, !hasConsent)
    }

    private fun printLog(trackData: Map<Int, String>) {
    }

}
