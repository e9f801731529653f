/*
 * Describes an inline menu as an array of menu actions plus the index of the selected one, both
 * stored as given and returned unchanged.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

@JsType
public class InlineMenuFormElementDescriptor extends AbstractFormElementDescriptor {

	private final IRubikMenuAction[] menuActions;

	private final int selectedIndex;

	@JsExport
	public InlineMenuFormElementDescriptor(IRubikMenuAction[] menuActions, int selectedIndex) {
		// Takes a generated id and an empty title.
		super();
		this.menuActions = menuActions;
		this.selectedIndex = selectedIndex;
	}

	public IRubikMenuAction[] getMenuActions() {
		return menuActions;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

}
