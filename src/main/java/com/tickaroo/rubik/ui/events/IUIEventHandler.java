package com.tickaroo.rubik.ui.events;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

/**
 * One reaction to one event class on one kind of target object, acting through the presenter.
 */
public interface IUIEventHandler<E extends IUIEvent, T extends IApiObject,P extends IScreenActionPresenter<IScreen>> {
	
	
	/**
	 * Calls the handler
	 * 
	 * @param event
	 * @param targetObject
	 * @param presenter
	 */
	public void call(E event, T targetObject,P presenter);

}
