package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.modification.IBasicModification;

/**
 * An operation that can be executed (performing several {@link IBasicModification}s) and is undoable.
 * 
 */
public interface IChangeOperation {
	
	/**
	 * Manually execute this operation.
	 */
	public void execute();
	
	/**
	 * @return whether this operation can be reverted by calling {@link #getUndoOperation()}
	 */
	public boolean isUndoable();
	
	/**
	 * @return an operation undoing changes of this one.
	 */
	public IChangeOperation getUndoOperation();
	
	/**
	 * Adds a modification that execute is to perform as part of this operation.
	 */
	public void addModification(IBasicModification modification);
		
	/**
	 * appendGameListener adds a listener after the existing ones; prependGameListener adds one
	 * before them.
	 */
	public void appendGameListener(GameListener gameListener);
	
	public void prependGameListener(GameListener gameListener);
}
