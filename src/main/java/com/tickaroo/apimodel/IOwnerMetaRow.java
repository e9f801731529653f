/*
 * Row model that pairs an owner with a title and an array of profile header meta infos.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOwnerMetaRow extends IAbstractRow, IModel {

    /**
     * Each getter and setter pair names the same JavaScript property, so Java and script code read
     * and write one shared value.
     */
    @JsProperty("meta_infos")
    IProfileHeaderMetaInfo[] getMetaInfos();

    @JsProperty("meta_infos")
    void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos);

    @JsProperty("owner")
    IOwner getOwner();

    @JsProperty("owner")
    void setOwner(IOwner owner);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
