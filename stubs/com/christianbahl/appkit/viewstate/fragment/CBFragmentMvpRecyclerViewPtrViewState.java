// Stand-in for the christianbahl appkit library, which is not served: only the members the app calls.
package com.christianbahl.appkit.viewstate.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.christianbahl.appkit.R;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * {@link CBFragmentMvpRecyclerViewViewState} with pull to refresh: the layout's SwipeRefreshLayout
 * (id pullToRefresh) calls {@link #onRefreshStarted()} and shows its indicator while a
 * pull-to-refresh load runs.
 */
public abstract class CBFragmentMvpRecyclerViewPtrViewState<M, V extends MvpLceView<M>, P extends MvpPresenter<V>, A extends RecyclerView.Adapter>
    extends CBFragmentMvpRecyclerViewViewState<M, V, P, A> {

  protected SwipeRefreshLayout swipeRefreshLayout;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    swipeRefreshLayout = view.findViewById(R.id.pullToRefresh);
    swipeRefreshLayout.setOnRefreshListener(this::onRefreshStarted);
    super.onViewCreated(view, savedInstanceState);
  }

  protected void onRefreshStarted() {
    loadData(true);
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    super.showLoading(pullToRefresh);
    if (pullToRefresh && !swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void showContent() {
    super.showContent();
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showError(Throwable e, boolean pullToRefresh) {
    super.showError(e, pullToRefresh);
    swipeRefreshLayout.setRefreshing(false);
  }
}
