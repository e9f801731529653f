/*
 * Reads the asset, fan mode, start picture and tracking info from its intent and shows a ViewPager
 * fed by TikSlideshowPagerAdapter. It asks the presenter to load the slideshow, and the LCE base
 * class switches between loading, content and error. setData replaces the adapter's items on every
 * load and sets the title. Only on the first load does it jump to the requested picture. Page
 * selections send the shown row's tracking event through the presenter.
 */
package com.tickaroo.slideshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceActivity;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.util.List;

/**
 * Pages through the photos and videos of an asset (a ticker) as the backend's slideshow screen
 * lists them, starting at the picture asked for.
 */
public class TikSlideshowActivity extends MvpLceActivity<ViewPager, TikScreenModel, TikSlideshowView, TikSlideshowPresenter>
    implements TikSlideshowView {

  /**
   * Extra keys shared by getStartIntent, which writes them, and onCreate, which reads them back.
   */
  private static final String EXTRA_ASSET_ID = "asset_id";
  private static final String EXTRA_ASSET_TYPE = "asset_type";
  private static final String EXTRA_FAN_MODE = "fan_mode";
  private static final String EXTRA_ACTIVE_PICTURE_ID = "active_picture_id";
  private static final String EXTRA_TRACK_INFO = "track_info";

  private TikSlideshowPagerAdapter adapter;
  private String assetId;
  private String assetType;
  private String activePictureId;
  /**
   * Null until the first setData; that null state marks the first load and makes track do nothing.
   */
  private List<TikScreenItem> items;

  public static Intent getStartIntent(Context context, String assetId, String assetType, boolean fanMode,
      String activePictureId, String trackInfo) {
    return new Intent(context, TikSlideshowActivity.class)
        .putExtra(EXTRA_ASSET_ID, assetId)
        .putExtra(EXTRA_ASSET_TYPE, assetType)
        .putExtra(EXTRA_FAN_MODE, fanMode)
        .putExtra(EXTRA_ACTIVE_PICTURE_ID, activePictureId)
        .putExtra(EXTRA_TRACK_INFO, trackInfo);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_slideshow);
    Intent intent = getIntent();
    assetId = intent.getStringExtra(EXTRA_ASSET_ID);
    assetType = intent.getStringExtra(EXTRA_ASSET_TYPE);
    activePictureId = intent.getStringExtra(EXTRA_ACTIVE_PICTURE_ID);

    // Fan mode defaults to true when the intent lacks the extra.
    adapter = new TikSlideshowPagerAdapter(getSupportFragmentManager(), intent.getBooleanExtra(EXTRA_FAN_MODE, true));
    adapter.setTrackInfo(intent.getStringExtra(EXTRA_TRACK_INFO));
    contentView.setAdapter(adapter);
    contentView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        track(position);
      }
    });
    // Loads immediately without pull-to-refresh; a tap on the error view retries the same way.
    loadData(false);
  }

  @Override
  public TikSlideshowPresenter createPresenter() {
    // The presenter gets the shared API provider built from this activity.
    return new TikSlideshowPresenter(TickarooApiProvider.getSingleton(this));
  }

  public void loadData(boolean pullToRefresh) {
    presenter.loadSlideshow(assetId, assetType, activePictureId, pullToRefresh);
  }

  @Override
  public void setData(TikScreenModel data) {
    // Computed before items is replaced, because the assignment makes it non-null.
    boolean first = items == null;
    items = data.getScreenItems();
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
    if (data.getScreen() != null) {
      setTitle(data.getScreen().getTitle());
    }
    // The page asked for is opened once, when the first items arrive.
    if (first && adapter.getCount() > 0) {
      // For example, if the requested picture's row sits at index 4, the pager opens there without
      // animation and that row is tracked.
      int position = adapter.getPositionForPictureId(activePictureId);
      contentView.setCurrentItem(position, false);
      track(position);
    }
  }

  @Override
  protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
    // Every error shows the same default text, whatever the throwable.
    return getString(R.string.error_text_default);
  }

  @Override
  protected void onErrorViewClicked() {
    loadData(false);
  }

  /** Sends the tracking event of the row shown at the position, if it has one. */
  private void track(int position) {
    // Positions past the loaded items and rows that are not slideshow rows are skipped; a row is
    // tracked only if it has both a trackable and an event.
    if (items != null && position < items.size() && items.get(position).getRow() instanceof ISlideshowRow) {
      ITrackAction trackable = ((ISlideshowRow) items.get(position).getRow()).getTrackable();
      if (trackable != null && trackable.getEvent() != null) {
        presenter.track(trackable.getEvent());
      }
    }
  }
}
