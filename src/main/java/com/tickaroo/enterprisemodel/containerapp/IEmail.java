/*
 * Models an email message as a JavaScript-visible object with a recipient, a subject, and both
 * HTML and plain text bodies, each mapped to its own JSON key.
 */
package com.tickaroo.enterprisemodel.containerapp;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEmail extends IAbstractModel, IModel {

  /**
   * The HTML and plain text bodies are separate keys, and nothing here ties one to the other.
   */
  @JsProperty("html_text")
  String getHtmlText();

  @JsProperty("recipient")
  String getRecipient();

  @JsProperty("subject")
  String getSubject();

  @JsProperty("text")
  String getText();

  @JsProperty("html_text")
  void setHtmlText(String htmlText);

  @JsProperty("recipient")
  void setRecipient(String recipient);

  @JsProperty("subject")
  void setSubject(String subject);

  @JsProperty("text")
  void setText(String text);

}
