package com.tickaroo.slideshow.photo.gestures;

import android.view.MotionEvent;

/**
 * A gesture detector for multi touch events
 */
public interface GestureDetector {
  /**
   * Returns whether the event was consumed.
   */
  boolean onTouchEvent(MotionEvent event);

  void setOnGestureListener(OnGestureListener listener);

  boolean isScaling();

  boolean isDragging();
}
