package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;

/**
 * App description holding title, push channels, config, navigation and a tracking flag, all mapped
 * to snake_case JSON names.
 */
@JsType public interface IApp extends IApiObject, IModel {

  /**
   * This returns the title of the current project.
   *
   * @return the app's title
   */
  @JsProperty("title") String getTitle();

  /**
   * This returns the default push notification channels.
   * These will be used as default for every push notification, when no channels are set in the part of screen, where the notification is sent from.
   *
   * @return an array of channel names to filter
   */
  @JsProperty("default_push_channels") String[] getDefaultPushChannels();

  /**
   * This returns the configuration of this screen.
   *
   * @return a {@link com.tickaroo.apimodel.IScreenConfig config}
   */
  @JsProperty("config") com.tickaroo.apimodel.IScreenConfig getConfig();

  /**
   * This returns the navigation of this screen.
   *
   * @return a {@link IAbstractNavigation navigation}
   */
  @JsProperty("navigation") IAbstractNavigation getNavigation();

  /**
   * This returns the flag indicating whether to set up Tracking at Internet for this app.
   *
   * @return a flag
   */
  @JsProperty("tracking_at_internet_active") boolean getTrackingAtInternetActive();

  /**
   * This sets the title of the current project.
   *
   * @param title the app's title
   */
  @JsProperty("title") void setTitle(String title);

  /**
   * This sets the default channels for push.
   *
   * @param defaultPushChannels the app's channels to set
   */
  @JsProperty("default_push_channels") void setDefaultPushChannels(String[] defaultPushChannels);

  /**
   * This sets a screen configuration.
   *
   * @param config a {@link com.tickaroo.apimodel.IScreenConfig screen config}
   */
  @JsProperty("config") void setConfig(com.tickaroo.apimodel.IScreenConfig config);

  /**
   * This sets a navigation.
   *
   * @param navigation a {@link IAbstractNavigation navigation}
   */
  @JsProperty("navigation") void setNavigation(IAbstractNavigation navigation);

  /**
   * This sets the flag indicating whether to set up Tracking at Internet for this app.
   *
   * @param trackingAtInternetActive a flag
   */
  @JsProperty("tracking_at_internet_active") void setTrackingAtInternetActive(boolean trackingAtInternetActive);

  /**
   * This sets the id for this screen.
   */
  @JsProperty("_id") void set_id(String id);

  /**
   * This gets the id for this screen.
   */
  @JsProperty("_id") String get_id();
}
