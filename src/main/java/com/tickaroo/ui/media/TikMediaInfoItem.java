/*
 * An immutable item that only carries the info string for the media list.
 */
package com.tickaroo.ui.media;

/**
 * Info text under the media.
 */
public class TikMediaInfoItem implements TikIMediaScreenItem {

    private final String info;

    public TikMediaInfoItem(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
