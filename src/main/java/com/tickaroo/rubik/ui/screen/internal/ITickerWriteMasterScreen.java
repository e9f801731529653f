/*
 * Extends the write master screen with what its slave screens use: the event filter, triggering of
 * rubik actions, the show screen builder state and access to the presenter.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.filter.TickerEventFilter;

@JsType
public interface ITickerWriteMasterScreen extends IWriteMessageMasterScreen {

	/* Interface for interaction with slave screens */
	
	public TickerEventFilter getEventFilter();

	public void triggerRubikAction(IRubikAction action);
	
	public TickerShowScreenBuilder.TickerShowScreenBuilderState getShowScreenBuilderState();

	public void withPresenter(CallableWithPresenter<ITickerWriteScreenPresenter> callable);

}
