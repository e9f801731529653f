/*
 * Builds files under the app's internal files directory and creates their parent folders so they
 * can be written at once. The instance methods name each recording file with the current time in
 * milliseconds and remember the last created file in the matching field. Output video files and
 * folders come from TikCameraUtils instead, and cleanUp deletes the whole internal subtree.
 */
package com.tickaroo.instantreplay.util.files

import android.content.Context
import com.tickaroo.onair.utils.TikCameraUtils
import java.io.File

class FilesManager(val context: Context) {

    companion object {

        const val DIRECTORY_PATH = "/instantreplay/"
        const val PREFIX_INTERNAL = "internal/"
        const val OUTPUT_PATH = "output/"
        const val AUDIO_PATH = "audio/"
        const val VIDEO_PATH = "video/"

        fun getFileDir(fileName: String, context: Context): File {
            val file = File(context.filesDir, fileName)
            // Only the parent folders are created, never the file itself; a leading slash in
            // fileName still resolves under filesDir.
            file.parentFile.mkdirs()
            return file
        }

        fun createOutputFile(context: Context): File {
            return TikCameraUtils.getOutputVideoFile(context, "instant_replay_" + System.currentTimeMillis())
        }

        fun createOutputPath(context: Context): File {
            return TikCameraUtils.getOutputVideoDirectory(context)
        }

        fun cleanUp(context: Context) {
            // Removes the internal folder with its video and audio subfolders and every file in
            // them.
            getFileDir(DIRECTORY_PATH + PREFIX_INTERNAL, context).deleteRecursively()
        }
    }


    //region == Getters for work With Files ==
    var currentVideoFile: File? = null
    var currentAudioFile: File? = null

    fun createVideoFile(): File {
        // For example
        // filesDir/instantreplay/internal/video/instant_replay_video_1700000000000.mp4; two calls
        // in the same millisecond return the same path.
        val file = getFileDir("$DIRECTORY_PATH${PREFIX_INTERNAL}${VIDEO_PATH}instant_replay_video_${System.currentTimeMillis()}.mp4", context)
        currentVideoFile = file
        return file
    }

    fun createAudioFile(): File {
        val file = getFileDir("$DIRECTORY_PATH${PREFIX_INTERNAL}${AUDIO_PATH}instant_replay_audio_${System.currentTimeMillis()}.aac", context)
        currentAudioFile = file
        return file
    }

    fun createTempAudioFile(): File {
        val file = getFileDir("$DIRECTORY_PATH${PREFIX_INTERNAL}${AUDIO_PATH}instant_replay_audio_temp_${System.currentTimeMillis()}.aac", context)
        currentTempAudioFile = file
        return file
    }

    var currentTempAudioFile: File? = null

    fun createOutputFile(): File {
        return createOutputFile(context)
    }

    fun cleanUp() {
        cleanUp(context)
    }
    //endregion
}
