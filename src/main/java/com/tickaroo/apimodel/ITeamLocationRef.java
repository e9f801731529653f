/*
 * Team-scoped location reference with no members of its own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamLocationRef extends ILocationRef, ITeamScope, IModel {
}
