/*
 * Records a video, then replays the clip on a loop for review. onRecordClicked toggles between
 * start and stop. Starting locks orientation, disables the camera switch, shows the timer, morphs
 * the button and records into mediaFile. Stopping resets flash, stops recording and unlocks
 * orientation. A main-looper handler runs updateTimerThread every 50 ms from onVideoRecordingStart
 * until fail or onDestroy removes it. While recording it shows elapsed time, and afterwards it
 * shows replay progress. A finished video, or an error that still left a file, leads to
 * showContent.
 */
package com.tickaroo.onair

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import com.tickaroo.onair.utils.TikOnAirUtils
import com.tickaroo.ui.ext.toPx
import kotlinx.android.synthetic.main.activity_video_camera.*

/**
 * Activity to record videos.
 */
class TikVideoCamActivity : TikCameraActivity() {

    // Bound to the main looper, so updateTimerThread can touch views.
    private val handler = Handler(Looper.getMainLooper())
    // Chooses the branch in onRecordClicked, the direction of buttonMorph, and what
    // updateTimerThread updates.
    private var isRecording: Boolean = false
    // A single drawable that buttonMorph mutates and reassigns to record_button.
    private val recordButtonShape = GradientDrawable()
    // Whole seconds elapsed since startTime.
    private var time: Long = 0
    // The uptimeMillis value taken when recording starts, and never reset afterwards.
    private var startTime: Long = 0

    override fun getPermissions(): Array<String> =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)

    override fun getMediaType(): Int = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
    override fun getLayoutResId(): Int
        = R.layout.activity_video_camera
    // Stops looping playback of the reviewed clip.
    override val additionalSendAction: (() -> Unit) = {
        taken_video.stopPlayback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when there are no extras or no such key.
        val flash = intent?.extras?.getInt("extra_flash") ?: 0
        flashMode = flash
        camera.mode = Mode.VIDEO
    }

    override fun initCamera() {
        // Styles the button as a red rounded rectangle with a white 5 dp stroke before the base
        // camera setup runs.
        recordButtonShape.setColor(Color.RED)
        recordButtonShape.setStroke(5.toPx(this), Color.WHITE)
        recordButtonShape.shape = GradientDrawable.RECTANGLE
        recordButtonShape.cornerRadius = 100f
        record_button.setImageDrawable(recordButtonShape)
        super.initCamera()
        // 15,000,000 bits per second.
        camera.videoBitRate = 15000000
        // Offers only the current videoSize when the camera lists it; otherwise it returns an
        // empty list.
        camera.setPreviewStreamSize { sizes ->
            if (sizes.contains(camera.videoSize)) {
                listOf(camera.videoSize)
            } else {
                listOf()
            }
        }
        camera.addCameraListener(object : CameraListener() {

            override fun onVideoRecordingStart() {
                // The timer runnable reads startTime on its later runs.
                handler.post(updateTimerThread)
                startTime = SystemClock.uptimeMillis()
            }

            override fun onVideoTaken(result: VideoResult) {
                showContent()
            }

            override fun onCameraError(exception: CameraException) {
                // A file that exists is still shown; a null or missing file goes to fail.
                mediaFile?.let {
                    if (it.exists()) {
                        showContent()
                    } else {
                        fail()
                    }
                } ?: fail()
            }
        })
    }

    override fun toggleFlash() {
        // Flips between 0 and 3 only.
        flashMode = if (flashMode == 0) {
            3
        } else {
            0
        }
    }

    override fun onRecordClicked() {
        if (!isRecording) {
            TikOnAirUtils.lockOrientation(this)
            camera_switch.alpha = 0.5f
            camera_switch.isEnabled = false
            timer.visibility = View.VISIBLE
            media.visibility = View.GONE
            media_bg.visibility = View.GONE
            isRecording = true
            buttonMorph()
            // Throws if mediaFile is null.
            camera.takeVideo(mediaFile!!)
        } else {
            // Stopping always turns flash back to 0 and applies it through updateFlash.
            flashMode = 0
            updateFlash()
            timer.visibility = View.INVISIBLE
            camera.stopVideo()
            isRecording = false
            buttonMorph()
            TikOnAirUtils.unlockOrientation(this)
        }
    }

    override fun showContent() {
        super.showContent()
        // Both a null contentUri and a null path end in fail.
        if (contentUri?.path == null) {
            fail()
            return
        }
        taken_video.setVideoURI(contentUri)
        // Loops the clip once it is prepared.
        taken_video.setOnPreparedListener { mp ->
            mp.isLooping = true
            taken_video.start()
        }
        taken_video.visibility = View.VISIBLE
        replay_progress.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(updateTimerThread)
    }

    private fun buttonMorph() {
        val customShadowSize = 15.toPx(this)

        // The radius is 100 minus the animated value plus customShadowSize. If the shadow is 45
        // px, the radius runs from 145 down to 45. reverse plays that back when recording stops.
        val colorAnim = ValueAnimator.ofInt(0, 100)
        colorAnim.addUpdateListener { animation ->
            recordButtonShape.cornerRadius = 100f - (animation.animatedValue as Int) + customShadowSize
            record_button.setImageDrawable(recordButtonShape)
        }
        if (isRecording) {
            colorAnim.start()
        } else {
            colorAnim.reverse()
        }
    }

    private val updateTimerThread = object : Runnable {

        override fun run() {
            time = (SystemClock.uptimeMillis() - startTime) / 1000

            if (!isRecording) {
                // Because time keeps counting from the old startTime, the replay icon blinks,
                // showing during odd seconds while the clip plays.
                replay.visibility = if (time % 2L != 0L && taken_video.isPlaying) View.VISIBLE else View.GONE
                // Integer percentage; for example, 1500 ms of a 6000 ms clip gives 25.
                replay_progress.progress = taken_video.currentPosition * 100 / taken_video.duration
            } else {
                updateTimeText()
            }
            // Reposts itself every 50 ms until its callbacks are removed.
            handler.postDelayed(this, 50)
        }
    }

    private fun updateTimeText() {
        if (timer != null) {
            // Formats as m:ss; for example, 125 s shows as 2:05.
            timer!!.text = String.format("%d:%02d", time / 60, time % 60)
        }
    }

    override fun fail() {
        // Stops the timer before the base failure handling runs.
        handler.removeCallbacks(updateTimerThread)
        super.fail()
    }

    override fun getStartIntent(context: Context): Intent {
        return Intent(context, TikVideoCamActivity::class.java)
    }
}
