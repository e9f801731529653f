package com.tickaroo.ui.media;

/**
 * An entry of the media upload area: an add button, an uploaded media item or the info text.
 */
public interface TikIMediaScreenItem {
}
