/*
 * A horizontal bar that drives any MediaController.MediaPlayerControl. Child 0 is always the
 * play/pause button, and children 1 onward are quality buttons, each tagged with its URL. A
 * quality click switches the TikTextureVideoView's source through setVideoPath. That call reports
 * the new URL back through setCurrentUrl, so update can mark the matching button bold.
 */
package com.tickaroo.slideshow.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.tickaroo.slideshow.model.TikVideoQuality;

import java.util.List;

/**
 * Bar over the video: play/pause and one button per video quality, which switches the player to
 * that quality's URL; the quality playing is shown bold.
 */
public class TikVideoControllerView extends LinearLayout {

  private final ImageButton playPause;
  private MediaController.MediaPlayerControl player;
  private List<TikVideoQuality> qualities;
  private String currentUrl;

  public TikVideoControllerView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    setBackgroundColor(0x99000000);
    playPause = new ImageButton(context);
    playPause.setBackground(null);
    playPause.setOnClickListener(v -> {
      if (player != null) {
        if (player.isPlaying()) {
          player.pause();
        } else {
          player.start();
        }
        update();
      }
    });
    addView(playPause);
  }

  public void setMediaPlayer(MediaController.MediaPlayerControl player) {
    this.player = player;
    update();
  }

  public void setQualityMap(List<TikVideoQuality> qualities) {
    this.qualities = qualities;
    // Drops the previous quality buttons but keeps playPause at index 0; with only playPause
    // present the count is 0 and nothing is removed.
    removeViews(1, getChildCount() - 1);
    // With fewer than two qualities there is nothing to choose, so no buttons are shown.
    if (qualities == null || qualities.size() < 2) {
      return;
    }
    for (final TikVideoQuality quality : qualities) {
      TextView button = new TextView(getContext());
      button.setText(quality.getKey());
      button.setTextColor(Color.WHITE);
      button.setPadding(24, 24, 24, 24);
      button.setTag(quality.getUrl());
      button.setOnClickListener(v -> {
        // Clicking the quality already playing does nothing, so playback is not reopened.
        if (player instanceof TikTextureVideoView && !quality.getUrl().equals(currentUrl)) {
          ((TikTextureVideoView) player).setVideoPath(quality.getUrl());
        }
      });
      addView(button);
    }
  }

  /** The URL the player plays now. */
  void setCurrentUrl(String url) {
    currentUrl = url;
    update();
  }

  /** Refreshes the play/pause icon and the marked quality. */
  public void update() {
    // Reflects the player's state at the moment of the call, which is why it is called again after
    // clicks, preparation and completion.
    playPause.setImageResource(player != null && player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    // Starts at 1 to skip playPause; every later child is a quality button whose tag is its URL.
    for (int i = 1; i < getChildCount(); i++) {
      TextView button = (TextView) getChildAt(i);
      button.setTypeface(null, button.getTag().equals(currentUrl) ? Typeface.BOLD : Typeface.NORMAL);
    }
  }
}
