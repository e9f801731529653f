/*
 * Records microphone audio into an AAC ADTS file through one MediaRecorder, set up at
 * construction. Call startRecording once, then release; after release the recorder cannot be used
 * again.
 */
package com.tickaroo.instantreplay.util.audio

import android.media.MediaRecorder
import java.io.File

class AudioRecorder {

 private val recorder = MediaRecorder()

  init {
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
    recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
  }

  fun startRecording(audioFile: File) {
    recorder.setOutputFile(audioFile.absolutePath)
    // The encoder must be set after the output format and before prepare, or MediaRecorder throws.
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
    recorder.prepare()
    recorder.start()
  }

  /**
   * stop throws if nothing was recorded; the exception is swallowed, and release still runs.
   */
  fun release() {
    try {
      recorder.stop()
    } catch(t:Throwable) {
      t.printStackTrace()
    } finally {
      recorder.release()
    }
  }

  fun copyToTempFile(currentFile: File, tempFile: File) {
    currentFile.copyTo(tempFile, true)
  }

  companion object {
    const val AUDIO_FILE = "/curr_audio.aac"
    const val TEMP_AUDIO_FILE = "/curr_audio_temp.aac"
  }

}
