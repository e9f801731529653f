/*
 * Describes a row of ads as an interface exposed to JavaScript, with a keyword list, a placement
 * id and a stack of ads.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.sharedmodel.IModel;

/**
 * AdRow Model
 */
@JsType
public interface IAdRow extends IAbstractRow, IModel {

    /**
     * Each getter and its setter share one JSON name, so renaming only one of them would split the
     * property in two.
     */
    @JsProperty("keywords")
    String[] getKeywords();

    @JsProperty("keywords")
    void setKeywords(String[] keywords);

    @JsProperty("placement_id")
    String getPlacementId();

    @JsProperty("placement_id")
    void setPlacementId(String placementId);

    @JsProperty("stack")
    IAbstractAd[] getStack();

    @JsProperty("stack")
    void setStack(IAbstractAd[] stack);

}
