// Stand-in for the christianbahl appkit library, which is not served: only the members the app calls.
package com.christianbahl.appkit.rx.presenter;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.mosbyextension.lce.presenter.TikLceRxPresenter;

/**
 * Presenter of a loading-content-error view fed by an RxJava observable: the project's own
 * TikLceRxPresenter does the same work.
 */
public class CBLceRxPresenter<V extends MvpLceView<M>, M> extends TikLceRxPresenter<V, M> {
}
