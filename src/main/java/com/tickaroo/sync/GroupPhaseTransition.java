/*
 * A tournament phase transition for group phases that adds a wildcard count and a per-group
 * advancing count. Both are int fields that start at 0 and pass through the inherited conversion
 * helpers.
 */
package com.tickaroo.sync;

public class GroupPhaseTransition extends AbstractTournamentPhaseTransition implements IGroupPhaseTransition {

	private int wildcard_count;
	private int advancing_per_group_count;

	@Override
	public int getWildcardCount() {
		return convertTypeToInterface(this.wildcard_count);
	}

	@Override
	public void setWildcardCount(int value) {
		this.wildcard_count = (int)convertInterfaceToType(value);
	}

	@Override
	public int getAdvancingPerGroupCount() {
		return convertTypeToInterface(this.advancing_per_group_count);
	}

	@Override
	public void setAdvancingPerGroupCount(int value) {
		this.advancing_per_group_count = (int)convertInterfaceToType(value);
	}

	@Override
	public Class tikNativeInterface()
	{
		return IGroupPhaseTransition.class;
	}

	private String tikCPPType() {
		return "Tik::Model::GroupPhaseTransition";
	}
}
