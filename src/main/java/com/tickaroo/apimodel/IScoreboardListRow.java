/*
 * A row holding a single scoreboard list in its list property, read and set through one JavaScript
 * key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScoreboardListRow extends IAbstractRow, IModel{
    @JsProperty("list")
    IAbstractScoreboardList getList();
    
    @JsProperty("list")
    void setList(IAbstractScoreboardList list);
}
