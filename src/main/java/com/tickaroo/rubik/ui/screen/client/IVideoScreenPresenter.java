/*
 * Screen presenter that also acts as parent for popover video forms.
 */
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IPopoverVideoFormParent;

@JsType
public interface IVideoScreenPresenter extends IScreenPresenter,IPopoverVideoFormParent {

}
