/*
 * Pairs an editor_id string with a role string, linking to an editor by id rather than embedding
 * an IEditor object.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IEditorRole extends IWriteModel {

	@JsProperty("editor_id")
    public String getEditorId();

	@JsProperty("editor_id")
    public void setEditorId(String editorId);

	@JsProperty("role")
    public String getRole();

	@JsProperty("role")
    public void setRole(String role);

}
