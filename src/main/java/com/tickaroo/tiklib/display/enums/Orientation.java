/*
 * Maps each screen orientation to a short text identifier that getIdentifier returns, such as
 * "land" for LANDSCAPE.
 */
package com.tickaroo.tiklib.display.enums;

/**
 * Enum with information about screen orientation
 */
public enum Orientation {

    LANDSCAPE("land"), PORTRAIT("port");

    private final String identifier;

    private Orientation(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

}
