/*
 * Models a user with an email, an external ext_id, an IImage, an _id and a username. Each field is
 * bound to JavaScript through a getter and setter pair that share one @JsProperty key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Basic user object for all uses
 */
@JsType
public interface IUser extends IApiObject , IModel{

	@JsProperty("email")
	public String getEmail();
	
	@JsProperty("email")
	public void setEmail(String email);
	
	@JsProperty("ext_id")
	public String getExtId();
	
	@JsProperty("ext_id")
	public void setExtId(String ext_id);

	@JsProperty("image")
	public IImage getImage();
	
	@JsProperty("image")
	public void setImage(IImage image);

	/**
	 * The _id key keeps its leading underscore in the Java names get_id and set_id.
	 */
	@JsProperty("_id")
	public String get_id();
	
	@JsProperty("_id")
	public void set_id(String _id);
	
	@JsProperty("username")
	public String getUsername();

	@JsProperty("username")
	public void setUsername(String username);

}
