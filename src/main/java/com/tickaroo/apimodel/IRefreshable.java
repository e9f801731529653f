/*
 * Serializable mixin of underscore-prefixed properties, _col, _delete, _group, _id and _sort, each
 * mapped one to one onto a JavaScript key of the same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IRefreshable extends Serializable, IModel {

    /**
     * The Java accessors keep the leading underscore so each method name matches its key exactly.
     */
    @JsProperty("_col")
    int get_col();

    @JsProperty("_col")
    void set_col(int _col);

    @JsProperty("_delete")
    boolean get_delete();

    @JsProperty("_delete")
    void set_delete(boolean _delete);

    @JsProperty("_group")
    String get_group();

    @JsProperty("_group")
    void set_group(String _group);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);

    @JsProperty("_sort")
    String get_sort();

    @JsProperty("_sort")
    void set_sort(String _sort);
}
