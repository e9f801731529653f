/*
 * Describes a rich text form field whose data is attributed text; unlike the media and web embed
 * descriptors, its title and alternative text come straight from the caller rather than from
 * localization.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextAreaFormField;

@JsType
public class RichTextAreaFormFieldDescriptor
    extends
    AbstractFormFieldDescriptor<IAttributedText, IRichTextAreaFormField> {

	@JsExport
	public RichTextAreaFormFieldDescriptor(String title,
	    String altText,
	    IAttributedText data) {
		super(IRichTextAreaFormField.class, title, altText, data, true);

	}

}
