/*
 * Load-content-error view contract for the slideshow screen, typed to the screen model the
 * presenter delivers.
 */
package com.tickaroo.slideshow;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.ui.model.screen.TikScreenModel;

public interface TikSlideshowView extends MvpLceView<TikScreenModel> {

}
