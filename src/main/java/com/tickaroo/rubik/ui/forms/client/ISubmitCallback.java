package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;

/**
 * Callback object used to notify about the submission of a rubik form.
 */
@JsType
public interface ISubmitCallback {

    /**
     * The whole form could be submitted successfully.
     *
     * @param newItemId     id of the created item
     * @param uiDescription description how the server wants to be displayed when finished
     */
    void submitSucceeded(String newItemId, IAbstractRef uiDescription);

    /**
     * There was a generic error during form validation on the server.
     *
     * @param message message to be display to the user which describes the error
     */
    void submitFailedWithError(String message);

    /**
     * There was a validation error with separate values for some fields.
     */
    void submitFailedWithValidationError();
}
