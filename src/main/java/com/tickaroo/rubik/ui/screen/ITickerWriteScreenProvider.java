package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.sync.IEvent;

/**
 * Write screen provider that also acts as form provider for the ticker form and as media picker
 * delegate.
 */
@JsType
public interface ITickerWriteScreenProvider extends IScreenProvider<ITickerWriteScreenPresenter>,
        IFormProvider<ITickerFormPresenter,ITickerWriteScreenPresenter>, IMediaPickerDelegate{

    /**
     * Triggers the write message form for the given event.
     * @param event Event definition
     */
    void triggerWriteMessageForm(IEvent event);

    /**
     * Called when a {@link com.tickaroo.apimodel.IAbstractScoreboard} was clicked
     * @param scoreboard scoreboard definition
     */
    void onScoreboardClicked(IAbstractScoreboard scoreboard);

}
