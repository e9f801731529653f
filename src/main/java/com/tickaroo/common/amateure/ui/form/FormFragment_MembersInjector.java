/*
 * Dagger members injector that fills the amateurFactory field of a FormFragment. injectMembers
 * asks the provider for a value on each call and hands it to the static injectAmateurFactory,
 * which can also be called on its own to set the field without a provider.
 */
package com.tickaroo.common.amateure.ui.form;

import com.tickaroo.rubik.ui.amateur.AmateurFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormFragment_MembersInjector implements MembersInjector<FormFragment> {
  private final Provider<AmateurFactory> amateurFactoryProvider;

  // The provider is only stored here; no factory is obtained until injectMembers runs.
  public FormFragment_MembersInjector(Provider<AmateurFactory> amateurFactoryProvider) {
    this.amateurFactoryProvider = amateurFactoryProvider;
  }

  public static MembersInjector<FormFragment> create(Provider<AmateurFactory> amateurFactoryProvider) {
    return new FormFragment_MembersInjector(amateurFactoryProvider);
  }

  @Override
  public void injectMembers(FormFragment instance) {
    injectAmateurFactory(instance, amateurFactoryProvider.get());
  }
  
  public static void injectAmateurFactory(FormFragment instance, AmateurFactory amateurFactory) {
    instance.amateurFactory = amateurFactory;
  }
}
