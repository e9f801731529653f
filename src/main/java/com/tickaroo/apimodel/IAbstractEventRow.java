/*
 * Event row model that combines the row, tag, action, appearance and menu traits and adds a ticker
 * reference under the "ticker" property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractEventRow Model
 */
@JsType
public interface IAbstractEventRow extends IAbstractRow, ITaggable, IActionable, IAppearable, IMenuable, IModel {

    @JsProperty("ticker")
    IRowTicker getTicker();

    @JsProperty("ticker")
    void setTicker(IRowTicker ticker);

}
