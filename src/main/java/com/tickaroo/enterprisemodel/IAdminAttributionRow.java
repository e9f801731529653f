package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Instances of {@link IAdminAttributionRow} are responsible for giving credit to images the user sees.
 * Besides a text that describes the owner and an optional icon of the source you can change the text's color
 * and the icon size to proper render your image credit.
 */
@JsType public interface IAdminAttributionRow extends IAttributionRow, IModel {

}
