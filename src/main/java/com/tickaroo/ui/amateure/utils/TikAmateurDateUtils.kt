/*
 * Formats Unix timestamps given in seconds into display strings. Each getter multiplies the
 * timestamp by 1000 to get milliseconds and then applies a SimpleDateFormat; getDateTime and
 * getTime also append " Uhr". Each format is created lazily on first use with the locale from the
 * HTTP config. getDateOrTime compares the timestamp with the current time and picks between
 * getTime, getShortDate and getDayTime.
 */
package com.tickaroo.ui.amateure.utils

import com.tickaroo.common.config.Tickaroo
import com.tickaroo.tiklib.date.TikDateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class TikAmateurDateUtils {

    companion object {

        /**
         * Because of lazy, the pattern and locale are fixed at first access, so a later change to
         * the config locale has no effect on this formatter.
         */
        private val longDayDateFormat: DateFormat by lazy {
            SimpleDateFormat("EEEE, dd. MMMM yyyy", Tickaroo.getHttpConfig().locale)
        }

        private val shortDayDateFormat: DateFormat by lazy {
            SimpleDateFormat("EE, dd. MMMM yyyy", Tickaroo.getHttpConfig().locale)
        }

        private val dateTimeFormat: DateFormat by lazy {
            SimpleDateFormat("dd. MMMM yyyy, HH:mm", Tickaroo.getHttpConfig().locale)
        }

        private val dateFormat: DateFormat by lazy {
            SimpleDateFormat("dd. MMMM yyyy", Tickaroo.getHttpConfig().locale)
        }

        private val shortDateFormat: DateFormat by lazy {
            SimpleDateFormat("dd. MMM", Tickaroo.getHttpConfig().locale)
        }

        private val timeFormat: DateFormat by lazy {
            SimpleDateFormat("HH:mm", Tickaroo.getHttpConfig().locale)
        }

        private val dayTimeFormat: DateFormat by lazy {
            SimpleDateFormat("EE, HH:mm", Tickaroo.getHttpConfig().locale)
        }

        // Timestamps are given in seconds
        fun getLongDayDate(timestamp: Long): String = longDayDateFormat.format(Date(timestamp * 1000))
        fun getShortDayDate(timestamp: Long): String = shortDayDateFormat.format(Date(timestamp * 1000))
        fun getDateTime(timestamp: Long): String = "${dateTimeFormat.format(Date(timestamp * 1000))} Uhr"
        fun getDate(timestamp: Long): String = dateFormat.format(Date(timestamp * 1000))
        fun getShortDate(timestamp: Long): String = shortDateFormat.format(Date(timestamp * 1000))
        fun getTime(timestamp: Long): String = "${timeFormat.format(Date(timestamp * 1000))} Uhr"
        fun getDayTime(timestamp: Long): String = dayTimeFormat.format(Date(timestamp * 1000))

        /**
         * Examples: a timestamp later on the same day as now returns "HH:mm Uhr". One 10 days away
         * returns "dd. MMM". One 3 days ago returns "EE, HH:mm".
         */
        fun getDateOrTime(timestamp: Long): String {
            val fromCal = Calendar.getInstance()
            fromCal.time = Date()

            val toCal = Calendar.getInstance()
            toCal.time = Date(timestamp * 1000)

            // This compares only DAY_OF_YEAR and ignores the year. Day 2 of a year against day 365
            // of the previous year gives 363 and a short date. The same day-of-year in another
            // year gives 0, fails the year check, and falls through to getDayTime.
            val dayDiff = abs(toCal[Calendar.DAY_OF_YEAR] - fromCal[Calendar.DAY_OF_YEAR])

            return if (TikDateUtils.isSameFields(fromCal, toCal, Calendar.YEAR) && 0 == dayDiff) {
                getTime(timestamp)
            } else {
                // abs makes past and future dates behave the same, so anything within 6 days
                // either way shows the weekday and time.
                if (dayDiff > 6) {
                    getShortDate(timestamp)
                } else {
                    getDayTime(timestamp)
                }
            }
        }
    }
}
