/*
 * Checked base exception of the ad integration package. Every subclass here passes only a message.
 */
package com.melsalix.adIntegration.exceptions;

/**
 * A failure of the ad integration; the message names the ad unit where there is one.
 */
public class MelsalixException extends Exception {

    public MelsalixException(String message) {
        super(message);
    }
}
