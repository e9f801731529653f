package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;

/**
 * A generic retention event. N.b. the ts_ms field defines the total duration of this event
 */
@JsType
public interface IRetentionEvent extends IEvent, IModel
{
  /**
   * inc is the step added since the last report and total is the running sum. For example, reports
   * of 5 then 7 carry inc 7 and total 12.
   */
  @JsProperty ("inc")
  int getInc();

  /**
   * The reference identifies what was being viewed during the event.
   */
  @JsProperty ("ref")
  IAbstractRef getRef();

  @JsProperty ("total")
  int getTotal();

  @JsProperty ("inc")
  void setInc(int value);

  @JsProperty ("ref")
  void setRef(IAbstractRef value);

  @JsProperty ("total")
  void setTotal(int value);
}
