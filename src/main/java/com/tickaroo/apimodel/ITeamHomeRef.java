/*
 * Home reference that is also navigable and team-scoped, adding no members.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamHomeRef extends
		IHomeRef, INavigateable, ITeamScope, IModel {
}
