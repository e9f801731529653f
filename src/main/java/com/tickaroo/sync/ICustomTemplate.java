/*
 * Describes a named template for a sportstype: an _id, an owner_id, a list of ITag objects,
 * created and updated integers and an inactive flag. IGame refers to one through its
 * custom_template property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ICustomTemplate extends IWriteModel {

	@JsProperty("_id")
    public String get_id();

	@JsProperty("_id")
    public void set_id(String _id);

	@JsProperty("owner_id")
    public String getOwnerId();

	@JsProperty("owner_id")
    public void setOwnerId(String ownerId);

	/**
	 * sportstype is a plain String under the same key that IGame uses.
	 */
	@JsProperty("sportstype")
    public String getSportstype();

	@JsProperty("sportstype")
    public void setSportstype(String sportstype);

	@JsProperty("name")
    public String getName();

	@JsProperty("name")
    public void setName(String name);

	/**
	 * tags holds full ITag objects, whereas IEvent stores only tag_ids strings.
	 */
	@JsProperty("tags")
    public ITag[] getTags();

	@JsProperty("tags")
    public void setTags(ITag[] tags);

	@JsProperty("created_at")
    public int getCreatedAt();

	@JsProperty("created_at")
    public void setCreatedAt(int createdAt);

	@JsProperty("updated_at")
    public int getUpdatedAt();

	@JsProperty("updated_at")
    public void setUpdatedAt(int updatedAt);

	@JsProperty("inactive")
    public boolean getInactive();

	@JsProperty("inactive")
    public void setInactive(boolean inactive);

}
