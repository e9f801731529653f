/*
 * A reference to comments carrying string values: refid, reftype, event_local_id, more and
 * refresh. ICommentsEditRef extends it without adding any properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CommentsRef Model
 */
@JsType
public interface ICommentsRef extends IAbstractRef, IModel {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String eventLocalId);

    @JsProperty("more")
    String getMore();

    @JsProperty("more")
    void setMore(String more);

    @JsProperty("refid")
    String getRefid();

    @JsProperty("refid")
    void setRefid(String refid);

    /**
     * Here refresh is a String, while IConferenceRef declares its refresh as an int, so a value
     * cannot pass between the two without conversion.
     */
    @JsProperty("refresh")
    String getRefresh();

    @JsProperty("refresh")
    void setRefresh(String refresh);

    @JsProperty("reftype")
    String getReftype();

    @JsProperty("reftype")
    void setReftype(String reftype);

}
