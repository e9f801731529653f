/*
 * Pairs an error text with the attribute it concerns, both plain strings run through the inherited
 * converters, and reports IValidationErrorItem as its native interface.
 */
package com.tickaroo.sync;

public class ValidationErrorItem extends WriteModel implements IValidationErrorItem {

    /**
     * Both fields stay null until their setters run.
     */
    private String error;
    private String attribute;

    @Override
    public String getError() {
        return convertTypeToInterface(error);
    }

    @Override
    public void setError(String value) {
        error = convertInterfaceToType(value);
    }

    @Override
    public String getAttribute() {
        return convertTypeToInterface(attribute);
    }

    @Override
    public void setAttribute(String value) {
        attribute = convertInterfaceToType(value);
    }

    @Override
    public Class tikNativeInterface() {
        return IValidationErrorItem.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ValidationErrorItem";
    }
}
