package com.tickaroo.instantreplay

import com.tickaroo.instantreplay.fragments.PopoverDialogFragment
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.mvp.form.TikButtonFormField
import com.tickaroo.rubik.mvp.presenter.TikPopoverFormPresenter
import com.tickaroo.rubik.ui.write.IPopoverFormProvider
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter
import com.tickaroo.rubik.ui.write.client.IPopoverVideoFormPresenter
import com.tickaroo.sync.IMedia
import rx.Subscription

/**
 * Popover form providers are not started with their own presenter as IScreenActionPresenter: each provider is kept
 * together with its presenter in a shared list and the screen presenter is always given instead.
 */
open class InstantReplayPopoverContainerFormPresenter(protected val screenPresenter: InstantReplayLivePresenter)
    : TikPopoverFormPresenter(screenPresenter), IPopoverVideoFormPresenter, IPopoverFormPresenter {

    /**
     * The finish stream yields a popover index; a stale index outside the shared list is ignored,
     * and only index 0 counts as the last popover. The first instance subscribes for the shared
     * list, once, so each finished popover is handled once and its own screen presenter is told.
     */
    init {
        if (finishSubscription == null) finishSubscription = PopoverDialogFragment.finishObservable.subscribe {
            var pair = presentersAndProviders.getOrNull(it)
            if (pair != null) {
                // The provider is stopped before its pair is removed so it no longer updates a
                // closed form.
                pair.second.stopUpdatingForm()
                presentersAndProviders.remove(pair)
                if (it == 0) (pair.first as InstantReplayPopoverContainerFormPresenter).screenPresenter.lastPopoverFinished()
            }
        }
    }

    override fun startMediaProcessing(mediaHandler: Handler<Array<IMedia>>?) {
        screenPresenter.startMediaProcessing(mediaHandler)
    }

    override fun showPopoverForm(formProvider: IPopoverFormProvider) {
        var instantReplayPopoverFormPresenter = InstantReplayPopoverFormPresenter(screenPresenter)
        presentersAndProviders.add(Pair<IPopoverFormPresenter, IPopoverFormProvider>(instantReplayPopoverFormPresenter, formProvider))
        formProvider.startUpdatingForm(instantReplayPopoverFormPresenter, screenPresenter)
    }

    inner class InstantReplayPopoverFormPresenter(screenPresenter: InstantReplayLivePresenter) : InstantReplayPopoverContainerFormPresenter(screenPresenter) {

        override fun didCreateForm() {
            formModel?.apply {
                // The position in the shared list is the popover index used by the finish stream,
                // so it is passed along with the form.
                val index = presentersAndProviders.indexOfFirst { it.first == this@InstantReplayPopoverFormPresenter }
                screenPresenter.pushForm(formModel, index)
            }
        }
    }

    class InstantReplayVideoPopoverPresenter(private val loopingScreenPresenter: InstantReplayLoopingPresenter)
        : InstantReplayPopoverContainerFormPresenter(loopingScreenPresenter) {

        override fun didCreateForm() {
            // Only the first button of the first form group is shown as the submit button; with no
            // groups or buttons nothing is shown.
            formModel.formGroups?.firstOrNull()?.formItems?.filterIsInstance<TikButtonFormField>()?.firstOrNull()?.apply {
                loopingScreenPresenter.showSubmitButton(this)
            }
        }
    }

    companion object {
        /**
         * Shared by all container instances, so indices stay consistent across nested presenters.
         */
        private val presentersAndProviders: MutableList<Pair<IPopoverFormPresenter, IPopoverFormProvider>> = mutableListOf()
        private var finishSubscription: Subscription? = null
    }
}
