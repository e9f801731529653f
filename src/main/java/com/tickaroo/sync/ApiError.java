/*
 * Wraps an error message as a write model, read and written through the inherited WriteModel
 * conversion helpers; tikNativeInterface reports IApiError.
 */
package com.tickaroo.sync;

public class ApiError extends WriteModel implements IApiError {
    /**
     * Null until setMessage is called.
     */
    private String message;

    @Override
    public String getMessage() {
        return convertTypeToInterface(this.message);
    }

    @Override
    public void setMessage(String _message) {
        this.message = convertInterfaceToType(_message);
    }
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IApiError.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::ApiError";
    }

}
