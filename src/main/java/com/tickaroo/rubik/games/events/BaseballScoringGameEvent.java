/*
 * Scores baseball runs, either plain runs or a home run, for the offensive side. It updates both
 * the per-gamestate run line and the hit totals. createModifications copies the game's score info,
 * or starts from a new one when the game has none. In the copy it finds the entry for the game's
 * current gamestate and recurrence, then adds the run deltas to it or appends a new entry. Hit
 * totals rise by one per side through a separate changeAmounts call. The copy is attached to an
 * update modification based on the game's version.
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
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;

import java.util.List;

public class BaseballScoringGameEvent extends DefaultGameEvent
{
    /**
     * Runs credited per event. It is used in the localized title and text and as the per-side
     * amount passed to changeAmounts, while hits always use 1.
     */
    private final int amount;

    /**
     * Chooses the home-run wording over the plain-run wording; the scoring arithmetic is the same
     * either way.
     */
    private final boolean isHomerun;

    public BaseballScoringGameEvent(IRubikSportstype sportstype, int id, String icon, int amount, boolean isHomerun)
    {
        super(sportstype, id, icon, TeamSelect.Offense, PlayerSelect.Offense, PlayerSelect.None);
        this.amount = amount;
        this.isHomerun = isHomerun;
    }

    @Override
    public String getTitle(IRubikEnvironment environment)
    {
        return isHomerun ? environment.locale().general().gameEventHomerunScore(amount) : environment.locale().general().gameEventRun(amount);
    }

    @Override
    public String getText(IRubikEnvironment environment)
    {
        return isHomerun ? environment.locale().general().gameEventHomerunText(amount) : environment.locale().general().gameEventRunText(amount);
    }

    @Override
    public List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game, IEvent event, IEvent followUpEvent)
    {
        List<IBasicModification> modifications = super.createModifications(environment, game, event, followUpEvent);

        IBasicGameStateInfo currentGamestate = game.getStateInfo();
        IBaseballScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IBaseballScoreInfo.class);
        if (scoreInfo == null)
        {
            scoreInfo = environment.getWriteFactory().createBaseballScoreInfo();
        }
        // Edits go to the copy, so the score info read from the game and its per-gamestate entries
        // are not changed by this method.
        IBaseballScoreInfo clonedScoreInfo = cloneScoreInfo(environment, scoreInfo);
        IGamestateScore scoreForGamestate = null;
        // The clone's set scores are never null, because cloneScoreInfo substitutes an empty
        // array. A match needs both gamestate and recurrence to equal the current state, which
        // keeps repeated periods of the same gamestate apart; the first match wins.
        for (IGamestateScore score : clonedScoreInfo.getSetScores())
        {
            if (score.getStateInfo().getGamestate() == currentGamestate.getGamestate()
                    && score.getStateInfo().getRecurrence() == currentGamestate.getRecurrence())
            {
                scoreForGamestate = score;
                break;
            }
        }
        // Score may have to be updated
        int[] scoreChanges = TeamScoringGameEvent.changeAmounts(event, followUpEvent, amount);
        // With null deltas the cloned score info is dropped and only the default modifications are
        // returned.
        if (scoreChanges != null)
        {
            if (scoreForGamestate != null)
            {
                // Example: with an amount of 2 and deltas {2, 0}, an existing entry at 3–1 becomes
                // 5–1.
                scoreForGamestate.setHomeScore(scoreForGamestate.getHomeScore() + scoreChanges[0]);
                scoreForGamestate.setAwayScore(scoreForGamestate.getAwayScore() + scoreChanges[1]);
            }
            else
            {
                // No score for this gamestate yet: add it
                scoreForGamestate = environment.getWriteFactory().createGamestateScore();
                scoreForGamestate.setStateInfo(currentGamestate);
                // A new entry holds just this event's deltas, so deltas {1, 0} give a 1–0 line for
                // the current gamestate.
                scoreForGamestate.setHomeScore(scoreChanges[0]);
                scoreForGamestate.setAwayScore(scoreChanges[1]);
                clonedScoreInfo.setSetScores(Helpers.concat(clonedScoreInfo.getSetScores(), scoreForGamestate));
            }
            // A run is also counted as a hit
            int[] hitChanges = TeamScoringGameEvent.changeAmounts(event, followUpEvent, 1);
            if (scoreInfo != null)
            {
                // Hits are computed from the original score info plus a delta of 1 per side,
                // whatever the run amount. A three-run event with home hits at 6 therefore sets
                // home hits to 7.
                clonedScoreInfo.setHomeHits(scoreInfo.getHomeHits() + hitChanges[0]);
                clonedScoreInfo.setAwayHits(scoreInfo.getAwayHits() + hitChanges[1]);
            }

            IUpdateGameScoreInfoModification scoreMod = environment.getWriteFactory().createUpdateGameScoreInfoModification();
            scoreMod.set_id(UniqueIdGenerator.generateGUID(environment));
            scoreMod.setBase(game.getVersion());
            scoreMod.setScoreInfo(clonedScoreInfo);
            modifications.add(scoreMod);
        }
        return modifications;
    }

    /**
     * Builds a new score info from the factory and fills it with copies of each per-gamestate
     * score and the same hit and error counts. scoreInfo must not be null, since it is
     * dereferenced directly.
     */
    public IBaseballScoreInfo cloneScoreInfo(IRubikEnvironment environment, IBaseballScoreInfo scoreInfo)
    {
        IBaseballScoreInfo copy = environment.getWriteFactory().createBaseballScoreInfo();
        if (scoreInfo.getSetScores() != null)
        {
            IGamestateScore[] scoresCopy = new IGamestateScore[scoreInfo.getSetScores().length];
            IGamestateScore[] scores = scoreInfo.getSetScores();
            for (int i = 0; i < scores.length; i++)
            {
                scoresCopy[i] = cloneScore(environment, scores[i]);
            }
            copy.setSetScores(scoresCopy);
        }
        else
        {
            // A missing set-score array becomes an empty one, so callers such as
            // createModifications can iterate the copy without a null check.
            copy.setSetScores(new IGamestateScore[0]);
        }
        copy.setHomeHits(scoreInfo.getHomeHits());
        copy.setAwayHits(scoreInfo.getAwayHits());
        copy.setHomeErrors(scoreInfo.getHomeErrors());
        copy.setAwayErrors(scoreInfo.getAwayErrors());
        return copy;
    }

    /**
     * Copies one per-gamestate score into a new factory-made entry, carrying over its state info
     * and both scores. Later score edits on the copy leave the source entry's numbers unchanged.
     */
    private IGamestateScore cloneScore(IRubikEnvironment environment, IGamestateScore score)
    {
        IGamestateScore scoreCopy = environment.getWriteFactory().createGamestateScore();
        scoreCopy.setStateInfo(score.getStateInfo());
        scoreCopy.setHomeScore(score.getHomeScore());
        scoreCopy.setAwayScore(score.getAwayScore());
        return scoreCopy;
    }
}
