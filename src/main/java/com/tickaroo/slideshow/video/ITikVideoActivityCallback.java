package com.tickaroo.slideshow.video;

/**
 * Callback of the controller view to interact with the activity
 */
public interface ITikVideoActivityCallback {

  /**
   * Called when the UI must be hidden
   */
  public void hideSystemUI();

  /**
   * Called when the UI must be shown
   */
  public void showSystemUI();
}
