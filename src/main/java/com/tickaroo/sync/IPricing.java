/*
 * Maps a pricing record to JavaScript properties through paired accessors: its own _id, an
 * owner_id, a name, an inactive flag and created and updated values.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Represents a pricing.
 *
 */
@JsType
public interface IPricing
        extends IWriteModel {

    /**
     * created_at and updated_at are ints, so stored values must fit in 32 signed bits.
     */
    @JsProperty("created_at")
    int getCreatedAt();

    @JsProperty("created_at")
    void setCreatedAt(int createdAt);

    @JsProperty("inactive")
    boolean getInactive();

    @JsProperty("inactive")
    void setInactive(boolean inactive);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    /**
     * price is a String, so this layer does no numeric parsing or rounding.
     */
    @JsProperty("price")
    String getPrice();

    @JsProperty("price")
    void setPrice(String price);

    @JsProperty("updated_at")
    int getUpdatedAt();

    @JsProperty("updated_at")
    void setUpdatedAt(int updatedAt);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
