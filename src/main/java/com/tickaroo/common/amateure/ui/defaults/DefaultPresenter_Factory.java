/*
 * Creates DefaultPresenter instances from an ITickarooApi, an AmateurFactory and an
 * AmateureService, each drawn from its own provider. get() resolves the three providers and passes
 * the values to newInstance, which calls the DefaultPresenter constructor. create wraps the
 * providers into a new factory.
 */
package com.tickaroo.common.amateure.ui.defaults;

import com.tickaroo.common.amateure.http.AmateureService;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPresenter_Factory implements Factory<DefaultPresenter> {
  private final Provider<ITickarooApi> tickarooApiProvider;

  private final Provider<AmateurFactory> amateurFactoryProvider;

  private final Provider<AmateureService> amateureServiceProvider;

  public DefaultPresenter_Factory(Provider<ITickarooApi> tickarooApiProvider,
      Provider<AmateurFactory> amateurFactoryProvider,
      Provider<AmateureService> amateureServiceProvider) {
    this.tickarooApiProvider = tickarooApiProvider;
    this.amateurFactoryProvider = amateurFactoryProvider;
    this.amateureServiceProvider = amateureServiceProvider;
  }

  @Override
  public DefaultPresenter get() {
    // Each call re-resolves all three providers in argument order and yields a new presenter.
    return newInstance(tickarooApiProvider.get(), amateurFactoryProvider.get(), amateureServiceProvider.get());
  }

  public static DefaultPresenter_Factory create(Provider<ITickarooApi> tickarooApiProvider,
      Provider<AmateurFactory> amateurFactoryProvider,
      Provider<AmateureService> amateureServiceProvider) {
    return new DefaultPresenter_Factory(tickarooApiProvider, amateurFactoryProvider, amateureServiceProvider);
  }

  public static DefaultPresenter newInstance(ITickarooApi tickarooApi,
      AmateurFactory amateurFactory, AmateureService amateureService) {
    // The static form takes ready values, so a caller already holding the dependencies can build a
    // presenter without any Provider.
    return new DefaultPresenter(tickarooApi, amateurFactory, amateureService);
  }
}
