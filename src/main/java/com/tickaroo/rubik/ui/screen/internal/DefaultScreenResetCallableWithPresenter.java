/*
 * Captures one screen value at construction and, whenever call receives a presenter, hands it to
 * that presenter's resetScreen, so a reset can be prepared first and delivered later to whichever
 * presenter is supplied.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

/**
 * Generates a {@link IScreenPresenter#resetScreen(IScreen)} function call for the generic callable design pattern.
 */
public class DefaultScreenResetCallableWithPresenter<S extends IScreen, P extends IScreenPresenter> implements
    CallableWithPresenter<P> {

  private final S screenUpdate;

  public DefaultScreenResetCallableWithPresenter(S screenUpdate) {
    super();
    this.screenUpdate = screenUpdate;
  }

  @Override
  public void call(P presenter) {
    presenter.resetScreen(this.screenUpdate);
  }

}
