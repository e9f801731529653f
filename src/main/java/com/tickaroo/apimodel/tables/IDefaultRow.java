/*
 * Declares the JS-mapped properties that header and ordinary rows share: an id, an internal
 * string, appearance tags and an items array of IColumn cells. IHeaderRow and IRow add no members,
 * so both carry exactly these properties.
 */
package com.tickaroo.apimodel.tables;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDefaultRow extends IApiObject, IReferable, IActionable, IAppearable, IModel {

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String id);

    @JsProperty("internal")
    String getInternal();

    @JsProperty("internal")
    void setInternal(String internal);

    @JsProperty("table_appearance")
    String[] getTableAppearance();

    @JsProperty("table_appearance")
    void setTableAppearance(String[] tableAppearance);

    @JsProperty("items")
    IColumn [] getItems();

    @JsProperty("items")
    void setItems(IColumn [] items);
}
