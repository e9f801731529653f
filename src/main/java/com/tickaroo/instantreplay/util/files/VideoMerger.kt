/*
 * Muxes a recorded MP4 video with an optional AAC audio file into one MP4 file on a new thread.
 * The audio is trimmed from its start so that it ends together with the video. The outcome goes to
 * the VideoMergeCallback, which is called on that worker thread. IOException messages are sorted
 * into a low-storage message or a default error.
 */
package com.tickaroo.instantreplay.util.files

import android.media.MediaMetadataRetriever
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import com.tickaroo.instantreplay.R
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

class VideoMerger(private val callbacks: VideoMergeCallback) {

    fun merge(audioFile: File?, videoFile: File, outputFile: File) {
        Thread {
            try {
                val movie = MovieCreator.build(FileDataSourceImpl(videoFile))
                if (audioFile != null) {
                    // Both lengths come from getDuration in milliseconds, so the trim works in the
                    // same unit.
                    val aacTrack = trimAudio(audioFile, getDuration(videoFile), getDuration(audioFile))
                    movie.addTrack(aacTrack)
                }
                val container = DefaultMp4Builder().build(movie)
                val fos = FileOutputStream(outputFile)
                container.writeContainer(fos.channel)
                fos.close()
                // Runs on the background thread, so a caller that touches UI must switch threads
                // itself.
                callbacks.onVideoMerged(outputFile)
            } catch (e: IOException) {
                Timber.e(e)
                // A case-insensitive match on either "enospc" or "no space" selects the
                // low-storage message; any other IOException message, or none, selects the default
                // text.
                val errorRes = if (e.message?.lowercase()?.contains("enospc") == true) {
                    R.string.video_low_memory
                } else if (e.message?.lowercase()?.contains("no space") == true) {
                    R.string.video_low_memory
                } else {
                    R.string.error_text_default
                }
                callbacks.onVideoMergeFailed(errorRes)
            }
        }.start()
    }

    private fun getDuration(file: File): Long {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(file.absolutePath)
        // Falls back to 0 when the duration key is missing, which turns the trim into a no-op or a
        // negative cut.
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
    }

    @Throws(IOException::class)
    private fun trimAudio(audioFile: File, movieLength: Long, audioLength: Long): CroppedTrack {
        val audio = AACTrackImpl(FileDataSourceImpl(audioFile))
        val numberOfAudioSamples = audio.samples.size.toLong()
        // Integer division; 0 when there are no samples or audio is shorter than its sample count
        // in ms.
        val singleSampleDuration = if (numberOfAudioSamples > 0) audioLength / numberOfAudioSamples else 0L
        // Drops leading audio so its end lines up with the video end, e.g. 12000 ms audio, 10000
        // ms video, 20 ms per sample cuts 100 samples. Nothing is cut when the sample duration is 0.
        val audioCutStart = if (singleSampleDuration > 0) (audioLength - movieLength) / singleSampleDuration else 0L
        // Keeps samples from the cut index to the end; a negative cut, when the audio is shorter
        // than the video, is clamped to 0 so that all audio is kept.
        return CroppedTrack(audio, max(0L, audioCutStart), numberOfAudioSamples)
    }

}
