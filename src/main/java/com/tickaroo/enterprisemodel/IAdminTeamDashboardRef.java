package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.IModel;

/**
 * Instances of {@link IAdminTeamDashboardRef} are responsible for referencing a DashboardScreen
 * depending on the team filter by id or shortcode.
 */
@JsType public interface IAdminTeamDashboardRef extends IAbstractRef, INavigateable, ITeamScope, IAdminScope, IModel {

}
