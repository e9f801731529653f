/*
 * Acts both as screen provider and as form provider for the same video screen presenter type, with
 * one extra call that starts an event form from a search term.
 */
package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IVideoScreenPresenter;
import com.tickaroo.rubik.ui.write.client.ITickerVideoFormPresenter;

@JsType
public interface ITickerWriteVideoScreenProvider extends IScreenProvider<IVideoScreenPresenter>, IFormProvider<ITickerVideoFormPresenter,IVideoScreenPresenter> {

    /**
     * Called when an event form should be started
     */
    void startEventForm(String searchTerm);

}
