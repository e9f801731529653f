/*
 * Base class for UI events that holds the API object the event targets, fixed at construction.
 */
package com.tickaroo.rubik.ui.events;

import com.tickaroo.apimodel.IApiObject;

public abstract class AbstractEvent<T extends IApiObject> implements IUIEvent {
	
	private T targetObject;
	
	
	public AbstractEvent(T targetObject){
		this.targetObject = targetObject;
	}
	
	
	public T getTargetObject(){
		return this.targetObject;
	}
	
}
