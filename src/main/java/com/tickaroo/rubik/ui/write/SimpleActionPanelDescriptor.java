/*
 * Holder that hands a JavaScript-side action panel its main actions and a separate set of overlay
 * actions.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

@JsType
public class SimpleActionPanelDescriptor {

	private final IRubikMenuAction[] actions;
	private final IRubikMenuAction[] overlayActions;

	@JsExport
	public SimpleActionPanelDescriptor(IRubikMenuAction[] actions,
	    IRubikMenuAction[] overlayActions) {
		super();
		// The arrays are stored as passed, not copied, so later changes by the caller show through
		// the getters.
		this.actions = actions;
		this.overlayActions = overlayActions;
	}

	public IRubikMenuAction[] getActions() {
		return actions;
	}

	public IRubikMenuAction[] getOverlayActions() {
		return overlayActions;
	}

}
