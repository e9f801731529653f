package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsType;

/**
 * Base interface of each presenter (or view)
 * 
 * Contains only basic methods for presenters
 */
@JsType
public interface IPresenter {

  /**
   * Show a fatal error to the user. This method should be used
   * sparingly as this is the most drastic message the Rubik UI can display. These errors might not be recoverable.
   * 
   * @param message
   */
  void showFatalError(String message);
}
