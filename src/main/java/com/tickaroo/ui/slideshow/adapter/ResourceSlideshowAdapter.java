/*
 * Slideshow adapter over an array of drawable resource ids that reports TYPE_DRAWABLE_RESOURCE; a
 * null array counts as zero items, while getItem needs a non-null array and a position below
 * getItemCount.
 */
package com.tickaroo.ui.slideshow.adapter;

public class ResourceSlideshowAdapter implements SlideshowAdapter<Integer> {

    protected int[] resources;

    public ResourceSlideshowAdapter(int[] resources) {
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return resources == null ? 0 : resources.length;
    }

    @Override
    public int getType() {
        return SlideshowAdapter.TYPE_DRAWABLE_RESOURCE;
    }

    @Override
    public Integer getItem(int position) {
        return resources[position];
    }
}
