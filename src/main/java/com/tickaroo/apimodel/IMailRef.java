/*
 * Reference describing a mail to compose: recipient email, subject, content, and a flag to attach
 * debug info.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMailRef extends IAbstractRef, IModel {
	/**
	 * As a primitive boolean, the flag is always true or false and has no unset state in Java.
	 */
	@JsProperty("attach_debug_info")
	boolean getAttachDebugInfo();
	@JsProperty("content")
	String getContent();
	@JsProperty("email")
	String getEmail();
	@JsProperty("subject")
	String getSubject();
	@JsProperty("attach_debug_info")
	void setAttachDebugInfo(boolean attachDebugInfo);
	@JsProperty("content")
	void setContent(String content);
	@JsProperty("email")
	void setEmail(String email);
	@JsProperty("subject")
	void setSubject(String subject);
}
