/*
 * Records a still photo and shows it in place of the live preview. Tapping record calls
 * takePicture, and onPictureTaken writes the result to mediaFile when one exists. Separately, it
 * decodes the result into a bitmap, keeps that bitmap in the field and in this activity's intent,
 * and then calls showContent. onCreate reads the same intent extra back into the field.
 */
package com.tickaroo.onair

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Audio
import kotlinx.android.synthetic.main.activity_picture_camera.*

/**
 * Activity to take pictures.
 *
 */
class TikPhotoCamActivity : TikCameraActivity() {

    override fun getPermissions(): Array<String> =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    override fun getMediaType(): Int = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
    override fun getLayoutResId(): Int
        = R.layout.activity_picture_camera

    private var imageBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same key that onPictureTaken writes into this activity's intent. A missing
        // extra, or a value that is not a Bitmap, leaves the field null.
        imageBitmap = if (intent?.extras?.getParcelable<Bitmap>("extra_bitmap") is Bitmap) {
            intent?.extras?.getParcelable<Bitmap>("extra_bitmap") as Bitmap
        } else {
            null
        }
    }

    override fun initCamera() {
        super.initCamera()
        camera.audio = Audio.OFF
        camera.addCameraListener(object : CameraListener() {

            override fun onPictureTaken(result: PictureResult) {
                // The file write runs only when mediaFile is non-null, and its completion callback
                // does nothing.
                mediaFile?.let {
                    result.toFile(it) { _ ->
                    }
                }
                // Decoding runs apart from the file write, and showContent runs only from this
                // callback. As a result, taken_image always gets the freshly decoded bitmap.
                result.toBitmap { b ->
                    imageBitmap = b
                    intent?.putExtra("extra_bitmap", b)
                    showContent()
                }
            }
        })
    }

    override fun toggleFlash() {
        // Cycles through 0, 1 and 2; for example, 2 becomes 3 and then wraps to 0.
        flashMode++
        flashMode %= 3
    }

    override fun onRecordClicked() {
        camera.takePicture()
    }

    override fun showContent() {
        super.showContent()
        taken_image.setImageBitmap(imageBitmap)
        taken_image.visibility = View.VISIBLE
    }

    override fun getStartIntent(context: Context): Intent {
        return Intent(context, TikPhotoCamActivity::class.java)
    }
}
