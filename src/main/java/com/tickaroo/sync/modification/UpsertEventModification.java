/*
 * Wraps a single event, stored as the concrete Event and exposed as IEvent through the inherited
 * conversion helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.Event;
import com.tickaroo.sync.IEvent;

public class UpsertEventModification extends UserModification implements IUpsertEventModification {

	private Event event;
	
	@Override
	public IEvent getEvent() {
		// The cast throws ClassCastException if the converted value does not implement IEvent.
		return (IEvent)convertTypeToInterface(event);
	}

	@Override
	public void setEvent(IEvent event) {
		// This cast only accepts an Event.
		this.event = (Event)convertInterfaceToType(event);
	}
	
	@Override
	public Class tikNativeInterface() {
		return IUpsertEventModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpsertEventModification";
	}

}
