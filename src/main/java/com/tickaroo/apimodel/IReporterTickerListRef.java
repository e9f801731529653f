/*
 * Reference that describes a span through int start_date and end_date values plus a sportstypes
 * String array.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReporterTickerListRef extends IAbstractRef, IModel {

    /**
     * Both dates are ints, and nothing here checks that end_date is not before start_date.
     */
    @JsProperty("end_date")
    int getEndDate();

    @JsProperty("end_date")
    void setEndDate(int endDate);

    @JsProperty("sportstypes")
    String[] getSportstypes();

    @JsProperty("sportstypes")
    void setSportstypes(String[] sportstypes);

    @JsProperty("start_date")
    int getStartDate();

    @JsProperty("start_date")
    void setStartDate(int startDate);
}
