/*
 * Lists the states a progress row item can show, each paired with a lowercase wire string, and
 * exports them to JavaScript; fromInternalValue reverses getInternalValue.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.enterprisemodel")
public enum ProgressRowItemState {

    Success("success"),
    Warning("warning"),
    Error("error"),
    Incomplete("incomplete"),
    Unknown("unknown");

    private String internalValue;

    ProgressRowItemState(String internalValue) {
        this.internalValue = internalValue;
    }

    public String getInternalValue() {
        return internalValue;
    }

    /**
     * Looks up by wire string, not by constant name, so "error" gives Error while "Error" with a
     * capital, any unknown string or null gives null.
     */
    public static ProgressRowItemState fromInternalValue(String internalValue) {
        if (internalValue == null) {
            return null;
        }

        switch (internalValue) {
            case "success":
                return Success;
            case "warning":
                return Warning;
            case "error":
                return Error;
            case "incomplete":
                return Incomplete;
            case "unknown":
                return Unknown;
            default:
                return null;
        }
    }

}
