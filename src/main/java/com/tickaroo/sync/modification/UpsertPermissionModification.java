/*
 * Wraps a single permission, stored as the concrete Permission and exposed as IPermission through
 * the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.Permission;

public class UpsertPermissionModification extends UserModification implements IUpsertPermissionModification {

	private Permission permission;
	
	@Override
	public IPermission getPermission() {
		// The cast throws ClassCastException if the converted value does not implement
		// IPermission.
		return (IPermission)convertTypeToInterface(permission);
	}

	@Override
	public void setPermission(IPermission permission) {
		// This cast only accepts a Permission.
		this.permission = (Permission)convertInterfaceToType(permission);
	}
	
	@Override
	public Class tikNativeInterface() {
		return IUpsertPermissionModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpsertPermissionModification";
	}

}
