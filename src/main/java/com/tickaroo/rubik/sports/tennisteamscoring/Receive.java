/*
 * Tracks which player of the receiving side returns the current point, as an immutable value that
 * is replaced instead of changed. The index rotates by one per point starting from
 * firstPlayerIndex and restarts there each game, while the receiving opponent stays fixed for the
 * life of an instance.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.sync.TikEnums;

public class Receive
{
    private final int playerCount;
    private final TikEnums.TikModelOpponentSelect opponent;
    private final int firstPlayerIndex;
    private final int pointIndex;

    public Receive(int playerCount, TikEnums.TikModelOpponentSelect opponent, int firstPlayerIndex)
    {
        this(playerCount, opponent, firstPlayerIndex, 0);
    }

    private Receive(int playerCount, TikEnums.TikModelOpponentSelect opponent, int firstPlayerIndex, int pointIndex)
    {
        this.playerCount = playerCount;
        this.opponent = opponent;
        this.firstPlayerIndex = firstPlayerIndex;
        this.pointIndex = pointIndex;
    }

    public TikEnums.TikModelOpponentSelect getCurrentOpponent()
    {
        return opponent;
    }

    /**
     * Example: 2 players, first index 1 and 3 points played give (1 + 3) % 2 = 0; a playerCount of
     * zero makes the modulo throw ArithmeticException.
     */
    public int getCurrentPlayerIndex()
    {
        return (firstPlayerIndex + pointIndex) % playerCount;
    }

    public Receive advancePoints(int value)
    {
        return new Receive(playerCount, opponent, firstPlayerIndex, pointIndex + value);
    }

    /**
     * Clears the point count but keeps firstPlayerIndex, so every game starts with the same
     * receiver.
     */
    public Receive advanceGame()
    {
        return new Receive(playerCount, opponent, firstPlayerIndex, 0);
    }
}
