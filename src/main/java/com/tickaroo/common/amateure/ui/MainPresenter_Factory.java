/*
 * Builds a MainPresenter from four dependencies: the AmateureService, the AmateurFactory, the
 * Rubik amateur environment and the application context. get() resolves each provider and passes
 * the values to newInstance, which calls the MainPresenter constructor directly. create only
 * bundles the providers into a new factory.
 */
package com.tickaroo.common.amateure.ui;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;
import com.tickaroo.common.amateure.http.AmateureService;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<AmateureService> amateureServiceProvider;

  private final Provider<AmateurFactory> amateurFactoryProvider;

  private final Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider;

  /**
   * The application instance obtained here is passed to the presenter as its context argument.
   */
  private final Provider<AmateureBaseApplication> contextProvider;

  public MainPresenter_Factory(Provider<AmateureService> amateureServiceProvider,
      Provider<AmateurFactory> amateurFactoryProvider,
      Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider,
      Provider<AmateureBaseApplication> contextProvider) {
    this.amateureServiceProvider = amateureServiceProvider;
    this.amateurFactoryProvider = amateurFactoryProvider;
    this.amateurEnvironmentProvider = amateurEnvironmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are resolved in constructor-argument order, and every call creates a fresh
    // MainPresenter, since nothing is cached.
    return newInstance(amateureServiceProvider.get(), amateurFactoryProvider.get(), amateurEnvironmentProvider.get(), contextProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<AmateureService> amateureServiceProvider,
      Provider<AmateurFactory> amateurFactoryProvider,
      Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider,
      Provider<AmateureBaseApplication> contextProvider) {
    return new MainPresenter_Factory(amateureServiceProvider, amateurFactoryProvider, amateurEnvironmentProvider, contextProvider);
  }

  public static MainPresenter newInstance(AmateureService amateureService,
      AmateurFactory amateurFactory, IRubikAmateurEnvironment amateurEnvironment,
      AmateureBaseApplication context) {
    // No null check is needed here, because a constructor call cannot yield null.
    return new MainPresenter(amateureService, amateurFactory, amateurEnvironment, context);
  }
}
