package com.tickaroo.ui.model.media

import android.graphics.Bitmap

/**
 * A media file of the device: its thumbnail, its content URI and whether it is a video.
 */
class TikContentBitmap(val bitmap: Bitmap?, val contentUri: String?, val isVideo: Boolean)
