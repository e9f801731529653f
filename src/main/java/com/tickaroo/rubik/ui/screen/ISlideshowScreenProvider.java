/*
 * Screen provider contract bound to the slideshow screen presenter, adding no methods of its own.
 */
package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.screen.client.ISlideshowScreenPresenter;

@JsType
public interface ISlideshowScreenProvider extends IScreenProvider<ISlideshowScreenPresenter> {
}
