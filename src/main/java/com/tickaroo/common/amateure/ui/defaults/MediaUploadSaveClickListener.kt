/*
 * Runs one media upload from a form. On click it swaps the save and cancel buttons for a progress
 * bar, gets the picked file's contents through the fragment, and uploads the file under the
 * descriptor's S3 key. The returned transfer observer then drives the UI: progress fills the bar,
 * while completion or an error reports true or false to the handler, hides the support overlay and
 * restores the floating button. The save and cancel buttons stay hidden after either outcome.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.tickaroo.common.amateure.R
import com.tickaroo.common.view.visible
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.sync.Api
import com.tickaroo.sync.IApi
import com.tickaroo.sync.MediaUploader
import java.io.File

/**
 * Click handler that uploads the picked media file to the descriptor's S3 key and reports success
 * or failure to the handler.
 */
internal class MediaUploadSaveClickListener(private val fragment: DefaultFragment,
        private val descriptor: MediaUploadFormDescriptor?, private val handler: Handler<Boolean>?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Hides the save and cancel buttons while the upload runs, so the same upload cannot be
        // started twice.
        fragment.view!!.findViewById<AppCompatTextView>(R.id.photo_cancel).visibility = View.GONE
        fragment.view!!.findViewById<AppCompatTextView>(R.id.photo_save).visibility = View.GONE
        fragment.view!!.findViewById<FrameLayout>(R.id.photo_progress_container).visibility = View.VISIBLE
        val gameManager: IApi = TikRubik.getSingleton().rubikEnvironment.gameManager
        // The cast assumes the environment's game manager is an Api; any other IApi throws a
        // ClassCastException here.
        val uploader: MediaUploader = (gameManager as Api).mediaUploader
        // The asset id is parsed as a URI and resolved by fragment.getContents into the path used
        // for the File.
        val contentUri = Uri.parse(descriptor?.assetId)
        val contents = fragment.getContents(contentUri)
        val file = File(contents)
        // The observer is kept in a local so the listener below can read bytesTransferred and
        // bytesTotal from it.
        val observer = uploader.uploadFile(file, descriptor?.s3key)
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED is acted on; other end states do not call the handler or hide the
                // overlay.
                if (state == TransferState.COMPLETED) {
                    handler?.handle(true)
                    fragment.view?.findViewById<RelativeLayout>(R.id.support_overlay)?.visibility = View.GONE
                    // With no floating button, the let block is skipped. Otherwise fabPresent
                    // decides its visibility.
                    fragment.fab?.let { it.visible = fragment.fabPresent }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // The bar is looked up on every update, so once the fragment's view is gone,
                // progress is just not shown.
                val progressBar = fragment.view?.findViewById<ProgressBar>(R.id.photo_progress)
                // Guards against division by zero before the total size is known.
                if (progressBar != null && observer.bytesTotal > 0) {
                    // Example: 512 of 2,048 bytes gives 25 percent; the multiply comes first so
                    // integer division does not round to zero.
                    progressBar.progress = (observer.bytesTransferred * 100 / observer.bytesTotal).toInt()
                }
            }

            override fun onError(id: Int, ex: Exception) {
                // A failed transfer reports false, then resets the overlay and floating button
                // just as completion does.
                handler?.handle(false)
                fragment.view?.findViewById<RelativeLayout>(R.id.support_overlay)?.visibility = View.GONE
                // Restores the floating button only if the fragment wanted it shown.
                fragment.fab?.let { it.visible = fragment.fabPresent }
            }
        })
    }

}
