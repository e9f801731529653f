/*
 * An immutable media-screen item holding a label and a type code. The constructor accepts any int,
 * though only 0 to 3 are given meaning above.
 */
package com.tickaroo.ui.media;

/**
 * Button to add media; type 0 takes a photo, 1 records a video, 2 picks from the library and
 * 3 uses the last media taken.
 */
public class TikAddMediaItem implements TikIMediaScreenItem {

    private final String text;
    private final int type;

    public TikAddMediaItem(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
