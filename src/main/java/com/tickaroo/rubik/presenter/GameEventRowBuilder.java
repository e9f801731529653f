/*
 * Turns a game's local events into game-event rows, inserting a game-state header row whenever the
 * computed state changes between events. Deleted events become delete markers, and a final state
 * header goes first when the game is probably over. makeGameStateRow and makeGameEventRow build
 * the individual rows.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IGameEventRow;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;

import java.util.ArrayList;
import java.util.List;

public class GameEventRowBuilder {

    /**
     * Build the event rows of a game
     *
     * @param events list of local game events
     * @return the corresponding API event rows
     */
    public static List<IAbstractRow> buildGameEventRows(IRubikEnvironment env, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game, IEvent[] events) {
        List<IAbstractRow> rows = new ArrayList<>();
        IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());

        // When the game looks finished, its current state goes first, sorted by the state's own
        // sort value. Otherwise lastState is cleared, so the first event carrying state info
        // always produces a header.
        IGameState lastState = sportstype.getGameState(env, game);
        if (lastState.gameOverLikely()) {
            rows.add(makeGameStateRow(env, lastState, null));
        } else {
            lastState = null;
        }
        for (IEvent localEvent : events) {
            // A deleted event yields only a row with its id and the delete flag; no state header
            // is considered for it.
            if (localEvent.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDeleted.getInternalValue()) {
                IGameEventRow row = env.getApiFactory().createGameEventRow();
                row.set_id(localEvent.getLocalId());
                row.set_delete(true);
                rows.add(row);
            } else {
                if (localEvent.getStateInfo() != null) {
                    IGameState state = sportstype.getGameEventState(env, game, localEvent);
                    // The header is emitted only when the state differs from the previous one by
                    // equals. A run of events in the same state shares one header, placed just
                    // before the first of them.
                    if (lastState == null || !state.equals(lastState)) {
                        lastState = state;
                        rows.add(makeGameStateRow(env, lastState, localEvent));
                    }
                }
                rows.add(makeGameEventRow(env, sportstype, sportstypeManager, options, game, localEvent));
            }
        }
        return rows;
    }

    public static IAbstractRow makeGameStateRow(IRubikEnvironment env, IGameState state, IEvent headline) {
        IGameEventRow row = env.getApiFactory().createGameEventRow();
        // The id comes from the state's toString, so states with equal strings produce rows with
        // the same id.
        row.set_id("ge_gs_head_" + state.toString());
        if (headline != null) {
            // With an event, the header is sorted relative to that event through makeHeadlineSort.
            // Without one, as for the final-state header, it uses the state's own sort value.
            row.set_sort(SortBuilder.makeHeadlineSort(headline.getSort()));
        } else {
            row.set_sort(SortBuilder.createSort(state.toSortValue()));
        }
        row.setIcon(state.getIcon());
        return row;
    }

    /**
     * Every event gets a row with id "ge_" plus its local id, its sort value, its state and a
     * hexagon icon appearance. Icon, side and players are filled in only when the sportstype maps
     * the event to a game event.
     */
    public static IAbstractRow makeGameEventRow(IRubikEnvironment env, IRubikSportstype sportstype, IRubikSportstypeManager sportstypeManager, IRenderingOptions opts, IGame game, IEvent localEvent) {
        IGameEventRow row = env.getApiFactory().createGameEventRow();
        row.set_id("ge_" + localEvent.getLocalId());
        row.set_sort(localEvent.getSort());
        row.setState(StateBuilder.buildEventState(env, sportstype, game, localEvent));
        row.setIconAppearance(new String[]{"hexagon"});
        IGameEvent gameEvent = sportstype.getGameEvent(env, localEvent);
        if (gameEvent != null) {
            row.setIcon(gameEvent.getIcon());
            // Once the event is recognised, its event info is read without a null check, so it
            // must be present here; each player is set only when given.
            row.setIsOpponent1(localEvent.getEventInfo().getIsHomeTeam());
            if (localEvent.getEventInfo().getPlayer() != null) {
                row.setPlayer1(RowPlayerBuilder.makePlayer(env, localEvent.getEventInfo().getPlayer()));
            }
            if (localEvent.getEventInfo().getOtherPlayer() != null) {
                row.setPlayer2(RowPlayerBuilder.makePlayer(env, localEvent.getEventInfo().getOtherPlayer()));
            }
        }
        return row;
    }
}
