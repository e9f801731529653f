/*
 * Supplies the ITickarooApi built by WebServicesModule.provideTickarooApi from the application
 * instance. get() takes the application from its provider and forwards it, with the stored module,
 * to the static provideTickarooApi, which rejects a null result. The DefaultPresenter factory
 * takes a provider of this API type.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;
import com.tickaroo.common.http.api.ITickarooApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServicesModule_ProvideTickarooApiFactory implements Factory<ITickarooApi> {
  private final WebServicesModule module;

  private final Provider<AmateureBaseApplication> amateureApplicationProvider;

  public WebServicesModule_ProvideTickarooApiFactory(WebServicesModule module,
      Provider<AmateureBaseApplication> amateureApplicationProvider) {
    this.module = module;
    this.amateureApplicationProvider = amateureApplicationProvider;
  }

  @Override
  public ITickarooApi get() {
    // Each call resolves the application provider afresh and calls the module again, because
    // nothing is cached here.
    return provideTickarooApi(module, amateureApplicationProvider.get());
  }

  public static WebServicesModule_ProvideTickarooApiFactory create(WebServicesModule module,
      Provider<AmateureBaseApplication> amateureApplicationProvider) {
    return new WebServicesModule_ProvideTickarooApiFactory(module, amateureApplicationProvider);
  }

  public static ITickarooApi provideTickarooApi(WebServicesModule instance,
      AmateureBaseApplication amateureApplication) {
    // A null API from the module causes checkNotNull to throw a NullPointerException instead of
    // handing null to consumers.
    return Preconditions.checkNotNull(instance.provideTickarooApi(amateureApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
