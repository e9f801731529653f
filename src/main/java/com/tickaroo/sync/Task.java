package com.tickaroo.sync;

/**
 * Wraps a native handle; cancel passes the stored pointer to native code, which owns what it
 * points to.
 */
public class Task implements ITask {
	private long nativePointer;

	/**
	 * Only package and subclass code may wrap a pointer.
	 */
	protected
	Task(long pointer) {
		nativePointer = pointer;
	}

	@Override
	public void cancel() {
		System.out.println("will call native cancel");
		// The pointer is passed as given; nothing here checks it is nonzero or already cancelled.
		nativeCancel(nativePointer);
	}

	private native void nativeCancel(long ptr);
}
