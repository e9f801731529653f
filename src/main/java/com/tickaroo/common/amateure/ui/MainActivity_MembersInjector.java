/*
 * Fills MainActivity's refHandler field from an IRefHandler provider. injectMembers fetches one
 * handler and writes it through the static injectRefHandler.
 */
package com.tickaroo.common.amateure.ui;

import com.tickaroo.common.amateure.common.ref.IRefHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IRefHandler> refHandlerProvider;

  public MainActivity_MembersInjector(Provider<IRefHandler> refHandlerProvider) {
    this.refHandlerProvider = refHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IRefHandler> refHandlerProvider) {
    return new MainActivity_MembersInjector(refHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRefHandler(instance, refHandlerProvider.get());
  }

  public static void injectRefHandler(MainActivity instance, IRefHandler refHandler) {
    // This is a direct field write, so refHandler must not be private. Each injection overwrites
    // any handler already set.
    instance.refHandler = refHandler;
  }
}
