/*
 * Sizes exposed to JavaScript, each carrying the string that MediaUrlBuilder writes into the
 * version segment of media URLs.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsType;

@JsType
public enum MediaVersion {

    Ticker("ticker"),
    Slideshow("slideshow"),
    Row("rowuser"),
    Original("null"),
    Quad_100("quad_100"),
    Quad_128("quad_128"),
    Banner_728("banner_728");

    private final String version;

    MediaVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Linear scan over values(); an unknown or null string returns null.
     */
    public static MediaVersion versionOf(String v) {
        for (MediaVersion mediaVersion : MediaVersion.values()) {
            if (mediaVersion.getVersion().equals(v)) {
                return mediaVersion;
            }
        }
        return null;
    }
}
