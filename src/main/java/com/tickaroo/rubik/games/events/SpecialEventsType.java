/*
 * Names the three kinds of event group, each paired with the lowercase string that getType
 * returns.
 */
package com.tickaroo.rubik.games.events;

public enum SpecialEventsType {
    Highlight("highlight"),
    Goal("goal"),
    PlayerEvent("player_event");

    private final String type;

    SpecialEventsType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
