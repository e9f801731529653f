/*
 * Receiver for the moment the preview view's texture becomes ready for drawing.
 */
package com.tickaroo.instantreplay.util.camera.preview

import android.graphics.SurfaceTexture

interface CameraPreviewSurfaceCallbacks {

  fun onSurfaceAvaible(texture: SurfaceTexture?)

}
