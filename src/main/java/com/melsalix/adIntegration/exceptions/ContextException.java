/*
 * Ad integration failure whose message ends with the ad unit id in parentheses.
 */
package com.melsalix.adIntegration.exceptions;

public class ContextException extends MelsalixException {

    public ContextException(String message, String adUnitId) {
        super(message + " (ad unit " + adUnitId + ")");
    }
}
