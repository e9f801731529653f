/*
 * Mosby LCE view-state fragment base for the login screens. Subclasses supply only a layout
 * resource plus their presenter and view types, while this base fixes inflation, retention and the
 * error text.
 */
package com.tickaroo.login.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment;
import com.tickaroo.common.http.auth.TikLoginException;
import com.tickaroo.login.R;

/**
 * Base fragment of the login screens: inflates the layout the subclass names, keeps its instance
 * (and so its retaining view state) across configuration changes and shows the message of a
 * TikLoginException as the error; any other error gets the default text.
 */
public abstract class TikAppFragment<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends MvpLceViewStateFragment<CV, M, V, P> {

    protected abstract Integer getLayoutRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields, including the view state, when the hosting
        // activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // A login exception without a message also falls back to the default text.
        if (e instanceof TikLoginException && e.getMessage() != null) {
            return e.getMessage();
        }
        return getString(R.string.error_text_default);
    }
}
