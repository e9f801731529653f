/*
 * Holds what a two-sided action panel shows: a headline and an action list for each side, plus a
 * set of overlay actions kept apart from both sides. Every value is set once in the constructor
 * and only read afterwards.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

@JsType
public class SplitActionPanelDescriptor {

	private final String leftHeadline;
	private final String rightHeadline;
	private final IRubikMenuAction[] leftActions;
	private final IRubikMenuAction[] rightActions;
	private final IRubikMenuAction[] overlayActions;

	@JsExport
	public SplitActionPanelDescriptor(String leftHeadline,
	    String rightHeadline,
	    IRubikMenuAction[] leftActions,
	    IRubikMenuAction[] rightActions,
	    IRubikMenuAction[] overlayActions) {
		super();
		// Arguments are stored as passed, with no null or length checks, so the left and right
		// arrays may differ in length or be missing.
		this.leftHeadline = leftHeadline;
		this.rightHeadline = rightHeadline;
		this.leftActions = leftActions;
		this.rightActions = rightActions;
		this.overlayActions = overlayActions;
	}

	public String getLeftHeadline() {
		return leftHeadline;
	}

	public String getRightHeadline() {
		return rightHeadline;
	}

	public IRubikMenuAction[] getLeftActions() {
		return leftActions;
	}

	public IRubikMenuAction[] getRightActions() {
		return rightActions;
	}

	public IRubikMenuAction[] getOverlayActions() {
		return overlayActions;
	}

}
