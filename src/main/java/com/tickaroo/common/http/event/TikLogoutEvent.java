package com.tickaroo.common.http.event;

/**
 * fires when user logs out
 */
public class TikLogoutEvent
{
    /**
     * Carries no data; its type alone is the signal.
     */
    public TikLogoutEvent() {
    }
}
