/*
 * Splits a game's events into up to three SpecialEvents groups: goals, milestone highlights and
 * player events. The groups are returned in that order, and empty groups are left out. Each event
 * that is neither deleted nor unpublished and has event info is resolved to its game event type
 * through the sportstype, and one event can land in several groups.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;

import java.util.ArrayList;
import java.util.List;

public class SpecialEventsAggregator {

    public static List<SpecialEvents> aggregate(IRubikEnvironment env, IRubikSportstype sportstype, IGame game) {
        return aggregate(env, sportstype, game.getEvents());
    }

    public static List<SpecialEvents> aggregate(IRubikEnvironment env, IRubikSportstype sportstype, IEvent[] events) {
        List<IEvent> goalEvents = new ArrayList<>();
        List<IEvent> highlightEvents = new ArrayList<>();
        List<IEvent> playerEvents = new ArrayList<>();

        // A null events array yields an empty result list.
        if(events !=null) {
            for (IEvent ev : events) {
                if (ev.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDeleted.intValue() || ev.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished.intValue()) {
                    // deleted and unpublished events are skipped
                } else if (ev.getEventInfo() == null) {
                    // events without event info are skipped
                } else {

                    // The sportstype returns null for events it cannot map. Those events can still
                    // become highlights below, but never goal or player events.
                    IGameEvent gEvent = sportstype.getGameEvent(env, ev);
                    if (gEvent != null) {
                        if (gEvent instanceof GoalGameEvent && ((GoalGameEvent) gEvent).publishAsGoalEvent()) {
                            goalEvents.add(ev);
                        }
                        if (gEvent instanceof OwnGoalGameEvent && ((OwnGoalGameEvent) gEvent).publishAsGoalEvent()) {
                            goalEvents.add(ev);
                        }

                        // An event counts as a player event only when the sportstype and the game
                        // event type both allow it and the event names a player, as red cards and
                        // substitutions do.
                        if (sportstype.showEventsOfPlayers() && ev.getEventInfo().getPlayer() != null && gEvent.showEventsOfPlayers()) {
                            playerEvents.add(ev);
                        }

                    }


                    // Calling equals on the constant side means a null highlight value simply
                    // doesn't match.
                    if (TikEnums.TikModelEventHighlightType.Milestone.getInternalValue().equals(ev.getHighlight())) {
                        highlightEvents.add(ev);
                    }

                }
            }
        }

        List<SpecialEvents> result = new ArrayList<>();
        if(!goalEvents.isEmpty()) {
            result.add(new SpecialEvents(SpecialEventsType.Goal, goalEvents));
        }

        if(!highlightEvents.isEmpty()) {
            result.add(new SpecialEvents(SpecialEventsType.Highlight, highlightEvents));
        }

        if(!playerEvents.isEmpty()) {
            result.add(new SpecialEvents(SpecialEventsType.PlayerEvent, playerEvents));
        }

        return result;
    }

}
