/*
 * Lists the outcomes a streak row item can show, each tied to a lowercase wire string, and exports
 * them to JavaScript for conversion in both directions.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.enterprisemodel")
public enum StreakRowItemState {

    Won("won"),
    Loss("loss"),
    Draw("draw"),
    Unknown("unknown");

    private String internalValue;

    StreakRowItemState(String internalValue) {
        this.internalValue = internalValue;
    }

    public String getInternalValue() {
        return internalValue;
    }

    /**
     * Returns null rather than throwing for null or unmatched input; note the wire string for Loss
     * is "loss", so "lost" yields null.
     */
    public static StreakRowItemState fromInternalValue(String internalValue) {
        if (internalValue == null) {
            return null;
        }

        switch (internalValue) {
            case "won":
                return Won;
            case "loss":
                return Loss;
            case "draw":
                return Draw;
            case "unknown":
                return Unknown;
            default:
                return null;
        }
    }

}
