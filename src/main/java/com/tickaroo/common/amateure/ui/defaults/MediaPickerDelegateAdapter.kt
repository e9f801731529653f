/*
 * Exposes an optional form delegate as an IMediaPickerDelegateWrapper, converting the picked
 * wrappers with MediaHelper.resolve.
 */
package com.tickaroo.common.amateure.ui.defaults

import com.tickaroo.common.model.IMediaPickerDelegateWrapper
import com.tickaroo.common.model.IMediaWrapper
import com.tickaroo.rubik.model.MediaHelper
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate

/**
 * Adapts picked media wrappers into the form's media picker delegate, resolved through
 * MediaHelper.
 */
class MediaPickerDelegateAdapter internal constructor(private val delegate: IMediaPickerDelegate?) : IMediaPickerDelegateWrapper {
    /**
     * Because of the safe call, MediaHelper.resolve is not evaluated at all when delegate is null.
     */
    override fun mediaPicked(medias: Array<IMediaWrapper>) {
        // With no delegate the picked media are dropped.
        delegate?.mediaPicked(MediaHelper.resolve(medias))
    }
}
