/*
 * Adapts ActivityModule.provideRefHandler into a Dagger Factory. Each get() calls the module
 * method again; caching happens only where DaggerAppComponent wraps this factory in DoubleCheck.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.ref.IRefHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideRefHandlerFactory implements Factory<IRefHandler> {
  private final ActivityModule module;

  public ActivityModule_ProvideRefHandlerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public IRefHandler get() {
    return provideRefHandler(module);
  }

  public static ActivityModule_ProvideRefHandlerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideRefHandlerFactory(module);
  }

  public static IRefHandler provideRefHandler(ActivityModule instance) {
    // A null result fails here with a NullPointerException carrying this message, rather than
    // later at the field it would be injected into.
    return Preconditions.checkNotNull(
        instance.provideRefHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
