/*
 * Team-scoped reference to one article, identified by the string stored under article_id; the team
 * comes from the inherited scope_team_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamArticleRef extends IAbstractRef, ITeamScope, IModel {
	
	//region getters/setters
	@JsProperty("article_id")
	String getArticleId();
	
	@JsProperty("article_id")
	void setArticleId(String articleId);
	//endregion
}
