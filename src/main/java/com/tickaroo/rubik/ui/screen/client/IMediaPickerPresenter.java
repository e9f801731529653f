/*
 * Screen presenter for screen type S that can also act as parent for both media picker and media
 * upload forms.
 */
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerFormParent;
import com.tickaroo.rubik.ui.forms.client.IMediaUploadFormParent;

@JsType
public interface IMediaPickerPresenter<S extends IScreen> extends IScreenPresenter<S>, IMediaPickerFormParent, IMediaUploadFormParent {
}
