/*
 * Factory for media upload area fields: one call builds the field inside a group, configures it
 * from a descriptor and attaches the given delegate.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;

@JsType
public interface IMediaUploadAreaFormFieldPresenter {

    IMediaUploadAreaFormField createMediaUploadAreaFormField(IFormFieldGroup group, MediaUploadAreaFormFieldDescriptor descriptor, IMediaUploadAreaFormFieldDelegate delegate);
}
