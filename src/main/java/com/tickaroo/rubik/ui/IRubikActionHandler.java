package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;

/**
 * An interface that can receive and trigger RubikActions
 */
@JsType
public interface IRubikActionHandler {

  /**
   * This method will be called from any presenter to inform about a Rubik Action.
   * 
   * @param action
   */
  void triggerRubikAction(IRubikAction action);
}
