/*
 * Describes a delete confirmation dialog. The caller supplies the title and message. The OK and
 * cancel button labels are looked up in the environment's general locale on each call, as its
 * delete and cancel texts.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;

@JsType
public class DeleteDialogDescriptor implements IDialogDescriptor {

    private final String title;
    private final String message;

    private IRubikEnvironment environment;

    @JsExport
    public DeleteDialogDescriptor(IRubikEnvironment environment, String title, String message) {
        this.environment = environment;
        this.title = title;
        this.message = message;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getOkButtonTitle() {
        // The label is looked up on every call rather than stored, so it follows whatever locale
        // the environment returns at that moment.
        return environment.locale().general().delete();
    }

    @Override
    public String getCancelButtonTitle() {
        return environment.locale().general().cancel();
    }

}
