/*
 * Holds extra profile details for a user as a JsType. These are a free-text info field, a
 * website_url, Facebook id, image and URL strings, Instagram and Twitter usernames, and a
 * show_email flag. Each getter and setter pair reads and writes the one JavaScript key named in
 * @JsProperty.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Additional information for the user.
 */
@JsType
public interface IUserDetailInfo extends IApiObject , IModel{

	@JsProperty("facebook_id")
	public String getFacebookId();

	@JsProperty("facebook_id")
	public void setFacebookId(String facebook_id);

	@JsProperty("facebook_image")
	public String getFacebookImage();

	@JsProperty("facebook_image")
	public void setFacebookImage(String facebook_image);

	@JsProperty("facebook_url")
	public String getFacebookUrl();

	@JsProperty("facebook_url")
	public void setFacebookUrl(String facebook_url);

	@JsProperty("info")
	public String getInfo();

	@JsProperty("info")
	public void setInfo(String info);

	@JsProperty("instagram_username")
	public String getInstagramUsername();

	@JsProperty("instagram_username")
	public void setInstagramUsername(String instagram_username);

	/**
	 * show_email is the only boolean property in this interface; every other key here is a String.
	 */
	@JsProperty("show_email")
	public boolean getShowEmail();
	
	@JsProperty("show_email")
	public void setShowEmail(boolean show_email);

	@JsProperty("twitter_username")
	public String getTwitterUsername();
	
	@JsProperty("twitter_username")
	public void setTwitterUsername(String twitter_username);

	@JsProperty("website_url")
	public String getWebsiteUrl();
	
	@JsProperty("website_url")
	public void setWebsiteUrl(String website_url);
}
