/*
 * Shows one slideshow row as a pager page. TikSlideshowFragmentBuilder puts the arguments in a
 * Bundle, and onCreate injects them into the fields. Once the view exists, showItem binds the
 * image, title, credit and the optional play button. setSlideshowItem can later swap the row on
 * the same instance and bind it again. setUserVisibleHint reports the page to TikTrackConfig each
 * time the pager makes it visible.
 */
package com.tickaroo.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.slideshow.model.TikVideoQuality;
import com.tickaroo.slideshow.utils.video.TikSlideshowUtils;
import com.tickaroo.slideshow.video.TikVideoActivity;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the slideshow: the photo (or a video's preview with a play button that opens
 * {@link TikVideoActivity}) with its title and credit; in profile mode only the photo.
 */
public class TikSlideshowFragment extends Fragment {

  @Arg
  boolean profileMode;
  @Arg
  boolean fanMode;
  @Arg
  ISlideshowRow slideshowItem;

  /**
   * Held only in this field and not in the arguments Bundle; it is sent as the INFO entry of the
   * tracking map when set.
   */
  private String trackInfo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onViewCreated, which reads slideshowItem and profileMode. Throws
    // IllegalStateException when the fragment was not created with the builder's arguments.
    TikSlideshowFragmentBuilder.injectArguments(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_slideshow, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    showItem(view);
  }

  public void setTrackInfo(String trackInfo) {
    this.trackInfo = trackInfo;
  }

  /**
   * Shows another row on this page; with updateView the page's views are refreshed at once.
   */
  public void setSlideshowItem(ISlideshowRow slideshowItem, boolean updateView, boolean profileMode) {
    // Only the fields change, not the arguments Bundle, so a fragment recreated from saved state
    // injects the row it was built with again.
    this.slideshowItem = slideshowItem;
    this.profileMode = profileMode;
    // Without a view (before onViewCreated or after the view is destroyed) nothing is bound here,
    // and onViewCreated binds the current row later.
    if (updateView && getView() != null) {
      showItem(getView());
    }
  }

  public ISlideshowRow getSlideshowItem() {
    return slideshowItem;
  }

  /**
   * Tracks the page when the pager shows it.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // A page made visible before any row is set is not tracked.
    if (isVisibleToUser && slideshowItem != null) {
      Map<String, Object> info = new HashMap<>();
      info.put(ITikTrackCallback.TrackingInfo.IDENTIFIER, slideshowItem.get_id());
      if (trackInfo != null) {
        info.put(ITikTrackCallback.TrackingInfo.INFO, trackInfo);
      }
      TikTrackConfig.viewAppeared(ITikTrackCallback.Screens.SLIDESHOW, fanMode, ITikTrackCallback.LoadType.TYPE_LOAD, info);
    }
  }

  private void showItem(View view) {
    ImageView image = view.findViewById(R.id.slideshow_image);
    TextView title = view.findViewById(R.id.slideshow_title);
    TextView credit = view.findViewById(R.id.slideshow_credit);
    View play = view.findViewById(R.id.slideshow_play);

    Tickaroo.getHttpConfig().getImageLoader().loadImage(this, slideshowItem.getUrl(), image);
    // In profile mode both texts get null, which showText turns into hidden views.
    showText(title, profileMode ? null : slideshowItem.getTitle());
    showText(credit, profileMode ? null : slideshowItem.getCredit());

    final List<TikVideoQuality> qualities = TikSlideshowUtils.getVideoQualities(slideshowItem);
    // The other branch clears the listener because setSlideshowItem can rebind a page that showed
    // a video before.
    if (qualities != null && !qualities.isEmpty()) {
      play.setVisibility(View.VISIBLE);
      play.setOnClickListener(v -> startActivity(TikVideoActivity.getStarterIntent(requireContext(), qualities)));
    } else {
      play.setVisibility(View.GONE);
      play.setOnClickListener(null);
    }
  }

  private static void showText(TextView view, String text) {
    view.setText(text);
    // Null or empty text hides the view so it takes no space in the layout.
    view.setVisibility(TikStringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }
}
