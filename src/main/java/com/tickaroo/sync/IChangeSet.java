/*
 * Holds a set of modifications together with a separate set of undo modifications and a has_undo
 * flag, each exposed as a JS property through paired accessors.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.modification.IBasicModification;

@JsType
public interface IChangeSet extends IWriteModel {

	/**
	 * has_undo is stored independently of undo_modifications, and this interface does not keep the
	 * two in step.
	 */
	@JsProperty("has_undo")
    public boolean getHasUndo();

	@JsProperty("has_undo")
    public void setHasUndo(boolean hasUndo);

	@JsProperty("modifications")
    public IBasicModification[] getModifications();

	@JsProperty("modifications")
    public void setModifications(IBasicModification[] modifications);

	@JsProperty("undo_modifications")
    public IBasicModification[] getUndoModifications();

	@JsProperty("undo_modifications")
    public void setUndoModifications(IBasicModification[] undoModifications);
}
