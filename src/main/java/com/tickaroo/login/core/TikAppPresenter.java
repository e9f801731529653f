/*
 * Base for LCE presenters that receive an ITickarooApi in the constructor and keep it in a
 * protected field for subclasses to make their requests.
 */
package com.tickaroo.login.core;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.mosbyextension.lce.presenter.TikLceRxPresenter;

public abstract class TikAppPresenter<V extends MvpLceView<M>, M> extends TikLceRxPresenter<V, M> {

    protected ITickarooApi tickarooApi;

    public TikAppPresenter(ITickarooApi tickarooApi) {
        this.tickarooApi = tickarooApi;
    }
}
