// Stand-in for the christianbahl appkit library, which is not served: only the members the app calls.
package com.christianbahl.appkit.viewstate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.christianbahl.appkit.R;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment;

/**
 * Mosby loading-content-error fragment with view state whose content view is a RecyclerView
 * (id contentView) showing the adapter of {@link #createAdapter()}. The layout's emptyView, if
 * any, shows in place of an empty list.
 */
public abstract class CBFragmentMvpRecyclerViewViewState<M, V extends MvpLceView<M>, P extends MvpPresenter<V>, A extends RecyclerView.Adapter>
    extends MvpLceViewStateFragment<RecyclerView, M, V, P> {

  protected A adapter;

  protected View emptyView;

  protected abstract Integer getLayoutRes();

  protected abstract A createAdapter();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(getLayoutRes(), container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Set before super, which attaches the presenter, so a view update from there finds them.
    emptyView = view.findViewById(R.id.emptyView);
    adapter = createAdapter();
    super.onViewCreated(view, savedInstanceState);
    if (contentView.getLayoutManager() == null) {
      contentView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    contentView.setAdapter(adapter);
  }

  @Override
  protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
    return getString(R.string.error_text_default);
  }

  @Override
  protected void animateLoadingViewIn() {
    showEmptyView(false);
    super.animateLoadingViewIn();
  }

  @Override
  protected void animateContentViewIn() {
    super.animateContentViewIn();
    showEmptyView(adapter.getItemCount() == 0);
  }

  @Override
  protected void animateErrorViewIn() {
    showEmptyView(false);
    super.animateErrorViewIn();
  }

  private void showEmptyView(boolean show) {
    if (emptyView != null) {
      emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }
}
