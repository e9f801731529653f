/*
 * Exposes timed-game settings to JavaScript. Each getter and setter pair names the same snake_case
 * property in @JsProperty, so both read and write one JS field. The settings are a timing type
 * plus the length and count of regular and overtime phases.
 */
package com.tickaroo.sync.options;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITimedGameOptions extends IBasicGameOptions {

    @JsProperty("timing_type")
    String getTimingType();

    @JsProperty("timing_type")
    void setTimingType(String timingType);

    /**
     * Lengths and counts are plain ints, and this interface enforces no unit or range on them.
     */
    @JsProperty("overtime_phase_length")
    int getOvertimePhaseLength();

    @JsProperty("overtime_phase_length")
    void setOvertimePhaseLength(int overtimePhaseLength);

    @JsProperty("num_regular_phases")
    int getNumRegularPhases();

    @JsProperty("num_regular_phases")
    void setNumRegularPhases(int numRegularPhases);

    @JsProperty("regular_phase_length")
    int getRegularPhaseLength();

    @JsProperty("regular_phase_length")
    void setRegularPhaseLength(int regularPhaseLength);

}
