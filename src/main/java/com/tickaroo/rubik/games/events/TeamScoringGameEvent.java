/*
 * Scores a fixed number of points for the home or away team. changeAmounts turns a new event, and
 * the event it replaces when edited, into a home/away delta, and createModifications adds that
 * delta to the game's current totals. A non-zero delta yields one score update modification after
 * the superclass's modifications. SetScoringGameEvent also uses the static helper, with one point
 * per event.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;

import java.util.List;

public class TeamScoringGameEvent extends DefaultGameEvent {
    /**
     * Points per event, applied to whichever side the event names.
     */
    private final int amount;

    public TeamScoringGameEvent(IRubikSportstype sportstype, int eventType, String icon, TeamSelect teamSelect, PlayerSelect playerSelect, int amount) {
        super(sportstype, eventType, icon, teamSelect, playerSelect, PlayerSelect.None);
        this.amount = amount;
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().gameEventScore();
    }

    @Override
    public String getText(IRubikEnvironment env) {
        return env.locale().general().gameEventScoreText();
    }

    /**
     * Both events need event info. With amount 3, a new home event gives {3, 0}, and editing a
     * home event to away gives {-3, 3}.
     */
    static int[] changeAmounts(IEvent event, IEvent existingEvent, int amount) {
        int homeAmount = 0;
        int awayAmount = 0;

        if (existingEvent != null) {
            // revert score
            if (existingEvent.getEventInfo().getIsHomeTeam()) {
                homeAmount -= amount;
            } else {
                awayAmount -= amount;
            }
        }

        // apply scoring
        if (event.getEventInfo().getIsHomeTeam()) {
            homeAmount += amount;
        } else {
            awayAmount += amount;
        }

        // Editing an event without changing its side cancels out (home -3 then +3), so the result
        // is null and callers skip the score update.
        if (homeAmount == 0 && awayAmount == 0) {
            return null;
        } else {
            return new int[]{homeAmount, awayAmount};
        }
    }

    @Override
    public List<IBasicModification> createModifications(IRubikEnvironment env, IGame game, IEvent event, IEvent existingEvent) {
        List<IBasicModification> modifications = super.createModifications(env, game, event, existingEvent);

        // The modification carries this new object, which holds only the two totals, not the
        // game's own score info instance.
        ITeamGameScoreInfo scoreInfo = env.getWriteFactory().createTeamGameScoreInfo();
        int newHomeScore = 0;
        int newAwayScore = 0;

        ITeamGameScoreInfo gameModelScoreInfo = Helpers.nativeCast(env, game.getScoreInfo(), ITeamGameScoreInfo.class);
        if (gameModelScoreInfo == null) {
            gameModelScoreInfo = env.getWriteFactory().createTeamGameScoreInfo();
        }

        int[] amounts = changeAmounts(event, existingEvent, amount);
        if (amounts != null) {
            // For a 10:7 game and a delta of {-3, 3}, the new totals are 7:10.
            newHomeScore = gameModelScoreInfo.getHomeScore() + amounts[0];
            newAwayScore = gameModelScoreInfo.getAwayScore() + amounts[1];
        } else {
            newHomeScore = gameModelScoreInfo.getHomeScore();
            newAwayScore = gameModelScoreInfo.getAwayScore();
        }

        scoreInfo.setHomeScore(newHomeScore);
        scoreInfo.setAwayScore(newAwayScore);
        if (amounts != null) {
            IUpdateGameScoreInfoModification m = env.getWriteFactory().createUpdateGameScoreInfoModification();
            m.set_id(UniqueIdGenerator.generateGUID(env));

            m.setBase(game.getVersion());

            m.setScoreInfo(scoreInfo);

            modifications.add(m);
        }

        return modifications;
    }


    @Override
    public boolean hasHapticFeedback() {
        return true;
    }

}
