/*
 * A row that shows one scoreboard under the score property and has a local_id string; footnote and
 * appearance contracts come from its parents.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScoreRow extends IAbstractRow, IFootnotable, IAppearable, IModel{
        
    @JsProperty("local_id")
    String getLocalId();
    
    /**
     * Any IAbstractScoreboard subtype, such as ISimpleScoreboard, fits here.
     */
    @JsProperty("score")
    IAbstractScoreboard getScore();
    
    @JsProperty("local_id")
    void setLocalId(String localId);
    
    @JsProperty("score")
    void setScore(IAbstractScoreboard score);
}
