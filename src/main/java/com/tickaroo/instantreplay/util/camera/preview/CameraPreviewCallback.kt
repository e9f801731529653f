/*
 * Hooks the camera preview uses to report state and query visibility.
 */
package com.tickaroo.instantreplay.util.camera.preview

interface CameraPreviewCallback {

  fun onPreviewStart()
  fun updateButtons()
  fun onFrameAvaible()
  fun isVisible(): Boolean
  fun updateDimensions(newWidth: Int, newHeight: Int)

}
