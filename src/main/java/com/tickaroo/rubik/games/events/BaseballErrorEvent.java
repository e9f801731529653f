/*
 * Records a baseball fielding error against the defending side and adds to the game's error
 * counts. createModifications first takes the modifications built by DefaultGameEvent. It then
 * asks TeamScoringGameEvent.changeAmounts for per-side deltas of 1. When that yields a result, it
 * appends an update modification carrying the adjusted baseball score info, tied to the game's
 * current version. When it yields null, only the base modifications come back.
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
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;

import java.util.List;

public class BaseballErrorEvent extends DefaultGameEvent
{
    public BaseballErrorEvent(IRubikSportstype sportstype)
    {
        super(sportstype,
                250,
                "tik-iconpack://icon_event_baseball_error.svg",
                TeamSelect.Defense,
                PlayerSelect.Defense,
                PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventError();
    }

    @Override
    public String getText(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventErrorText();
    }

    @Override
    public List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game, IEvent event, IEvent followUpEvent)
    {
        List<IBasicModification> modifications = super.createModifications(environment, game, event, followUpEvent);

        // Score may have to be updated
        int[] scoreChanges = TeamScoringGameEvent.changeAmounts(event, followUpEvent, 1);
        // A null result leaves the score untouched and adds no extra modification; otherwise index
        // 0 is the home delta and index 1 the away delta.
        if (scoreChanges != null)
        {
            // Without a baseball score info yet, the counts start from an empty one, as for runs.
            IBaseballScoreInfo score = Helpers.nativeCast(environment, game.getScoreInfo(), IBaseballScoreInfo.class);
            if (score == null)
            {
                score = environment.getWriteFactory().createBaseballScoreInfo();
            }
            // The deltas are added to the existing counts. With deltas {1, 0}, home errors go from
            // 2 to 3 and away errors stay as they were.
            score.setHomeErrors(score.getHomeErrors() + scoreChanges[0]);
            score.setAwayErrors(score.getAwayErrors() + scoreChanges[1]);
            IUpdateGameScoreInfoModification scoreMod = environment.getWriteFactory().createUpdateGameScoreInfoModification();
            // Each score update gets its own newly generated GUID from the environment.
            scoreMod.set_id(UniqueIdGenerator.generateGUID(environment));
            scoreMod.setBase(game.getVersion());
            scoreMod.setScoreInfo(score);
            modifications.add(scoreMod);
        }
        return modifications;
    }
}
