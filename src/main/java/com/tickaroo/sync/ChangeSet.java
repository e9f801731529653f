/*
 * Groups modifications into a change set with an optional undo side: a list of modifications, a
 * flag for whether undo is present, and a second array of undo modifications. Both arrays are kept
 * as concrete BasicModification[] and exposed as IBasicModification[] through the inherited array
 * helpers.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.IBasicModification;

public class ChangeSet extends WriteModel implements IChangeSet {
    private BasicModification[] modifications;
    /**
     * has_undo is stored on its own; setting undo modifications does not change it, and it starts
     * false.
     */
    private boolean has_undo;
    private BasicModification[] undo_modifications;

    @Override
    public boolean getHasUndo() {
        return convertTypeToInterface(this.has_undo);
    }

    @Override
    public void setHasUndo(boolean _has_undo) {
        this.has_undo = convertInterfaceToType(_has_undo);
    }

    @Override
    public IBasicModification[] getModifications() {
        return convertTypeToInterfaceArray(this.modifications, IBasicModification[].class);
    }

    @Override
    public void setModifications(IBasicModification[] _modifications) {
        // The interface array is converted into concrete BasicModification[] for storage, as is
        // the undo array below.
        this.modifications = convertInterfaceToTypeArray(_modifications, BasicModification[].class);
    }

    @Override
    public IBasicModification[] getUndoModifications() {
        return convertTypeToInterfaceArray(this.undo_modifications, IBasicModification[].class);
    }

    @Override
    public void setUndoModifications(IBasicModification[] _undo_modifications) {
        this.undo_modifications = convertInterfaceToTypeArray(_undo_modifications, BasicModification[].class);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IChangeSet.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::ChangeSet";
    }

}
