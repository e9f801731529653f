/*
 * Callable that stores a reference at construction and, when called with a screen presenter, asks
 * that presenter to navigate to it.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

public class DefaultNavigateToRefCallableWithPresenter<P extends IScreenPresenter> implements CallableWithPresenter<P> {

    private final IAbstractRef ref;

    public DefaultNavigateToRefCallableWithPresenter(IAbstractRef ref) {
        this.ref = ref;
    }

    @Override
    public void call(P presenter) {
        presenter.navigateToRef(ref);
    }
}
