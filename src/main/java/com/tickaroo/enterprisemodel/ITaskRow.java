/*
 * Defines a task row model exported to JavaScript as a GWT JsType, in which each getter and setter
 * pair binds one JS property, so both annotations in a pair must name the same key.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITaskRow extends IAbstractRow, IModel {

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("subtitle")
    String getSubtitle();

    @JsProperty("subtitle")
    void setSubtitle(String subtitle);

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

    /**
     * Both accessors map to the snake_case key "is_completed", not to the Java method name.
     */
    @JsProperty("is_completed")
    boolean getIsCompleted();

    @JsProperty("is_completed")
    void setIsCompleted(boolean is_completed);

}
