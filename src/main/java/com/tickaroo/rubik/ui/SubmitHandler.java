package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;

/**
 * Implemented by an handler requiring to be informed about submission of a model
 *
 * @param <P> the model (type)
 */
@JsType
public interface SubmitHandler<P> {

  /**
   * Called when a form was submitted. It contains the datamodel in the first argument.
   */
  void handle(P model, ISubmitCallback callback);
}
