/*
 * Holds a lightweight reference by local_id, with created_at, version, local_status and a sort
 * string. The first four keys match IBasicModel, but ILocalRef extends only IWriteModel.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ILocalRef extends IWriteModel {

	@JsProperty("local_id")
    public String getLocalId();

	@JsProperty("local_id")
    public void setLocalId(String localId);

	@JsProperty("created_at")
    public int getCreatedAt();

	@JsProperty("created_at")
    public void setCreatedAt(int createdAt);

	@JsProperty("version")
    public int getVersion();

	@JsProperty("version")
    public void setVersion(int version);

	@JsProperty("local_status")
    public int getLocalStatus();

	@JsProperty("local_status")
    public void setLocalStatus(int localStatus);

	/**
	 * sort is a String here, the same type IEvent uses for its sort key.
	 */
	@JsProperty("sort")
    public String getSort();

	@JsProperty("sort")
    public void setSort(String sort);
}
