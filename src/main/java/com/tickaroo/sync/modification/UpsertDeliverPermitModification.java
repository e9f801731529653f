/*
 * Holds an integer deliver-until value and an organization id string. Both are read and written
 * through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class UpsertDeliverPermitModification extends UserModification implements IUpsertDeliverPermitModification {

	/**
	 * This is a primitive int, so it reads as 0 until setDeliverUntil is called; it is not
	 * range-checked here.
	 */
	private int deliver_until;
	private String organization_id;

	@Override
	public int getDeliverUntil() {
		return convertTypeToInterface(deliver_until);
	}

	@Override
	public void setDeliverUntil(int time) {
		this.deliver_until = convertInterfaceToType(time);
	}

	@Override
	public String getOrganizationId() {
		return convertTypeToInterface(organization_id);
	}

	@Override
	public void setOrganizationId(String organizationId) {
		this.organization_id = convertInterfaceToType(organizationId);
	}

	@Override
	public Class tikNativeInterface() {
		// Replaces the IUserModification class returned by the superclass.
		return IUpsertDeliverPermitModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpsertDeliverPermitModification";
	}
}
