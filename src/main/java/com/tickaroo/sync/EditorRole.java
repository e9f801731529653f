/*
 * Links an editor id to a role string, and routes both accessors through the inherited convert
 * helpers.
 */
package com.tickaroo.sync;

public class EditorRole extends WriteModel implements IEditorRole {
	private String editor_id;
	private String role;

	@Override
	public String getRole() {
		return convertTypeToInterface(role);
	}

	@Override
	public void setRole(String role) {
		this.role = convertInterfaceToType(role);
	}

	@Override
	public String getEditorId() {
		return convertTypeToInterface(editor_id);
	}

	@Override
	public void setEditorId(String editor_id) {
		this.editor_id = convertInterfaceToType(editor_id);
	}

	
	@Override
	public Class tikNativeInterface() {
		// Names IEditorRole as the interface through which this model is exposed.
		return IEditorRole.class;
	}
	
	private String tikCPPType() {
		// Gives a C++-style qualified type name as a plain string.
		return "Tik::Model::EditorRole";
	}
	
}
