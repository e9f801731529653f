/*
 * Callback contract that receives picked media as an array of IMediaWrapper.
 */
package com.tickaroo.common.model

interface IMediaPickerDelegateWrapper {
    fun mediaPicked(medias: Array<IMediaWrapper>)
}
