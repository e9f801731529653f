/*
 * Builds the key-to-value maps that AmateureAtTrackDelegate turns into AT Internet page views.
 * Callers derive page data from a navigation ref or screen name, then pass it to
 * createTrackInfoAtInternet, which adds defaults chosen by login state. Both default maps are
 * fixed once, when the companion is first initialized, from AmateureTrackManager.appId. So appId
 * must be set before this class is first used, or every create call returns null.
 */
package com.tickaroo.common.amateure.tracking

import android.content.Context

import com.tickaroo.apimodel.IAboutRef
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.ITeamAboutUsRef
import com.tickaroo.apimodel.ITeamHomeRef
import com.tickaroo.apimodel.ITeamPlayerRef
import com.tickaroo.apimodel.ITeamSquadRef
import com.tickaroo.apimodel.ITeamTickerSummaryRef
import com.tickaroo.apimodel.ITeamTournamentGamedayRef
import com.tickaroo.apimodel.ITeamTournamentScheduleRef
import com.tickaroo.apimodel.ITeamTournamentTableRef
import com.tickaroo.apimodel.ITickerRef
import com.tickaroo.apimodel.ITickerWriteRef
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.common.amateure.tracking.AtInternetConstants.AT_PLATFORM
import com.tickaroo.common.amateure.tracking.AtInternetConstants.AT_SUB_SECTION_1
import com.tickaroo.common.amateure.tracking.AtInternetConstants.AT_SUB_SECTION_2
import com.tickaroo.common.amateure.tracking.AtInternetConstants.AT_SUB_SECTION_3
import com.tickaroo.common.amateure.tracking.AtInternetConstants.AT_SUB_SECTION_4
import com.tickaroo.common.amateure.tracking.AtInternetConstants.TRACKING_PAGE_NAME
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.enterprisemodel.IAdminTeamDashboardRef
import com.tickaroo.enterprisemodel.ITeamCalendarRef

import timber.log.Timber

/**
 * With a private constructor, instances only come from createTrackInfoAtInternet, so data always
 * carries the default keys.
 */
class TrackInfoAtInternet private constructor(val data: Map<Int, String>) : ITrackInfo {

    companion object {
        private val defaultTrackingDataLoggedIn: Map<Int, String>?
        private val defaultTrackingDataNotLoggedIn: Map<Int, String>?

        init {
            // The sentinel counts as unset, giving null, and both default maps are then null too.
            val oneSignalUserId: String? = AmateureTrackManager.appId.takeIf { it != AbsAmateureTrackManager.PREVENT_NULL }

            // The two maps differ only in keys 3 and 4, "ja" versus "nein". Key 2 carries the
            // appId.
            defaultTrackingDataLoggedIn = oneSignalUserId?.let {
                hashMapOf(
                        AT_SUB_SECTION_2 to it,
                        AT_SUB_SECTION_3 to "ja",
                        AT_SUB_SECTION_4 to "ja",
                        AT_PLATFORM to "Android"
                )
            }
            defaultTrackingDataNotLoggedIn = oneSignalUserId?.let {
                hashMapOf(
                        AT_SUB_SECTION_2 to it,
                        AT_SUB_SECTION_3 to "nein",
                        AT_SUB_SECTION_4 to "nein",
                        AT_PLATFORM to "Android"
                )
            }
        }

        private fun getDefaultTrackingData(context: Context): Map<Int, String>? {
            val userManager = TikUserManagerProvider.getSingleton(context)
            return if (userManager.isUserAuthenticated) defaultTrackingDataLoggedIn else defaultTrackingDataNotLoggedIn
        }

        fun createTrackInfoAtInternet(context: Context, trackData: Map<Int, String>): TrackInfoAtInternet? {
            // Returns null when no defaults exist, that is, when appId was unset at class init.
            val defaultTrackingData = getDefaultTrackingData(context) ?: return null
            // Defaults are put last, so they overwrite keys 2 to 5 from trackData. For example,
            // {0:"Kader", 1:"Kader", 2:"x"} ends with key 2 set to the appId.
            val combinedData = mutableMapOf<Int, String>()
                    .apply { putAll(trackData) }
                    .apply { putAll(defaultTrackingData) }
            return TrackInfoAtInternet(combinedData)
        }

        fun getTrackingInfoForRef(ref: IAbstractRef?): Map<Int, String> {
            // If a ref fits more than one type, the first matching branch wins. A null or unlisted
            // ref yields the PREVENT_NULL sentinel.
            fun hardcodedName(ref: IAbstractRef?) = when (ref) {
                is ITeamTournamentScheduleRef -> "Spielplan"
                is ITeamTournamentGamedayRef -> "Spieltag"
                is ITeamTournamentTableRef -> "Tabelle"
                is IAdminTeamDashboardRef -> "Admin-Dashboard"
                is ITeamTickerSummaryRef -> "Spiel"
                is ITeamCalendarRef -> "Kalender"
                is ITickerWriteRef -> "TickerWrite"
                is ITeamAboutUsRef -> "Vereinsinfo"
                is ITeamPlayerRef -> "Person"
                is ITeamSquadRef -> "Kader"
                is ITeamHomeRef -> "Aktuelles"
                is ITickerRef -> "Ticker"
                is IAboutRef -> "Einstellungen"
                is IUrlRef -> "WebView"
                else -> AbsAmateureTrackManager.PREVENT_NULL
            }

            val refName = hardcodedName(ref)

            // The map is still returned with the sentinel as page name, and the delegate then
            // skips sending because key 0 equals it.
            if (refName == AbsAmateureTrackManager.PREVENT_NULL)
                Timber.d("failed AT Tracking, ${ref?.get_type()}")

            // The same name fills key 0, which the delegate reads as the screen name, and key 1,
            // which is sent as custom variable 1.
            return mapOf(
                    TRACKING_PAGE_NAME to refName,
                    AT_SUB_SECTION_1 to refName
            )
        }

        fun getTrackingInfoForScreenName(screenName: String): Map<Int, String>? {
            // Only "/android/Slideshow" is recognized. Any other name maps to the sentinel, which
            // takeIf turns into null, so the function returns null.
            val pageName = when (screenName) {
                "/android/Slideshow" -> "Bildergalerie"
                else -> AbsAmateureTrackManager.PREVENT_NULL
            }.takeIf { it != AbsAmateureTrackManager.PREVENT_NULL }

            return pageName?.let {
                mapOf(
                        TRACKING_PAGE_NAME to it,
                        AT_SUB_SECTION_1 to it
                )
            }
        }

    }
}
