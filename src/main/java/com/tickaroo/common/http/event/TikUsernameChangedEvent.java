package com.tickaroo.common.http.event;

/**
 * Event carrying the user's new name, as given.
 */
public class TikUsernameChangedEvent {
    private String username;
    public TikUsernameChangedEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
