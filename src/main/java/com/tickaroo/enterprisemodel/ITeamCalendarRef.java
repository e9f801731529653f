package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.IModel;

/**
 * A navigable reference to a team's calendar.
 */
@JsType
public interface ITeamCalendarRef extends IHomeRef, INavigateable, ITeamScope, IModel {
}
