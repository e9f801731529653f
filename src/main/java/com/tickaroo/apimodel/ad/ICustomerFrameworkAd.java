package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an arbitrary customer framework ad. The media uuid is used as an id to decide what to do with this ad
 */
@JsType
public interface ICustomerFrameworkAd extends IAbstractAd, IModel
{
}
