/*
 * Groups ILocalRef entries under refs, with its own local_id and version, so IGameSummary can
 * store ordered lists of references.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ILocalRefList extends IWriteModel {

	@JsProperty("local_id")
    public String getLocalId();

	@JsProperty("local_id")
    public void setLocalId(String localId);

	@JsProperty("version")
    public int getVersion();

	@JsProperty("version")
    public void setVersion(int version);

	@JsProperty("refs")
    public ILocalRef[] getRefs();

	@JsProperty("refs")
    public void setRefs(ILocalRef[] refs);

}
