package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.write.IPopoverVideoFormProvider;

/**
 * Host that presents a popover for capturing video through its provider.
 */
@JsType
public interface IPopoverVideoFormParent {

    /**
     * Presents a popover to capture a video.
     */
    void showPopoverVideoForm(IPopoverVideoFormProvider provider);

}
