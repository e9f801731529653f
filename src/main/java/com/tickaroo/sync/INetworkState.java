/*
 * Keeps network error counters and error times as a JavaScript-visible object, bound by snake_case
 * property names.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface INetworkState extends IWriteModel {

    @JsProperty("current_error_count")
    int getCurrentErrorCount();

    @JsProperty("current_error_count")
    void setCurrentErrorCount(int currentErrorCount);

    /**
     * Error times are held as int, so any value stored here must fit the 32-bit signed range.
     */
    @JsProperty("last_error_at")
    int getLastErrorAt();

    @JsProperty("last_error_at")
    void setLastErrorAt(int lastErrorAt);

    @JsProperty("first_error_at")
    int getFirstErrorAt();

    @JsProperty("first_error_at")
    void setFirstErrorAt(int firstErrorAt);

    @JsProperty("overall_error_count")
    int getOverallErrorCount();

    @JsProperty("overall_error_count")
    void setOverallErrorCount(int overallErrorCount);

}
