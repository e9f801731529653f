/*
 * Presenter for the write message screen. It brings together form handling, form actions, tag list
 * autocomplete and media upload areas, and adds factories for rich text and web embed areas. Each
 * factory builds its field in a group from a descriptor and wires it to its own delegate.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;

@JsType
public interface IWriteMessageScreenPresenter extends IFormPresenter, IFormActionPresenter, ITagListAutoCompleteFormPresenter, IMediaUploadAreaFormFieldPresenter {


    IRichTextAreaFormField createRichTextAreaFormField(IFormFieldGroup group, RichTextAreaFormFieldDescriptor descriptor, IRichTextFormFieldDelegate delegate);

    IWebEmbedAreaFormField createWebEmbedAreaFormField(IFormFieldGroup group, WebEmbedAreaFormFieldDescriptor descriptor, IWebEmbedAreaFormFieldDelegate delegate);

}
