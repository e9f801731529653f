/*
 * Wraps a MediaPlayer around this TextureView's surface and exposes it to TikVideoControllerView
 * through MediaPlayerControl. A player is opened only when both a path and a surface exist, so
 * setVideoPath and onSurfaceTextureAvailable may come in either order, and the second one starts
 * preparation. Requests that arrive before preparation ends are kept in startWhenPrepared and
 * seekWhenPrepared and carried out in the prepared callback. When the surface is destroyed or
 * another path is set, the position and playing state are saved the same way, so the next player
 * resumes where the old one stopped.
 */
package com.tickaroo.slideshow.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

/**
 * Plays a video (a path or URL) on a TextureView with a MediaPlayer; a tap shows or hides its
 * controller and, with it, the system bars.
 */
public class TikTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener,
    MediaController.MediaPlayerControl {

  private MediaPlayer player;
  private Surface surface;
  private String path;
  /**
   * True only between the prepared callback and the next release; every player call below is
   * guarded by it.
   */
  private boolean prepared;
  private boolean startWhenPrepared;
  /**
   * Milliseconds to seek to once prepared; 0 means no pending seek.
   */
  private int seekWhenPrepared;
  private MediaPlayer.OnPreparedListener onPreparedListener;
  private MediaPlayer.OnErrorListener onErrorListener;
  private TikVideoControllerView controller;
  private ITikVideoActivityCallback videoActivityCallback;

  public TikTextureVideoView(Context context) {
    this(context, null);
  }

  public TikTextureVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSurfaceTextureListener(this);
  }

  public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
    onPreparedListener = listener;
  }

  public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
    onErrorListener = listener;
  }

  public void setVideoActivityCallback(ITikVideoActivityCallback callback) {
    videoActivityCallback = callback;
  }

  /** The controller is laid over the bottom of this view's parent. */
  public void setMediaController(TikVideoControllerView controller) {
    // The old controller is detached from its parent before the new one is added.
    if (this.controller != null && this.controller.getParent() != null) {
      ((ViewGroup) this.controller.getParent()).removeView(this.controller);
    }
    this.controller = controller;
    controller.setMediaPlayer(this);
    // The controller is only added when this view already has a parent, so this must be called
    // after the view is attached to its layout.
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).addView(controller, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
  }

  /** Plays another source; when switching, it goes on at the same position. */
  public void setVideoPath(String path) {
    // Example: playback is at 42000 ms when a quality button calls this. seekWhenPrepared becomes
    // 42000 and startWhenPrepared true, so the new player seeks to 42000 and starts once prepared.
    if (prepared) {
      seekWhenPrepared = getCurrentPosition();
      startWhenPrepared = isPlaying();
    }
    this.path = path;
    if (controller != null) {
      controller.setCurrentUrl(path);
    }
    openVideo();
  }

  private void openVideo() {
    // With either one missing nothing happens now; the later of setVideoPath and
    // onSurfaceTextureAvailable opens the video.
    if (path == null || surface == null) {
      return;
    }
    // Any previous player is released first, so at most one player exists at a time.
    release();
    player = new MediaPlayer();
    player.setOnPreparedListener(mp -> {
      prepared = true;
      // The pending seek runs before the outside listener and start, so playback resumes at the
      // saved position.
      if (seekWhenPrepared > 0) {
        mp.seekTo(seekWhenPrepared);
        seekWhenPrepared = 0;
      }
      if (onPreparedListener != null) {
        onPreparedListener.onPrepared(mp);
      }
      if (startWhenPrepared) {
        start();
      }
      if (controller != null) {
        controller.update();
      }
    });
    // Without a listener the error is reported as not handled by returning false.
    player.setOnErrorListener((mp, what, extra) -> onErrorListener != null && onErrorListener.onError(mp, what, extra));
    player.setOnCompletionListener(mp -> {
      if (controller != null) {
        controller.update();
      }
    });
    try {
      player.setSurface(surface);
      player.setDataSource(path);
      player.prepareAsync();
    } catch (IOException | RuntimeException e) {
      // Failures of setSurface, setDataSource or prepareAsync reach the same listener as
      // MEDIA_ERROR_UNKNOWN, as if the player had signalled them.
      if (onErrorListener != null) {
        onErrorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
      }
    }
  }

  private void release() {
    if (player != null) {
      player.reset();
      player.release();
      player = null;
    }
    prepared = false;
  }

  public void stopPlayback() {
    release();
    // Only autostart is cancelled; a pending seek position is kept.
    startWhenPrepared = false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && controller != null) {
      // A tap toggles the controller, and the system bars follow its new visibility through the
      // activity callback.
      boolean show = !controller.isShown();
      controller.setVisibility(show ? VISIBLE : GONE);
      controller.update();
      if (videoActivityCallback != null) {
        if (show) {
          videoActivityCallback.showSystemUI();
        } else {
          videoActivityCallback.hideSystemUI();
        }
      }
    }
    // Consuming every event, including ACTION_DOWN, is what lets the later ACTION_UP reach this
    // view.
    return true;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
    surface = new Surface(texture);
    openVideo();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
    // Saved before release, because afterwards getCurrentPosition returns 0 and isPlaying false.
    if (prepared) {
      seekWhenPrepared = getCurrentPosition();
      startWhenPrepared = isPlaying();
    }
    release();
    surface.release();
    surface = null;
    // Returning true lets the TextureView release the SurfaceTexture itself; the Surface wrapper
    // was released just above.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture texture) {
  }

  @Override
  public void start() {
    if (prepared) {
      player.start();
    } else {
      // Before preparation the start is deferred to the prepared callback.
      startWhenPrepared = true;
    }
  }

  @Override
  public void pause() {
    if (prepared && player.isPlaying()) {
      player.pause();
    }
    startWhenPrepared = false;
  }

  @Override
  public int getDuration() {
    // -1 marks the duration as unknown to the controller until preparation ends.
    return prepared ? player.getDuration() : -1;
  }

  @Override
  public int getCurrentPosition() {
    return prepared ? player.getCurrentPosition() : 0;
  }

  @Override
  public void seekTo(int pos) {
    if (prepared) {
      player.seekTo(pos);
    } else {
      seekWhenPrepared = pos;
    }
  }

  @Override
  public boolean isPlaying() {
    return prepared && player.isPlaying();
  }

  @Override
  public int getBufferPercentage() {
    return 0;
  }

  @Override
  public boolean canPause() {
    return prepared;
  }

  @Override
  public boolean canSeekBackward() {
    return prepared;
  }

  @Override
  public boolean canSeekForward() {
    return prepared;
  }

  @Override
  public int getAudioSessionId() {
    return prepared ? player.getAudioSessionId() : 0;
  }
}
