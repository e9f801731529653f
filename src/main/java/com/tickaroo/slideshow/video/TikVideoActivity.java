/*
 * Plays one video full screen, choosing among quality variants passed as a parcelable list in the
 * launch Intent. onCreate reads the list and closes with a toast when it is missing or empty.
 * Otherwise it wires a texture video view to a controller holding every quality, and starts
 * playback on the entry keyed default or else the first entry. The view calls back through
 * hideSystemUI and showSystemUI to toggle immersive mode. Playback pauses in onPause and stops in
 * onDestroy.
 */
package com.tickaroo.slideshow.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tickaroo.slideshow.R;
import com.tickaroo.slideshow.model.TikVideoQuality;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity for showing videos.
 *
 * Note: Start this activity with the intent from {@link #getStarterIntent(Context, List)}; without video qualities
 * it finishes right away.
 */
public class TikVideoActivity extends AppCompatActivity implements ITikVideoActivityCallback {

  /**
   * Null until initView runs, and set back to null in onDestroy.
   */
  private TikTextureVideoView mTextureView;
  /**
   * Read from the launch Intent in onCreate; it is non-empty whenever initView runs.
   */
  private List<TikVideoQuality> videoQualities;

  public static final String EXTRA_KEY_VIDEO_QUALITIES = "video_qualities";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Starts in the same immersive, bars-hidden state that hideSystemUI sets, with content laid
    // out behind the bars.
    getWindow().getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

    setContentView(R.layout.activity_video);



    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      videoQualities = extras.getParcelableArrayList(EXTRA_KEY_VIDEO_QUALITIES);
    }

    // A missing extra and an empty list both end the activity, so getDefaultVideoUrl can rely on
    // an element at index 0.
    if (videoQualities == null || videoQualities.size() < 1) {
      finishBecauseMissingExtras();
    } else {
      initView();
    }
  }

  @Override public void hideSystemUI() {
    getWindow().getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
  }

  @Override public void showSystemUI() {
    // Keeps the layout flags so content stays laid out full screen and does not shift when the
    // bars reappear.
    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    if (getSupportActionBar() != null) {
      getSupportActionBar().show();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Stop playback and drop the view reference
    if(mTextureView != null){
      mTextureView.stopPlayback();
      mTextureView = null;
    }
  }

  public void initView() {
    mTextureView = (TikTextureVideoView) findViewById(R.id.video);
    TikVideoControllerView controller = new TikVideoControllerView(this);
    // The controller receives the full list, while playback starts on the url chosen by
    // getDefaultVideoUrl.
    controller.setQualityMap(videoQualities);
    mTextureView.setMediaController(controller);
    mTextureView.setVideoPath(getDefaultVideoUrl());
    // Playback begins as soon as the player is prepared, with no user action.
    mTextureView.setOnPreparedListener(mp -> mTextureView.start());
    // Every playback error is reported as handled
    mTextureView.setOnErrorListener((mp, what, extra) -> true);
    mTextureView.setVideoActivityCallback(this);
  }

  /**
   * Returns the Intent to launch this activity
   *
   * @param context A context to be used to create the intent
   * @param videoQualities a list of video qualities for this video
   */
  public static Intent getStarterIntent(Context context, List<TikVideoQuality> videoQualities) {
    Intent i = new Intent(context, TikVideoActivity.class);
    // The list must be an ArrayList, since it is cast here to fit the Intent extra.
    i.putParcelableArrayListExtra(EXTRA_KEY_VIDEO_QUALITIES, (ArrayList<? extends Parcelable>) videoQualities);
    return i;
  }

  /**
   * Returns the default resolution url
   */
  private String getDefaultVideoUrl() {

    String defaultUrl = null;

    // Takes the first entry whose key is default. With keys hd, default, sd this yields the
    // default url, while hd, sd yields the hd url through the fallback below. A default entry with
    // an empty url also falls back.
    for (TikVideoQuality sq : videoQualities) {
      if (sq.getKey().equals("default")) {
        defaultUrl = sq.getUrl();
        break;
      }
    }

    if (TikStringUtils.isEmpty(defaultUrl)) {
      // "default" resolution url wasn't found. So use the first one from the list
      defaultUrl = videoQualities.get(0).getUrl();
    }

    return defaultUrl;
  }

  private void finishBecauseMissingExtras() {
    Toast.makeText(this, R.string.error_video_missing_qualities, Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override protected void onPause() {
    super.onPause();

    if (mTextureView.isPlaying() && mTextureView.canPause()) {
      mTextureView.pause();
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override
  public AssetManager getAssets() {
    // Below API 24 the asset manager is taken from getResources(); from 24 on the inherited lookup
    // is used.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return getResources().getAssets();
    } else {
      return super.getAssets();
    }
  }
}
