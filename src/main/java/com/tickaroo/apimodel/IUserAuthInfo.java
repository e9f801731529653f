package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * User authentication information
 */
@JsType
public interface IUserAuthInfo extends IApiObject, IModel {
	
	/**
	 * The access token.
	 */
	@JsProperty("access_token")
	public String getAccessToken();
	
	/**
	 * Set access token
	 * @param access_token Access token to set.
	 */
	@JsProperty("access_token")
	public void setAccessToken(String access_token);
	
	/**
	 * Seconds until the access token will expire.
	 */
	@JsProperty("expires_in")
	public int getExpiresIn();
	
	/**
	 * Time when access token expires.
	 * @param expires_in Seconds until expiration time.
	 */
	@JsProperty("expires_in")
	public void setExpiresIn(int expires_in);
	
	/**
	 * Refresh token.
	 */
	@JsProperty("refresh_token")
	public String getRefreshToken();
	
	/**
	 * Set refresh token.
	 * @param refresh_token Refresh token.
	 */
	@JsProperty("refresh_token")
	public void setRefreshToken(String refresh_token);
	
	/**
	 * Get the type of token.
	 */
	@JsProperty("token_type")
	public String getTokenType();
	
	/**
	 * Set token type.
	 * @param token_type Token type.
	 */
	@JsProperty("token_type")
	public void setTokenType(String token_type);
}
