package com.tickaroo.common.http.auth;

/**
 * Signals a fatal error that makes the user login fail.
 */
public class TikLoginException extends Exception {

    /**
     * The message names the missing or failed piece of login data.
     */
    public TikLoginException(String detailMessage) {
        super(detailMessage);
    }
}
