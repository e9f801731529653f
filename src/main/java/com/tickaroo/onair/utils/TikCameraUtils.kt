/*
 * Launches the app's photo and video camera screens with a fresh output file in the app's external
 * files directory, and maps file Uris to media-store content Uris. The start functions build a
 * file name from the current time, then startCapture puts the file Uri and the picking options on
 * the intent and starts the screen for a result. convertFileUriToContentUri looks the file up by
 * its absolute path in the image or video table and inserts a row when none matches. Converting
 * the same file again therefore finds the row inserted before.
 */
package com.tickaroo.onair.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.tickaroo.onair.TikCameraActivity
import com.tickaroo.onair.TikPhotoCamActivity
import com.tickaroo.onair.TikVideoCamActivity
import java.io.File

/**
 * Starts the app's camera screens and hands their files to the media store, whose content: Uris
 * the upload reads (MediaStore DATA column). Media types as in MediaStore.Files: 1 image, 3 video.
 */
object TikCameraUtils {

    /**
     * Matches the video media type of MediaStore.Files; every other mediaType value is treated as
     * an image.
     */
    private const val MEDIA_TYPE_VIDEO = 3

    @JvmStatic
    fun hasCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    @JvmStatic
    fun startImageCaptureIntent(activity: Activity?, requestCode: Int, allowedMediaTypes: Array<String>?, allowsMultiSelect: Boolean) {
        // A null activity starts nothing.
        activity ?: return
        // The name carries the current milliseconds, as IMG_<millis>.jpg, in the pictures
        // subdirectory.
        val file = File(outputDirectory(activity, Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg")
        startCapture(activity, Intent(activity, TikPhotoCamActivity::class.java), file, requestCode, allowedMediaTypes, allowsMultiSelect)
    }

    @JvmStatic
    fun startVideoCaptureIntent(activity: Activity?, requestCode: Int, allowedMediaTypes: Array<String>?, allowsMultiSelect: Boolean) {
        activity ?: return
        val file = getOutputVideoFile(activity, "VID_" + System.currentTimeMillis())
        startCapture(activity, Intent(activity, TikVideoCamActivity::class.java), file, requestCode, allowedMediaTypes, allowsMultiSelect)
    }

    /** The camera screen writes to the file given as its output Uri and answers with "extra_media". */
    private fun startCapture(activity: Activity, intent: Intent, file: File, requestCode: Int, allowedMediaTypes: Array<String>?,
                             allowsMultiSelect: Boolean) {
        intent.putExtra(TikCameraActivity.EXTRA_URI, Uri.fromFile(file))
        // These keys are literal strings, so the camera screens must read them spelled exactly as
        // here.
        intent.putExtra("extra_allowd_media_types", allowedMediaTypes)
        intent.putExtra("extra_allow_multi_select", allowsMultiSelect)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun getOutputVideoFile(context: Context, name: String): File = File(getOutputVideoDirectory(context), "$name.mp4")

    @JvmStatic
    fun getOutputVideoDirectory(context: Context): File = outputDirectory(context, Environment.DIRECTORY_MOVIES)

    /** The app's external files directory of that kind (its files dir when there is no external storage). */
    private fun outputDirectory(context: Context, type: String): File {
        // getExternalFilesDir returns null when external storage is unavailable. mkdirs makes sure
        // the directory exists, and a directory that already exists is left as it is.
        val dir = context.getExternalFilesDir(type) ?: File(context.filesDir, type)
        dir.mkdirs()
        return dir
    }

    /**
     * The media store's content: Uri of the file the Uri names, registering the file there when it
     * is not yet. With localUri false the Uri may already be a content: Uri and is returned as it is.
     * Null when the Uri names no file or the media store refuses it.
     */
    @JvmStatic
    fun convertFileUriToContentUri(context: Context, uri: Uri?, mediaType: Int, localUri: Boolean): Uri? {
        // A null Uri comes back as null. A content: Uri is passed through only when localUri is
        // false; otherwise its path is tried as a file path.
        if (uri == null || (!localUri && uri.scheme == ContentResolver.SCHEME_CONTENT)) {
            return uri
        }
        val path = uri.path ?: return null
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        val table = if (mediaType == MEDIA_TYPE_VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        // use closes the cursor even when the return leaves from inside it. A null cursor goes
        // straight on to the insert.
        resolver.query(table, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath), null)?.use {
            if (it.moveToFirst()) {
                // A row with _ID 42 gives the table Uri with "/42" appended.
                return Uri.withAppendedPath(table, it.getLong(0).toString())
            }
        }
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        // The extension is lowercased before the lookup, so "MP4" finds the same type as "mp4". An
        // unknown extension falls back to mp4 or jpeg according to mediaType.
        values.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: if (mediaType == MEDIA_TYPE_VIDEO) "video/mp4" else "image/jpeg")
        // DATE_ADDED is stored in seconds, hence milliseconds divided by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        // insert gives null when the provider adds no row, which the caller receives as the
        // result.
        return resolver.insert(table, values)
    }
}
