/*
 * Lists the multi-button row appearances, each carrying the short string used in serialized data,
 * and exports them to JavaScript under the package namespace.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.enterprisemodel")
public enum MultiButtonRowApperance {

    Horizontal("h");

    private String internalValue;

    MultiButtonRowApperance(String internalValue) {
        this.internalValue = internalValue;
    }

    public String getInternalValue() {
        return internalValue;
    }

    /**
     * Maps a serialized code back to its constant, so "h" gives Horizontal; null or any other code
     * yields null instead of throwing.
     */
    public static MultiButtonRowApperance fromInternalValue(String internalValue) {
        if (internalValue == null) {
            return null;
        }

        switch (internalValue) {
            case "h":
                return Horizontal;
            default:
                return null;
        }
    }

}
