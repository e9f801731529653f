/*
 * Adapts AppModule.providePusharoo into a Dagger Factory that calls the module on each get().
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.pusharoo3.Pusharoo;

import dagger.internal.Factory;

public final class AppModule_ProvidePusharooFactory implements Factory<Pusharoo> {
  private final AppModule module;

  public AppModule_ProvidePusharooFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Pusharoo get() {
    return providePusharoo(module);
  }

  public static AppModule_ProvidePusharooFactory create(AppModule module) {
    return new AppModule_ProvidePusharooFactory(module);
  }

  public static Pusharoo providePusharoo(AppModule instance) {
    // Unlike the sibling factories, the module's result is passed through without a null check, so
    // get() may return null.
    return instance.providePusharoo();
  }
}
