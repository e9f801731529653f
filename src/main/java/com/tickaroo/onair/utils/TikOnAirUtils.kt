/*
 * Helpers for camera screens built on the android.hardware.Camera API. Callers open a camera by
 * number with getCamera, turn its preview with setCameraDisplayOrientation and choose a preview
 * size. They switch the torch through Parameters that they then apply themselves, and hand the
 * camera to prepareMediaRecorder, which unlocks it for recording. isLowSpace and getFile deal with
 * the output file, and lockOrientation holds the screen orientation until unlockOrientation.
 */
package com.tickaroo.onair.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Camera
import android.media.MediaRecorder
import android.os.Environment
import android.view.Surface
import java.io.File

/**
 * Helpers of the camera screens around android.hardware.Camera: camera lookup, orientation, torch,
 * preview size, the media recorder and the free space check.
 */
object TikOnAirUtils {

    /** Below this many free bytes a recording may break off. */
    private const val LOW_SPACE_BYTES = 200L * 1024 * 1024

    /**
     * True when the volume the file is (or will be) written to has little space left; a null file
     * is never low.
     */
    @JvmStatic
    fun isLowSpace(file: File?): Boolean {
        // Walks up from a file not yet created to its nearest existing ancestor, because
        // usableSpace of a missing path is 0. A path with no existing ancestor counts as not low.
        var dir = file?.absoluteFile ?: return false
        while (!dir.exists()) {
            dir = dir.parentFile ?: return false
        }
        // The limit is 200 × 1024 × 1024 = 209715200 bytes.
        return dir.usableSpace < LOW_SPACE_BYTES
    }

    /** Keeps the current orientation until unlockOrientation. */
    @JvmStatic
    fun lockOrientation(activity: Activity) {
        // SCREEN_ORIENTATION_LOCKED keeps whatever orientation the screen has at this moment.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    @JvmStatic
    fun unlockOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /** A new file for a quick stream video in the shared movies directory. */
    @JvmStatic
    fun getFile(): File {
        // This is the shared public movies directory, unlike the app-specific directories in
        // TikCameraUtils.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        dir.mkdirs()
        return File(dir, "quick_stream_" + System.currentTimeMillis() + ".mp4")
    }

    /** The number of cameras of the device. */
    @JvmStatic
    fun checkForCamera(context: Context): Int = Camera.getNumberOfCameras()

    /** Null when the camera cannot be opened (in use or missing). */
    @JvmStatic
    fun getCamera(cameraNumber: Int): Camera? = try {
        Camera.open(cameraNumber)
    } catch (e: RuntimeException) {
        null
    }

    /**
     * A null params or a camera without flash modes gives false, because == true turns the null
     * chain into false.
     */
    @JvmStatic
    fun supportsTorch(params: Camera.Parameters?): Boolean =
        params?.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true

    @JvmStatic
    fun setTorch(params: Camera.Parameters, on: Boolean): Camera.Parameters {
        // Only the Parameters object changes; the camera uses it only after the caller passes it
        // to setParameters.
        params.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        return params
    }

    /**
     * Turns the preview to match the display and returns the display orientation in degrees.
     */
    @JvmStatic
    fun setCameraDisplayOrientation(activity: Activity, cameraNumber: Int, camera: Camera): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraNumber, info)
        // Surface rotation constants are mapped to degrees, with ROTATION_0 and any other value
        // giving 0.
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // The front camera is mirrored, so its turn is counted the other way round.
        val result = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
        // A back camera mounted at 90 on a display turned 90 gives (90 − 90 + 360) % 360 = 0. A
        // front camera at 270 with rotation 0 gives (360 − 270) % 360 = 90.
        camera.setDisplayOrientation(result)
        return result
    }

    /**
     * A prepared recorder that films from the camera (unlocked for it) into the file, or null (the
     * camera locked again) when preparing fails. A vertical orientation hint is only written when
     * allowVertical is set.
     */
    @JvmStatic
    fun prepareMediaRecorder(camera: Camera, width: Int, height: Int, rotation: Int, cameraNumber: Int, surface: Surface,
                             file: File, allowVertical: Boolean): MediaRecorder? {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraNumber, info)
        // For the front camera the hint is mirrored: rotation 90 gives 270, and 0 gives 360 % 360
        // = 0.
        val hint = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) (360 - rotation) % 360 else rotation
        val recorder = MediaRecorder()
        return try {
            // The camera must be unlocked before setCamera so the recorder can take it. The catch
            // locks it again so the caller keeps control of it.
            camera.unlock()
            recorder.setCamera(camera)
            // MediaRecorder wants its sources before the output format, and the format before
            // encoders and size. Moving these calls out of that order makes it throw.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setVideoSize(width, height)
            // 5000000 bits per second, that is 5 Mbit/s at 30 frames per second.
            recorder.setVideoEncodingBitRate(5000000)
            recorder.setVideoFrameRate(30)
            // A hint of 0 or 180 is always written; a hint of 90 or 270 only when allowVertical is
            // set.
            if (allowVertical || hint % 180 == 0) {
                recorder.setOrientationHint(hint)
            }
            recorder.setPreviewDisplay(surface)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder
        } catch (e: Exception) {
            // A recorder that failed part way is released so it does not hold the camera.
            recorder.release()
            camera.lock()
            null
        }
    }

    /**
     * The supported preview size with the aspect ratio nearest to width:height, among those the
     * one nearest in height; the current preview size when the camera lists none.
     */
    @JvmStatic
    fun getOptimalPreviewSize(params: Camera.Parameters, width: Int, height: Int): Camera.Size {
        // For width 1280 and height 720 the ratio is about 1.778. Sizes 1920x1080 and 1280x720
        // both match that exactly, so the height tie-break picks 1280x720, while 640x480 at 1.333
        // loses. An empty or null list falls back to the current size.
        val ratio = width.toDouble() / height
        return params.supportedPreviewSizes?.minWithOrNull(compareBy<Camera.Size>(
            { Math.abs(it.width.toDouble() / it.height - ratio) }, { Math.abs(it.height - height) })) ?: params.previewSize
    }
}
