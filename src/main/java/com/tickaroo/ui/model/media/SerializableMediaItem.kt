/*
 * Serializable pair of subtype and asset strings, both empty by default, that writeIMedia copies
 * into a new IMediaWrapper.
 */
package com.tickaroo.ui.model.media

import com.tickaroo.common.model.IMediaWrapper

import java.io.Serializable

class SerializableMediaItem : Serializable {

    var subtype: String = ""
    var asset: String = ""

    fun writeIMedia(): IMediaWrapper {
        val iMediaWrapper = IMediaWrapper()
        iMediaWrapper.subtype = subtype
        iMediaWrapper.asset = asset
        return iMediaWrapper
    }
}
