/*
 * Exposes a write screen's game, organization and current state info, and creates game listeners
 * that build screen updates through a given builder.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public interface IWriteMessageMasterScreen {

    public IGame getGame();

    public IOrganization getOrganization();

    public IBasicGameStateInfo getCurrentStateInfo();

    GameListener newScreenUpdateGameListener(ITickerShowScreenUpdateBuilder screenBuilder);
}
