/*
 * Pairs two lineup groups in one row, one for each opponent. Each group is exposed as a JavaScript
 * property (opponent1_group, opponent2_group) through matching getter and setter annotations.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDualLineupGroupRow extends IAbstractRow, IMenuable, IModel {

    @JsProperty("opponent1_group")
    IRowLineupGroup getOpponent1Group();

    @JsProperty("opponent2_group")
    IRowLineupGroup getOpponent2Group();

    @JsProperty("opponent1_group")
    void setOpponent1Group(IRowLineupGroup opponent1Group);

    @JsProperty("opponent2_group")
    void setOpponent2Group(IRowLineupGroup opponent2Group);

}
