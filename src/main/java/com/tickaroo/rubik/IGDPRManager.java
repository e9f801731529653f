/*
 * JavaScript-visible getters and setters for external tracking, crash reporting and its ask-always
 * flag, plus internal-token and external-data operations.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IGDPRManager {

    boolean isExternalTrackingEnabled();

    boolean isCrashReportingEnabled();

    boolean isCrashReportingAskAlways();

    void setCrashReportingEnabled(boolean value);

    void setCrashReportingAskAlways(boolean value);

    void setExternalTrackingEnabled(boolean value);

    boolean hasInternalTracking();

    void recreateInternalTrackingToken();

    void deleteExternalTrackingData();

}
