/*
 * Converts media wrappers into Media objects by copying asset and subtype; the array overload
 * converts each element in order through the single-wrapper overload.
 */
package com.tickaroo.rubik.model

import com.tickaroo.common.model.IMediaWrapper
import com.tickaroo.sync.IMedia
import com.tickaroo.sync.Media

/**
 * Helper class to resolve [Media] objects from [IMediaWrapper]
 */
object MediaHelper {

    @JvmStatic
    fun resolve(wrapper: IMediaWrapper): IMedia {
        val media = Media()
        media.asset = wrapper.asset
        media.subtype = wrapper.subtype
        return media
    }

    @JvmStatic
    fun resolve(medias: Array<IMediaWrapper>): Array<IMedia> {
        // An empty input array yields an empty result array.
        val medis = ArrayList<IMedia>()
        for (wrapper in medias) {
            medis.add(resolve(wrapper))
        }
        return medis.toTypedArray()
    }

}
