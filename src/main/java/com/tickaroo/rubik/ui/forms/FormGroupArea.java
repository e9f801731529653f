/*
 * Lists the form areas a group can be placed in, each carrying a lowercase string id returned by
 * getId, e.g. SmallOneThirdArea gives small_one_third.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;

@JsExport
public enum FormGroupArea {
	MainArea("main"), SecondaryArea("secondary"), CollapsableArea("collapsable"), AuxiliaryArea("auxiliary"), SmallArea("small"), SmallOneThirdArea("small_one_third"), SmallTwoThirdsArea(
			"small_two_thirds"), MergeArea("merge");

	private final String id;

	FormGroupArea(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
