/*
 * Builds the application-wide object graph: Builder takes a required AppModule and an optional
 * WebServicesModule, the constructor wires every provider once, and plus() opens a per-activity
 * subcomponent that reuses those providers. Each app-level provider is wrapped in DoubleCheck, so
 * its object is made on the first get() and then shared across the component.
 * ActivityComponentImpl adds a ref handler and a DefaultPresenter, both cached per subcomponent,
 * and fills fragment and activity fields by calling the static injector methods in a fixed order.
 * MainPresenter, by contrast, is built anew on each request.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;
import com.tickaroo.common.amateure.common.BaseFragmentRVPtr_MembersInjector;
import com.tickaroo.common.amateure.common.ref.IRefHandler;
import com.tickaroo.common.amateure.http.AmateureService;
import com.tickaroo.common.amateure.ui.MainActivity;
import com.tickaroo.common.amateure.ui.MainActivity_MembersInjector;
import com.tickaroo.common.amateure.ui.MainPresenter;
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment;
import com.tickaroo.common.amateure.ui.defaults.DefaultPresenter;
import com.tickaroo.common.amateure.ui.defaults.DefaultPresenter_Factory;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment;
import com.tickaroo.common.amateure.ui.form.FormFragment;
import com.tickaroo.common.amateure.ui.form.FormFragment_MembersInjector;
import com.tickaroo.common.amateure.ui.ticker.WriteFragment;
import com.tickaroo.common.amateure.ui.ticker.WriteFragment_MembersInjector;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.pusharoo3.Pusharoo;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are assigned only in initialize, during construction, and read
   * afterwards by ActivityComponentImpl.
   */
  private Provider<AmateureBaseApplication> provideAplicationProvider;

  private Provider<Pusharoo> providePusharooProvider;

  private Provider<IRubikAmateurEnvironment> provideAmateurEnvironmentProvider;

  private Provider<AmateurFactory> provideAmateurFactoryProvider;

  private Provider<ITickarooApi> provideTickarooApiProvider;

  private Provider<AmateureService> provideAmateureServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the modules.
   */
  private DaggerAppComponent(AppModule appModule, WebServicesModule webServicesModule) {
    initialize(appModule, webServicesModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory stores the Provider reference it is given at create time, so a
   * provider must be assigned before it is passed to a later factory. The application provider
   * goes first because four others take it, and the OkHttp client provider is set before the
   * service provider that consumes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule, final WebServicesModule webServicesModule) {
    this.provideAplicationProvider =
        DoubleCheck.provider(AppModule_ProvideAplicationFactory.create(appModule));
    this.providePusharooProvider =
        DoubleCheck.provider(AppModule_ProvidePusharooFactory.create(appModule));
    // DoubleCheck delays the application and Pusharoo lookups until the environment is first
    // requested, then keeps that one environment.
    this.provideAmateurEnvironmentProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideAmateurEnvironmentFactory.create(
                webServicesModule, provideAplicationProvider, providePusharooProvider));
    // AmateurFactory receives the same cached environment that MainPresenter and WriteFragment
    // later receive.
    this.provideAmateurFactoryProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideAmateurFactoryFactory.create(
                webServicesModule,
                provideAplicationProvider,
                provideAmateurEnvironmentProvider));
    this.provideTickarooApiProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideTickarooApiFactory.create(
                webServicesModule, provideAplicationProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideOkHttpClientFactory.create(
                webServicesModule, provideAplicationProvider));
    this.provideAmateureServiceProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideAmateureServiceFactory.create(
                webServicesModule, provideOkHttpClientProvider));
  }

  /**
   * Rejects a null module up front; each call yields a new subcomponent with its own ref handler
   * and presenter caches, while the app-level objects stay shared.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  public static final class Builder {
    private AppModule appModule;

    private WebServicesModule webServicesModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default, so build throws IllegalStateException when appModule() was never
      // called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A WebServicesModule is made with its no-arg constructor when the caller supplied none.
      if (webServicesModule == null) {
        this.webServicesModule = new WebServicesModule();
      }
      return new DaggerAppComponent(appModule, webServicesModule);
    }

    /**
     * Null is rejected at once, and a second call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder webServicesModule(WebServicesModule webServicesModule) {
      this.webServicesModule = Preconditions.checkNotNull(webServicesModule);
      return this;
    }
  }

  /**
   * An inner class, so it reads the outer component's providers directly; each instance is bound
   * to one ActivityModule.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<IRefHandler> provideRefHandlerProvider;

    private Provider<DefaultPresenter> defaultPresenterProvider;

    private ActivityComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule) {
      // Wrapped in DoubleCheck, so the activity and every fragment injected through this
      // subcomponent share one ref handler.
      this.provideRefHandlerProvider =
          DoubleCheck.provider(ActivityModule_ProvideRefHandlerFactory.create(activityModule));
      // Cached per subcomponent: repeated defaultPresenter() calls return the same presenter,
      // built from the three shared app-level providers.
      this.defaultPresenterProvider =
          DoubleCheck.provider(
              DefaultPresenter_Factory.create(
                  provideTickarooApiProvider,
                  provideAmateurFactoryProvider,
                  provideAmateureServiceProvider));
    }

    /**
     * Each injectTo overload delegates to a private inject method; Java picks the overload from
     * the argument's static type.
     */
    @Override
    public void injectTo(WriteFragment fragment) {
      injectWriteFragment(fragment);
    }

    @Override
    public void injectTo(FormFragment fragment) {
      injectFormFragment(fragment);
    }

    @Override
    public void injectTo(DefaultFragment fragment) {
      injectDefaultFragment(fragment);
    }

    @Override
    public void injectTo(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void injectTo(DefaultWithHeaderFragment defaultWithHeaderFragment) {
      injectDefaultWithHeaderFragment(defaultWithHeaderFragment);
    }

    @Override
    public MainPresenter mainPresenter() {
      // Not cached: each call constructs a new MainPresenter, though its four dependencies are the
      // shared app-level instances.
      return new MainPresenter(
          provideAmateureServiceProvider.get(),
          provideAmateurFactoryProvider.get(),
          provideAmateurEnvironmentProvider.get(),
          provideAplicationProvider.get());
    }

    @Override
    public DefaultPresenter defaultPresenter() {
      return defaultPresenterProvider.get();
    }

    /**
     * Sets four fields in this order; every get() returns a cached instance, so injecting the same
     * fragment twice assigns the same objects again.
     */
    private WriteFragment injectWriteFragment(WriteFragment instance) {
      WriteFragment_MembersInjector.injectRefHandler(instance, provideRefHandlerProvider.get());
      WriteFragment_MembersInjector.injectAmateurFactory(instance, provideAmateurFactoryProvider.get());
      WriteFragment_MembersInjector.injectTickarooApi(instance, provideTickarooApiProvider.get());
      WriteFragment_MembersInjector.injectAmateurEnvironment(
          instance, provideAmateurEnvironmentProvider.get());
      return instance;
    }

    /**
     * FormFragment receives only the AmateurFactory.
     */
    private FormFragment injectFormFragment(FormFragment instance) {
      FormFragment_MembersInjector.injectAmateurFactory(instance, provideAmateurFactoryProvider.get());
      return instance;
    }

    private DefaultFragment injectDefaultFragment(DefaultFragment instance) {
      // DefaultFragment's fields come from the base-class injector, which writes
      // BaseFragmentRVPtr's refHandler and client.
      BaseFragmentRVPtr_MembersInjector.injectRefHandler(instance, provideRefHandlerProvider.get());
      BaseFragmentRVPtr_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectRefHandler(instance, provideRefHandlerProvider.get());
      return instance;
    }

    private DefaultWithHeaderFragment injectDefaultWithHeaderFragment(
        DefaultWithHeaderFragment defaultWithHeaderFragment) {
      // The same two base-class fields as DefaultFragment, through the shared injector.
      BaseFragmentRVPtr_MembersInjector.injectRefHandler(
          defaultWithHeaderFragment, provideRefHandlerProvider.get());
      BaseFragmentRVPtr_MembersInjector.injectClient(
          defaultWithHeaderFragment, provideOkHttpClientProvider.get());
      return defaultWithHeaderFragment;
    }
  }
}
