/*
 * Delegate for the web embed area: generic field and embed editor callbacks, plus requests to add
 * an embed by URL and to delete a given embed.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IWebEmbedEditorDelegate;

@JsType
public interface IWebEmbedAreaFormFieldDelegate extends IFormFieldDelegate<IWebEmbedAreaFormField>, IWebEmbedEditorDelegate {

    void addWebEmbed(String url);

    void deleteWebEmbed(IOEmbed embed);
}
