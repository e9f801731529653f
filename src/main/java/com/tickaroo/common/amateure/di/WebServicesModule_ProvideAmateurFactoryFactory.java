/*
 * Supplies an AmateurFactory to the Dagger graph. On each get() call it takes the application
 * context and the Rubik amateur environment from their providers and passes them, with the stored
 * module, to WebServicesModule.provideAmateurFactory. The static create method only bundles the
 * module and providers into a new factory. The static provideAmateurFactory does the module call
 * and rejects a null result.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServicesModule_ProvideAmateurFactoryFactory implements Factory<AmateurFactory> {
  private final WebServicesModule module;

  private final Provider<AmateureBaseApplication> contextProvider;

  private final Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider;

  public WebServicesModule_ProvideAmateurFactoryFactory(WebServicesModule module,
      Provider<AmateureBaseApplication> contextProvider,
      Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.amateurEnvironmentProvider = amateurEnvironmentProvider;
  }

  @Override
  public AmateurFactory get() {
    // Nothing is cached here, so each call resolves both providers and invokes the module method
    // again.
    return provideAmateurFactory(module, contextProvider.get(), amateurEnvironmentProvider.get());
  }

  public static WebServicesModule_ProvideAmateurFactoryFactory create(WebServicesModule module,
      Provider<AmateureBaseApplication> contextProvider,
      Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider) {
    return new WebServicesModule_ProvideAmateurFactoryFactory(module, contextProvider, amateurEnvironmentProvider);
  }

  public static AmateurFactory provideAmateurFactory(WebServicesModule instance,
      AmateureBaseApplication context, IRubikAmateurEnvironment amateurEnvironment) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAmateurFactory(context, amateurEnvironment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
