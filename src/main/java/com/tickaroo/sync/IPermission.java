/*
 * Links an editor and an owner to a permission string and to a reference given as a pair of
 * strings, refid and reftype. All of these are read and written as JavaScript properties, and
 * ISharedPermission extends this interface without adding members.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPermission
        extends IWriteModel {

    @JsProperty("editor")
    IEditor getEditor();

    @JsProperty("editor")
    void setEditor(IEditor editor);

    @JsProperty("owner")
    IOwner getOwner();

    @JsProperty("owner")
    void setOwner(IOwner owner);

    @JsProperty("permission")
    String getPermission();

    @JsProperty("permission")
    void setPermission(String permission);

    @JsProperty("refid")
    String getRefid();

    @JsProperty("refid")
    void setRefid(String refid);

    @JsProperty("reftype")
    String getReftype();

    @JsProperty("reftype")
    void setReftype(String reftype);
}
