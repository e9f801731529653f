/*
 * Wraps an array of IBatch objects under the batches key, so a list of batches maps to one JS
 * object.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBatchList extends IWriteModel {

	@JsProperty("batches")
    public IBatch[] getBatches();

	@JsProperty("batches")
    public void setBatches(IBatch[] batches);

}
