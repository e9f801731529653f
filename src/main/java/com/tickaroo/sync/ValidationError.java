/*
 * Collects validation error items as concrete ValidationErrorItem objects exposed as
 * IValidationErrorItem arrays, converting on every get and set. As a WriteModel, it reports
 * IValidationError as its native interface.
 */
package com.tickaroo.sync;

public class ValidationError extends WriteModel implements IValidationError {

    private ValidationErrorItem[] errors;

    @Override
    public IValidationErrorItem[] getErrors() {
        return (IValidationErrorItem[]) convertTypeToInterfaceArray(errors, IValidationErrorItem[].class);
    }

    @Override
    public void setErrors(IValidationErrorItem[] value) {
        errors = (ValidationErrorItem[]) convertInterfaceToTypeArray(value, ValidationErrorItem[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return IValidationError.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ValidationError";
    }
}
