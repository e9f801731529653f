/*
 * Keys for TrackInfoAtInternet's data map. Key 0 holds the page name. Positive keys become AT
 * Internet custom variable slots when a view is sent, while keys of 0 or below are never sent as
 * custom variables.
 */
package com.tickaroo.common.amateure.tracking

object AtInternetConstants {
    const val AT_CHANNEL_ID = -1

    const val AT_SUB_SECTION_1 = 1
    const val AT_SUB_SECTION_2 = 2
    const val AT_SUB_SECTION_3 = 3
    const val AT_SUB_SECTION_4 = 4
    const val AT_OBJECT_ID = 6
    const val AT_PLATFORM = 5
    const val AT_CONTENT_TYPE = 7
    const val AT_MANDANT = 8
    const val AT_SLIDESHOW = 9
    const val AT_TEAM = 10
    const val AT_MATCH = 11
    const val AT_LEAGUE = 12
    const val AT_SEASON = 13
    const val AT_MATCHDAY = 14
    const val AT_SPORTS = 15
    const val AT_CONTENT_GROUP = 16
    const val AT_LOG_STATUS = 17
    const val AT_PAGE_TYPE = 18
    const val AT_PAGE_NAME = 19
    const val AT_REFERER = 20

    const val TRACKING_PAGE_NAME = 0
}
