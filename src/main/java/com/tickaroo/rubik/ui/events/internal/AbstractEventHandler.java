package com.tickaroo.rubik.ui.events.internal;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

/**
 * An abstract implementation of the {@link IUIEventHandler} interface.
 * Extend this handler to implement your handlers.
 */
public class AbstractEventHandler<E extends IUIEvent, T extends IApiObject> implements IUIEventHandler<E, T,IScreenActionPresenter<IScreen>> {

	/**
	 * Does nothing by default, so subclasses override only what they need.
	 */
	@Override
	public void call(E event, T targetObject,IScreenActionPresenter<IScreen> presenter) {
		
	}

}
