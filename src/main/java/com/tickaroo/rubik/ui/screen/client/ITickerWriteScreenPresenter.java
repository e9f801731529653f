/*
 * Presenter for ticker writing screens over a ticker show screen type S. On top of the screen,
 * dialog and form parent abilities, it shows and closes an interstitial screen. It also shows an
 * event filter form from a given form provider, shows write message forms, and starts on air with
 * a media picker delegate.
 */
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerFormParent;
import com.tickaroo.rubik.ui.forms.client.IPopoverFormParent;

@JsType
public interface ITickerWriteScreenPresenter<S extends ITickerShowScreen> extends IScreenPresenter<S>,
        IDialogPresenter, IPopoverFormParent, IMediaPickerFormParent, IWriteMessageFormParent {

    void showInterstitialScreen(IScreen screen);

    void closeInterstitialScreen();

    void showTickerEventFilterForm(AbstractFormProvider eventFilterProvider);

    void startOnAir(IMediaPickerDelegate delegate);
}
