/*
 * Records a baseball hit for the offensive side and raises that side's hit count in the game's
 * baseball score info. createModifications extends the default modifications. It uses
 * TeamScoringGameEvent.changeAmounts with an amount of 1 to get home and away deltas. Only when
 * those exist does it append a score-info update modification tied to the game's current version.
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

public class BaseballHitGameEvent extends DefaultGameEvent
{
    public BaseballHitGameEvent(IRubikSportstype sportstype)
    {
        super(sportstype, 150, "tik-iconpack://icon_event_baseball_hit.svg", TeamSelect.Offense, PlayerSelect.Offense, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventHit();
    }

    @Override
    public String getText(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventHitText();
    }

    @Override
    public List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game, IEvent event, IEvent followUpEvent)
    {
        List<IBasicModification> modifications = super.createModifications(environment, game, event, followUpEvent);
        // Score may have to be updated
        int[] scoreChanges = TeamScoringGameEvent.changeAmounts(event, followUpEvent, 1);
        // Null deltas mean no hit count changes, so the returned list holds only the default
        // modifications.
        if (scoreChanges != null)
        {
            // Without a baseball score info yet, the counts start from an empty one, as for runs.
            IBaseballScoreInfo score = Helpers.nativeCast(environment, game.getScoreInfo(), IBaseballScoreInfo.class);
            if (score == null)
            {
                score = environment.getWriteFactory().createBaseballScoreInfo();
            }
            // Index 0 goes to the home side and index 1 to the away side. With deltas {0, 1}, away
            // hits go from 4 to 5 and home hits stay.
            score.setHomeHits(score.getHomeHits() + scoreChanges[0]);
            score.setAwayHits(score.getAwayHits() + scoreChanges[1]);
            IUpdateGameScoreInfoModification scoreMod = environment.getWriteFactory().createUpdateGameScoreInfoModification();
            // The update is given a fresh GUID and based on the version the game had when the
            // deltas were computed.
            scoreMod.set_id(UniqueIdGenerator.generateGUID(environment));
            scoreMod.setBase(game.getVersion());
            scoreMod.setScoreInfo(score);
            modifications.add(scoreMod);
        }
        return modifications;
    }
}
