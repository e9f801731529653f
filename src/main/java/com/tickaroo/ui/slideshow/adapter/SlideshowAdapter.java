/*
 * Slideshow source contract; getType says whether items are resource ids or URIs.
 */
package com.tickaroo.ui.slideshow.adapter;

public interface SlideshowAdapter<T> {
    int TYPE_DRAWABLE_RESOURCE = 0;
    int TYPE_URI = 1;

    int getItemCount();
    int getType();
    T getItem(int position);
}
