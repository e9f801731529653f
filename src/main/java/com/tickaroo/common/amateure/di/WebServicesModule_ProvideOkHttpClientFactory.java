/*
 * Supplies an OkHttpClient built by WebServicesModule.provideOkHttpClient from the application
 * instance. On each get() call the application is taken from its provider and forwarded, together
 * with the module, to the static provideOkHttpClient, which enforces a non-null result. The
 * AmateureService factory takes a provider of this same client type.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WebServicesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final WebServicesModule module;

  private final Provider<AmateureBaseApplication> amateureApplicationProvider;

  public WebServicesModule_ProvideOkHttpClientFactory(WebServicesModule module,
      Provider<AmateureBaseApplication> amateureApplicationProvider) {
    this.module = module;
    this.amateureApplicationProvider = amateureApplicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // The application provider is resolved on every call, and the module method runs again each
    // time.
    return provideOkHttpClient(module, amateureApplicationProvider.get());
  }

  public static WebServicesModule_ProvideOkHttpClientFactory create(WebServicesModule module,
      Provider<AmateureBaseApplication> amateureApplicationProvider) {
    return new WebServicesModule_ProvideOkHttpClientFactory(module, amateureApplicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(WebServicesModule instance,
      AmateureBaseApplication amateureApplication) {
    // checkNotNull turns a null client from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(amateureApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
