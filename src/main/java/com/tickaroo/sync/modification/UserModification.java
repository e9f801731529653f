/*
 * Adds a user id string to BasicModification. The id is stored and read through the same inherited
 * conversion helpers that the modifications in this package use for their own fields.
 */
package com.tickaroo.sync.modification;

public class UserModification extends BasicModification implements IUserModification {

	/**
	 * Stays null until setUserId is called; subclasses reach it only through getUserId and
	 * setUserId.
	 */
	private String user_id;
	
	@Override
	public String getUserId() {
		return convertTypeToInterface(user_id);		
	}

	@Override
	public void setUserId(String userId) {
		this.user_id = convertInterfaceToType(userId);
	}
	
	@Override
	public Class tikNativeInterface() {
		// Each shown subclass overrides this to return its own interface instead.
		return IUserModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UserModification";
	}

}
