/*
 * Pairs a field controller with its update handler. The edit form provider keeps these pairs in a
 * list: it validates each one, then calls callUpdate on each before posting, and disposes them all
 * when the form stops.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;

/**
 * Couples a form field controller with the update handler that transfers its data
 */
public class FormFieldHandler<F extends AbstractFieldController> {
    private F fieldController;
    private FormFieldUpdateHandler<F> updateHandler;

    FormFieldHandler(F fieldController, FormFieldUpdateHandler<F> updateHandler) {
        this.fieldController = fieldController;
        this.updateHandler = updateHandler;
    }

    void callUpdate() {
        // Passes the controller itself, so the handler reads the field's value from it.
        updateHandler.update(fieldController);
    }

    boolean validate() {
        return fieldController.validate();
    }

    void dispose() {
        fieldController.dispose();
    }
}
