package com.tickaroo.tiklib.date;

/**
 * Wrapper for R File in order to access Resources
 *
 */
public final class R {

	private R() {

	}

	public static final class plurals {

		/**
		 * Plural for days
		 */
		public static final int days = 0x7f110000;

		/**
		 * Plural for hours
		 */
		public static final int hours = 0x7f110001;

		/**
		 * Plural for minutes
		 */
		public static final int minutes = 0x7f110002;

		/**
		 * Plural for months
		 */
		public static final int months = 0x7f110003;

		/**
		 * Plural for seconds
		 */
		public static final int seconds = 0x7f110005;

		/**
		 * Plural for years
		 */
		public static final int years = 0x7f110006;
		
		private plurals() {
			
		}
	}

	public static final class string {

		/**
		 * Format for Full Date + Time-Stamp e.g. "Monday June 08, 2013 13:45"
		 */
		public static final int time_format_full_normal = 0x7f130130;

		/**
		 * Format for Fallback in Scoreboard with Date + Time-Stamp e.g.
		 * "Jun 08, 2013 13:45"
		 */
		public static final int time_format_full_scoreboard_fallback = 0x7f130131;

		/**
		 * Format for short version of Full Date + Time-Stamp e.g.
		 * "13:45, Jun 08, 2013"
		 */
		public static final int time_format_full_short = 0x7f130132;

		/**
		 * Format for a X hours into future e.g. "In two hours"
		 */
		public static final int time_format_hour_future_normal = 0x7f130133;

		/**
		 * Format for a X hours into future e.g. "In 2 h"
		 */
		public static final int time_format_hour_future_short = 0x7f130134;

		/**
		 * For for a X hours ago e.g. "Two hours ago"
		 */
		public static final int time_format_hour_past_normal = 0x7f130135;

		/**
		 * For for a X hours ago e.g. "2 h ago"
		 */
		public static final int time_format_hour_past_short = 0x7f130136;

		/**
		 * Format for same day Time-Stamp e.g. "Today, 15:35"
		 */
		public static final int time_format_sameday_normal = 0x7f130137;

		/**
		 * Format for same day Time-Stamp e.g. "14:35 today"
		 */
		public static final int time_format_sameday_short = 0x7f130138;

		/**
		 * Format for same year Date + Time-Stamp e.g. "June 08, 13:45"
		 */
		public static final int time_format_sameyear_normal = 0x7f130139;

		/**
		 * Format for Fallback in Scoreboard with Date + Time-Stamp e.g.
		 * "Jun 08, 2013 13:45"
		 */
		public static final int time_format_sameyear_scoreboard_fallback = 0x7f13013a;

		/**
		 * Format for same year short version Date + Time-Stamp e.g.
		 * "14:35, Jun 08"
		 */
		public static final int time_format_sameyear_short = 0x7f13013b;

		/**
		 * Format for a till tomorrow Time-Stamp e.g. "Tomorrow, 15:35"
		 */
		public static final int time_format_tomorrow_normal = 0x7f13013c;

		/**
		 * Format for a till tomorrow Time-Stamp e.g. "15:35 tomorrow"
		 */
		public static final int time_format_tomorrow_short = 0x7f13013d;

		/**
		 * Format for a till last week e.g. "Last Monday, 15:35"
		 */
		public static final int time_format_week_ago_normal = 0x7f13013e;

		/**
		 * Format for a till last week e.g. "15:35 Monday"
		 */
		public static final int time_format_week_ago_short = 0x7f13013f;

		/**
		 * Format for a till yesterday Time-Stamp e.g. "Yesterday, 15:35"
		 */
		public static final int time_format_yesterday_normal = 0x7f130140;

		/**
		 * Format for a till yesterday Time-Stamp e.g. "15:35 yesterday"
		 */
		public static final int time_format_yesterday_short = 0x7f130141;

		/**
		 * Display for time a second into future e.g. "In a few seconds"
		 */
		public static final int time_now_future_normal = 0x7f130142;

		/**
		 * Display for time a second into future e.g. "just now"
		 */
		public static final int time_now_future_short = 0x7f130143;

		/**
		 * Display for time a second into past e.g. "Last few moments"
		 */
		public static final int time_now_past_normal = 0x7f130144;

		/**
		 * Display for time a second into past e.g. "now"
		 */
		public static final int time_now_past_short = 0x7f130145;
		
		private string() {
			
		}
	}

}
