package com.tickaroo.rubik.ui.events;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

public interface IUIEventHandlerManager {
	
	/**
	 * Registers a handler for an event class and target class, optionally under an object id; a
	 * null handler removes an entry.
	 */
	public <E extends IUIEvent, T extends IApiObject> void registerHandler(IUIEventHandler<E, T, ?> handler,Class<E> eventClazz, Class<T> dataObjectClazz,String id);

	/**
	 * Handles the Event<br>
	 * Passes the event to the handler registered for the event type and the type of the target object.
	 * 
	 * @param event
	 * @param targetObject
	 * @param presenter
	 */
	public void handleEvent(IUIEvent event, IApiObject targetObject, IScreenActionPresenter<IScreen> presenter);
	
	
}
