/*
 * Lists a player's transfer states, each paired with its snake_case wire string. getInternalValue
 * and fromInternalValue convert between constant and string in both directions, and the enum is
 * exported to JavaScript under the package namespace.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.enterprisemodel")
public enum PlayerTransferStatus {

    None("none"),
    FutureTransferOut("future_transfer_out"),
    PastTransferOut("past_transfer_out"),
    FutureTransferIn("future_transfer_in"),
    PastTransferIn("past_transfer_in");

    private String internalValue;

    PlayerTransferStatus(String internalValue) {
        this.internalValue = internalValue;
    }

    public String getInternalValue() {
        return internalValue;
    }

    /**
     * Matching is exact and case-sensitive: "past_transfer_in" returns PastTransferIn, but
     * "Past_Transfer_In", any unknown string or null returns null, so callers must handle a null
     * result.
     */
    public static PlayerTransferStatus fromInternalValue(String internalValue) {
        if (internalValue == null) {
            return null;
        }

        switch (internalValue) {
            case "none":
                return None;
            case "future_transfer_out":
                return FutureTransferOut;
            case "past_transfer_out":
                return PastTransferOut;
            case "future_transfer_in":
                return FutureTransferIn;
            case "past_transfer_in":
                return PastTransferIn;
            default:
                return null;
        }
    }

}
