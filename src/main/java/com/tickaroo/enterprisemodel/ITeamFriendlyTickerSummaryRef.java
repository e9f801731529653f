/*
 * Marks a team ticker summary reference as a shared model type visible to JavaScript.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamFriendlyTickerSummaryRef extends ITeamTickerSummaryRef, IModel {
}
