/*
 * Callback for a batch load: a list on success, an Error otherwise.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

import java.util.List;

@JsType
@SuppressWarnings("unused")
public interface BatchesListener {
    void onBatchesLoad(List<IBatch> batches) ;
    void onError(Error error);
}
