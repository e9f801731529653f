/*
 * Supplies the game before and after an update, plus the screen builder.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.sync.IGame;

public interface ITickerShowScreenUpdateHelper {
    IGame getOriginalGame();

    IGame getUpdatedGame();

    TickerShowScreenBuilder getScreenBuilder();
}
