/*
 * Describes the web embed area of the write-message form, with its embeds as data and a localized
 * title, alternative text and add-link label.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormField;

@JsType
public class WebEmbedAreaFormFieldDescriptor
    extends
    AbstractFormFieldDescriptor<IOEmbed[], IWebEmbedAreaFormField> {

	private final GeneralI18n i18n;

	@JsExport
	public WebEmbedAreaFormFieldDescriptor(GeneralI18n i18n, IOEmbed[] data) {
		// i18n is dereferenced here before being stored, so passing null fails at construction.
		super(IWebEmbedAreaFormField.class,
		    i18n.formWriteMessageWebEmbedAreaTitle(),
		    i18n.formWriteMessageWebEmbedAreaAltText(),
		    data);

		this.i18n = i18n;
	}

	public String getAddLinkTitle() {
		return i18n.formWriteMessageWebEmbedAreaAddLink();
	}

}
