/*
 * Reference that selects by three strings, owner_id, sportstype_id and time_period; unlike
 * IReporterTickerListRef it holds one sports type id and a period string instead of int dates and
 * an array.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReporterTickerListWebRef extends IAbstractRef, IModel {

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("sportstype_id")
    String getSportstypeId();

    @JsProperty("sportstype_id")
    void setSportstypeId(String sportstypeId);

    @JsProperty("time_period")
    String getTimePeriod();

    @JsProperty("time_period")
    void setTimePeriod(String timePeriod);
}
