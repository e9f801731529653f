/*
 * Picks a recent image or video from the external media store and returns its thumbnail, a content
 * URI and whether it is a video. It returns null without read-storage permission or without a
 * matching row. currentLast is shared state: the row offset into the newest-first result. Callers
 * step it to older items with increaseCurrentLastByOne, and it is reset to 0 once it runs past the
 * end.
 */
package com.tickaroo.ui.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore

import com.tbruyelle.rxpermissions.RxPermissions
import com.tickaroo.ui.model.media.TikContentBitmap

object TikMediaUtils {
    /**
     * 0 means the newest match; 2 means the third newest.
     */
    var currentLast = 0

    @JvmStatic
    fun resetCurrentLast() {
        currentLast = 0
    }

    @JvmOverloads
    @JvmStatic
    fun getLastUsedMedia(context: Context, mediaType: Int? = null): TikContentBitmap? {
        if (RxPermissions.getInstance(context).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return getLastUsedMediaIntern(context, mediaType)
        } else {
            return null
        }
    }

    @JvmStatic
    fun increaseCurrentLastByOne() {
        currentLast++
    }

    private fun getLastUsedMediaIntern(context: Context, mediaType: Int?): TikContentBitmap? {
        val columns = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.TITLE)
        // without a media type, images and videos are both selected
        val selection = (MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + (mediaType ?: (MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()
                + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)))

        // Sorted by DATE_ADDED descending, so position currentLast counts back from the newest; a
        // null cursor yields null.
        val images = context.contentResolver.query(MediaStore.Files.getContentUri("external"), columns, selection, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC")

        if (images != null) {
            // With 3 matches and currentLast 3 the move fails, currentLast becomes 0 and the
            // newest row is used; with no matches the cursor is closed and null is returned.
            if (!images.moveToPosition(currentLast)) {
                resetCurrentLast()
                if (!images.moveToFirst()) {
                    images.close()
                    return null
                }
            }
            val fileId = images.getLong(images.getColumnIndex(MediaStore.Images.Media._ID))
            var data = images.getString(images.getColumnIndex(MediaStore.Images.Media.DATA))
            val isVideo = images.getInt(images.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

            val bitmap: Bitmap?
            if (isVideo) {
                // The thumbnail is made from the path held in data before data is replaced by a
                // content URI below.
                bitmap = ThumbnailUtils.createVideoThumbnail(data, MediaStore.Images.Thumbnails.MINI_KIND)
                if (!data.startsWith("content://"))
                    data = Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() + "/" + fileId).toString()
            } else {
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.contentResolver, fileId, MediaStore.Images.Thumbnails.MINI_KIND, null)
                if (!data.startsWith("content://"))
                    data = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/" + fileId).toString()
            }
            images.close()
            return TikContentBitmap(bitmap, data, isVideo)
        }
        return null
    }
}
