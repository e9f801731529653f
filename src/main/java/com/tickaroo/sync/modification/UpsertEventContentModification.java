/*
 * Holds an array of content blocks and an event local id. The blocks cross between
 * IAbstractContentBlock and the concrete AbstractContentBlock through the inherited array
 * conversion helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.content.AbstractContentBlock;
import com.tickaroo.sync.content.IAbstractContentBlock;

public class UpsertEventContentModification extends UserModification implements IUpsertEventContentModification {

	/**
	 * Stored as the concrete AbstractContentBlock array; it stays null until setContents is
	 * called.
	 */
	private AbstractContentBlock[] contents;
	private String event_local_id;
	
	public UpsertEventContentModification() {
		super();
	}

	@Override
	public IAbstractContentBlock[] getContents() {
		// The cast requires the helper to return an array whose runtime type is
		// IAbstractContentBlock[] or a subtype of it.
		return (IAbstractContentBlock[])convertTypeToInterfaceArray(contents, IAbstractContentBlock[].class);
	}

	@Override
	public void setContents(IAbstractContentBlock[] contents) {
		// Passing AbstractContentBlock[].class ties the helper's result to the array type this
		// cast expects.
		this.contents = (AbstractContentBlock[])convertInterfaceToTypeArray(contents, AbstractContentBlock[].class);				
	}

	@Override
	public String getEventLocalId() {
		return convertTypeToInterface(event_local_id);
	}

	@Override
	public void setEventLocalId(String eventId) {
		this.event_local_id = convertInterfaceToType(eventId);				
	}
	
	@Override
	public Class tikNativeInterface() {
		// Replaces the IUserModification class returned by the superclass.
		return IUpsertEventContentModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpsertEventContentModification";
	}

}
