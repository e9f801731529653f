/*
 * Describes an editor by _id, name, image string and organization_id. IComment, IGame and
 * IGameInvitation all embed this type, so any change here alters the JS shape of each of them.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IEditor extends IWriteModel {

	@JsProperty("_id")
    public String get_id();

	@JsProperty("_id")
    public void set_id(String _id);

	@JsProperty("name")
    public String getName();

	@JsProperty("name")
    public void setName(String name);

	@JsProperty("image")
    public String getImage();

	@JsProperty("image")
    public void setImage(String image);

	@JsProperty("organization_id")
    public String getOrganizationId();

	@JsProperty("organization_id")
    public void setOrganizationId(String organizationId);

}
