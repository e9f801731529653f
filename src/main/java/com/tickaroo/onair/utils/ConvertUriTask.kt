/*
 * Converts the first given URI to a content URI on a background thread and passes the result to
 * the callback from that same background thread, not the main thread.
 */
package com.tickaroo.onair.utils

import android.content.Context
import android.net.Uri
import android.os.AsyncTask

class ConvertUriTask(context: Context, private val mediaType: Int, private val localUri: Boolean, val callback: IConvertUriCallback) : AsyncTask<Uri, Void, Void>() {

    private val appContext = context.applicationContext

    override fun doInBackground(vararg uri: Uri): Void? {
        val resultUri = TikCameraUtils.convertFileUriToContentUri(appContext, uri[0], mediaType, localUri)
        callback.setConvertedUri(resultUri)
        return null
    }

}
