/*
 * Ticker form provider that combines the generic form provider contract with game access and state
 * changes. It adds access to the current state info, a master screen setter, event editing,
 * scoreboard clicks and a load notification.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * Form provider for the ticker forms that work on a game.
 * 
 */
public interface ITickerFormProvider extends IFormProvider<ITickerFormPresenter, IScreenPresenter>, ITickerGameFormProvider {

    IBasicGameStateInfo getCurrentStateInfo();

    void setTickerWriteMasterScreen(ITickerWriteMasterScreen masterScreen);

    /**
     * Called to edit the given event.
     */
    void editEvent(IEvent event);

    void onScoreboardClicked(IAbstractScoreboard topScoreboard);

    void onSomethingLoaded();

}
