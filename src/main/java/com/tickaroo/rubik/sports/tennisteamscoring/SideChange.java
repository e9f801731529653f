/*
 * Works out which opponent starts on the left during a game or tiebreak, swapping ends after odd
 * games and every six tiebreak points. The advance methods return new objects, and advanceSet
 * carries the current side into the next set.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.sync.TikEnums;

public class SideChange
{
    public int games = 0;
    public int tiebreakPoints = 0;

    public TikEnums.TikModelOpponentSelect firstGameStartsLeftOpponent;

    public SideChange(TikEnums.TikModelOpponentSelect firstStartsLeft)
    {
        firstGameStartsLeftOpponent = firstStartsLeft;
    }


    private SideChange(TikEnums.TikModelOpponentSelect firstStartsLeft, int games, int tiebreakPoints)
    {
        firstGameStartsLeftOpponent = firstStartsLeft;
        this.games = games;
        this.tiebreakPoints = tiebreakPoints;
    }


    /**
     * Ends swap after game 1 and swap back after game 3, so a games count of 1 or 2 modulo 4 puts
     * the other opponent on the left.
     */
    private TikEnums.TikModelOpponentSelect currentGameOpponetStartsLeft()
    {
        if (games % 4 == 1 || games % 4 == 2)
        {
            return Helpers.invertOpponent(firstGameStartsLeftOpponent);
        }

        return firstGameStartsLeftOpponent;
    }

    public TikEnums.TikModelOpponentSelect currentOpponentStartsLeft()
    {
        // Tiebreak points 0 to 5 keep the game's side, points 6 to 11 swap it, and the pattern
        // repeats.
        if((tiebreakPoints/6)%2 == 0)
            return currentGameOpponetStartsLeft();
        return Helpers.invertOpponent(currentGameOpponetStartsLeft());
    }


    /**
     * A set with no games returns the same instance. Example: Home first on the left and 6 games
     * give Away on the left, and an even count then starts the new set with Home on the left.
     */
    public SideChange advanceSet()
    {
        if(games == 0)
            return this;
        if(games % 2 == 0)
            return new SideChange(Helpers.invertOpponent(currentOpponentStartsLeft()));
        return new SideChange(currentOpponentStartsLeft());
    }

    public SideChange advanceGames(int games)
    {
        // Adding games clears the tiebreak point count.
        return new SideChange(firstGameStartsLeftOpponent,  this.games + games, 0);
    }


    public SideChange advanceTieBreakPoints(int tiebreakPoints)
    {
        return new SideChange(firstGameStartsLeftOpponent, games, this.tiebreakPoints + tiebreakPoints);
    }
}
