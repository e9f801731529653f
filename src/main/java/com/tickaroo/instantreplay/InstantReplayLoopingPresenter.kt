/*
 * Turns a recorded video's file URI into form media and keeps popovers in step with the camera
 * view. setUri stores the URI, then starts the video form provider with the video popover
 * presenter built at construction. When the form requests media, the URI becomes a content URI off
 * the main thread and is wrapped as one Media for the form's handler, and the view returns to the
 * camera. A flag cleared by didFinishForm makes the next last-popover signal skip the view once.
 */
package com.tickaroo.instantreplay

import android.content.Context
import android.net.Uri
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.onair.utils.TikCameraUtils
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.model.UIEventHelper
import com.tickaroo.rubik.mvp.form.TikButtonFormField
import com.tickaroo.rubik.ui.write.IPopoverVideoFormProvider
import com.tickaroo.sync.IMedia
import com.tickaroo.sync.Media
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InstantReplayLoopingPresenter(
    private val context: Context,
    tickarooApi: ITickarooApi) : InstantReplayLivePresenter(tickarooApi) {

     private var videoFormPresenter = InstantReplayPopoverContainerFormPresenter.InstantReplayVideoPopoverPresenter(this)

    override fun loadScreen(screenRef: IAbstractRef?, skipPendingScreen: Boolean) {
        // No screen is fetched here; each call swaps in a new popover container presenter.
        popoverFormPresenter = InstantReplayPopoverContainerFormPresenter(this)
    }

    private var videoUri: Uri? = null

    fun setUri(uri: Uri) {
        videoUri = uri
        // The URI is stored first because media processing, which the started form can request,
        // reads it.
        startUpdating()
    }

    private fun convertUri(handler: Handler<Array<IMedia>>) {
        Observable.fromCallable {
            TikCameraUtils.convertFileUriToContentUri(context.applicationContext, videoUri, 3, false)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    var media = Media().apply {
                        subtype = "v"
                        asset = it.toString()
                    }
                    handler.handle(arrayOf(media))
                    view?.returnToCamera()
                }.doOnError {
                    view?.showError(Exception(context.getString(R.string.error_text_default)), true)
                    view?.returnToCamera()
                    it.printStackTrace()
                }.onErrorReturn { }
                .subscribe()
    }

    private var returnToCameraAfterLastPopover: Boolean = true

    override fun startUpdating() {
        super.startUpdating()
       videoFormProvider?.startUpdatingForm(videoFormPresenter, this)
    }

    override fun showPopoverVideoForm(formProvider: IPopoverVideoFormProvider?) {
    }

    override fun didFinishForm(screenRef: IAbstractRef?) {
        returnToCameraAfterLastPopover = false
        super.didFinishForm(screenRef)
    }

    override fun startMediaProcessing(handler: Handler<Array<IMedia>>?) {
        view?.startMediaProcessing()
        handler?.apply {
            convertUri(this)
        }
    }

    override fun lastPopoverFinished() {
        // Example: after didFinishForm sets the flag to false, the next call only resets it to
        // true, and the call after that reaches the view.
        if (returnToCameraAfterLastPopover) {
            view?.lastPopoverFinished()
        } else {
            returnToCameraAfterLastPopover = true
        }

    }

    fun showSubmitButton(button: TikButtonFormField) = view?.showSubmitButton(button)

    override fun triggerAction(action: IAbstractAction) {
        if(action is IRubikAction){
            videoFormProvider?.triggerRubikAction(action)
        }
    }

    override fun didInteract(uiEventWrapper: IUIEventWrapper?, rubikFormField: IApiObject?) {
        videoFormProvider?.didInteractWithElement(UIEventHelper.resolve(uiEventWrapper, rubikFormField), rubikFormField)
    }

}
