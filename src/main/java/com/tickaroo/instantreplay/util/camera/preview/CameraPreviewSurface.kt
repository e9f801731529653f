/*
 * Hosts a TextureView inflated from a layout and passes the moment its texture becomes available
 * to whatever callbacks are set. If callbacks are null, that event is dropped. Size changes and
 * frame updates are ignored.
 */
package com.tickaroo.instantreplay.util.camera.preview

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import com.tickaroo.instantreplay.R

class CameraPreviewSurface @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                           defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    TextureView.SurfaceTextureListener {

  var callbacks: CameraPreviewSurfaceCallbacks? = null

  init {
    removeAllViews()
    inflate(context, R.layout.texture_view, this)
    val textureView = findViewById<TextureView>(R.id.texture_view)
    textureView.surfaceTextureListener = this
  }

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    callbacks?.onSurfaceAvaible(surface)
  }

  /**
   * Returning true lets the TextureView release the texture itself once it is destroyed.
   */
  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

  }
}
