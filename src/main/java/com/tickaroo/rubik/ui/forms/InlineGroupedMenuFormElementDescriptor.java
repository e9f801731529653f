/*
 * Describes a two-level inline menu: each entry pairs a top-level action with its sub-actions and
 * a selected sub-index, and the descriptor adds the index of the selected entry. Arrays and
 * indexes are stored and returned as passed, with no bounds check.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

@JsType
public class InlineGroupedMenuFormElementDescriptor extends AbstractFormElementDescriptor {

	/**
	 * Immutable after construction; the subActions array passed in is the same reference the
	 * getter returns.
	 */
	@JsType
	public static class GroupedMenuEntry {

		private final IRubikMenuAction action;
		private final IRubikMenuAction[] subActions;
		private final int selectedSubIndex;

		@JsExport
		public GroupedMenuEntry(IRubikMenuAction action, IRubikMenuAction[] subActions, int selectedSubIndex) {
			super();
			this.action = action;
			this.subActions = subActions;
			this.selectedSubIndex = selectedSubIndex;
		}

		public int getSelectedSubIndex() {
			return selectedSubIndex;
		}

		public IRubikMenuAction[] getSubActions() {
			return subActions;
		}

		public IRubikMenuAction getAction() {
			return action;
		}
	}

	private final GroupedMenuEntry[] menuEntries;

	private final int selectedIndex;

	@JsExport
	public InlineGroupedMenuFormElementDescriptor(GroupedMenuEntry[] menuEntries, int selectedIndex) {
		super();
		this.menuEntries = menuEntries;
		this.selectedIndex = selectedIndex;
	}

	public GroupedMenuEntry[] getMenuEntries() {
		return menuEntries;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

}
