package com.tickaroo.tiklib.date;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Utils class which offers several methods for converting
 * time-stamps into useable strings for the views
 */
public class TikDateUtils {

	/**
	 * Enum which defines the possible Date output style for
	 * {@link TikDateUtils#getTimeForStyle(Context, Date, Date, DateStyle)}
	 */
	public static enum DateStyle {
		/**
		 * Only Time e.g. "15:35"
		 */
		DATE_STYLE_TIME_ONLY,
		/**
		 * Short e.g. "Today, 15:35"
		 */
		DATE_STYLE_SHORT,
		/**
		 * Normal e.g. "Monday, May 18, 2013
		 */
		DATE_STYLE_NORMAL,
		/**
		 * For scoreboard e.g. "MAY 18, 2013"
		 */
		DATE_STYLE_SCOREBOARD
	}

	/**
	 * DateFormat for full date
	 */
	private static DateFormat fullDate = null;

	/**
	 * DateFormat for full date and time
	 */
	private static DateFormat fullDateTime = null;

	/**
	 * DateFormat for short time
	 */
	private static DateFormat shortTime = null;

	/**
	 * Different time lengths in milliseconds
	 */
	private static final List<Long> times = Arrays.asList(
		TimeUnit.DAYS.toMillis( 365 ),
		TimeUnit.DAYS.toMillis( 30 ),
		TimeUnit.DAYS.toMillis( 1 ),
		TimeUnit.HOURS.toMillis( 1 ),
		TimeUnit.MINUTES.toMillis( 1 ),
		TimeUnit.SECONDS.toMillis( 1 ) );

	/**
	 * Plural strings for the time ranges
	 */
	private static final int[] timeUnits = new int[] {
		R.plurals.years,
		R.plurals.months,
		R.plurals.days,
		R.plurals.hours,
		R.plurals.minutes,
		R.plurals.seconds };

	/**
	 * Given the time difference between a timestamp of an object and now (in
	 * milliseconds), returns a string displaying the difference in a human
	 * friendly way (i.e years, months, days, hours, minutes or seconds).
	 * 
	 * It purposely restricts itself to the largest unit when it can.
	 * 
	 * @param duration
	 *            The time difference between creation and now, expressed in
	 *            milliseconds
	 * @return Returns a string describing the amount of time since the creation
	 *         date e.g "2 hours", "15 minutes").
	 */
	private static String differenceToDuration(long duration, Context context) {
		// The loop tries the units from largest to smallest and returns at the first one that fits
		// at least once, so 90 minutes (5,400,000 ms) gives "1 hour", never "90 minutes". Any
		// duration under one second, including zero and every negative (future) value, falls
		// through to "0 seconds".
		Resources resources = context.getResources();
		for ( int i = 0; i < times.size(); i++ ) {
			Long current = times.get( i );
			long unitCount = duration / current;
			if ( unitCount > 0 ) {
				// Any quotient that fits an int is copied unchanged; one above Integer.MAX_VALUE
				// makes parseInt throw NumberFormatException. The value is passed twice, once to
				// choose the plural form and once as the format argument.
				int value = Integer.parseInt( unitCount + "" );
				return resources.getQuantityString( timeUnits[i], value, value );
			}
		}
		return resources.getQuantityString( R.plurals.seconds, 0, 0 );
	}

	/**
	 * Returns a relative time string (eg 2 hours, 3 minutes) since currentDate
	 * 
	 * @param currentDate
	 * @return
	 */
	public static String getRelativeTime(long currentDate, Context context) {
		// A time in the past gives a positive difference; a future time gives a negative one,
		// which differenceToDuration shows as "0 seconds".
		return differenceToDuration( System.currentTimeMillis() - currentDate, context );
	}

	/**
	 * @param dateInSeconds
	 * @return
	 */
	public static CharSequence createRelativeDateFromStampDays(long dateInSeconds) {
		// Convert to milli seconds
		return DateUtils.getRelativeTimeSpanString( dateInSeconds * 1000, System.currentTimeMillis(),
			DateUtils.HOUR_IN_MILLIS );
	}

	/**
	 * Creates the time-stamp string for the given time depending on the device
	 * locale and the reference time.
	 * 
	 * E.g.
	 * <ol>
	 * <li>Seconds ago: "Just now"</li>
	 * <li>Hours ago: "2 h ago" or Tomorrow/Yesterday; "12:00, Tomorrow"</li>
	 * <li>Last week: "12:30, Monday"</li>
	 * <li>Same Year: "28.05, 13:00"</li>
	 * <li>Other: "14:00, 02.02.2013"</li>
	 * </ol>
	 * 
	 * @param context
	 * @param fromDate
	 *            The reference time, e.g. the current time
	 * @param toDate
	 *            The time which should be displayed
	 * @param style
	 *            {@link DateStyle} which specifies how the date should be
	 *            formatted.
	 * @return The Timestamp String
	 */
	public static String getTimeForStyle(Context context, Date fromDate, Date toDate, DateStyle style) {
		Calendar eventDate = Calendar.getInstance();

		eventDate.setTime( fromDate );

		Calendar now = Calendar.getInstance();
		now.setTime( toDate );

		// Difference in whole seconds, positive when fromDate lies after toDate. Integer division
		// truncates toward zero, so -1999 ms becomes -1.
		long difference = ( eventDate.getTimeInMillis() - now.getTimeInMillis() ) / 1000;
		Locale locale = Locale.getDefault();
		boolean isShort = false;
		if ( style == DateStyle.DATE_STYLE_SHORT || style == DateStyle.DATE_STYLE_TIME_ONLY ) {
			isShort = true;
		}

		// The "now" band is open on both sides: -44..44 seconds. From -5 up to 44 the past texts
		// are used, and only -44..-6 the future ones, so a time a few seconds ahead still reads as
		// past.
		if ( Math.abs( difference ) < 45 ) {
			if ( difference >= -5 ) {
				if ( isShort ) {
					return getStringResource( context, R.string.time_now_past_short );
				} else {
					return getStringResource( context, R.string.time_now_past_normal );
				}
			} else {
				if ( isShort ) {
					return getStringResource( context, R.string.time_now_future_short );
				} else {
					return getStringResource( context, R.string.time_now_future_normal );
				}
			}
		} else if ( Math.abs( difference ) < 60 * 60 ) // Time difference is less
														// than an hour
		{
			// Minutes, at least 1. The band starts at 45 seconds, so 45..59 seconds would
			// otherwise round down to 0. For example, 3599 s gives 59.
			int value = (int) Math.max( 1, Math.abs( difference ) / 60 );

			// A negative difference means toDate lies after fromDate, so the future texts are
			// chosen.
			if ( difference < 0 ) {
				if ( isShort ) {
					return getStringResource( context, R.string.time_format_hour_future_short, value );
				} else {
					return getStringResource( context, R.string.time_format_hour_future_normal, value );
				}
			} else {
				if ( isShort ) {
					return getStringResource( context, R.string.time_format_hour_past_short, value );
				} else {
					return getStringResource( context, R.string.time_format_hour_past_normal, value );
				}
			}
		} else if ( style == DateStyle.DATE_STYLE_TIME_ONLY ) {
			// From one hour onwards, time-only style always shows the same-day format, even when
			// the dates differ.
			return getStringForSameDay( context, now, style, locale );
		} else if ( isSameFields( eventDate, now, Calendar.YEAR ) ) {
			// Day of year is only comparable within one calendar year. Pairs that straddle New
			// Year go to getStringForOther, even if they are one day apart.
			int dayDiff = eventDate.get( Calendar.DAY_OF_YEAR ) - now.get( Calendar.DAY_OF_YEAR );

			if ( dayDiff == 0 ) {
				return getStringForSameDay( context, now, style, locale );
			} else if ( Math.abs( dayDiff ) == 1 ) {
				// A negative dayDiff means toDate is on the next day, so "tomorrow" is chosen.
				if ( dayDiff < 0 ) {
					return getStringForTomorrow( context, now, style, locale );
				} else {
					return getStringForYesterday( context, now, style, locale );
				}
			}
			// TODO: Support prev week? Currently just 7 days...
			else if ( Math.abs( dayDiff ) <= 6 ) {
				return getStringForWeekAgo( context, now, style, locale );
			} else {
				return getStringForSameYear( context, now, style, locale );
			}
		} else {
			return getStringForOther( context, now, style, locale );
		}
	}

	/**
	 * Creates the timestamp for an event which happen on the same day
	 * 
	 * E.g. "14:00"
	 * 
	 * @param context
	 * @param cal
	 * @return
	 */
	private static String getStringForSameDay(Context context, Calendar cal, DateStyle style, Locale locale) {
		// Every branch below formats cal, which is the calendar built from toDate.
		switch ( style ) {

		case DATE_STYLE_SHORT:
		case DATE_STYLE_TIME_ONLY:
			return getStringResource( context, R.string.time_format_sameday_short,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ) );
		default:
			return getStringResource( context, R.string.time_format_sameday_normal,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ) );
		}
	}

	/**
	 * * TODO Could be combined This method assumes that the event happen on the
	 * tomorrow
	 * 
	 * E.g. "12:00, Tomorrow"
	 * 
	 * @param context
	 * @param cal
	 *            Date of the event
	 * @return Timestamp
	 */
	private static String getStringForTomorrow(Context context, Calendar cal, DateStyle style, Locale locale) {
		switch ( style ) {

		case DATE_STYLE_SHORT:
			// Two format arguments are passed here but only one in the default branch, so the
			// short resource has to accept both the time and the weekday.
			return getStringResource( context, R.string.time_format_tomorrow_short,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ),
				cal.getDisplayName( Calendar.DAY_OF_WEEK, Calendar.SHORT, locale ) );
		default:
			return getStringResource( context, R.string.time_format_tomorrow_normal,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ) );
		}
	}

	/**
	 * * TODO Could be combined This method assumes that the event happen on the
	 * yesterday
	 * 
	 * E.g. "12:00, Yesterday"
	 * 
	 * @param context
	 * @param cal
	 *            Date of the event
	 * @return Timestamp
	 */
	private static String getStringForYesterday(Context context, Calendar cal, DateStyle style, Locale locale) {
		switch ( style ) {

		case DATE_STYLE_SHORT:
			return getStringResource( context, R.string.time_format_yesterday_short,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ),
				cal.getDisplayName( Calendar.DAY_OF_WEEK, Calendar.SHORT, locale ) );
		default:
			return getStringResource( context, R.string.time_format_yesterday_normal,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ) );
		}
	}

	/**
	 * Creates full le Date format e.g. "Date, 13:00:00"
	 * 
	 * @param context
	 * @param cal
	 * @return
	 */
	private static String getStringForOther(Context context, Calendar cal, DateStyle style, Locale locale) {
		switch ( style ) {

		case DATE_STYLE_SHORT:
		case DATE_STYLE_TIME_ONLY:
			return getStringResource( context, R.string.time_format_full_short,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ),
				DateFormat.getDateInstance( DateFormat.SHORT, locale ).format( cal.getTime() ) );
		case DATE_STYLE_SCOREBOARD:
			// Scoreboard style uses the full_normal resource with the date only, with no time.
			return getStringResource( context, R.string.time_format_full_normal,
				DateFormat.getDateInstance( DateFormat.SHORT, locale ).format( cal.getTime() ) );
		default:
			return getStringResource( context, R.string.time_format_full_normal, DateFormat.getDateTimeInstance(
				DateFormat.SHORT, DateFormat.SHORT, locale ).format( cal.getTime() ) );
		}

	}

	/**
	 * This method assumes that the event happen on the current year
	 * 
	 * E.g. 17:08, Jul 08
	 * 
	 * @param context
	 * @param cal
	 *            Date of the event
	 * @return Timestamp
	 */
	private static String getStringForSameYear(Context context, Calendar cal, DateStyle style, Locale locale) {
		switch ( style ) {

		case DATE_STYLE_SHORT:
		case DATE_STYLE_TIME_ONLY:
			return getStringResource( context, R.string.time_format_sameyear_short,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ),
				DateFormat.getDateInstance( DateFormat.SHORT, locale ).format( cal.getTime() ) );
		case DATE_STYLE_SCOREBOARD:
			return getStringResource( context, R.string.time_format_sameyear_normal, DateFormat.getDateInstance(
				DateFormat.MEDIUM, locale ).format( cal.getTime() ) );
		default:
			return getStringResource( context, R.string.time_format_sameyear_normal, DateFormat.getDateTimeInstance(
				DateFormat.MEDIUM, DateFormat.SHORT, locale ).format( cal.getTime() ) );
		}
	}

	/**
	 * This method is used for days which are less than a week ago
	 * 
	 * E.g. "17:20, Wednesday"
	 * 
	 * @param context
	 * @param cal
	 * @return
	 */
	private static String getStringForWeekAgo(Context context, Calendar cal, DateStyle style, Locale locale) {
		switch ( style ) {
		case DATE_STYLE_SHORT:
		case DATE_STYLE_TIME_ONLY:
			return getStringResource( context, R.string.time_format_week_ago_short,
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format( cal.getTime() ),
				cal.getDisplayName( Calendar.DAY_OF_WEEK, Calendar.SHORT, locale ) );
		default:
			return getStringResource( context, R.string.time_format_week_ago_normal,
				cal.getDisplayName( Calendar.DAY_OF_WEEK, Calendar.LONG, locale ),
				DateFormat.getTimeInstance( DateFormat.SHORT, locale ).format(
					cal.getTime() ) );
		}
	}

	/**
	 * Gets the string resource used for time stamp
	 * 
	 * @param context
	 * @param resId
	 * @param formatValues
	 * @return
	 */
	private static String getStringResource(Context context, int resId, Object... formatValues) {
		// Without arguments, getString(int) returns the resource unformatted, so literal % signs
		// in the "now" texts are not interpreted.
		if ( formatValues != null && formatValues.length > 0 ) {
			return context.getResources().getString( resId, formatValues );
		} else {
			return context.getResources().getString( resId );
		}
	}

	/**
	 * Checks if the values for the given fields of the two input events are the
	 * same. Ex: isSameField(eventOne, eventTwo, Calendar.YEAR) => Returns true
	 * if the field called YEAR of eventOne and eventTwo has the same value.
	 * 
	 * @param cal
	 * @param anotherCal
	 * 
	 * @param fields
	 *            Fields which will be checked
	 * 
	 * @return True if all given fields have the same value, false otherwise
	 */
	public static boolean isSameFields(Calendar cal, Calendar anotherCal, int... fields) {
		// Null calendars or a null field array give false. An empty field array gives true.
		if ( cal == null || anotherCal == null || fields == null ) {
			return false;
		}

		boolean isSame = true;

		// The loop does not stop at the first mismatch; the result is the same, since false is
		// never reset.
		for ( int field : fields ) {
			if ( ( cal.get( field ) != anotherCal.get( field ) ) ) {
				isSame = false;
			}
		}

		return isSame;
	}

	/**
	 * Method for formating a unix timestamp (in seconds) to corresponding date
	 * time stamp
	 * 
	 * @param dateInSec
	 * @return
	 */
	public static String getFullDateTime(long dateInSec) {
		// The cached formats are created lazily, once, with the default locale of that moment; a
		// later locale change is not picked up. The lazy init and the shared DateFormat are not
		// synchronized.
		if ( fullDateTime == null ) {
			fullDateTime = DateFormat.getDateTimeInstance(
				DateFormat.LONG, DateFormat.SHORT, Locale.getDefault() );
		}

		// The long literal keeps the multiplication in long arithmetic; seconds since the epoch
		// become milliseconds.
		long millis = dateInSec * 1000L;

		return fullDateTime.format( new Date( millis ) );
	}

	/**
	 * Method for formating a unix timestamp (in seconds) to corresponding date
	 * and time separated string. e.g. "July 8, 2013, 17:33"
	 * 
	 * @param dateInSec
	 *            input timestamp at seconds
	 * @return the formated date and time separated by a comma.
	 */
	public static String getFullDateTimeSeparated(long dateInSec) {
		return TikDateUtils.getFullDate( dateInSec ) + ", " + TikDateUtils.getShortTime( dateInSec );
	}

	/**
	 * Method for formating a unix timestamp (in seconds) to full date (e.g.
	 * "July 8, 2013")
	 * 
	 * @param dateInSec
	 * @return full date
	 */
	public static String getFullDate(long dateInSec) {
		if ( fullDate == null ) {
			fullDate = DateFormat.getDateInstance( DateFormat.LONG, Locale.getDefault() );
		}

		long millis = dateInSec * 1000L;

		return fullDate.format( new Date( millis ) );

	}

	/**
	 * Method for formating a unix timestamp (in seconds) to short time (e.g.
	 * "16:00")
	 * 
	 * @param dateInSec
	 * @return short time
	 */
	public static String getShortTime(long dateInSec) {
		if ( shortTime == null ) {
			shortTime = DateFormat.getTimeInstance( DateFormat.SHORT, Locale.getDefault() );
		}

		long millis = dateInSec * 1000L;

		return shortTime.format( new Date( millis ) );

	}

	/**
	 * Converts seconds to milliseconds.
	 * 
	 * @param seconds
	 * @return milliseconds
	 */
	public static long secondsToMillis(long seconds) {
		// This is computed through double, so values above 2^53 ms can lose precision, unlike the
		// exact long multiplication used elsewhere.
		return (long) ( seconds * 1e3 );
	}
}
