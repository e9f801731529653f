/*
 * A Permission subtype whose only own behavior is reporting ISharedPermission as its native
 * interface.
 */
package com.tickaroo.sync;

public class SharedPermission extends Permission implements ISharedPermission {

	@Override
	public Class tikNativeInterface() {
		return ISharedPermission.class;
	}

	private String tikCPPType() {
		return "Tik::Model::SharedPermission";
	}
}
