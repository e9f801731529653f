/*
 * Receives a merge's output file, or a string resource id.
 */
package com.tickaroo.instantreplay.util.files

import java.io.File

interface VideoMergeCallback {

    fun onVideoMerged(outputFile: File)

    fun onVideoMergeFailed(errorRes: Int)

}
