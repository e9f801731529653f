/*
 * Runs a surface-input AVC encoder and keeps its output in memory as a rolling window. Callers
 * draw into inputSurface and call frameAvailableSoon, which posts to the handler thread. On that
 * thread, drain copies every ready output buffer into a Frame, and add trims the deque. saveVideo
 * posts its request to the same thread, so it reads the deque without locking and muxes the frames
 * it holds into an mp4. shutdown posts the stop and blocks until the thread ends, so no message
 * may be sent after it.
 */
package com.tickaroo.instantreplay.util.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import java.io.File
import java.io.IOException
import java.util.ArrayDeque

/**
 * H.264 encoder fed through its input surface that keeps only the last desiredSpanSec seconds of
 * encoded video (from a key frame on) and writes them to an mp4 file on request. Encoding and saving
 * run on the encoder's own thread; the callback is called there.
 */
class CircularEncoder @Throws(IOException::class) constructor(width: Int, height: Int, bitRate: Int, frameRate: Int,
                                                               desiredSpanSec: Int, private val callback: Callback) {

    interface Callback {
        /** status 0 when the file was written, else 1. */
        fun fileSaveComplete(status: Int)

        /** The span of video held, in microseconds. */
        fun bufferStatus(totalTimeMsec: Long)
    }

    private class Frame(val data: ByteArray, val presentationTimeUs: Long, val flags: Int)

    /**
     * Converts seconds to microseconds to match presentation times; for example, 7 seconds gives
     * 7000000.
     */
    private val spanUs = desiredSpanSec * 1000000L
    private val frames = ArrayDeque<Frame>()
    /**
     * Null until the encoder reports its output format; save writes nothing before then.
     */
    private var format: MediaFormat? = null
    private val encoder: MediaCodec = MediaCodec.createEncoderByType(MIME_TYPE)
    private val thread = HandlerThread("CircularEncoder")
    private val handler: Handler

    init {
        val videoFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height)
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_SEC)
        // Configuration must come before createInputSurface below, and that must come before
        // start, which is why the property sits between the two init blocks that Kotlin runs in
        // order.
        encoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    }

    /** The surface the camera frames are drawn into (typed as the platform gives it). */
    val inputSurface = encoder.createInputSurface()

    init {
        encoder.start()
        thread.start()
        handler = object : Handler(thread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_FRAME_AVAILABLE_SOON -> drain()
                    MSG_SAVE_VIDEO -> save(msg.obj as File)
                    MSG_SHUTDOWN -> {
                        encoder.stop()
                        encoder.release()
                        thread.quit()
                    }
                }
            }
        }
    }

    /** A frame is about to be drawn into the input surface: takes what the encoder has made. */
    fun frameAvailableSoon() {
        handler.sendEmptyMessage(MSG_FRAME_AVAILABLE_SOON)
    }

    /** Writes the frames held now to the file, then calls fileSaveComplete. */
    fun saveVideo(outputFile: File) {
        handler.sendMessage(handler.obtainMessage(MSG_SAVE_VIDEO, outputFile))
    }

    /** Stops and releases the encoder and waits for its thread to end. */
    fun shutdown() {
        handler.sendEmptyMessage(MSG_SHUTDOWN)
        // join blocks the caller until the looper quits after releasing the encoder.
        thread.join()
    }

    private fun drain() {
        val info = MediaCodec.BufferInfo()
        while (true) {
            // A timeout of 0 polls without waiting, so drain takes only what is ready at this
            // moment.
            val index = encoder.dequeueOutputBuffer(info, 0)
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                format = encoder.outputFormat
            } else if (index >= 0) {
                val buffer = encoder.getOutputBuffer(index)
                // Codec config data travels in the output format, not as a frame.
                if (buffer != null && info.size > 0 && info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                    val data = ByteArray(info.size)
                    buffer.position(info.offset)
                    buffer.get(data)
                    add(Frame(data, info.presentationTimeUs, info.flags))
                }
                encoder.releaseOutputBuffer(index, false)
            } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return
            }
        }
    }

    /** Drops the oldest frames, a key frame at a time, while more than the span is held. */
    private fun add(frame: Frame) {
        frames.addLast(frame)
        // Trims only while the newest frame is more than spanUs past the oldest. For example, with
        // spanUs 5000000, frames from 0 to 5500000 and a key frame every 1000000: the first frame
        // goes, then non-key frames go until the key frame at 1000000 heads the deque, which
        // leaves 4500000 held.
        while (frames.size > 1 && frame.presentationTimeUs - frames.first.presentationTimeUs > spanUs) {
            frames.removeFirst()
            while (frames.size > 1 && frames.first.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME == 0) {
                frames.removeFirst()
            }
        }
        // Reported after every added frame as the newest minus the oldest presentation time.
        callback.bufferStatus(frame.presentationTimeUs - frames.first.presentationTimeUs)
    }

    private fun save(outputFile: File) {
        val trackFormat = format
        var status = 1
        // With no format or no frames, nothing is written and status stays 1.
        if (trackFormat != null && !frames.isEmpty()) {
            var muxer: MediaMuxer? = null
            try {
                muxer = MediaMuxer(outputFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                val track = muxer.addTrack(trackFormat)
                muxer.start()
                val info = MediaCodec.BufferInfo()
                val first = frames.first.presentationTimeUs
                for (frame in frames) {
                    // Times are shifted so the file starts at zero, and the flags keep key frames
                    // marked.
                    info.set(0, frame.data.size, frame.presentationTimeUs - first, frame.flags)
                    muxer.writeSampleData(track, java.nio.ByteBuffer.wrap(frame.data), info)
                }
                muxer.stop()
                status = 0
            } catch (e: RuntimeException) {
                status = 1
            } catch (e: IOException) {
                status = 1
            } finally {
                // The muxer is released whether the writing succeeded or threw.
                muxer?.release()
            }
        }
        // The callback runs for every save request, on the encoder thread.
        callback.fileSaveComplete(status)
    }

    companion object {
        private const val MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC
        private const val I_FRAME_INTERVAL_SEC = 1
        private const val MSG_FRAME_AVAILABLE_SOON = 1
        private const val MSG_SAVE_VIDEO = 2
        private const val MSG_SHUTDOWN = 3
    }
}
