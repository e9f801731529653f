/*
 * Screen presenter specialised to slideshow screens, with no methods of its own.
 */
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISlideshowScreen;

@JsType
public interface ISlideshowScreenPresenter extends IScreenPresenter<ISlideshowScreen> {
}
