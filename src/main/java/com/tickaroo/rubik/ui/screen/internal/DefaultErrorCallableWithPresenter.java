/*
 * Callable that shows a fatal error on a presenter. The message is given directly or, for a sync
 * error, turned into text by ErrorHandler.toString at construction.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.IPresenter;

public class DefaultErrorCallableWithPresenter<P extends IPresenter> implements CallableWithPresenter<P> {
    private final String msg;

    public DefaultErrorCallableWithPresenter(com.tickaroo.sync.Error error) {
        msg = ErrorHandler.toString(error);
    }

    public DefaultErrorCallableWithPresenter(String msg) {
        this.msg = msg;
    }

    @Override
    public void call(P presenter) {
        presenter.showFatalError(msg);
    }
}
