/*
 * Turns a set-based scoring event into a score update for the game's current set.
 * createModifications clones the game's set score list and finds the entry whose gamestate and
 * recurrence match the game's current state info. It shifts that entry by the one-point home/away
 * delta from TeamScoringGameEvent.changeAmounts, or adds a new entry when none matches. A non-zero
 * delta emits one IUpdateGameScoreInfoModification carrying the whole cloned score info, after the
 * superclass's modifications.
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
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.ISetBasedScoreInfo;

import java.util.List;

public class SetScoringGameEvent extends DefaultGameEvent {

    public SetScoringGameEvent(IRubikSportstype sportstype, int eventType, String icon, TeamSelect teamSelect) {
        super(sportstype, eventType, icon, teamSelect, PlayerSelect.None, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().gameEventScore();
    }

    @Override
    public String getText(IRubikEnvironment env) {
        return env.locale().general().gameEventScoreText();
    }

    @Override
    public List<IBasicModification> createModifications(IRubikEnvironment env, IGame game, IEvent event, IEvent existingEvent) {
        List<IBasicModification> modifications = super.createModifications(env, game, event, existingEvent);

        IBasicGameStateInfo stateInfo = game.getStateInfo();
        // When nativeCast yields null, a fresh empty set-based score info is used instead, so the
        // first point of a game still produces a score list.
        ISetBasedScoreInfo scoreInfo = Helpers.nativeCast(env, game.getScoreInfo(), ISetBasedScoreInfo.class);
        if (scoreInfo == null) {
            scoreInfo = env.getWriteFactory().createSetBasedScoreInfo();
        }
        // Work on a copy so the edits below land in new score objects rather than the ones the
        // game holds. Cloning also turns a null set score array into an empty one, which keeps the
        // following loop from failing.
        scoreInfo = cloneScoreInfo(env, scoreInfo);

        IGamestateScore existingScore = null;
        for (IGamestateScore tmp : scoreInfo.getSetScores()) {
            if (tmp.getStateInfo().getGamestate() == stateInfo.getGamestate() && tmp.getStateInfo().getRecurrence() == stateInfo.getRecurrence()) {
                existingScore = tmp;
                break;
            }
        }

        // Each event counts one point. Moving an existing event from home to away gives {-1, 1};
        // an unchanged side gives null and no modification.
        int[] amounts = TeamScoringGameEvent.changeAmounts(event, existingEvent, 1);
        if (amounts != null) {
            if (existingScore != null) {
                existingScore.setHomeScore(existingScore.getHomeScore() + amounts[0]);
                existingScore.setAwayScore(existingScore.getAwayScore() + amounts[1]);
            } else {
                IGamestateScore score = env.getWriteFactory().createGamestateScore();
                score.setStateInfo(stateInfo);
                score.setHomeScore(amounts[0]);
                score.setAwayScore(amounts[1]);

                // No entry exists yet for this gamestate and recurrence, so the new score starts
                // at the delta itself and is appended with Helpers.concat.
                scoreInfo.setSetScores(Helpers.concat(scoreInfo.getSetScores(), score));
            }

            IUpdateGameScoreInfoModification m = env.getWriteFactory().createUpdateGameScoreInfoModification();
            m.set_id(UniqueIdGenerator.generateGUID(env));

            // Records the game version that the new score info was computed from.
            m.setBase(game.getVersion());

            m.setScoreInfo(scoreInfo);

            modifications.add(m);
        }

        return modifications;
    }

    public ISetBasedScoreInfo cloneScoreInfo(IRubikEnvironment env, ISetBasedScoreInfo scoreInfo) {
        ISetBasedScoreInfo clone = env.getWriteFactory().createSetBasedScoreInfo();
        // Copies each set score through cloneScore, which builds a new score object from the
        // source's state info and both totals; a null array yields an empty one.
        if (scoreInfo.getSetScores() != null) {
            IGamestateScore[] setScores = new IGamestateScore[scoreInfo.getSetScores().length];

            IGamestateScore[] scoreSetScores = scoreInfo.getSetScores();
            for (int i = 0; i < scoreSetScores.length; i++) {
                setScores[i] = cloneScore(env, scoreSetScores[i]);
            }
            clone.setSetScores(setScores);
        } else {
            clone.setSetScores(new IGamestateScore[0]);
        }
        return clone;
    }

    private IGamestateScore cloneScore(IRubikEnvironment env, IGamestateScore src) {
        IGamestateScore clone = env.getWriteFactory().createGamestateScore();
        clone.setStateInfo(src.getStateInfo());
        clone.setHomeScore(src.getHomeScore());
        clone.setAwayScore(src.getAwayScore());
        return clone;
    }

}
