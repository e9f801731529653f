/*
 * Implements timed game options by keeping each setting in a private snake_case field. Every read
 * goes through convertTypeToInterface and every write through convertInterfaceToType, both
 * inherited from WriteModel. The int getters unbox the conversion result with intValue(), so a
 * null result throws NullPointerException.
 */
package com.tickaroo.sync.options;

public class TimedGameOptions extends BasicGameOptions implements ITimedGameOptions {
    /**
     * The field names match the JS property names declared on ITimedGameOptions. The int fields
     * start at 0 and the String starts at null until they are set.
     */
    private String timing_type;
    private int overtime_phase_length;
    private int num_regular_phases;
    private int regular_phase_length;

    @Override
    public String getTimingType() {
        return convertTypeToInterface(timing_type);
    }

    @Override
    public void setTimingType(String timingType) {
        // The assignment assumes convertInterfaceToType hands back a String for String input; anything
        // else throws ClassCastException.
        this.timing_type = convertInterfaceToType(timingType);
    }

    @Override
    public int getOvertimePhaseLength() {
        return convertTypeToInterface(overtime_phase_length).intValue();
    }

    @Override
    public void setOvertimePhaseLength(int overtimePhaseLength) {
        // The unboxing throws NullPointerException if the conversion returns null, and
        // ClassCastException if it returns a non-Integer.
        this.overtime_phase_length = convertInterfaceToType(overtimePhaseLength);
    }

    @Override
    public int getNumRegularPhases() {
        return convertTypeToInterface(num_regular_phases).intValue();
    }

    @Override
    public void setNumRegularPhases(int numRegularPhases) {
        this.num_regular_phases = convertInterfaceToType(numRegularPhases);
    }

    @Override
    public int getRegularPhaseLength() {
        return convertTypeToInterface(regular_phase_length).intValue();
    }

    @Override
    public void setRegularPhaseLength(int regularPhaseLength) {
        this.regular_phase_length = convertInterfaceToType(regularPhaseLength);
    }

    /**
     * Overrides the parent's answer, so a TimedGameOptions reports ITimedGameOptions rather than
     * IBasicGameOptions.
     */
    @Override
    public Class tikNativeInterface() {
        return ITimedGameOptions.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Options::TimedGameOptions";
    }

}
