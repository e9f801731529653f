/*
 * Form field whose value is an array of media row items, exposed to JavaScript.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IMediaUploadAreaFormField extends IFormField<IRowMediaItem[]> {
}
