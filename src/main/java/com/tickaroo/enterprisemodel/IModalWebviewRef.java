package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.sharedmodel.IModel;

/**
 * Instances of {@link IModalWebviewRef} are responsible for referencing an internal or external url resource
 * as modal webview.
 *
 */
@JsType public interface IModalWebviewRef extends IUrlRef, IModel {

  /**
   * This returns the title of the webview.
   *
   * @return a String describing the target
   */
  @JsProperty("title") String getTitle();

  /**
   * This returns the url to close on.
   *
   * @return the close url
   */
  @JsProperty("close_url") String getCloseUrl();

  /**
   * This returns the message to be shown, in order to get the user to confirm closing of the webview.
   *
   * @return the message to be shown
   */
  @JsProperty("closing_confirmation") String getClosingConfirmation();

  /**
   * This sets the title of the webview.
   *
   * @param html a String containing the title to set for this webview
   */
  @JsProperty("title") void setTitle(String html);

  /**
   * This sets the close url to close on.
   *
   * @param closeUrl a String containing the close url to set for this webview
   */
  @JsProperty("close_url") void setCloseUrl(String closeUrl);

  /**
   * This sets the message that shall be shown, in order to get the user to confirm closing the webview.
   *
   * @param closingConfirmation a String containing the message to show
   */
  @JsProperty("closing_confirmation") void setClosingConfirmation(String closingConfirmation);
}
