/*
 * Turns WebServicesModule.provideAmateurEnvironment into a Dagger Factory that fetches its two
 * inputs, the application and Pusharoo, from providers on each get() and then passes them to the
 * module. A null result throws, since the module method is not marked @Nullable.
 * DaggerAppComponent wraps this factory in DoubleCheck, so within one component the module is
 * called at most once.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;
import com.tickaroo.pusharoo3.Pusharoo;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServicesModule_ProvideAmateurEnvironmentFactory implements Factory<IRubikAmateurEnvironment> {
  private final WebServicesModule module;

  private final Provider<AmateureBaseApplication> contextProvider;

  private final Provider<Pusharoo> pusharooProvider;

  public WebServicesModule_ProvideAmateurEnvironmentFactory(WebServicesModule module, Provider<AmateureBaseApplication> contextProvider, Provider<Pusharoo> pusharooProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pusharooProvider = pusharooProvider;
  }

  @Override
  public IRubikAmateurEnvironment get() {
    // Both providers are asked before the module method runs, so a failure in either one surfaces
    // here.
    return provideAmateurEnvironment(module, contextProvider.get(), pusharooProvider.get());
  }

  public static WebServicesModule_ProvideAmateurEnvironmentFactory create(WebServicesModule module, Provider<AmateureBaseApplication> contextProvider, Provider<Pusharoo> pusharooProvider) {
    return new WebServicesModule_ProvideAmateurEnvironmentFactory(module, contextProvider, pusharooProvider);
  }

  /**
   * Callable directly with values already in hand, without going through the providers; the null
   * check still applies.
   */
  public static IRubikAmateurEnvironment provideAmateurEnvironment(WebServicesModule instance, AmateureBaseApplication context, Pusharoo pusharoo) {
    return Preconditions.checkNotNull(
        instance.provideAmateurEnvironment(context, pusharoo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
