/*
 * Shows a live camera preview whose frames feed a circular encoder that keeps a rolling buffer of
 * recent video, while audio records alongside, and on capture saves that buffer, merges it with
 * the audio and hands the result to the activity's trimmer. onViewCreated builds the handler, file
 * manager, merger and preview, and onResume opens the camera. Preview and encoder callbacks are
 * forwarded as messages to InstantReplayHandler on the main looper, which draws frames and updates
 * the buttons. The capture click saves the video, fileSaveComplete starts the merge, and
 * onVideoMerged posts the finished file's Uri. currSecondsBuffer and usingAudio are the state
 * shared across these steps.
 */
package com.tickaroo.instantreplay.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.tickaroo.common.view.visible
import com.tickaroo.instantreplay.R
import com.tickaroo.instantreplay.VideoActivity
import com.tickaroo.instantreplay.util.audio.AudioRecorder
import com.tickaroo.instantreplay.util.camera.preview.CameraPreview
import com.tickaroo.instantreplay.util.camera.preview.CameraPreviewCallback
import com.tickaroo.instantreplay.util.camera.preview.CameraPreviewSurface
import com.tickaroo.instantreplay.util.encoder.CircularEncoder
import com.tickaroo.instantreplay.util.files.FilesManager
import com.tickaroo.instantreplay.util.files.VideoMergeCallback
import com.tickaroo.instantreplay.util.files.VideoMerger
import com.tickaroo.instantreplay.view.RecordButton
import com.tickaroo.onair.utils.TikOnAirUtils
import java.io.File
import java.io.IOException

class InstantReplayFragment : Fragment(), CameraPreviewCallback, CircularEncoder.Callback, VideoMergeCallback {

    /**
     * Stays null until onViewCreated, so any callback arriving earlier is dropped by the safe
     * calls.
     */
    var handler: InstantReplayHandler? = null
        private set

    private var cameraPreview: CameraPreview? = null
    private var circEncoder: CircularEncoder? = null
    private lateinit var audioRecorder: AudioRecorder

    private lateinit var filesManager: FilesManager

    /**
     * Whole seconds of video the encoder reports as buffered; bufferStatus only ever raises it.
     */
    private var currSecondsBuffer: Int = 0

    private var videoMerger: VideoMerger? = null

    /**
     * Only decides at merge time whether the audio track is included; audio is recorded whichever
     * way it is set.
     */
    private var usingAudio: Boolean = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler = InstantReplayHandler(this)
        val context = requireContext()
        filesManager = FilesManager(context.applicationContext)
        videoMerger = VideoMerger(this)
        cameraPreview = CameraPreview(
            context,
            VIDEO_WIDTH,
            VIDEO_HEIGHT,
            DESIRED_PREVIEW_FPS,
            requireView().findViewById(R.id.instant_replay_previewsurface),
            this
        )
        audioRecorder = AudioRecorder()
        // Sets the mic icon to match the initial usingAudio value before any click.
        activity?.findViewById<AppCompatImageView>(R.id.mic_toggle_button)?.setImageResource(
            if (usingAudio) R.drawable.mic else R.drawable.mic_off
        )
        activity?.findViewById<AppCompatImageView>(R.id.mic_toggle_button)?.setOnClickListener {
            usingAudio = !usingAudio
            activity?.findViewById<AppCompatImageView>(R.id.mic_toggle_button)
                ?.setImageResource(
                    if (usingAudio) R.drawable.mic else R.drawable.mic_off
                )
        }
    }

    /**
     * Creates the encoder at the size the preview reports, attaches it to the preview, and then
     * widens the surface to keep the video's aspect ratio.
     */
    override fun updateDimensions(newWidth: Int, newHeight: Int) {
        try {
            circEncoder = CircularEncoder(
                newWidth,
                newHeight,
                DESIRED_BIT_RATE,
                DESIRED_PREVIEW_FPS,
                SPAN_MAX_LENGTH,
                this
            )
        } catch (ioe: IOException) {
            // An IOException from the encoder is rethrown unchecked, so a failed encoder setup
            // ends the app instead of leaving the preview without an encoder.
            throw RuntimeException(ioe)
        }

        // The encoder was assigned just above, so the !! cannot fail here.
        cameraPreview?.circularEncoder = circEncoder!!

        // Adjust aspect ratio
        val cameraPreviewSurface =
            requireView().findViewById<CameraPreviewSurface>(R.id.instant_replay_previewsurface)
        cameraPreviewSurface.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Wait until surface view height is available, then update width
                    val measuredHeight = requireView().findViewById<CameraPreviewSurface>(
                        R.id.instant_replay_previewsurface
                    )?.measuredHeight ?: 0
                    // The height is 0 until the surface has been measured, so the listener stays
                    // registered and checks again on each pre-draw pass.
                    if (measuredHeight != 0) {
                        requireView().findViewById<CameraPreviewSurface>(
                            R.id.instant_replay_previewsurface
                        )?.viewTreeObserver?.removeOnPreDrawListener(this)

                        requireView().findViewById<CameraPreviewSurface>(
                            R.id.instant_replay_previewsurface
                        )?.run {
                            val lp = this.layoutParams
                            // Integer arithmetic that multiplies before dividing; for a 1280x720
                            // size and a measured height of 1080, the width becomes 1280 * 1080 /
                            // 720 = 1920.
                            lp.width = newWidth * this.measuredHeight / newHeight
                            this.layoutParams = lp
                        }
                    }
                    // Returning true lets the current draw go ahead even on the pass that resizes
                    // the surface.
                    return true
                }
            })
    }

    /**
     * Stops the encoder, audio and preview, then clears the references so handler messages still
     * queued, such as drawFrame, have nothing to act on.
     */
    override fun onPause() {
        super.onPause()
        circEncoder?.shutdown()
        audioRecorder.release()
        cameraPreview?.pause()
        circEncoder = null
        cameraPreview = null
    }

    override fun onResume() {
        super.onResume()
        TikOnAirUtils.lockOrientation(requireActivity())
        // Opening the camera is what leads the preview to call back through this fragment's
        // CameraPreviewCallback methods.
        cameraPreview?.openCamera()
    }

    /**
     * Forwards each new frame to the main looper, where the handler calls drawFrame.
     */
    override fun onFrameAvaible() {
        handler?.sendEmptyMessage(MSG_FRAME_AVAILABLE)
    }

    override fun onPreviewStart() {
        val tempAudioFile = filesManager.createAudioFile()
        audioRecorder.startRecording(tempAudioFile)
        // The free-space check happens after recording has started and only shows a warning;
        // recording continues.
        if (TikOnAirUtils.isLowSpace(tempAudioFile)) {
            Toast.makeText(context, R.string.video_low_memory, Toast.LENGTH_LONG).show()
        }
    }

    override fun fileSaveComplete(status: Int) {
        // The audio argument is null when the mic is off, so the merger receives only the saved
        // video.
        videoMerger?.merge(
            if (usingAudio) filesManager.currentTempAudioFile else null,
            filesManager.currentVideoFile!!,
            filesManager.createOutputFile()
        )
    }

    override fun bufferStatus(totalTimeMsec: Long) {
        // Dividing by 1,000,000 turns the reported value into seconds; for example 7,500,000 gives
        // 7.
        val seconds = (totalTimeMsec / 1000000).toInt()
        if (currSecondsBuffer < seconds && currSecondsBuffer != seconds) {
            currSecondsBuffer = seconds
        }
        // Progress updates are sent only while the counter is 6 or less, which is enough to reach
        // the full mark at MIN_RECORD_TIME.
        if (currSecondsBuffer <= 6) {
            handler?.sendEmptyMessage(MSG_UPDATE_TEXT)
        }
    }

    override fun onVideoMerged(outputFile: File) {
        // The output Uri travels in msg.obj, and the MSG_MERGE_FINISH branch casts it back to Uri.
        handler?.sendMessage(
            Message.obtain(
                handler,
                MSG_MERGE_FINISH,
                Uri.fromFile(outputFile)
            )
        )
    }

    override fun onVideoMergeFailed(errorRes: Int) {
        // Posts to the main looper so the toast and finish() run on the UI thread; the activity
        // closes after any merge failure.
        handler?.post {
            Toast.makeText(context, errorRes, Toast.LENGTH_LONG).show()
            activity?.finish()
        }
    }

    override fun updateButtons() {
        handler?.sendEmptyMessage(MSG_UPDATE_BUTTONS)
    }

    companion object {
        /**
         * Handles each message on the main looper and keeps a strong reference to the fragment,
         * reading its private state and views directly.
         */
        class InstantReplayHandler(private val instantReplayFragment: InstantReplayFragment) : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_FRAME_AVAILABLE -> {
                        instantReplayFragment.cameraPreview?.drawFrame()
                    }
                    // Progress is buffered seconds over MIN_RECORD_TIME; for example 3 seconds
                    // gives 3 / 5 = 0.6. The button stays half transparent until 5 seconds are
                    // buffered.
                    MSG_UPDATE_TEXT -> {
                        instantReplayFragment.activity?.findViewById<RecordButton>(R.id.capture_button)
                            ?.setProgress(
                                instantReplayFragment.currSecondsBuffer.toFloat() / MIN_RECORD_TIME
                            )
                        instantReplayFragment.activity?.findViewById<RecordButton>(R.id.capture_button)
                            ?.alpha =
                            if (instantReplayFragment.currSecondsBuffer >= MIN_RECORD_TIME) 1.0f else 0.5f
                    }
                    MSG_MERGE_FINISH -> {
                        (instantReplayFragment.activity as? VideoActivity)
                            ?.showVideoTrimmer(msg.obj as Uri)
                    }
                    MSG_UPDATE_BUTTONS -> {
                        // Runs on the UI thread.
                        val hasFlash = instantReplayFragment.cameraPreview?.supportsTorch() ?: false
                        instantReplayFragment.activity?.findViewById<AppCompatImageView>(R.id.flash_button)
                            ?.also { it.visible = hasFlash }

                        // The icon reflects the flash mode only when a torch exists; otherwise the
                        // button is hidden.
                        if (hasFlash) {
                            instantReplayFragment.activity?.findViewById<AppCompatImageView>(R.id.flash_button)
                                ?.setImageResource(
                                    if ((instantReplayFragment.cameraPreview?.getFlashMode()
                                            ?: null) == CameraPreview.FlashMode.On
                                    ) {
                                        R.drawable.action_camera_flash_on
                                    } else {
                                        R.drawable.action_camera_flash_off
                                    }
                                )
                        }
                        // Each MSG_UPDATE_BUTTONS replaces this listener, and every click sets the
                        // icon from the mode that toggleFlash returns.
                        instantReplayFragment.activity?.findViewById<AppCompatImageView>(R.id.flash_button)
                            ?.setOnClickListener {
                                instantReplayFragment.activity?.findViewById<AppCompatImageView>(R.id.flash_button)
                                    ?.setImageResource(
                                        if (instantReplayFragment.cameraPreview?.toggleFlash() == CameraPreview.FlashMode.On) {
                                            R.drawable.action_camera_flash_on
                                        } else {
                                            R.drawable.action_camera_flash_off
                                        }
                                    )
                            }

                        instantReplayFragment.activity?.findViewById<RecordButton>(R.id.capture_button)
                            ?.alpha =
                            if (instantReplayFragment.currSecondsBuffer >= MIN_RECORD_TIME) 1.0f else 0.5f
                        instantReplayFragment.activity?.findViewById<RecordButton>(R.id.capture_button)
                            ?.setOnClickListener {
                                // Clicks before MIN_RECORD_TIME seconds are buffered do nothing,
                                // matching the dimmed button.
                                if (instantReplayFragment.currSecondsBuffer >= MIN_RECORD_TIME) {
                                    (instantReplayFragment.activity as? VideoActivity)?.loading =
                                        true

                                    // The audio is copied to a temp file before saveVideo is
                                    // called, so the merge started later in fileSaveComplete has a
                                    // fixed audio file to read from.
                                    val fileName = instantReplayFragment.filesManager.createVideoFile()
                                    instantReplayFragment.audioRecorder.copyToTempFile(
                                        instantReplayFragment.filesManager.currentAudioFile!!,
                                        instantReplayFragment.filesManager.createTempAudioFile()
                                    )
                                    instantReplayFragment.circEncoder?.saveVideo(fileName)
                                }
                            }
                    }
                }
            }
        }

        /**
         * Bit rate in bits per second, passed to the encoder.
         */
        const val DESIRED_BIT_RATE = 5000000 // 5 Mbit/s
        /**
         * One frame rate used both for the preview request and for the encoder.
         */
        const val DESIRED_PREVIEW_FPS = 25
        /**
         * The requested preview size; the encoder uses whatever size updateDimensions then
         * reports.
         */
        const val VIDEO_WIDTH = 1280
        const val VIDEO_HEIGHT = 720
        /**
         * Codes for the handler's when branches.
         */
        const val MSG_FRAME_AVAILABLE = 1
        const val MSG_FILE_SAVE_COMPLETE = 2
        const val MSG_UPDATE_TEXT = 3
        const val MSG_MERGE_FINISH = 4
        const val MSG_UPDATE_BUTTONS = 5
        /**
         * Passed to the encoder as its span length.
         */
        const val SPAN_MAX_LENGTH = 180
        const val TAG = "InstantReplayActivity"
        /**
         * Seconds of buffered video needed before capture is allowed; it is also the denominator
         * of the progress value.
         */
        const val MIN_RECORD_TIME = 5
    }
}
