/*
 * GameInvitation records one invitation to a game. It holds the invited editor, an email, a
 * permission string, a confirmation value, its own _id and the game's local id. Each field has a
 * getter and setter routed through the inherited WriteModel conversion helpers, and no accessor
 * touches another field.
 */
package com.tickaroo.sync;

public class GameInvitation extends WriteModel implements IGameInvitation {

	private Editor editor;
	/**
	 * This is an int that starts at 0 until setConfirmedAt runs, so an unset value cannot be told
	 * apart from an explicit zero.
	 */
	private int confirmed_at;
	private String permission;
	private String email;
	private String _id;
	private String game_local_id;

	@Override
	public IEditor getEditor() {
		return convertTypeToInterface(this.editor);
	}

	@Override
	public void setEditor(IEditor editor) {
		// The converted value must be an Editor or null, or the cast throws ClassCastException.
		this.editor = (Editor) convertInterfaceToType(editor);
	}

	@Override
	public int getConfirmedAt() {
		return convertTypeToInterface(this.confirmed_at);
	}

	@Override
	public void setConfirmedAt(int value) {
		this.confirmed_at = (int)convertInterfaceToType(value);
	}

	@Override
	public String getPermission() {
		return convertTypeToInterface(this.permission);
	}

	@Override
	public void setPermission(String value) {
		this.permission = convertInterfaceToType(value);
	}

	@Override
	public String getEmail() {
		return convertTypeToInterface(this.email);
	}

	@Override
	public void setEmail(String value) {
		this.email = convertInterfaceToType(value);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(this._id);
	}

	@Override
	public void set_id(String value) {
		this._id = convertInterfaceToType(value);
	}

	@Override
	public String getGameLocalId() {
		return convertTypeToInterface(this.game_local_id);
	}

	@Override
	public void setGameLocalId(String value) {
		this.game_local_id = convertInterfaceToType(value);
	}

	@Override
	public Class tikNativeInterface()
	{
		return IGameInvitation.class;
	}

	private String tikCPPType() {
		return "Tik::Model::GameInvitation";
	}
}
