/*
 * Maps each screen size, plus UNDEFINED, to the lowercase text identifier that getIdentifier
 * returns, for example XLARGE to "xlarge".
 */
package com.tickaroo.tiklib.display.enums;

/**
 * Size of screen
 *
 */
public enum ScreenSize {
    SMALL("small"), 
    NORMAL("normal"), 
    LARGE("large"), 
    XLARGE("xlarge"),
    UNDEFINED("undefined");

    private final String identifier;

    private ScreenSize(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
