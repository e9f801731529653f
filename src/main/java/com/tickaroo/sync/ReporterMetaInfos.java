/*
 * Holds a reporter's organizations, sport type strings and editor. Every accessor passes its value
 * through the conversion helpers inherited from WriteModel, which map between the concrete types
 * stored here and the interface types callers see.
 */
package com.tickaroo.sync;

public class ReporterMetaInfos extends WriteModel implements IReporterMetaInfos {
	private Organization[] organizations;
	private String[] sportstypes;
	private Editor editor;

	@Override
	public IOrganization[] getOrganizations() {
		// Organizations are stored as concrete Organization objects; the array class argument
		// tells the helper which interface array type to return.
		return convertTypeToInterfaceArray(this.organizations,
				IOrganization[].class);
	}

	@Override
	public void setOrganizations(IOrganization[] organizations) {
		this.organizations = convertInterfaceToTypeArray(organizations,
				Organization[].class);
	}

	@Override
	public String[] getSportstypes() {
		return convertTypeToInterfaceArray(this.sportstypes,
				String[].class);
	}

	@Override
	public void setSportstypes(String[] sportstypes) {
		this.sportstypes = convertInterfaceToTypeArray(sportstypes,
				String[].class);
	}

	@Override
	public IEditor getEditor() {
		return convertTypeToInterface(this.editor);
	}

	@Override
	public void setEditor(IEditor editor) {
		this.editor = convertInterfaceToType(editor);
	}


	@Override
	public Class tikNativeInterface() {
		return IReporterMetaInfos.class;
	}

	/**
	 * Returns a C++-style qualified name for this model.
	 */
	private String tikCPPType() {
		return "Tik::Model::ReporterMetaInfos";
	}
}
