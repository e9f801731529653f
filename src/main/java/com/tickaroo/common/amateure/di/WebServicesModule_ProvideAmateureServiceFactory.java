/*
 * Supplies an AmateureService by taking an OkHttpClient from its provider and handing it to
 * WebServicesModule.provideAmateureService. get() delegates to the static provideAmateureService,
 * which can also be called directly with an explicit module and client.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.http.AmateureService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WebServicesModule_ProvideAmateureServiceFactory implements Factory<AmateureService> {
  private final WebServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public WebServicesModule_ProvideAmateureServiceFactory(WebServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AmateureService get() {
    // No caching happens here: every call fetches a client from the provider and asks the module
    // for a service again.
    return provideAmateureService(module, okHttpClientProvider.get());
  }

  public static WebServicesModule_ProvideAmateureServiceFactory create(WebServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new WebServicesModule_ProvideAmateureServiceFactory(module, okHttpClientProvider);
  }

  public static AmateureService provideAmateureService(WebServicesModule instance,
      OkHttpClient okHttpClient) {
    // A null from the module raises a NullPointerException through checkNotNull instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideAmateureService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
