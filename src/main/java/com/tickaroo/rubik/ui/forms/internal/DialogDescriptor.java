/*
 * Holds the texts of a general dialog: title, message and both button labels. All four are
 * supplied by the caller and returned unchanged. DeleteDialogDescriptor differs in that it looks
 * its button labels up in the locale.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;

@JsType
public class DialogDescriptor implements IDialogDescriptor {

    private IRubikEnvironment environment;
    private final String title;
    private final String message;
    private final String okText;
    private final String cancelText;

    @JsExport
    public DialogDescriptor(IRubikEnvironment environment, String title, String message,
        String okText, String cancelText) {
        this.environment = environment;
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * The label is returned exactly as given to the constructor, so a null text reaches the dialog
     * as null.
     */
    @Override
    public String getOkButtonTitle() {
        return okText;
    }

    @Override
    public String getCancelButtonTitle() {
        return cancelText;
    }

}
