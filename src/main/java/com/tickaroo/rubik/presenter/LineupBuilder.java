/*
 * Builds one team's lineup row: a group per position, each listing its players by name. Players
 * can carry icons from the given substitution events when the sportstype shows player events.
 * buildPlayerEvents first collects those icons per player id, then the position loop attaches
 * them, and finally the team is picked from the game's team meta info.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LineupBuilder {

    public static ILineupRow buildLineupRow(IRubikEnvironment env, IRenderingOptions options, IRubikSportstype sportstype, IGame game, List<IEvent> substitutionEvents, IPositionInfo[] positions, boolean isHomeTeam) {

        // The map stays null when the sportstype hides player events or no substitution events are
        // given, and then no player gets icons.
        HashMap<String, ArrayList<String>> playerEvents = null;
        if (sportstype.showEventsOfPlayers() && substitutionEvents != null) {
            playerEvents = buildPlayerEvents(env, sportstype, game, substitutionEvents);
        }

        ILineupRow row = env.getApiFactory().createLineupRow();
        // Groups keep the order of the positions array, and players keep the order within each
        // position.
        IRowLineupGroup[] rowGroups = new IRowLineupGroup[positions.length];
        for (int positionIndex = 0; positionIndex < positions.length; positionIndex++) {
            IPositionInfo group = positions[positionIndex];

            IRowLineupGroup rowGroup = env.getApiFactory().createRowLineupGroup();
            IGameLineupBlock lineupBlock = sportstype.getGameLineupBlock(env, group.getName());
            // A position the sportstype knows as a lineup block gets the block's name; otherwise
            // the raw position name is shown.
            if (lineupBlock != null) {
                rowGroup.setTitle(lineupBlock.getName(env));
            } else {
                rowGroup.setTitle(group.getName());
            }
            IPlayer[] players = group.getPlayers();
            IRowPlayer[] rowPlayers = new IRowPlayer[players.length];
            for (int positionIndex2 = 0; positionIndex2 < players.length; positionIndex2++) {
                IRowPlayer roPlayer = env.getApiFactory().createRowPlayer();
                IPlayer player = players[positionIndex2];
                roPlayer.setTitle(player.getName());

                // Icons are matched by player id, so a player with no collected events gets no
                // icon array at all rather than an empty one.
                if (playerEvents != null && playerEvents.containsKey(player.get_id())) {
                    ArrayList<String> eventIcons = playerEvents.get(player.get_id());
                    roPlayer.setEventIcons(eventIcons.toArray(new String[eventIcons.size()]));
                }
                rowPlayers[positionIndex2] = roPlayer;
            }
            rowGroup.setPlayers(rowPlayers);
            rowGroups[positionIndex] = rowGroup;
        }
        row.setGroups(rowGroups);

        // The game's meta info is cast to team-game meta info, and isHomeTeam selects the home or
        // away team as the row's opponent.
        ITeamGameMetaInfo teamMetaInfo = Helpers.nativeCast(env, game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (isHomeTeam) {
            row.setOpponent(OpponentBuilder.makeOpponent(env, options, teamMetaInfo.getHomeTeam()));
        } else {
            row.setOpponent(OpponentBuilder.makeOpponent(env, options, teamMetaInfo.getAwayTeam()));
        }
        return row;
    }

    /**
     * Groups the icons of the given events by player id. An event is skipped when it has no
     * player, the sportstype does not recognise it, or its icon is null or empty.
     */
    private static HashMap<String, ArrayList<String>> buildPlayerEvents(IRubikEnvironment env, IRubikSportstype sportstype, IGame game, List<IEvent> substitutionEvents) {
        HashMap<String, ArrayList<String>> playerEvents = new HashMap<>();
        for (IEvent substitutionEvent : substitutionEvents) {
            IPlayer player = substitutionEvent.getEventInfo().getPlayer();
            IGameEvent gameEvent = sportstype.getGameEvent(env, substitutionEvent);
            if (player == null || gameEvent == null) {
                continue;
            }
            String playerId = player.get_id();
            String icon = gameEvent.getIcon();
            if (icon == null || icon.isEmpty()) {
                continue;
            }

            ArrayList<String> metaList = new ArrayList<>();
            if (playerEvents.containsKey(playerId)) {
                metaList = playerEvents.get(playerId);
            }
            // Each icon is inserted at the front, so a player's icons end up in reverse event
            // order: events giving icons X then Y produce [Y, X].
            metaList.add(0, icon);
            playerEvents.put(playerId, metaList);
        }
        return playerEvents;
    }
}
