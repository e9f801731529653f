/*
 * Presenter operations driven by screen content: running an action, navigating to a reference, and
 * replacing or updating the current screen of type S.
 */
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.IPresenter;

@JsType
public interface IScreenActionPresenter<S extends IScreen> extends IPresenter {

    void triggerAction(IAbstractAction action);

    void navigateToRef(IAbstractRef navigation);

    void resetScreen(S newScreen);

    void updateScreen(S updateScreen);

}
