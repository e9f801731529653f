/*
 * Form field whose value is an array of oEmbed items.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IWebEmbedAreaFormField extends IFormField<IOEmbed []> {

}
