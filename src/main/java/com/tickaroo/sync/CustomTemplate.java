/*
 * Holds a template record: an id, two int timestamps, a sportstype string, a name, an array of
 * tags, an inactive flag and an owner id. Each getter and setter goes through the inherited
 * convert helpers, so callers work with ITag and other interface types while the fields keep
 * concrete types.
 */
package com.tickaroo.sync;

public class CustomTemplate extends WriteModel implements ICustomTemplate {
	private String _id;
	private int updated_at;
	private int created_at;
	private String sportstype;
	private String name;
	/**
	 * Stored as concrete Tag objects and exposed as ITag through the array helpers.
	 */
	private Tag[] tags;
	/**
	 * A Java boolean field, so it reads as false until setInactive is called.
	 */
	private boolean inactive;
	private String owner_id;

	@Override
	public int getUpdatedAt() {
		return convertTypeToInterface(updated_at);
	}

	@Override
	public void setUpdatedAt(int updated_at) {
		this.updated_at = convertInterfaceToType(updated_at);
	}

	@Override
	public int getCreatedAt() {
		return convertTypeToInterface(created_at);
	}

	@Override
	public void setCreatedAt(int created_at) {
		this.created_at = convertInterfaceToType(created_at);
	}

	@Override
	public String getSportstype() {
		return convertTypeToInterface(sportstype);
	}

	@Override
	public void setSportstype(String sportstype) {
		this.sportstype = convertInterfaceToType(sportstype);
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
	public String getName() {
		return convertTypeToInterface(name);
	}

	@Override
	public void setName(String name) {
		this.name = convertInterfaceToType(name);
	}

	@Override
	public ITag[] getTags() {
		// Passes ITag[].class so the helper returns an array of the interface type; setTags passes
		// Tag[].class for the reverse direction.
		return convertTypeToInterfaceArray(tags, ITag[].class);
	}

	@Override
	public void setTags(ITag[] tags) {
		this.tags = convertInterfaceToTypeArray(tags, Tag[].class);
	}

	@Override
	public boolean getInactive() {
		return convertTypeToInterface(inactive);
	}

	@Override
	public void setInactive(boolean inactive) {
		this.inactive = convertInterfaceToType(inactive);
	}

	@Override
	public String getOwnerId() {
		return convertTypeToInterface(owner_id);
	}

	@Override
	public void setOwnerId(String owner_id) {
		this.owner_id = convertInterfaceToType(owner_id);
	}

	
	@Override
	public Class tikNativeInterface() {
		return ICustomTemplate.class;
	}
	
	/**
	 * Gives a C++-style qualified type name for this model as a plain string.
	 */
	private String tikCPPType() {
		return "Tik::Model::CustomTemplate";
	}
	
}
