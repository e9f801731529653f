package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikSportstype;

/**
 * A creatable event that automatically stops the clock.
 */
public class ClockStoppingCreatableEvent extends DefaultCreatableEvent
{
    public ClockStoppingCreatableEvent(IRubikSportstype sportstype, IGameEvent... events)
    {
        super(sportstype, events);
    }

    /**
     * This is the only difference from the default, which returns false.
     */
    @Override
    public boolean stopsClock()
    {
        return true;
    }
}
