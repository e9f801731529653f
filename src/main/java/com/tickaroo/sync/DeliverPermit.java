/*
 * Pairs an int deliver_until value with an organization id string, and routes both getters and
 * setters through the inherited convert helpers.
 */
package com.tickaroo.sync;

public class DeliverPermit extends WriteModel implements IDeliverPermit {
	private int deliver_until;
	private String organization_id;

	@Override
	public int getDeliverUntil() {
		return convertTypeToInterface(deliver_until);
	}

	@Override
	public void setDeliverUntil(int deliver_until) {
		this.deliver_until = convertInterfaceToType(deliver_until);
	}

	@Override
	public String getOrganizationId() {
		return convertTypeToInterface(organization_id);
	}

	@Override
	public void setOrganizationId(String organization_id) {
		this.organization_id = convertInterfaceToType(organization_id);
	}

	
	@Override
	public Class tikNativeInterface() {
		// Names IDeliverPermit as the interface through which this model is exposed.
		return IDeliverPermit.class;
	}
	
	private String tikCPPType() {
		// Gives a C++-style qualified type name as a plain string.
		return "Tik::Model::DeliverPermit";
	}
	
}
