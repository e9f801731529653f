package com.tickaroo.slideshow;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.tickaroo.apimodel.analytics.IEvent;

/**
 * Presenter of the slideshow screen.
 */
public interface ITikSlideshowPresenter<V extends MvpView> extends MvpPresenter<V> {

  /**
   * Loads the slideshow of the asset (for example a ticker) with its media.
   */
  void loadSlideshow(String assetId, String assetType, String activePictureId, boolean pullToRefresh);

  /**
   * Logs and sends a tracking event.
   */
  void track(IEvent event);
}
