/*
 * An immutable wrapper that lets an existing IRowMediaItem take its place in the media list beside
 * the other item kinds.
 */
package com.tickaroo.ui.media;

import com.tickaroo.apimodel.IRowMediaItem;

/**
 * A media item already added.
 */
public class TikMediaItem implements TikIMediaScreenItem {

    private final IRowMediaItem mediaItem;

    public TikMediaItem(IRowMediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public IRowMediaItem getMediaItem() {
        return mediaItem;
    }
}
