package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor;

/**
 * Host that presents a media upload form and reports whether it succeeded.
 */
@JsType
public interface IMediaUploadFormParent {

    /**
     * Presents a media upload form
     * @param onFinishedCallback called when closed, the boolean indicates if the upload was actually successful
     */
    void showMediaUploadForm(MediaUploadFormDescriptor descriptor, Handler<Boolean> onFinishedCallback);
}
