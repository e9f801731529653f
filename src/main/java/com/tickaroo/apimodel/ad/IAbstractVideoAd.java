package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an abstract VideoAd
 */
@JsType
public interface IAbstractVideoAd extends IAbstractAd, IModel
{
}
