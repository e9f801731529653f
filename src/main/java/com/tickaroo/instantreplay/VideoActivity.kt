/*
 * Runs an instant-replay flow in three stages: a live camera, a video trimmer, and a stage that
 * shows the trimmed clip under a rubik fragment. Leaving a stage is done by toggling view
 * visibility and by adding or removing tagged fragments, never by starting another activity. The
 * trimmer listener moves a trimmed clip to proceedToRubikFun, and back navigation or cancelling
 * calls returnToCamera. onResume and onPause pair up the battery receiver, the clock runnable and
 * the camera fragment, while rawUri, croppedUri and eventId carry the current clip between stages.
 */
package com.tickaroo.instantreplay

import android.Manifest
import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.tbruyelle.rxpermissions.RxPermissions
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.view.visible
import com.tickaroo.instantreplay.fragments.InstantReplayFragment
import com.tickaroo.instantreplay.fragments.LiveVideoRubikFragment
import com.tickaroo.instantreplay.fragments.LoopingVideoRubikFragment
import com.tickaroo.instantreplay.util.files.FilesManager
import com.tickaroo.tiklib.date.TikDateUtils

import kotlinx.android.synthetic.main.activity_instant_replay.*

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener

@SuppressLint("RxSubscribe")
class VideoActivity : AppCompatActivity(), PermissionsCallback {

    /**
     * Set by showVideoTrimmer and cleared only by a resetting returnToCamera.
     */
    var rawUri: Uri? = null

    /**
     * Passed to the live fragment's startEventForm in proceedToRubikFun; it may still be null
     * there, for example right after a reset.
     */
    var eventId: String? = null

    /**
     * Null when the start intent carried no ref; then no live fragment is added and
     * startLoopingFragment cannot run.
     */
    private var abstractRef: IAbstractRef? = null

    /**
     * Survives onPause because that path calls returnToCamera(false), so onPermissionsGranted can
     * reopen the rubik stage on resume.
     */
    private var croppedUri: Uri? = null
    /**
     * Only built here; the battery receiver starts it when the level is low and cancels it
     * otherwise.
     */
    private var batteryAnimator: ObjectAnimator? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serializableExtra = intent.getSerializableExtra(KEY_ABSTRACT_REF)
        // A missing or wrongly typed extra both leave the ref null rather than failing.
        this.abstractRef = if (serializableExtra is IAbstractRef) serializableExtra else null

        setContentView(R.layout.activity_instant_replay)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Battery image start animate
        batteryAnimator = ObjectAnimator.ofFloat(battery_icon, "alpha", 0.3f, 1.0f, 0.3f).apply {
            duration = 2003
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

        //Recording image start animate
        ObjectAnimator.ofFloat(record_indicator, "scaleX", 0.7f, 1.0f, 0.7f).apply {
            duration = 3001
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        ObjectAnimator.ofFloat(record_indicator, "scaleY", 0.7f, 1.0f, 0.7f).apply {
            duration = 3001
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        timeLine.setOnTrimVideoListener(object : OnTrimVideoListener {
            override fun getResult(uri: Uri) {
                // The trimmer may deliver its result off the main thread, so view changes are
                // posted to the UI thread.
                runOnUiThread {
                    timeLine.findViewById<VideoView>(life.knowledge4.videotrimmer.R.id.video_loader).apply {
                        visibility = View.INVISIBLE
                        stopPlayback()
                    }

                    timeLine.visibility = View.GONE
                    proceedToRubikFun(uri)
                }
            }

            override fun cancelAction() {
                returnToCamera()
            }
        })

        // The live fragment is added once here, not on resume, so it persists while the camera
        // fragment is torn down and rebuilt.
        abstractRef?.let {
            val liveVideoRubikFragment = LiveVideoRubikFragment().withRef(it)
            supportFragmentManager.beginTransaction()
                .replace(R.id.rubik_fragment, liveVideoRubikFragment, TAG_RUBIK_LIVE_FRAGMENT)
                .commit()
        }

    }


    public override fun onPause() {
        // Passing false keeps the clip URIs so the flow can resume; only the views are put back
        // into camera layout.
        returnToCamera(false)
        val fragment = supportFragmentManager.findFragmentByTag(TAG_CAMERA_FRAGMENT)
        fragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }

        super.onPause()

        // Must stay paired with registerReceiver in onResume, since unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        unregisterReceiver(batteryInfoReceiver)
        // Safe-calls because the view's handler can be null once it is detached; removing the
        // callback stops the per-minute loop.
        current_time?.handler?.removeCallbacks(updateClockRunnable)
    }


    public override fun onResume() {
        super.onResume()

        registerReceiver(batteryInfoReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        current_time.post(updateClockRunnable)

        if (arePermissionsGranted()) {
            onPermissionsGranted()
        } else {
            // Only a denial is handled here, by a toast and finishing the activity.
            RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe { granted ->
                    if (!granted) {
                        Toast.makeText(
                            this@VideoActivity, R.string.explanation_permissions,
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    }
                }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()

        FilesManager.cleanUp(this)
    }

    /**
     * Reschedules itself each run, so one post in onResume starts the loop and removeCallbacks in
     * onPause ends it.
     */
    private val updateClockRunnable = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            // The time is handed over in whole seconds.
            current_time.text = TikDateUtils.getShortTime(now / 1000)
            // Aims the next run at the start of the next minute: with now at 12,345 ms into a
            // minute, the delay is 60,000 minus 12,345, which is 47,655 ms.
            val delayToNextMinute = 1000 * 60 - now % (1000 * 60)
            current_time.handler.postDelayed(this, delayToNextMinute)
        }
    }

    @SuppressLint("SetTextI18n")
    private val batteryInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleBattery(intent)
        }

        fun handleBattery(intent: Intent) {
            // Missing extras default to 0, which matches no charging status and falls into the low
            // icon with the pulse running.
            val level = intent.getIntExtra("level", 0)
            val status = intent.getIntExtra("status", 0)

            battery_text.text = "$level%"
            battery_icon.setImageResource(
                when {
                    // Any charging, full or not-charging status wins over the level, so a
                    // plugged-in device at 10% still shows the charging icon.
                    status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL
                        || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING -> R.drawable.battery_charging
                    // Ranges are checked in order; for example 85 lands in 80..89 and shows
                    // battery_90, while anything under 20 or above 100 reaches battery_low.
                    level in 20..29 -> R.drawable.battery_20
                    level in 30..49 -> R.drawable.battery_30
                    level in 50..59 -> R.drawable.battery_50
                    level in 60..79 -> R.drawable.battery_60
                    level in 80..89 -> R.drawable.battery_90
                    level in 90..100 -> R.drawable.battery_full
                    else -> R.drawable.battery_low
                }
            )

            if (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
                || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING || level >= 20
            ) {
                batteryAnimator?.cancel()
                // Cancelling leaves alpha wherever the pulse stopped, so it is reset to fully
                // opaque.
                battery_icon.alpha = 1f
            } else {
                // Reached only when not charging and the level is under 20.
                batteryAnimator?.start()
            }
        }
    }

    private fun updateButtons() {
        controls.visibility = View.VISIBLE
        capture_button.setProgress(0f)
    }

    private fun updateCameraContent() {
        controls.visibility = View.VISIBLE

        // A new fragment replaces any old one under the same tag, so repeated resumes do not stack
        // camera fragments.
        val cameraFragment = InstantReplayFragment()
        updateButtons()
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_instant_replay_fragment_container, cameraFragment, TAG_CAMERA_FRAGMENT)
            .commit()
    }

    private fun arePermissionsGranted(): Boolean {
        return checkPermission(Manifest.permission.CAMERA) &&
            checkPermission(Manifest.permission.RECORD_AUDIO) &&
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun checkPermission(string: String): Boolean {
        return ContextCompat.checkSelfPermission(this, string) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Called from onResume when permissions are already held; rebuilds the camera and, if a
     * trimmed clip survived a pause, goes straight back to the rubik stage.
     */
    override fun onPermissionsGranted() {
        updateCameraContent()
        croppedUri?.let {
            proceedToRubikFun(it)
        }
    }

    public override fun onBackPressed() {
        // Back is ignored while loading
        if (!loading) {
            // When the camera container is hidden the user is in the trimmer or rubik stage, so
            // back resets to the camera instead of leaving the activity.
            if (activity_instant_replay_fragment_container.visibility != View.VISIBLE) {
                returnToCamera()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Has no field of its own; the loading view's visibility is the state.
     */
    var loading: Boolean
        get() = activityLoadingView.visibility == View.VISIBLE
        set(loading) {
            activityLoadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }

    fun startLoopingFragment() {

        // Requires a start ref and a clip from proceedToRubikFun; without either the !! throws.
        val loopingVideoRubikFragment = LoopingVideoRubikFragment().withRef(abstractRef!!)
        // Added rather than replaced, so the live fragment in the same container is kept.
        supportFragmentManager.beginTransaction()
            .add(R.id.rubik_fragment, loopingVideoRubikFragment, TAG_RUBIK_LOOPING_FRAGMENT)
            .runOnCommit {
                // Runs after the transaction commits, so the fragment is attached before it
                // receives the URI.
                loopingVideoRubikFragment.setUri(croppedUri!!)
            }
            .commit()

        activityLoadingView.visibility = View.GONE
        record_indicator.setImageResource(R.drawable.replay)
    }

    fun returnToCamera(resetVideo: Boolean = true) {
        if (resetVideo) {
            // We cancelled everything, delete URIs
            eventId = null
            croppedUri = null
            rawUri = null
        }
        rubik_fragment.visibility = View.VISIBLE
        activity_instant_replay_fragment_container.visibility = View.VISIBLE
        controls.visibility = View.VISIBLE
        timeLine.visibility = View.GONE
        timeLine
            .findViewById<VideoView>(life.knowledge4.videotrimmer.R.id.video_loader)
            .apply {
                visibility = View.INVISIBLE
                stopPlayback()
            }

        battery_stuff.visibility = View.VISIBLE
        supportFragmentManager
            .findFragmentByTag(TAG_RUBIK_LOOPING_FRAGMENT)
            ?.let { loopingFragment ->
                if (loopingFragment is LoopingVideoRubikFragment) {
                    supportFragmentManager.beginTransaction().remove(loopingFragment).commit()
                }
            }
        // Uses the loading setter, hiding the loading view so back presses work again.
        loading = false
        supportFragmentManager.findFragmentByTag(TAG_CAMERA_FRAGMENT)?.view?.let { viewRoot ->
            viewRoot.visible = true
        }
        record_indicator.setImageResource(R.drawable.record_indicator)
    }

    fun showVideoTrimmer(uri: Uri, reset: Boolean = true) {
        rawUri = uri
        makeCameraInvisible()
        battery_stuff.visibility = View.GONE
        rubik_fragment.visibility = View.GONE

        timeLine.setVideoInformationVisibility(true)
        // Unset for now
        timeLine.setMaxDuration(1073741)
        // Passing reset as false keeps the seek bar where it was, for example when reopening the
        // same clip.
        if (reset) {
            timeLine.resetSeekBar()
        }
        timeLine.setVideoURI(uri)
        timeLine.visibility = View.VISIBLE
        timeLine.findViewById<View>(life.knowledge4.videotrimmer.R.id.video_loader).visibility = View.VISIBLE
        // Removes any looping playback left from an earlier clip before the new one is trimmed.
        supportFragmentManager.findFragmentByTag(TAG_RUBIK_LOOPING_FRAGMENT)?.let { loopingFragment ->
            if (loopingFragment is LoopingVideoRubikFragment) {
                supportFragmentManager.beginTransaction().remove(loopingFragment).commit()
            }
        }
    }

    private fun makeCameraInvisible() {
        controls.visibility = View.GONE
        activity_instant_replay_fragment_container.visibility = View.GONE
        // Also clears loading, so back presses are not blocked while the trimmer shows.
        activityLoadingView.visibility = View.GONE

        supportFragmentManager.findFragmentByTag(TAG_CAMERA_FRAGMENT)?.view?.let { viewRoot ->
            viewRoot.visible = false
        }
    }

    /**
     * Entry to the rubik stage, reached from the trimmer's result or from onPermissionsGranted
     * after a resume.
     */
    fun proceedToRubikFun(uri: Uri) {
        croppedUri = uri

        makeCameraInvisible()

        rubik_fragment.visibility = View.VISIBLE
        battery_stuff.visibility = View.VISIBLE
        supportFragmentManager.findFragmentByTag(TAG_RUBIK_LIVE_FRAGMENT)?.let { liveFragment ->
            if (liveFragment is LiveVideoRubikFragment) {
                liveFragment.startEventForm(eventId)
            }
        }
    }

    // Below Android N the assets are taken from the resources
    override fun getAssets(): AssetManager {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            resources.assets
        } else {
            super.getAssets()
        }
    }

    companion object {
        const val KEY_ABSTRACT_REF = "abstract_ref"
        const val TAG_CAMERA_FRAGMENT = "current_fragment"
        const val TAG_RUBIK_LIVE_FRAGMENT = "rubik_live_fragment"
        const val TAG_RUBIK_LOOPING_FRAGMENT = "rubik_looping_fragment"

        /**
         * With a null ref no extra is written, so onCreate gets no ref and skips the live
         * fragment.
         */
        fun getStartIntent(context: Context, ref: IAbstractRef? = null): Intent {
            val intent = Intent(context, VideoActivity::class.java)
            if (ref != null) {
                intent.putExtra(KEY_ABSTRACT_REF, ref)
            }
            return intent
        }
    }
}
