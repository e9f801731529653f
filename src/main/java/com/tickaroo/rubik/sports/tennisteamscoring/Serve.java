/*
 * Tracks which side serves and which of its players serves, as an immutable value where every
 * advance returns a new instance. currentAdvance counts serving turns over the whole match and
 * flips the side on each odd count, while turn counts turns since the last set change and picks
 * the player. The public constructor leaves the set null, so advance with a set must be called
 * before the player index or the selection query is used.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;

public class Serve
{
    private final int playerCount;
    private final TikEnums.TikModelOpponentSelect initialOpponent;
    private final ITennisMatchSet set;
    /**
     * Reset to zero whenever a new set is supplied.
     */
    private final int turn;
    private final int currentAdvance;

    public Serve(int playerCount, TikEnums.TikModelOpponentSelect initialOpponent)
    {
        this(playerCount, initialOpponent, null, 0, 0);
    }

    private Serve(int playerCount, TikEnums.TikModelOpponentSelect initialOpponent, ITennisMatchSet set, int currentAdvance, int turn)
    {
        this.playerCount = playerCount;
        this.initialOpponent = initialOpponent;
        this.set = set;
        this.turn = turn;
        this.currentAdvance = currentAdvance;
    }

    public TikEnums.TikModelOpponentSelect getCurrentOpponent()
    {
        if(currentAdvance % 2 == 0)
            return initialOpponent;
        else
            return Helpers.invertOpponent(initialOpponent);
    }

    /**
     * Turns alternate between the sides, so turn / 2 is how many turns the current side has
     * already served in this set. Example: home first server 1, 2 players and turn 5 give (1 + 2)
     * % 2 = 1.
     */
    public int getCurrentPlayerIndex()
    {
        if(getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home)
            return (set.getHomeFirstServePlayerIndex() + turn / 2) % playerCount;
        else
            return (set.getAwayFirstServePlayerIndex() + turn / 2) % playerCount;
    }

    /**
     * Moves the serving side on by turns but restarts the per-set turn count for currentSet.
     */
    public Serve advance(int turns, ITennisMatchSet currentSet)
    {
        return new Serve(playerCount, initialOpponent, currentSet, currentAdvance + turns, 0);
    }


    public Serve advance(int turns)
    {
        return new Serve(playerCount, initialOpponent, set, currentAdvance + turns, turn + turns);
    }

    /**
     * Returns the serving side whose first server has not been chosen yet in this set; a single
     * player or an already chosen index gives None.
     */
    public TikEnums.TikModelOpponentSelect needsPlayerIndexSelection()
    {
        if(playerCount > 1)
        {
            if(getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home && !set.getHomeFirstServePlayerIndexSelected())
                return TikEnums.TikModelOpponentSelect.Home;
            else if(getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Away && !set.getAwayFirstServePlayerIndexSelected())
                return TikEnums.TikModelOpponentSelect.Away;
            else
                return TikEnums.TikModelOpponentSelect.None;
        }
        else
            return TikEnums.TikModelOpponentSelect.None;

    }

    public int getPlayerCount()
    {
        return playerCount;
    }
}
