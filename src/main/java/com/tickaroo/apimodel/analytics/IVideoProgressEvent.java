/*
 * Reports video progress as an int, together with a VideoOutput value and a string stored under
 * the JS name "q".
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IVideoProgressEvent extends IAbstractVideoEvent, IModel
{
  @JsProperty ("out")
  VideoOutput getOut();

  @JsProperty ("progress")
  int getProgress();

  @JsProperty ("q")
  String getQ();

  @JsProperty ("out")
  void setOut(VideoOutput value);

  @JsProperty ("progress")
  void setProgress(int value);

  @JsProperty ("q")
  void setQ(String value);
}
