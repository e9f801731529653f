/*
 * Describes an invitation to a game: its _id, the game's local id, a permission string, an email
 * address, a confirmed_at integer and the IEditor involved.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IGameInvitation extends IWriteModel {

	@JsProperty("_id")
    public String get_id();

	@JsProperty("_id")
    public void set_id(String _id);

	/**
	 * The game is linked by a local id string matching the local_id key that IBasicModel defines,
	 * rather than by embedding an IGame.
	 */
	@JsProperty("game_local_id")
    public String getGameLocalId();

	@JsProperty("game_local_id")
    public void setGameLocalId(String gameLocalId);

	@JsProperty("permission")
    public String getPermission();

	@JsProperty("permission")
    public void setPermission(String permission);

	@JsProperty("email")
    public String getEmail();

	@JsProperty("email")
    public void setEmail(String email);

	@JsProperty("confirmed_at")
    public int getConfirmedAt();

	@JsProperty("confirmed_at")
    public void setConfirmedAt(int confirmedAt);

	@JsProperty("editor")
    public IEditor getEditor();

	@JsProperty("editor")
    public void setEditor(IEditor editor);

}
