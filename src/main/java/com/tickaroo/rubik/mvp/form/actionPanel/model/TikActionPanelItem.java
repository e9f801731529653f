/*
 * Adapts a simple or a split action panel into a row so it can sit in a list of screen items. Each
 * constructor fills only its own panel field and leaves the other null, and the two adapter
 * delegates tell the variants apart by testing which getter returns non-null. The row attribute
 * setters discard their argument and the getters return fixed values, so id, type, group, column
 * and flags cannot be changed on this object.
 */
package com.tickaroo.rubik.mvp.form.actionPanel.model;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;

import java.util.Map;

public class TikActionPanelItem implements IAbstractRow {
	private TikSimpleActionPanel simpleActionPanel;

	private TikSplitActionPanel splitActionPanel;

	public TikActionPanelItem(TikSimpleActionPanel simpleActionPanel) {
		this.simpleActionPanel = simpleActionPanel;
	}

	public TikActionPanelItem(TikSplitActionPanel splitActionPanel) {
		this.splitActionPanel = splitActionPanel;
	}

	public TikSimpleActionPanel getSimpleActionPanel() {
		return simpleActionPanel;
	}


	public TikSplitActionPanel getSplitActionPanel() {
		return splitActionPanel;
	}

	@Override
	public IAbstractRef getRef() {
		return null;
	}

	@Override
	public void setRef(IAbstractRef ref) {
	}

	@Override
	public String get_id() {
		return "";
	}

	@Override
	public void set_id(String _id) {

	}

	@Override
	public String get_type() {
		return null;
	}

	@Override
	public void set_type(String _type) {

	}

	@Override
	public boolean get_delete() {
		return false;
	}

	@Override
	public void set_delete(boolean _delete) {

	}

	@Override
	public boolean get_hidden() {
		return false;
	}

	@Override
	public void set_hidden(boolean _hidden) {

	}

	@Override
	public String get_group() {
		return null;
	}

	@Override
	public void set_group(String _group) {

	}

	@Override
	public String get_sort() {
		// A fixed sort key returned regardless of set_sort, so every action panel item reports the
		// same value.
		return "fffffffffffffffffffffffffffffffe";
	}

	@Override
	public void set_sort(String _sort) {

	}

	@Override
	public int get_col() {
		return 0;
	}

	@Override
	public void set_col(int _col) {

	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		return null;
	}

	@Override
	public <T extends IModel> T deepCopy() {
		return null;
	}
}
