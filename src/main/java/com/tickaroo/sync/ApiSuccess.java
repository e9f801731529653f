/*
 * A write model with no fields, marking success only by its type; it reports IApiSuccess as its
 * interface.
 */
package com.tickaroo.sync;

public class ApiSuccess extends WriteModel implements IApiSuccess {
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IApiSuccess.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::ApiSuccess";
    }

}
