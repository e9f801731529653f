/*
 * A push notification with a title, a message, an _id and a created_at value held as a Java int.
 * Each getter shares its JavaScript key with the matching setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventPushNotification extends IApiObject, IModel {

    /**
     * Because created_at is a Java int, the value must fit in 32 signed bits.
     */
    @JsProperty("created_at")
    int getCreatedAt();

    @JsProperty("message")
    String getMessage();

    @JsProperty("title")
    String getTitle();

    @JsProperty("_id")
    String get_id();

    @JsProperty("created_at")
    void setCreatedAt(int createdAt);

    @JsProperty("message")
    void setMessage(String message);

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("_id")
    void set_id(String _id);

}
