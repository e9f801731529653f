/*
 * Builds a plain-text share from a share action's title, text, link and video link, then opens the
 * system chooser. When an image URL is present, the chooser waits until the image loader delivers
 * a bitmap, which getLocalBitmapUri saves as a cached JPEG and exposes as a FileProvider content
 * URI. Without an image, the chooser opens at once, but only if some text part was non-empty.
 */
package com.tickaroo.common.utils.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.FileProvider
import com.tickaroo.apimodel.IShareAction
import com.tickaroo.common.R
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TikShareUtils {
    companion object {
        /**
         * Context defaults to the delegate's activity, so with neither a delegate nor a context
         * the call returns without sharing.
         */
        @JvmOverloads
        fun showShareDialog(shareAction: IShareAction, screenActionDelegate: ITikScreenActionDelegate?, context:Context? = screenActionDelegate?.activity) {
            if (context == null) {
                return
            }

            shareAction.share?.let {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"

                // Set when any text part is non-empty; a text-only share opens the chooser only if
                // it is set.
                var isValid = false
                // Parts are joined as the title, then ': ' before the text, then spaces before the
                // links; title Goal, text 2:1 and url u give 'Goal: 2:1 u', while the text alone
                // gives '2:1'.
                var shareText = it.title?.takeIf { text -> text.isNotEmpty() }?.let { text ->
                    isValid = true
                    text
                } ?: ""
                it.text?.takeIf { text -> text.isNotEmpty() }?.let { text ->
                    isValid = true
                    if (shareText.isNotEmpty()) shareText += ": "
                    shareText += text
                }
                it.url?.takeIf { text -> text.isNotEmpty() }?.let { text ->
                    isValid = true
                    if (shareText.isNotEmpty()) shareText += " "
                    shareText += text
                }
                it.videoUrl?.takeIf { text -> text.isNotEmpty() }?.let { text ->
                    isValid = true
                    if (shareText.isNotEmpty()) shareText += " "
                    shareText += text
                }
                if (shareText.isNotEmpty()) {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                }
                it.imageUrl?.let { imageUrl ->
                    if (imageUrl.isNotEmpty()) {
                        sendIntent.type = "image/*"

                        val imageUrl2 = if (!imageUrl.startsWith("http:") && !imageUrl.startsWith("https:")) {
                            "http:$imageUrl"
                        } else {
                            imageUrl
                        }

                        val target = object : ITikImageLoader.ITarget {
                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                val bmpUri = getLocalBitmapUri(context, bitmap)
                                sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                                // The read grant lets the receiving app open the content URI,
                                // which is null if writing the file failed.
                                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                screenActionDelegate?.setForceCloseKeyboard()
                                context.startActivity(
                                    Intent.createChooser(sendIntent, context.resources.getString(R.string.share_action_title))
                                )
                            }

                            override fun onBitmapFailed(drawable: Drawable) {
                                // do nothing
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                                // do nothing
                            }
                        }

                        Tickaroo.getHttpConfig().imageLoader.loadImage(context, imageUrl2, target)
                    } else {
                        // An empty image URL is handled like a missing one, as a text-only share.
                        if (isValid) {
                            screenActionDelegate?.setForceCloseKeyboard()
                            context.startActivity(Intent.createChooser(sendIntent, context.resources.getString(R.string.share_action_title)))
                        }
                    }
                } ?: run {
                    if (isValid) {
                        screenActionDelegate?.setForceCloseKeyboard()
                        context.startActivity(Intent.createChooser(sendIntent, context.resources.getString(R.string.share_action_title)))
                    }
                }
            }
        }

        /**
         * Compresses the bitmap to a JPEG at quality 85 in the cache directory under a timestamped
         * name and returns its FileProvider URI, using the package name plus '.FileProvider' as
         * the authority; an IOException leaves the result null.
         */
        fun getLocalBitmapUri(context: Context, bmp: Bitmap): Uri? {
            var bmpUri: Uri? = null
            var out: FileOutputStream? = null
            try {
                val file = File(context.cacheDir, "share_image_" + System.currentTimeMillis() + ".jpg")
                file.parentFile.mkdirs()
                out = FileOutputStream(file)
                bmp.compress(Bitmap.CompressFormat.JPEG, 85, out)
                // wrap File object into a content provider uri
                bmpUri = FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Runs on success and on failure; out is still null if the stream was never
                    // opened.
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }


            return bmpUri
        }
    }
}
