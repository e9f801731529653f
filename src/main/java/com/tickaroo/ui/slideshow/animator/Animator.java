/*
 * Contract for switching a slideshow from one image view to another.
 */
package com.tickaroo.ui.slideshow.animator;

import android.widget.ImageView;

public interface Animator {

    void animate(ImageView in, ImageView out);
}
