/*
 * Holds a team record: string ids for itself, its archive, parent and owner, a sport type string,
 * several name forms, an array of synonyms and three image strings. All accessors pass values
 * through WriteModel's conversion helpers. Only synonyms uses the array form, and is given
 * String[].class so the helper returns a String array. tikNativeInterface reports ITeam, and no
 * accessor depends on another.
 */
package com.tickaroo.sync;

public class Team extends WriteModel implements ITeam {
	/**
	 * The id fields are plain strings; nothing here checks that parent_id or owner_id are set or
	 * point to an existing record.
	 */
	private String _id;
	private String archive_id;
	private String parent_id;
	private String owner_id;
	/**
	 * Kept as a plain string, not as a Sportstype object.
	 */
	private String sportstype;
	private String name;
	private String short_name;
	private String name_addition;
	/**
	 * The only array field; getSynonyms and setSynonyms use the array helpers, while every other
	 * field uses the single-value ones.
	 */
	private String[] synonyms;
	private String logo;
	private String banner_image;
	private String image;

	@Override
	public String getArchiveId() {
		return convertTypeToInterface(this.archive_id);
	}

	@Override
	public void setArchiveId(String archive_id) {
		this.archive_id = convertInterfaceToType(archive_id);
	}

	@Override
	public String getParentId() {
		return convertTypeToInterface(this.parent_id);
	}

	@Override
	public void setParentId(String parent_id) {
		this.parent_id = convertInterfaceToType(parent_id);
	}

	@Override
	public String getOwnerId() {
		return convertTypeToInterface(this.owner_id);
	}

	@Override
	public void setOwnerId(String owner_id) {
		this.owner_id = convertInterfaceToType(owner_id);
	}

	@Override
	public String[] getSynonyms() {
		return convertTypeToInterfaceArray(this.synonyms,String[].class);
	}

	@Override
	public void setSynonyms(String[] synonyms) {
		this.synonyms = convertInterfaceToTypeArray(synonyms,String[].class);
	}

	@Override
	public String getLogo() {
		return convertTypeToInterface(this.logo);
	}

	@Override
	public void setLogo(String logo) {
		this.logo = convertInterfaceToType(logo);
	}

	@Override
	public String getBannerImage() {
		return convertTypeToInterface(this.banner_image);
	}

	@Override
	public void setBannerImage(String banner_image) {
		this.banner_image = convertInterfaceToType(banner_image);
	}

	@Override
	public String getName() {
		return convertTypeToInterface(this.name);
	}

	@Override
	public void setName(String name) {
		this.name = convertInterfaceToType(name);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(this._id);
	}

	@Override
	public void set_id(String id) {
		this._id = convertInterfaceToType(id);
	}

	@Override
	public String getShortName() {
		return convertTypeToInterface(this.short_name);
	}

	@Override
	public void setShortName(String short_name) {
		this.short_name = convertInterfaceToType(short_name);
	}

	@Override
	public String getNameAddition() {
		return convertTypeToInterface(this.name_addition);
	}

	@Override
	public void setNameAddition(String name_addition) {
		this.name_addition = convertInterfaceToType(name_addition);
	}

	@Override
	public String getSportstype() {
		return convertTypeToInterface(this.sportstype);
	}

	@Override
	public void setSportstype(String sportstype) {
		this.sportstype = convertInterfaceToType(sportstype);
	}

	@Override
	public String getImage() {
		return convertTypeToInterface(this.image);
	}

	@Override
	public void setImage(String image) {
		this.image = convertInterfaceToType(image);
	}


	@Override
	public Class tikNativeInterface() {
		return ITeam.class;
	}

	/**
	 * Returns a C++-style qualified name for this model.
	 */
	private String tikCPPType() {
		return "Tik::Model::Team";
	}
}
