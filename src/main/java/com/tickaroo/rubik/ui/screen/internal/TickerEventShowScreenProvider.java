/*
 * Provides the screen for one ticker event: the event ref becomes the request parameters for the
 * TickerEventShowScreen endpoint, and restartReloadBehaviour returns ReloadBehaviour.Never.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class TickerEventShowScreenProvider extends SimpleReadScreenProvider<IScreenPresenter> {

  private static ParamsBuilder makeParams(IEventRef ref) {
    return new ParamsBuilder().addParam(ref);
  }

  public TickerEventShowScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IEventRef initialRef) {
    super(sportstypeManager, environment, ApiEndpoint.TickerEventShowScreen, makeParams(initialRef));
  }

  @Override
  protected ReloadBehaviour restartReloadBehaviour() {
    return ReloadBehaviour.Never;
  }
}
