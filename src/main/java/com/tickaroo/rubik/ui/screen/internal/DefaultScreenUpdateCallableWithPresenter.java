/*
 * Holds a screen value fixed at construction and forwards it to updateScreen on the presenter
 * passed to call, so an update can be built before a presenter exists and applied to any presenter
 * later.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

/**
 * Generates a function call {@link IScreenPresenter#updateScreen(IScreen)} for a generic callable pattern.
 */
public class DefaultScreenUpdateCallableWithPresenter<S extends IScreen, P extends IScreenPresenter> implements
    CallableWithPresenter<P> {

  private final S screenUpdate;

  public DefaultScreenUpdateCallableWithPresenter(S screenUpdate) {
    super();
    this.screenUpdate = screenUpdate;
  }

  @Override
  public void call(P presenter) {
    presenter.updateScreen(this.screenUpdate);
  }

}
