/*
 * Defines futsal on top of BaseSoccer and passes a futsal goal icon to its constructor. It adds
 * keeper, field and bench lineup blocks and registers a chief referee, an assistant with an
 * officials count of 2, and a fourth official. newGame attaches team meta info and timed options
 * of two phases of length 20 with overtime 5, using aggregating count-up with injury timing.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.officials.Assistant;
import com.tickaroo.rubik.games.officials.FourthOfficial;
import com.tickaroo.rubik.games.officials.Referee;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Futsal extends BaseSoccer {

    public Futsal() {
        // The super call has to come first in the constructor, so the goal icon reaches BaseSoccer
        // before any lineup blocks or officials are added here.
        super("tik-iconpack://icon_event_futsal_goal.svg");

        addGameLinupBlocks(new KeeperGameLineupBlock(),
                new DefaultGameLineupBlock("field", 1, 4, 10) {
                    @Override
                    public String getName(IRubikEnvironment environment) {
                        return environment.locale().general().lineupBlockFieldPlayer();
                    }
                },
                new BenchGameLineupBlock());

        // The referee is marked as chief, and a single Assistant entry carries an officials count
        // of 2.
        addGameOfficials(new Referee().isChief(true), new Assistant().withOfficialsCount(2), new FourthOfficial());
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeFutsal();
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        // After super.newGame, the meta info and options are set here, so the returned game
        // carries the futsal values below.
        IGame game = super.newGame(environment);

        ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);

        ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(2);
        options.setRegularPhaseLength(20);
        options.setOvertimePhaseLength(5);
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
        game.setOptions(options);

        return game;
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
        ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(1);
        options.setOvertimePhaseLength(0);
        options.setRegularPhaseLength(50);
        options.setTimingType("au");
        return options;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_futsal_ball.svg";
    }

    @Override
    public String getId() {
        return "futsal";
    }

    @Override
    public boolean isFastPaced() {
        return false;
    }
}
