/*
 * Wraps a list of batches as a write model, keeping them as Batch[] and handing them out as
 * IBatch[] through the inherited array helpers.
 */
package com.tickaroo.sync;

public class BatchList extends WriteModel implements IBatchList {
    /**
     * Null until set.
     */
    private Batch[] batches;

    @Override
    public IBatch[] getBatches() {
        return convertTypeToInterfaceArray(this.batches, IBatch[].class);
    }

    @Override
    public void setBatches(IBatch[] _batches) {
        this.batches = convertInterfaceToTypeArray(_batches, Batch[].class);
    }
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IBatchList.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::BatchList";
    }

}
