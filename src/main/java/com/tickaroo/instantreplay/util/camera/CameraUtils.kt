package com.tickaroo.instantreplay.util.camera

import android.hardware.Camera

object CameraUtils {

  /**
   * Attempts to find a preview size that matches the provided width and height (which
   * specify the dimensions of the encoded video).  If it fails to find a match it just
   * uses the default preview size for video.
   */
  fun choosePreviewSize(parms: Camera.Parameters, width: Int, height: Int) {

    // We should make sure that the requested MPEG size is less than the preferred
    // size, and has the same aspect ratio.
    val ppsfv = parms.preferredPreviewSizeForVideo
    // Exact size match only; otherwise falls back to the camera's preferred video size, or leaves
    // the size untouched if that is null.
    for(size in parms.supportedPreviewSizes) {
      if(size.width == width && size.height == height) {
        parms.setPreviewSize(width, height)
        return
      }
    }
    ppsfv?.let {
      parms.setPreviewSize(it.width, it.height)
    }
  }

  /**
   * Attempts to find a fixed frame rate that is as close as possible to the desired one
   * (so fps * 1000).
   * @param parms
   * @param desiredThousandFps
   * @return fps * 1000 value
   */
  fun chooseFixedPreviewFps(parms: Camera.Parameters, desiredThousandFps: Int): Int {

    val supported = parms.supportedPreviewFpsRange

    // Only fixed ranges (min == max) are considered; "<=" lets a later equally close range win
    // over an earlier one.
    supported.filter{ it[0] == it[1] }.foldIndexed(Pair(-1, Integer.MAX_VALUE)) {
      index, lowestPair, current ->
      if(Math.abs(desiredThousandFps - current[0]) <= lowestPair.second) {
        Pair(index, Math.abs(desiredThousandFps - current[0]))
      } else lowestPair
    }.let { (index, _) ->
      return if(index == -1) {
        val array = IntArray(2)
        parms.getPreviewFpsRange(array)
        array[0] + (array[1] - array[0]) / 2
      } else {
        // Index refers to the filtered list, so the same filter must be applied again here.
        val fps = supported.filter { it[0] == it[1] }[index]
        parms.setPreviewFpsRange(fps[0], fps[1])
        fps[0]
      }
    }
  }

}
