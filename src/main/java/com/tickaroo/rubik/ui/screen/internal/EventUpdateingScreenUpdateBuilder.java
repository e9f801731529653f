/*
 * Builds a partial ticker screen update around a single event instead of rebuilding the whole
 * list. It finds the target event in the original game and the first non-deleted event after it.
 * It then locates both events in the updated game along with their non-deleted predecessors. The
 * builder receives each event with its predecessor, plus an anchor action when the target's sort
 * string changed.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikConstants;

/**
 * A specialized ticker screen update that only updates the events
 * around a specific event
 */
public class EventUpdateingScreenUpdateBuilder implements ITickerShowScreenUpdateBuilder {

  private final String eventId;

  public EventUpdateingScreenUpdateBuilder(String eventId) {
    super();
    this.eventId = eventId;
  }

  @Override
  public TickerShowScreenBuilder buildScreenUpdate(ITickerShowScreenUpdateHelper helper) {
    // find the event and its following non-deleted neighbour in the original game
    String previousLocalId = null;
    IEvent originalEvent = null;
    IGame originalGame = helper.getOriginalGame();
    boolean found = false;
    // Scans the original events in array order. previousLocalId ends up holding the first
    // non-deleted event found after the target, or null if none follows it.
    if (originalGame != null && helper.getOriginalGame().getEvents() != null) {
      for (IEvent e : helper.getOriginalGame().getEvents()) {
        if (e.getLocalId().equals(this.eventId)) {
          originalEvent = e;
          found = true;
        } else {
          if (found && e.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
            previousLocalId = e.getLocalId();
            break;
          }
        }
      }
    }
    // find the matching events in the updated game
    IEvent updatePreviousEvent = null;
    IEvent updateEvent = null;
    IEvent updateEventPreviousEvent = null;
    IEvent updateNextEvent = null;
    IEvent updateLocalIdEvent = null;
    IEvent updateLocalIdPreviousEvent = null;
    IGame updatedGame = helper.getUpdatedGame();
    if (updatedGame != null) {
      IEvent[] evs = updatedGame.getEvents();
      if (evs != null && evs.length > 0) {
        updatePreviousEvent = null;
        found = false;
        // updatePreviousEvent always holds the last non-deleted event before the current one, so
        // each match records its predecessor in the updated list.
        for (IEvent e : evs) {
          if (e.getLocalId().equals(this.eventId)) {
            updateEvent = e;
            found = true;
            updateEventPreviousEvent = updatePreviousEvent;
          } else if (previousLocalId != null && e.getLocalId().equals(previousLocalId)) {
            updateLocalIdPreviousEvent = updatePreviousEvent;
            updateLocalIdEvent = e;
          }

          // The first non-deleted event after the target counts as its next event.
          if (found && e != updateEvent && e.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
            updateNextEvent = e;
            found = false;
          }
          if (e.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
            updatePreviousEvent = e;
          }

          // Stops early once the next event and the event that originally followed the target have
          // both been found.
          if (updateNextEvent != null && previousLocalId != null && updateLocalIdEvent != null) {
            break;
          }
        }
      }
    }

    TickerShowScreenBuilder builder = helper.getScreenBuilder();
    if (updateLocalIdEvent != null) {
      // Re-sends the event that originally followed the target together with its predecessor in
      // the updated game.
      builder.addPartialEventList(new IEvent[] { updateLocalIdEvent }, updateLocalIdPreviousEvent);
    }
    if (updateEvent != null) {
      if (updateNextEvent != null) {
        // The target goes out together with its new non-deleted follower when one exists, so both
        // positions refresh in one partial list.
        builder.addPartialEventList(new IEvent[] { updateEvent, updateNextEvent }, updateEventPreviousEvent);
      } else {
        builder.addPartialEventList(new IEvent[] { updateEvent }, updateEventPreviousEvent);
      }

      // A changed sort string means the target's position in the list changed, so the screen is
      // told to anchor on it.
      if (originalEvent != null && !updateEvent.getSort().equals(originalEvent.getSort())) {
        // This is the anchor
        builder.addAnchorAction(this.eventId);
      }
    }
    return builder;
  }

}
