package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsType;

/**
 * This is the base of all providers and contains commonly 
 * used states of providers that do not need as much specialization
 *
 *
 *
 * @param <P>
 */
@JsType
public interface IProvider <P extends IPresenter> extends IRubikActionHandler {
  
  /**
   * If a provider needs a logged in user to perform write/read operations in Rubikland,
   * this method should return true. Providers that write or read data may need to block
   * 
   * @return true if a user is needed to actually retrieve data
   */
  boolean needsLoggedInUser();
  
  /**
   * Called when the view is visible
   * 
   * @param presenter
   * the config to be set
   */
  void startUpdatingScreen(P presenter);

  /**
   * Called when the view is no longer visible and should stop all work. The listsners will be left attached and should be explictly dettached on
   * disposal.
   * 
   */
  void stopUpdatingScreen();

  /**
   * Subclasses of AbstractProvider control this through the protected isWriteMode field, which
   * starts as false.
   */
  boolean isWriteMode();
}
