package com.tickaroo.sync;

/**
 * Handle of a running engine call; once cancelled, the engine drops the call's result.
 */
public class Task implements ITask {
	private long nativePointer;
	volatile boolean canceled;

	/**
	 * Only package and subclass code may wrap a pointer.
	 */
	protected
	Task(long pointer) {
		nativePointer = pointer;
	}

	@Override
	public void cancel() {
		nativeCancel(nativePointer);
	}

	private void nativeCancel(long ptr) {
		canceled = true;
	}
}
