/*
 * Defines what DefaultPresenter needs from its screen: load-content-error display of a
 * TikScreenModel and content and screen-action callbacks, both inherited. It adds the media upload
 * and media picker requests, which the presenter forwards unchanged.
 */
package com.tickaroo.common.amateure.ui.defaults

import com.tickaroo.common.ITikContentView
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.mvp.MvpLceContextView
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.ui.model.screen.TikScreenModel

interface DefaultView : MvpLceContextView<TikScreenModel>, ITikContentView, ITikScreenActionDelegate {

    fun showMediaUploadForm(mediaUploadFormDescriptor: MediaUploadFormDescriptor?, handler: Handler<Boolean>?)

    fun startMediaSelectSession(initialMediaType: String?,
                                allowedMediaTypes: Array<String>?,
                                allowsMultiSelection: Boolean,
                                delegate: IMediaPickerDelegate?)

}
