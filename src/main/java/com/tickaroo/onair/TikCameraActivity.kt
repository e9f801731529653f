/*
 * Drives a capture screen that records a photo or video into a file named by the caller, or lets
 * the user pick from the gallery, and returns the result as a SerializableMedia extra. onCreate
 * reads the target Uri and options from the launching intent, and finishes cancelled when the Uri
 * has no path. Each onResume requests permissions, then shows the captured content if the file
 * exists, or else the live camera. Send runs a ConvertUriTask whose callback setConvertedUri
 * builds the result, while gallery picks return through onActivityResult. Subclasses supply media
 * type, permissions, layout, recording and flash toggling.
 */
package com.tickaroo.onair

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.github.siyamed.shapeimageview.RoundedImageView
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.tbruyelle.rxpermissions.RxPermissions
import com.tickaroo.mediapicker.MediaItem
import com.tickaroo.mediapicker.MediaOptions
import com.tickaroo.mediapicker.activities.MediaPickerActivity
import com.tickaroo.onair.utils.ConvertUriTask
import com.tickaroo.onair.utils.IConvertUriCallback
import com.tickaroo.onair.utils.TikOnAirUtils
import com.tickaroo.ui.model.media.SerializableMedia
import com.tickaroo.ui.model.media.SerializableMediaItem
import com.tickaroo.ui.model.media.TikContentBitmap
import com.tickaroo.ui.utils.TikMediaUtils
import java.io.File
import timber.log.Timber

abstract class TikCameraActivity : AppCompatActivity(), IConvertUriCallback {

    /**
     * Capture target taken from EXTRA_URI; its path becomes mediaFile.
     */
    protected var contentUri: Uri? = null
    /**
     * Deleted on close, retake, failure and after a gallery pick; whether it exists decides in
     * onResume between preview and camera.
     */
    protected var mediaFile: File? = null
    /**
     * Read by updateFlash: 0 off, 1 auto, 2 on, any other value torch; subclasses change it in
     * toggleFlash.
     */
    protected var flashMode: Int = 0
    /**
     * Codes checked by initMediaButton: "i" allows photos, "v" allows videos.
     */
    protected var allowedMediaTypes: Array<String>? = null
    protected var allowsMultiSelect: Boolean = false
    /**
     * Runs on the first send tap, before the conversion starts; the default does nothing.
     */
    protected open val additionalSendAction:(() -> Unit) = {}

    /**
     * Created in onCreate and executed at most once, guarded by sendStarted.
     */
    private lateinit var task: ConvertUriTask
    private var sendStarted = false

    // Views of the layout given by getLayoutResId()
    private val camera: CameraView get() = findViewById(R.id.camera)
    private val close: ImageButton get() = findViewById(R.id.close)
    private val send: ImageButton get() = findViewById(R.id.send)
    private val spinner: ProgressBar get() = findViewById(R.id.spinner)
    private val retake_button: ImageButton get() = findViewById(R.id.retake_button)
    private val record_button: ImageButton get() = findViewById(R.id.record_button)
    private val camera_switch: ImageButton get() = findViewById(R.id.camera_switch)
    private val flash_toggle: ImageButton get() = findViewById(R.id.flash_toggle)
    private val media: RoundedImageView get() = findViewById(R.id.media)
    private val media_bg: ImageView get() = findViewById(R.id.media_bg)

    /**
     * Compared with MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO to tell video mode from image
     * mode.
     */
    abstract fun getMediaType(): Int

    abstract fun getStartIntent(context: Context): Intent

    abstract fun getPermissions(): Array<String>

    abstract fun getLayoutResId(): Int

    abstract fun onRecordClicked()

    abstract fun toggleFlash()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        // Ties opening and closing of the camera to this activity's lifecycle.
        camera.setLifecycleOwner(this)
        camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
        camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)

        allowedMediaTypes = intent?.extras?.getStringArray("extra_allowd_media_types")
        allowsMultiSelect = intent?.extras?.getBoolean("extra_allow_multi_select") ?: false
        // EXTRA_URI equals MediaStore.EXTRA_OUTPUT, the same key the standard capture intents use.
        contentUri = intent?.extras?.get(EXTRA_URI) as Uri?

        if (contentUri?.path == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // The check above guarantees that both contentUri and its path are non-null here.
        mediaFile = File(contentUri!!.path!!)
        Timber.d("contentUri: " + contentUri)

        // Only warns; capture still goes ahead.
        if (TikOnAirUtils.isLowSpace(mediaFile)) {
            Toast.makeText(this, R.string.video_low_memory, Toast.LENGTH_LONG).show()
        }

        close.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            mediaFile?.delete()
            finish()
        }

        // Built before any tap so the send handler can run it directly.
        task = ConvertUriTask(this, getMediaType(), true, this)

        send.setOnClickListener {
            // The flag keeps the task from being started twice, because an
            // AsyncTask-style task can be executed only once.
            if (sendStarted) return@setOnClickListener
            sendStarted = true
            send.visibility = View.INVISIBLE
            spinner.visibility = View.VISIBLE
            additionalSendAction()

            task.execute(contentUri)
        }

        retake_button.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            mediaFile?.delete()
            // recreate keeps the same intent, so onCreate reads the options and the stored
            // EXTRA_FLASH again, and with the file gone onResume shows the camera.
            recreate()
        }
        // The camera only receives this mode when updateFlash runs after it opens.
        flashMode = intent?.extras?.getInt(EXTRA_FLASH) ?: 0
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the picker or from settings checks permissions
        // again and chooses between preview and camera again.
        RxPermissions.getInstance(this)
                .request(*getPermissions())
                .subscribe { granted ->
                    if (granted) {
                        if (mediaFile?.exists() == true) {
                            showContent()
                        } else {
                            initCamera()
                        }
                    } else {
                        Toast.makeText(this@TikCameraActivity, R.string.camera_permission, Toast.LENGTH_LONG).show()
                        finish()

                    }
                }
    }

    /**
     * Control buttons wait for onCameraOpened, because supported facings and flash modes are known
     * only from its CameraOptions.
     */
    protected open fun initCamera() {
        camera.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                initControlButtons(options)
            }
        })

        record_button.setOnClickListener {
            onRecordClicked()

        }

        record_button.visibility = View.VISIBLE
        initMediaButton()
    }

    protected fun initControlButtons(options: CameraOptions) {
        if (options.supports(Facing.BACK) && options.supports(Facing.FRONT)) {
            camera_switch.setOnClickListener {
                camera.toggleFacing()
            }
            // The icon shows the other lens: with BACK active it shows the front-camera drawable.
            camera_switch.setImageResource(if (camera.facing == Facing.BACK) R.drawable.action_front_camera else R.drawable.action_rear_camera)
            camera_switch.visibility = (View.VISIBLE)
        } else {
            camera_switch.visibility = View.GONE
        }

        // Toggling only makes sense with more than one mode; otherwise the button stays visible
        // but dimmed to half opacity, with no listener.
        if (options.supportedFlash.size > 1) {
            updateFlash()
            flash_toggle.setOnClickListener {
                toggleFlash()
                updateFlash()
            }
            flash_toggle.alpha = 1f
        } else {
            flash_toggle.setImageResource(R.drawable.action_camera_flash_off)
            flash_toggle.alpha = 0.5f
        }

        flash_toggle.visibility = (View.VISIBLE)
    }

    /**
     * Wires the gallery button and uses the most recent media of the matching kind as its
     * thumbnail.
     */
    private fun initMediaButton() {
        TikMediaUtils.resetCurrentLast()
        var sourceUri: String? = null
        media.setOnClickListener {
            // A null array counts as not allowed; if neither kind is allowed, the builder is used
            // with its defaults.
            val allowImage = allowedMediaTypes?.contains("i") ?: false
            val allowVideo = allowedMediaTypes?.contains("v") ?: false

                val options = MediaOptions.Builder()
                if (allowImage && !allowVideo){
                    options.selectPhoto()
                    options.canSelectMultiPhoto(allowsMultiSelect)
                }else if(!allowImage && allowVideo){
                    options.selectVideo()
                    options.canSelectMultiVideo(allowsMultiSelect)
                }else if(allowImage && allowVideo){
                    options.canSelectBothPhotoVideo()
                    options.canSelectMultiVideo(allowsMultiSelect)
                    options.canSelectMultiPhoto(allowsMultiSelect)
                }
                // 9000 is the request code that onActivityResult checks.
                MediaPickerActivity.open(this, 9000, options.build())
        }

        // Steps back through recent media using TikMediaUtils' counter until the kind matches
        // getMediaType, stopping early when a call returns the same contentUri as the previous
        // one; for example, a null first result has contentUri null, equal to the initial
        // sourceUri, so it breaks at once.
        var media: TikContentBitmap?
        do {
            media = TikMediaUtils.getLastUsedMedia(this, getMediaType())
            if (sourceUri == media?.contentUri) {
                break
            }
            sourceUri = media?.contentUri
            TikMediaUtils.increaseCurrentLastByOne()
        } while (media?.isVideo != (getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO))

        // The loop can also end through the break, so the kind is checked again before the
        // thumbnail is shown.
        if (media?.isVideo == (getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)) {
            this.media.setImageBitmap(media?.bitmap)
            if (media?.bitmap != null) {
                this.media.visibility = View.VISIBLE
                this.media_bg.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Callback from ConvertUriTask; a null or empty path is handled as failure.
     */
    override fun setConvertedUri(uri: Uri?) {
        if(uri?.path.isNullOrEmpty()){
            fail()
            return
        }

        val mediaOut = arrayListOf<SerializableMediaItem>()

        val item = SerializableMediaItem()
        item.asset = uri.toString()
        // For example, a subclass whose media type is video produces subtype "v".
        item.subtype = if(getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) "v" else "i"

        mediaOut.add(item)

        // The result goes into the activity's own launching intent, which is handed back to the
        // caller.
        intent.putExtra("extra_media", SerializableMedia(mediaOut.toTypedArray()))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    protected fun updateFlash() {
        // Storing the mode in the intent lets onCreate read it back after the recreate done by
        // retake.
        intent?.putExtra(EXTRA_FLASH, flashMode)
        // For example, 3 or a negative value both fall to TORCH.
        camera.flash = when (flashMode) {
            0 -> Flash.OFF
            1 -> Flash.AUTO
            2 -> Flash.ON
            else -> Flash.TORCH
        }
        flash_toggle.setImageResource(
                when (camera.flash) {
                    Flash.ON -> R.drawable.action_camera_flash_on
                    Flash.AUTO -> R.drawable.action_camera_flash_auto
                    Flash.OFF -> R.drawable.action_camera_flash_off
                    Flash.TORCH -> R.drawable.action_camera_flash_on
                }
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 9000 builds a result; any other result code or request
        // code finishes the activity, while an OK result with no items leaves it open.
        if(resultCode == Activity.RESULT_OK && requestCode == 9000){
            val resultList = MediaPickerActivity.getMediaItemSelected(data)
            if(resultList != null && resultList.size > 0) {
                val mediaOut = arrayListOf<SerializableMediaItem>()
                for(entry in resultList){
                    val item = SerializableMediaItem()
                    item.asset = entry.uriOrigin.toString()
                    // Entries of other types keep the item's default subtype.
                    when(entry.type){
                        MediaItem.TYPE_PHOTO -> item.subtype = "i"
                        MediaItem.TYPE_VIDEO -> item.subtype = "v"
                    }
                    mediaOut.add(item)
                }
                intent.putExtra("extra_media", SerializableMedia(mediaOut.toTypedArray()))
                setResult(Activity.RESULT_OK, intent)
                // The captured file is discarded because the picked media replace it.
                mediaFile?.delete()
                finish()
            }
        }else{
            finish()
        }
    }

    /**
     * Switches to preview mode: flash is reset to off, camera controls are hidden, and send and
     * retake are shown.
     */
    protected open fun showContent() {
        flashMode = 0
        updateFlash()
        camera.visibility = View.GONE
        send.visibility = View.VISIBLE
        media.visibility = View.GONE
        media_bg.visibility = View.GONE
        record_button.visibility = View.GONE
        flash_toggle.visibility = View.GONE
        camera_switch.visibility = View.GONE
        retake_button.visibility = View.VISIBLE

    }

    override fun finish() {
        //clear intent
        intent.removeExtra(EXTRA_BITMAP)
        super.finish()
    }

    protected open fun fail() {
        // The toast is posted with runOnUiThread so fail can be called from any thread; the steps
        // after it run on the calling thread.
        runOnUiThread {
            Toast.makeText(this, R.string.error_text_default, Toast.LENGTH_LONG).show()
        }
        setResult(Activity.RESULT_CANCELED)
        mediaFile?.delete()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the CameraView once the activity is gone.
        camera.destroy()
        mediaFile = null
    }

    override fun getAssets(): AssetManager {
        // Below Android N (API 24) the resources' AssetManager is returned; from N on, the default
        // one is used.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            resources.assets
        } else {
            super.getAssets()
        }
    }

    companion object {
        /**
         * const is allowed because MediaStore.EXTRA_OUTPUT is itself a compile-time constant.
         */
        const val EXTRA_URI = MediaStore.EXTRA_OUTPUT
        const val EXTRA_BITMAP = "extra_bitmap"
        const val EXTRA_FLASH = "extra_flash"
    }
}
