/*
 * Serves as the base for the model classes here: it extends NativeObject and reports IWriteModel
 * unless a subclass overrides tikNativeInterface.
 */
package com.tickaroo.sync;

public class WriteModel extends NativeObject implements IWriteModel {

    @Override
    public Class tikNativeInterface() {
        return IWriteModel.class;
    }

    private String tikCPPType() {
        return "Tik::Model::WriteModel";
    }
}
