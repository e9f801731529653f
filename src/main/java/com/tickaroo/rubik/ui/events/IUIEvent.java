package com.tickaroo.rubik.ui.events;

/**
 * A UI event; its type string is what script code reads to tell events apart.
 */
public interface IUIEvent {
	
	/**
	 * Returns the type of the event.
	 */
	public String get_type();

	

}
