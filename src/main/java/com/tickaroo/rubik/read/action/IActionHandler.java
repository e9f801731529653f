/*
 * Lifecycle of a screen action handler: start binds it to a screen presenter and may run the
 * action, fire runs it on demand, and stop cancels pending work.
 */
package com.tickaroo.rubik.read.action;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;

@JsType
public interface IActionHandler {
	public void start(ScreenBuilder screenBuilder, IScreenActionPresenter<IScreen> screenActionPresenter);
	
	public void fire(IScreenActionPresenter<IScreen> screenActionPresenter);
	
	public void stop();
}
