/*
 * A mixin that gives a model a "_cache_key" string; the Java accessors keep only the leading
 * underscore, as get_cacheKey and set_cacheKey.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Cacheable Model
 */
@JsType
public interface ICacheable extends Serializable, IModel {

    @JsProperty("_cache_key")
    String get_cacheKey();

    @JsProperty("_cache_key")
    void set_cacheKey(String _cacheKey);

}
