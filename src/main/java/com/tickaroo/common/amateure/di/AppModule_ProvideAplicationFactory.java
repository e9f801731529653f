/*
 * Adapts AppModule.provideAplication into a Dagger Factory; each get() calls the module again, and
 * DaggerAppComponent's DoubleCheck wrapper is what makes the application a single shared instance.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAplicationFactory implements Factory<AmateureBaseApplication> {
  private final AppModule module;

  public AppModule_ProvideAplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AmateureBaseApplication get() {
    return provideAplication(module);
  }

  public static AppModule_ProvideAplicationFactory create(AppModule module) {
    return new AppModule_ProvideAplicationFactory(module);
  }

  public static AmateureBaseApplication provideAplication(AppModule instance) {
    // A null application fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
