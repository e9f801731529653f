package com.tickaroo.common.config.track;

import com.tickaroo.apimodel.analytics.IEvent;

import java.util.Map;

/**
 * Callback for analytics events
 */
public interface ITikTrackCallback
{
	/**
	 * An event happened in the app
	 *
	 * @param category Category
	 * @param name     Name/Identifier for event
	 * @param value    an additional value of the event
	 */
	public void event(String category, String name, boolean value);

	/**
	 * For logging purposes before the event is transmitted
	 * @param event the event to log
	 */
	public void log(IEvent event);

	/**
	 * A view was added and is now visible to the user
	 */
	public void viewAppeared(String screenName, boolean loaded, LoadType loadType, Map<String, Object> trackingInfo);
	
	/**
	 * Action names that are passed to event as the name argument.
	 */
	static class Action
	{
		public static final String POST_COMMENT = "PostComment";
	}
	
	/**
	 * Category names that are passed to event as the category argument.
	 */
	static class Category
	{
		public static final String SCREEN_ACTION = "ScreenAction";
	}
	
	public static class Screens
	{
		/**
		 * Every screen name below except SIGN_UP gets this prefix, so NEWS becomes
		 * "/android/News".
		 */
		private static final String ANDROID_PREFIX = "/android/";
		
		public static final String CREATE_CHOOSER = ANDROID_PREFIX + "Create/Chooser";
		public static final String CREATE_FORM = ANDROID_PREFIX + "Create/Form";

		public static final String LOGIN_CHOOSER = ANDROID_PREFIX + "Login/Chooser";
		public static final String LOGIN_CREATE_ACCOUNT = ANDROID_PREFIX + "Login/CreateAccount";
		public static final String LOGIN_FACEBOOK = ANDROID_PREFIX + "Login/Facebook";
		public static final String LOGIN_TICKAROO = ANDROID_PREFIX + "Login/Tickaroo";

		public static final String NEWS = ANDROID_PREFIX + "News";
		public static final String COMMENTS = ANDROID_PREFIX + "Comments";
		public static final String SEARCH = ANDROID_PREFIX + "Search";
		public static final String LIVE = ANDROID_PREFIX + "Live";
		public static final String TICKER_READ = ANDROID_PREFIX + "TickerRead";
		public static final String TICKER_WRITE = ANDROID_PREFIX + "TickerWrite";
		public static final String PROFILE = ANDROID_PREFIX + "Profile";
		public static final String LIVE_FILTER_CHANGED = ANDROID_PREFIX + "Live/FilterChanged";
		public static final String WEB = ANDROID_PREFIX + "Webview";
		public static final String SLIDESHOW = ANDROID_PREFIX + "Slideshow";
		public static final String POPOVER_FORM = ANDROID_PREFIX + "PopoverForm";
		/**
		 * This one has no platform prefix, unlike the other screen names.
		 */
		public static final String SIGN_UP = "sign_up";
		public static final String REPORTER_NEWS = ANDROID_PREFIX + "ReporterNews";
	}

	/**
	 * Tells viewAppeared whether the screen was loaded for the first time, refreshed, or extended
	 * with more items.
	 */
	enum LoadType
	{
		TYPE_LOAD,
		TYPE_REFRESH,
		TYPE_LOAD_MORE
	}

	/**
	 * Keys that can be used in the trackingInfo map passed to viewAppeared.
	 */
	class TrackingInfo
	{
		public static final String IDENTIFIER = "identifier";
		public static final String INFO = "info";
	}
}
