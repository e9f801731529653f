/*
 * Groups four boolean settings under snake_case keys, each with a getter and setter bound to the
 * same JS property. IGame does not reference this type directly.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IGameDefaults extends IWriteModel {

	@JsProperty("strict_sportsdata_mode")
    public boolean getStrictSportsdataMode();

	@JsProperty("strict_sportsdata_mode")
    public void setStrictSportsdataMode(boolean strictSportsdataMode);

	@JsProperty("show_on_tickaroo")
    public boolean getShowOnTickaroo();

	@JsProperty("show_on_tickaroo")
    public void setShowOnTickaroo(boolean showOnTickaroo);

	@JsProperty("allow_comments")
    public boolean getAllowComments();

	@JsProperty("allow_comments")
    public void setAllowComments(boolean allowComments);

	@JsProperty("editorial_publishing")
    public boolean getEditorialPublishing();

	@JsProperty("editorial_publishing")
    public void setEditorialPublishing(boolean editorialPublishing);

}
