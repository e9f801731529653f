/*
 * Builds display opponents and looks up players from match and game meta info, using the
 * environment to tell single from double matches and to create API objects.
 * matchMetaInfoToOpponent dispatches on the runtime type to the single or double builder,
 * extractPlayer picks a player by side and slot, and formatPlayer renders that player with a name
 * formatter.
 */
package com.tickaroo.rubik.sports;

import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IPlayerRef;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.names.IPlayerNameFormatter;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.ISingleMatchMetaInfo;

public class MetaInfoHelper {

    /**
     * Supplies typeOf() for runtime type checks and the API factory for new opponents and
     * references.
     */
    private final IRubikEnvironment environment;

    public MetaInfoHelper(IRubikEnvironment environment) {
        this.environment = environment;
    }

    public IOpponent matchMetaInfoToOpponent(IBasicMatchMetaInfo mmi, boolean home, IPlayerNameFormatter formatter) {

        // Compares the reported type for equality with each interface, so any other type falls
        // through to return null.
        if (environment.typeOf(mmi) == ISingleMatchMetaInfo.class) {
            ISingleMatchMetaInfo smmi = (ISingleMatchMetaInfo) mmi;
            return singleMatchMetaInfoToOpponent(smmi, home, formatter);
        } else if (environment.typeOf(mmi) == IDoubleMatchMetaInfo.class) {
            IDoubleMatchMetaInfo dmmi = (IDoubleMatchMetaInfo) mmi;
            return doubleMatchMetaInfoToOpponent(dmmi, home, formatter);
        }
        return null;

    }


    public IOpponent singleMatchMetaInfoToOpponent(ISingleMatchMetaInfo mmi, boolean home, IPlayerNameFormatter formatter) {
        IOpponent opp = environment.getApiFactory().createOpponent();
        IPlayer p = Helpers.opponentSelect(home, mmi.getHomePlayer(), mmi.getAwayPlayer());
        IPlayerRef ref = environment.getApiFactory().createPlayerRef();
        // The reference carries only the player id; the title is the formatter's rendering of the
        // same player.
        ref.setPlayerId(p.get_id());
        opp.setRef(ref);
        opp.setTitle(formatter.formatPlayerObject(p));
        return opp;
    }

    /**
     * No reference is attached here; the title joins both players of the chosen side, such as "A /
     * B" for formatted names A and B.
     */
    public IOpponent doubleMatchMetaInfoToOpponent(IDoubleMatchMetaInfo mmi, boolean home, IPlayerNameFormatter formatter) {
        IOpponent opp = environment.getApiFactory().createOpponent();
        IPlayer p1 = Helpers.opponentSelect(home, mmi.getHomePlayer1(), mmi.getAwayPlayer1());
        IPlayer p2 = Helpers.opponentSelect(home, mmi.getHomePlayer2(), mmi.getAwayPlayer2());
        opp.setTitle(formatter.formatPlayerObject(p1) + " / " + formatter.formatPlayerObject(p2));
        return opp;
    }

    public IOpponent gameMetaInfoToOpponent(ITeamGameMetaInfo gmi, boolean home, IRenderingOptions options) {
        IOpponent opp = environment.getApiFactory().createOpponent();
        ITeamRef ref = environment.getApiFactory().createTeamRef();
        if (home) {
            opp.setTitle(gmi.getHomeTeam().getName());
            ref.setTeamId(gmi.getHomeTeam().get_id());
        } else {
            opp.setTitle(gmi.getAwayTeam().getName());
            ref.setTeamId(gmi.getAwayTeam().get_id());
        }
        // List items get only a title; the team reference is built but left unattached.
        if (!options.isListItem()) {
            opp.setRef(ref);
        }
        return opp;
    }


    /**
     * singleOrDoubleSelect is read only for double matches: 0 selects the side's first player and
     * any other value the second. The result is null when select is neither Home nor Away or the
     * meta info is of neither type.
     */
    public IPlayer extractPlayer(IMatch match, TikModelOpponentSelect select, int singleOrDoubleSelect) {
        IPlayer pl = null;
        IBasicMatchMetaInfo mmi = match.getMatchMetaInfo();
        if (environment.typeOf(mmi) == ISingleMatchMetaInfo.class) {
            ISingleMatchMetaInfo smmi = (ISingleMatchMetaInfo) mmi;
            pl = Helpers.opponentSelect(select, smmi.getHomePlayer(), smmi.getAwayPlayer());
        } else if (environment.typeOf(mmi) == IDoubleMatchMetaInfo.class) {
            if (singleOrDoubleSelect == 0) {
                IDoubleMatchMetaInfo dmmi = (IDoubleMatchMetaInfo) mmi;
                pl = Helpers.opponentSelect(select, dmmi.getHomePlayer1(), dmmi.getAwayPlayer1());
            } else {
                IDoubleMatchMetaInfo dmmi = (IDoubleMatchMetaInfo) mmi;
                pl = Helpers.opponentSelect(select, dmmi.getHomePlayer2(), dmmi.getAwayPlayer2());
            }
        }
        return pl;
    }

    public String formatPlayer(IMatch match, TikModelOpponentSelect select, int singleOrDoubleSelect, IPlayerNameFormatter formatter) {
        IPlayer pl = extractPlayer(match, select, singleOrDoubleSelect);
        // Returns null without calling the formatter when no player was found.
        if (pl != null) {
            return formatter.formatPlayerObject(pl);
        } else {
            return null;
        }
    }

}
