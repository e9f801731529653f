/*
 * Base presenter for instant-replay screens that leaves media upload, media picking, popover
 * action updates and date-time hooks as no-ops and handles the rest through the view. Sharing
 * becomes navigation to an ActionRef that holds a ShareAction. The popover container presenter,
 * set by subclasses, follows this presenter's view: it is attached with the activity context after
 * the view attaches, and detached only when the instance is retained. Showing a popover form
 * starts its provider with that container as form presenter and this presenter as screen
 * presenter, then reports a screen view to tracking.
 */
package com.tickaroo.instantreplay

import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.IShareData
import com.tickaroo.apimodel.android.ActionRef
import com.tickaroo.apimodel.android.ShareAction
import com.tickaroo.common.ITikScreenHandleUpdating
import com.tickaroo.common.config.track.ITikTrackCallback
import com.tickaroo.common.config.track.TikTrackConfig
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.ticker.presenter.TikCorePresenter
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.mvp.MvpLceContextView
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField
import com.tickaroo.rubik.mvp.presenter.TikPopoverFormPresenter
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.rubik.ui.write.IPopoverFormProvider
import com.tickaroo.ui.model.screen.TikScreenModel

abstract class InstantReplayScreenPresenter<V : MvpLceContextView<TikScreenModel>>(tickarooApi: ITickarooApi) : TikCorePresenter<V>(tickarooApi), IMediaPickerPresenter<IScreen>, TikPopoverFormPresenter.ITikPopoverFormPresenterCallback, ITikScreenHandleUpdating {

    /**
     * Passed to showError as its second argument when a fatal error is shown.
     */
    protected var pullToRefresh = false
    protected var providerIsUpdating: Boolean = false
    /**
     * Stays null until a subclass sets it; while it is null, showPopoverForm starts no provider
     * and tracks nothing.
     */
    protected var popoverFormPresenter: InstantReplayPopoverContainerFormPresenter? = null
    protected var popoverFormProvider: IPopoverFormProvider? = null

    override fun showMediaUploadForm(descriptor: MediaUploadFormDescriptor, uploadCompletedHandler: Handler<Boolean>) {
        //nothing to do
    }

    override fun startMediaSelectSession(initialMediaType: String, allowedMediaTypes: Array<String>, allowsMultiSelect: Boolean, delegate: IMediaPickerDelegate) {

    }

    override fun updatePopoverActions(updatedActions: Array<IRubikAction?>?) {

    }

    override fun willCreateForm() {

    }

    override fun onDateTimeFormFieldCreated(dateTimeFormField: TikDateTimeFormField?) {
    }

    protected var screenModelToMerge: TikScreenModel? = null

    override fun showShareForm(click: IShareData) {
        val action = ShareAction()
        action.share = click

        val actionRef = ActionRef()
        actionRef.action = action

        navigateToRef(actionRef)
    }

    override fun onNext(screenModel: TikScreenModel) {
        try {
            // A ClassCastException thrown while the superclass handles the model is caught and
            // dropped here.
            super.onNext(screenModel)
        } catch (e: ClassCastException) {

        }
    }

    override fun attachView(mvpView: V) {
        super.attachView(mvpView)
        if (isViewAttached) {
            popoverFormPresenter?.apply {
                // The !! relies on the isViewAttached check just above.
                attachView(this@InstantReplayScreenPresenter.view!!.activityContext, this@InstantReplayScreenPresenter)
            }
        }
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // Only a retained instance detaches the popover presenter; otherwise it is left as it is.
        if (retainInstance) {
            popoverFormPresenter?.detachView()
        }
    }

    override fun showFatalError(failedMessage: String) {
        if (isViewAttached) {
            view!!.apply {
                // The failure text is inserted into a reload message from resources; nothing is
                // shown without an attached view.
                showError(Throwable(activityContext!!.resources.getString(com.tickaroo.rubik.mvp.R.string.error_message_reload_addition, failedMessage)), pullToRefresh)
            }
        }
    }

    override fun showDialog(descriptor: IDialogDescriptor, delegate: IDialogPresenterCallback) {
        if (isViewAttached) {
            view!!.showDialog(descriptor, delegate)
        }
    }


    override fun showPopoverForm(formProvider: IPopoverFormProvider) {
        popoverFormPresenter?.apply {
            popoverFormProvider = formProvider
            formProvider.startUpdatingForm(this, this@InstantReplayScreenPresenter)
            TikTrackConfig.trackCallback?.apply {
                viewAppeared("/android/PopoverForm", true, ITikTrackCallback.LoadType.TYPE_LOAD, null)
            }
        }
    }

}
