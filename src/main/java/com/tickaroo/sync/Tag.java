/*
 * Holds a tag's id, name, slug and image string, each set and read through the inherited
 * conversion helpers; tikNativeInterface reports ITag. No setter checks its value, so the slug and
 * name are kept independent of each other.
 */
package com.tickaroo.sync;

public class Tag extends WriteModel implements ITag {
	private String _id;
	private String name;
	private String slug;
	private String image;

	@Override
	public String getImage() {
		return convertTypeToInterface(this.image);
	}

	@Override
	public void setImage(String image) {
		this.image = convertInterfaceToType(image);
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
	public String getSlug() {
		return convertTypeToInterface(this.slug);
	}

	@Override
	public void setSlug(String slug) {
		this.slug = convertInterfaceToType(slug);
	}

	@Override
	public Class tikNativeInterface() {
		return ITag.class;
	}

	/**
	 * Returns a C++-style qualified name for this model.
	 */
	private String tikCPPType() {
		return "Tik::Model::Tag";
	}
}
