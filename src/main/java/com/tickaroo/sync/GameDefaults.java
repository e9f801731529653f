/*
 * GameDefaults holds four boolean defaults for games and exposes each through IGameDefaults. Every
 * getter and setter routes its value through the inherited WriteModel conversion helpers, and all
 * four fields read false until they are set.
 */
package com.tickaroo.sync;

public class GameDefaults extends WriteModel implements IGameDefaults {

	private boolean strict_sportsdata_mode;
	private boolean show_on_tickaroo;
	private boolean allow_comments;
	private boolean editorial_publishing;

	@Override
	public boolean getStrictSportsdataMode() {
		return convertTypeToInterface(this.strict_sportsdata_mode);
	}

	@Override
	public void setStrictSportsdataMode(boolean value) {
		// The converted value is cast back to boolean before it is stored, and every setter in
		// this class follows the same pattern.
		this.strict_sportsdata_mode = (boolean)convertInterfaceToType(value);
	}

	@Override
	public boolean getShowOnTickaroo() {
		return convertTypeToInterface(this.show_on_tickaroo);
	}

	@Override
	public void setShowOnTickaroo(boolean value) {
		this.show_on_tickaroo = (boolean)convertInterfaceToType(value);
	}

	@Override
	public boolean getAllowComments() {
		return convertTypeToInterface(this.allow_comments);
	}

	@Override
	public void setAllowComments(boolean value) {
		this.allow_comments = (boolean)convertInterfaceToType(value);
	}

	@Override
	public boolean getEditorialPublishing() {
		return convertTypeToInterface(this.editorial_publishing);
	}

	@Override
	public void setEditorialPublishing(boolean value) {
		this.editorial_publishing = (boolean)convertInterfaceToType(value);
	}

	@Override
	public Class tikNativeInterface()
	{
		// Names IGameDefaults as the interface this model is exposed through, and tikCPPType below
		// gives the matching C++ name.
		return IGameDefaults.class;
	}

	private String tikCPPType() {
		return "Tik::Model::GameDefaults";
	}
}
