/*
 * Lists the screen density buckets, each with a fixed string identifier that is set in the
 * constructor and read through getIdentifier.
 */
package com.tickaroo.tiklib.display.enums;

/**
 * Density of screen
 *
 */
public enum ScreenDensity {
    /**
     * Identifiers match the Android density resource qualifiers; UNKNOWN has no such qualifier
     * and stands for a density that could not be classified.
     */
    LDPI("ldpi"),
    MDPI("mdpi"),
    /**
     * The constant name TV differs from its identifier tvdpi, so name() and getIdentifier() return
     * different strings for it.
     */
    TV("tvdpi"),
    HDPI("hdpi"),
    XHDPI("xhdpi"),
    XXHDPI("xxhdpi"),
    XXXHDPI("xxxhdpi"),
    UNKNOWN("unknown");

    private final String identifier;

    private ScreenDensity(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
