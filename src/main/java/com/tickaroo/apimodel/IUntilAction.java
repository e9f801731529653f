package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IUntilAction as regard to the Api.
 * Provides the Url property
 */
@JsType
public interface IUntilAction extends IAbstractAction, IModel {

	/**
	 * Only url is added to the fields inherited from IAbstractAction.
	 */
	@JsProperty("url")
	public String getUrl();

	@JsProperty("url")
	public void setUrl(String url);
}
