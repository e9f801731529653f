/*
 * Accumulates per-set tennis statistics for both sides of a match from visit callbacks for each
 * set, game and point, though only the point callback records anything. Each point becomes updates
 * on two OpponentStatistics objects, one for home and one for away, both built with the same set
 * count. The point winner and the server decide which object gets a success and which gets a
 * failure, and the visited set's index is passed along as the segment to update.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;

public class MatchStatistics
{
    private final OpponentStatistics homeStatistics;
    private final OpponentStatistics awayStatistics;
    /**
     * Only reported back by getSetsPlayed; the two per-side objects keep their own segment count
     * from the constructor.
     */
    private int setsPlayed;


    public MatchStatistics(int setsPlayed)
    {
        homeStatistics = new OpponentStatistics(setsPlayed);
        awayStatistics = new OpponentStatistics(setsPlayed);
        this.setsPlayed = setsPlayed;
    }


    public OpponentStatistics getHomeStatistics()
    {
        return homeStatistics;
    }


    public OpponentStatistics getAwayStatistics()
    {
        return awayStatistics;
    }


    /**
     * Null and the empty string both count as no recorded fault.
     */
    private boolean hasValue(String s)
    {
        return s != null && !s.equals("");
    }

    public void visit(final CalculatedTennisMatchSet set)
    {

    }


    public void visit(final CalculatedTennisMatchSet set, final CalculatedTennisMatchGame game)
    {

    }


    public void visit(final CalculatedTennisMatchSet set, final CalculatedTennisMatchGame game, final CalculatedTennisMatchPoint point)
    {
        ITennisMatchPoint p = point.getPoint();
        TikEnums.TikModelOpponentSelect select = TikEnums.TikModelOpponentSelect.fromInternalValue(p.getOpponent());
        // A point without a usable winner is skipped entirely, so it adds to neither total points
        // nor any serve or return statistic.
        if(select == null || select == TikEnums.TikModelOpponentSelect.None)
            return;


        // Each counted point is a success for the winner and a failure for the other side, so both
        // totals are built from the same number of points.
        statsSelect(select).addTotalPointsWon(true, set.getIndex());
        invStatsSelect(select).addTotalPointsWon(false, set.getIndex());


        // An ace is credited to the winner, while a double fault is charged to the side that did
        // not win the point.
        if(p.getPoint().equals(TikEnums.TikModelScoreInfoTennisMatchPointType.Ace.getInternalValue()))
        {
            statsSelect(select).addAce(set.getIndex());
        }
        else if(p.getPoint().equals(TikEnums.TikModelScoreInfoTennisMatchPointType.DoubleFault.getInternalValue()))
        {
            invStatsSelect(select).addDoubleFault(set.getIndex());
        }

        // The serving side comes from the point's Serve state, not from the winner, and it decides
        // whose serve and return entries change below.
        TikEnums.TikModelOpponentSelect server = point.getServer().getCurrentOpponent();
        OpponentStatistics serverStats = statsSelect(server);
        OpponentStatistics receiverStats = invStatsSelect(server);


        // A first fault is a missed first serve; if a second fault follows, neither side gets a
        // serve-points-won or return-points-won entry. Example: Home serves, only fault1 is set
        // and Away wins, so Home records a second serve in and a lost second-serve point, and Away
        // records a won second-return point.
        if(hasValue(p.getFault1()))
        {
            serverStats.addFirstServe(false, set.getIndex());

            if(hasValue(p.getFault2()))
            {
                serverStats.addSecondServe(false, set.getIndex());
            }
            else
            {
                serverStats.addSecondServe(true, set.getIndex());

                if(server == select)
                {
                    serverStats.addSecondServePointsWon(true, set.getIndex());
                    receiverStats.addSecondReturnPointsWon(false, set.getIndex());
                }
                else
                {
                    serverStats.addSecondServePointsWon(false, set.getIndex());
                    receiverStats.addSecondReturnPointsWon(true, set.getIndex());
                }
            }
        }
        else
        {
            // With no first fault the first serve counts as in, and the point is recorded as won
            // or lost by the server and mirrored for the receiver.
            serverStats.addFirstServe(true, set.getIndex());

            if(server == select)
            {
                serverStats.addFirstServePointsWon(true, set.getIndex());
                receiverStats.addFirstReturnPointsWon(false, set.getIndex());
            }
            else
            {
                serverStats.addFirstServePointsWon(false, set.getIndex());
                receiverStats.addFirstReturnPointsWon(true, set.getIndex());
            }
        }

    }

    /**
     * Resolves an opponent to its statistics object through Helpers.opponentSelect; invStatsSelect
     * does the same for the inverted opponent.
     */
    private OpponentStatistics statsSelect(TikEnums.TikModelOpponentSelect select)
    {
        return Helpers.opponentSelect(select, homeStatistics, awayStatistics);
    }


    private OpponentStatistics invStatsSelect(TikEnums.TikModelOpponentSelect select)
    {
        return Helpers.opponentSelect(Helpers.invertOpponent(select), homeStatistics, awayStatistics);
    }


    public int getSetsPlayed()
    {
        return setsPlayed;
    }
}
