/*
 * Holds an editor's image string, name, id and organization id. Each getter and setter goes
 * through the inherited convert helpers; every field here is a String.
 */
package com.tickaroo.sync;

public class Editor extends WriteModel implements IEditor {
	private String image;
	private String name;
	private String _id;
	private String organization_id;

	@Override
	public String getImage() {
		return convertTypeToInterface(image);
	}

	@Override
	public void setImage(String image) {
		this.image = convertInterfaceToType(image);
	}

	@Override
	public String getName() {
		return convertTypeToInterface(name);
	}

	@Override
	public void setName(String name) {
		this.name = convertInterfaceToType(name);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(String _id) {
		this._id = convertInterfaceToType(_id);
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
		// Names IEditor as the interface through which this model is exposed.
		return IEditor.class;
	}
	
	private String tikCPPType() {
		// Gives a C++-style qualified type name as a plain string.
		return "Tik::Model::Editor";
	}
	
}
