/*
 * Wraps just a sport type id, stored and read through the inherited conversion helpers, and
 * reports ISportstype as its native interface.
 */
package com.tickaroo.sync;

public class Sportstype extends WriteModel implements ISportstype {
	private String _id;

	@Override
	public String get_id() {
		return convertTypeToInterface(this._id);
	}

	@Override
	public void set_id(String id) {
		this._id = convertInterfaceToType(id);
	}

	@Override
	public Class tikNativeInterface() {
		return ISportstype.class;
	}

	private String tikCPPType() {
		return "Tik::Model::Sportstype";
	}
}
