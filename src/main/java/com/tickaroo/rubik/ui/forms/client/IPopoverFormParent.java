/*
 * JavaScript-visible parent that presents a popover form supplied by the given provider.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;

@JsType
public interface IPopoverFormParent {

    /**
     * Presents a popover.
     */
    void showPopoverForm(IPopoverFormProvider provider);
}
