/*
 * Builds a ticker show screen update from data that a helper supplies.
 */
package com.tickaroo.rubik.ui.screen.internal;

public interface ITickerShowScreenUpdateBuilder {

    TickerShowScreenBuilder buildScreenUpdate(ITickerShowScreenUpdateHelper helper);
}
