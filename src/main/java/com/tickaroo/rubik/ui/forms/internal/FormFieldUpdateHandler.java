/*
 * Callback that the choice and checkbox controllers invoke with themselves after each edit has
 * been validated.
 */
package com.tickaroo.rubik.ui.forms.internal;

public interface FormFieldUpdateHandler<F extends AbstractFieldController> {
    void update(F formField);
}
