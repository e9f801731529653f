/*
 * Slideshow adapter over URI strings that reports TYPE_URI; a null array counts as zero items, but
 * getItem then cannot be called.
 */
package com.tickaroo.ui.slideshow.adapter;

public class UriSlideshowAdapter implements SlideshowAdapter<String> {

    protected String[] uris;

    public UriSlideshowAdapter(String[] uris) {
        this.uris = uris;
    }

    @Override
    public int getItemCount() {
        return uris == null ? 0 : uris.length;
    }

    @Override
    public int getType() {
        return SlideshowAdapter.TYPE_URI;
    }

    @Override
    public String getItem(int position) {
        return uris[position];
    }
}
