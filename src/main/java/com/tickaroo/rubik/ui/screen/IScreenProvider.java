/*
 * Contract for a screen provider bound to presenter type P, adding one hook through which the UI
 * reports an event that happened on an API object.
 */
package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.rubik.ui.IProvider;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

@JsType
public interface IScreenProvider<P extends IScreenPresenter> extends IProvider<P> {

    void didInteractWithElement(IUIEvent uiEvent, IApiObject apiObject);

}
