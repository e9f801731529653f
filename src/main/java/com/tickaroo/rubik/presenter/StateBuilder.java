/*
 * Chooses the display state a game or event shows: a time state with a timestamp, a live state
 * with text and a timestamp, or an empty state. The game and event entry points ask the sportstype
 * for a game state and then branch on whether the sportstype has a ticker form, whether the state
 * is running, and its concrete class. Timed running states go through makeTimedGameState, or
 * makeTimedGameEventState for events, which format game time from the timing info.
 * calculateCurrentSeconds rolls the last check forward to now and clamps the result between the
 * state's min and hard max.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEmptyState;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedNamedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.i18n.I18nHelpers;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

public class StateBuilder {
    static ITimeState makeTimeState(IRubikEnvironment environment, int ts, ActiveState activestate) {
        ITimeState state = environment.getApiFactory().createTimeState();
        state.setTs(ts);
        state.setActivestate(activestate);

        // Always false here; makeSimpleTimeEventState sets it to true when the timestamp is within
        // half a day of now.
        state.setToday(false);

        return state;
    }

    static ILiveState makeLiveState(IRubikEnvironment environment, String text, int ts) {
        ILiveState state = environment.getApiFactory().createLiveState();
        state.setText(text);
        state.setTs(ts);
        state.setActivestate(ActiveState.Running);

        return state;
    }

    static ILiveState makePostLiveState(IRubikEnvironment environment, String text, int ts) {
        ILiveState state = environment.getApiFactory().createLiveState();
        state.setText(text);
        state.setTs(ts);
        state.setActivestate(ActiveState.Post);

        return state;
    }

    static IEmptyState makeEmptyState(IRubikEnvironment environment, ActiveState activestate) {
        IEmptyState state = environment.getApiFactory().createEmptyState();
        state.setActivestate(activestate);
        return state;
    }

    /**
     * Build Timed live state.
     */
    static IAbstractState makeTimedGameState(IRubikEnvironment environment, TimedRunningState drss, ITimeBasedGameStateInfo sti) {
        // Breaks, missing timing info or untimed states show only the short title. The timestamp
        // is the check time when the info exists, and now otherwise.
        if (drss.isBreak() || sti == null || !drss.hasTiming()) {
            return makeLiveState(environment, drss.getShortTitle(environment), (sti != null) ? sti.getCheckTime() : Helpers.now());
        } else if (drss.countsDown()) {
            // A positive check time means elapsed is rolled forward to now through
            // calculateCurrentSeconds, including the offset; otherwise the stored minute times 60
            // is used.
            if (sti.getCheckTime() > 0) {
                return makeLiveState(environment, I18nHelpers.formatGameTimeMinutesDown(drss.getShortTitle(environment), drss.getSoftMax() - calculateCurrentSeconds(sti, drss)), sti.getCheckTime());
            } else {
                return makeLiveState(environment, I18nHelpers.formatGameTimeMinutesDown(drss.getShortTitle(environment), drss.getSoftMax() - sti.getMinute() * 60), sti.getCheckTime());
            }
        } else {
            if (sti.getCheckTime() > 0) {
                return makeLiveState(environment, I18nHelpers.formatGameTimeMinutes(drss.getSoftMax(), calculateCurrentSeconds(sti, drss)), sti.getCheckTime());
            } else {
                // Without a check time, elapsed is offset plus the minute in seconds plus one
                // extra minute: offset 0 and minute 5 give 360.
                return makeLiveState(environment, I18nHelpers.formatGameTimeMinutes(drss.getSoftMax(), drss.getOffset() + (sti.getMinute() * 60) + 60), sti.getCheckTime());
            }
        }
    }

    /**
     * Builds the state for a game
     */
    static IAbstractState buildGameState(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game) {
        IGameState displayState = sportstype.getDisplayGameState(environment, game);
        return buildGameState(environment, sportstype, game, displayState);
    }

    static IAbstractState buildGameState(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IGameState state) {
        // Build state
        IBasicGameMetaInfo metaInfo = game.getMetaInfo();
        // Post-game states with recurrence 1 or 2 return a post live state stamped with the game
        // start; other recurrences fall through to the rules below.
        if (state instanceof PostGameState) {
            PostGameState pgs = (PostGameState) state;
            int recurrence = pgs.getRecurrence();
            if (recurrence == 1 || recurrence == 2) {
                return StateBuilder.makePostLiveState(environment, state.getShortTitle(environment), metaInfo.getStartsAt());
            }
        }
        // Live states are only produced for running states of sportstypes with a ticker form.
        if (sportstype.hasTickerForm() && state.getActiveState() == ActiveState.Running) {
            if (state instanceof TimedRunningState) {
                TimedRunningState drss = (TimedRunningState) state;
                ITimeBasedGameStateInfo sti = Helpers.nativeCast(environment, game.getStateInfo(), ITimeBasedGameStateInfo.class);
                return StateBuilder.makeTimedGameState(environment, drss, sti);
            } else {
                return StateBuilder.makeLiveState(environment, state.getShortTitle(environment), metaInfo.getStartsAt());
            }
        } else {
            // Non-running states and sportstypes without a ticker form show the game start time
            // with the state's active state.
            return makeTimeState(environment, metaInfo.getStartsAt(), state.getActiveState());
        }
    }

    /**
     * Used whenever the game type does not have a ticker form, or when a simple time event should be displayed
     */
    static IAbstractState makeSimpleTimeEventState(IRubikEnvironment environment, IGame game, IEvent event, IGameState state) {
        // Any event with a nonzero event type gets an empty state instead of a time.
        if(event.getEventInfo() != null && Math.abs(event.getEventInfo().getEventType()) > 0) {
            return StateBuilder.makeEmptyState(environment, state.getActiveState());
        }

        int ts = event.getCreatedAt();

        ITimeState timeState = StateBuilder.makeTimeState(environment, ts, state.getActiveState());

        // Both values are compared in seconds; 12 * 60 * 60 is 43200, so events up to half a day
        // before or after now are marked as today.
        int diff = Helpers.now() - ts;
        if(Math.abs(diff) < 12 * 60 * 60) { // Half a day
            timeState.setToday(true);
        }
        return timeState;
    }

    /**
     * Timed events in timed games
     */
    static IAbstractState makeTimedGameEventState(IRubikEnvironment environment, TimedRunningState state, IGame game, IEvent event, IGameState eventState) {
        // Uses the event's own state info, which is null when the cast does not match.
        ITimeBasedGameStateInfo eventStateInfo = Helpers.nativeCast(environment, event.getStateInfo(), ITimeBasedGameStateInfo.class);

        // The break check comes first, so even events with timing show nothing during a break.
        if (state.isBreak()) {
            // Game times should be blank during breaks
            return makeEmptyState(environment, eventState.getActiveState());
        } else {
            // Without event timing info, or when the state has no timing, the event falls back to
            // a simple time state.
            if (eventStateInfo == null) {
                return makeSimpleTimeEventState(environment, game, event, eventState);
            } else if (!state.hasTiming()) {
                return makeSimpleTimeEventState(environment, game, event, eventState);
            } else if (state.countsDown()) {
                // Events use their stored check seconds as they are, with no roll-forward: softMax
                // 2400 and checkSeconds 600 give 1800, formatted as minutes and seconds.
                if (eventStateInfo.getCheckTime() > 0) {
                    return makeLiveState(environment, I18nHelpers.formatGameTimeMinutesAndSeconds(state.getSoftMax() - eventStateInfo.getCheckSeconds()), eventStateInfo.getCheckTime());
                } else {
                    return makeLiveState(environment, I18nHelpers.formatGameTimeMinutesAndSeconds(state.getSoftMax() - eventStateInfo.getMinute() * 60), eventStateInfo.getCheckTime());
                }
            } else {
                // Counting up adds the state's offset to the event's check seconds, or without a
                // check time to its minute times 60 plus one minute.
                if (eventStateInfo.getCheckTime() > 0) {
                    return makeLiveState(environment, I18nHelpers.formatGameTimeMinutes(state.getSoftMax(), state.getOffset() + eventStateInfo.getCheckSeconds()), eventStateInfo.getCheckTime());
                } else {
                    return makeLiveState(environment, I18nHelpers.formatGameTimeMinutes(state.getSoftMax(), state.getOffset() + eventStateInfo.getMinute() * 60 + 60), eventStateInfo.getCheckTime());
                }
            }
        }
    }

    /**
     * Produces a state form for an event.
     */
    public static IAbstractState buildEventState(IRubikEnvironment environment, IRubikSportstype sportstype, IGame g, IEvent event) {
        // Pre-game, post-game, simple and framed named states get simple time states, timed states
        // get game time, and any other class gets an empty state.
        IGameState state = sportstype.getGameEventState(environment, g, event);
        if (sportstype.hasTickerForm()) {
            if ((state instanceof PreGameState) || (state instanceof PostGameState) || (state instanceof SimpleRunningState) || (state instanceof FramedNamedRunningState)) {
                return makeSimpleTimeEventState(environment, g, event, state);
            } else if (state instanceof TimedRunningState) {
                return makeTimedGameEventState(environment, (TimedRunningState) state, g, event, state);
            } else {
                return makeEmptyState(environment, state.getActiveState());
            }
        } else {
            // Without a ticker form every event takes the simple path, which still returns an
            // empty state for typed events.
            return makeSimpleTimeEventState(environment, g, event, state);
        }
    }

    /**
     * Simple event (commentary) view. Just the ticker event. Even if the comment has timing info.
     */
    public static IAbstractState buildSimpleEventState(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent e) {
        // Mirrors the ticker branch of buildGameState but uses the event's state info and creation
        // time, and skips the post-game recurrence check.
        IGameState state = sportstype.getGameEventState(environment, game, e);
        if (sportstype.hasTickerForm() && state.getActiveState() == ActiveState.Running) {
            if (state instanceof TimedRunningState) {
                TimedRunningState drss = (TimedRunningState) state;
                ITimeBasedGameStateInfo sti = Helpers.nativeCast(environment, e.getStateInfo(), ITimeBasedGameStateInfo.class);
                return StateBuilder.makeTimedGameState(environment, drss, sti);
            } else {
                return StateBuilder.makeLiveState(environment, state.getShortTitle(environment), e.getCreatedAt());
            }
        } else {
            return makeTimeState(environment, e.getCreatedAt(), state.getActiveState());
        }
    }


    public static int calculateCurrentSeconds(ITimeBasedGameStateInfo sti, TimedRunningState drss) {
        // now - roll forward
        int diff = Helpers.now() - sti.getCheckTime();
        int calculated = drss.getOffset() + sti.getCheckSeconds() + diff;
        if (calculated > drss.getHardMax()) { // if > extended max
            return drss.getHardMax();
        } else if (calculated < drss.getMin()) {
            return drss.getMin();
        }
        return calculated;
    }

    public static int calculateCurrentSecondsWithinCurrentRecurrence(ITimeBasedGameStateInfo sti, TimedRunningState drss) {
        // Clamping happens before the offset is removed: the 3020 above becomes 320 seconds into
        // the current recurrence.
        return calculateCurrentSeconds(sti, drss)-drss.getOffset();
    }
}
