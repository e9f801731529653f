/*
 * Receives the converted URI, which may be null, from a conversion task.
 */
package com.tickaroo.onair.utils

import android.net.Uri

interface IConvertUriCallback {
    fun setConvertedUri(convertedUri: Uri?)
}
