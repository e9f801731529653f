package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

/**
 * 
 * Utility class with several helper methods relevant to the Write-Facade eg: Query for specific conditions
 *
 */
public class WriteHelper {
	
	/**
	 * Returns null when the game has no events or none has this local id; game must not be null.
	 */
	public static IEvent findEvent(IGame game, String localId){
		if (game.getEvents() != null) {
			for (IEvent event : game.getEvents()) {
				if (event.getLocalId().equals(localId)) {
					return event;
				}
			}
		}
		return null;
		
	}

}
