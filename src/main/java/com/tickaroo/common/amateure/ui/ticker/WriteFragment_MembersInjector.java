/*
 * Dagger members injector that fills four fields of a WriteFragment: the ref handler, the amateur
 * factory, the API client and the amateur environment. The constructor only stores the providers.
 * injectMembers calls get on each provider once per call and assigns the results through the
 * matching static inject methods. Those static methods can also be called alone to set a single
 * field directly.
 */
package com.tickaroo.common.amateure.ui.ticker;

import com.tickaroo.common.amateure.common.ref.IRefHandler;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteFragment_MembersInjector implements MembersInjector<WriteFragment> {
  private final Provider<IRefHandler> refHandlerProvider;

  private final Provider<AmateurFactory> amateurFactoryProvider;

  private final Provider<ITickarooApi> tickarooApiProvider;

  private final Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider;

  // Holding providers rather than values defers each lookup to injection time, so a single
  // injector can serve many fragment instances.
  public WriteFragment_MembersInjector(Provider<IRefHandler> refHandlerProvider, Provider<AmateurFactory> amateurFactoryProvider, Provider<ITickarooApi> tickarooApiProvider, Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider) {
    this.refHandlerProvider = refHandlerProvider;
    this.amateurFactoryProvider = amateurFactoryProvider;
    this.tickarooApiProvider = tickarooApiProvider;
    this.amateurEnvironmentProvider = amateurEnvironmentProvider;
  }

  public static MembersInjector<WriteFragment> create(Provider<IRefHandler> refHandlerProvider, Provider<AmateurFactory> amateurFactoryProvider, Provider<ITickarooApi> tickarooApiProvider, Provider<IRubikAmateurEnvironment> amateurEnvironmentProvider) {
    return new WriteFragment_MembersInjector(refHandlerProvider, amateurFactoryProvider, tickarooApiProvider, amateurEnvironmentProvider);
  }

  @Override
  public void injectMembers(WriteFragment instance) {
    // Fields are set in a fixed order, and each get happens just before its assignment. If a
    // provider throws, the fields assigned before it stay set and the later ones are left
    // untouched.
    injectRefHandler(instance, refHandlerProvider.get());
    injectAmateurFactory(instance, amateurFactoryProvider.get());
    injectTickarooApi(instance, tickarooApiProvider.get());
    injectAmateurEnvironment(instance, amateurEnvironmentProvider.get());
  }

  // Each static method writes the field directly, with no null check, so a null argument is stored
  // as is; the fragment field must be reachable from this package.
  public static void injectRefHandler(WriteFragment instance, IRefHandler refHandler) {
    instance.refHandler = refHandler;
  }

  public static void injectAmateurFactory(WriteFragment instance, AmateurFactory amateurFactory) {
    instance.amateurFactory = amateurFactory;
  }

  public static void injectTickarooApi(WriteFragment instance, ITickarooApi tickarooApi) {
    instance.tickarooApi = tickarooApi;
  }

  public static void injectAmateurEnvironment(WriteFragment instance, IRubikAmateurEnvironment amateurEnvironment) {
    instance.amateurEnvironment = amateurEnvironment;
  }
}
