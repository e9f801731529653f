/*
 * Fills the refHandler and client fields of a BaseFragmentRVPtr from Dagger providers.
 * injectMembers asks each provider for a value on every call, ref handler first and client second,
 * and hands each value to a static method that does the bare field write. DaggerAppComponent calls
 * those static methods directly for DefaultFragment and DefaultWithHeaderFragment, so they are the
 * shared path for any subclass.
 */
package com.tickaroo.common.amateure.common;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.common.amateure.common.ref.IRefHandler;
import com.tickaroo.ui.model.screen.TikScreenModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseFragmentRVPtr_MembersInjector<V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>> implements MembersInjector<BaseFragmentRVPtr<V, P>> {
  private final Provider<IRefHandler> refHandlerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BaseFragmentRVPtr_MembersInjector(Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    this.refHandlerProvider = refHandlerProvider;
    this.clientProvider = clientProvider;
  }

  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>> MembersInjector<BaseFragmentRVPtr<V, P>> create(Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    return new BaseFragmentRVPtr_MembersInjector<V, P>(refHandlerProvider, clientProvider);
  }

  @Override
  public void injectMembers(BaseFragmentRVPtr<V, P> instance) {
    // Whether the two fragments share objects depends on the providers passed in; get() is called
    // anew for every instance injected.
    injectRefHandler(instance, refHandlerProvider.get());
    injectClient(instance, clientProvider.get());
  }

  /**
   * Writes the field straight away with no null check, so a null argument simply leaves refHandler
   * null.
   */
  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>> void injectRefHandler(BaseFragmentRVPtr<V, P> instance, IRefHandler refHandler) {
    instance.refHandler = refHandler;
  }

  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>> void injectClient(BaseFragmentRVPtr<V, P> instance, OkHttpClient client) {
    instance.client = client;
  }
}
