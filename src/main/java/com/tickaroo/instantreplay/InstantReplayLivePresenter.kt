/*
 * Drives a live instant-replay screen: a screen provider resolved through TikRubik produces
 * screens, and this presenter merges them into the view. loadScreen must run first, because it
 * creates the form presenters, stops any running updates, resolves the provider and restarts
 * updating. Actions, ref navigation and interactions reach the provider only while
 * providerIsUpdating is set. Both resetScreen and updateScreen go through handleScreen, which
 * keeps a running list of event rows, skips rows deleted locally, pushes the newest unseen row
 * once and then passes the screen to the merge function. Popover form providers are stopped before
 * they are replaced.
 */
package com.tickaroo.instantreplay

import com.christianbahl.appkit.rx.CBAndroidSchedulerTransformer
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IPostAction
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IRubikActionRef
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.ISimpleEventRow
import com.tickaroo.apimodel.ITickerVideoShowScreen
import com.tickaroo.common.TikDeveloperOutOfLeberkasException
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.UnknownSportstypeException
import com.tickaroo.rubik.model.UIEventHelper
import com.tickaroo.rubik.mvp.TikScreenUtils
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.ui.screen.client.IVideoScreenPresenter
import com.tickaroo.rubik.ui.screen.internal.TickerWriteVideoClipScreenProvider
import com.tickaroo.rubik.ui.write.IPopoverFormProvider
import com.tickaroo.rubik.ui.write.IPopoverVideoFormProvider
import com.tickaroo.sync.IMedia
import com.tickaroo.ui.model.screen.TikScreenModel

open class InstantReplayLivePresenter(tickarooApi: ITickarooApi) :
        InstantReplayScreenPresenter<InstantReplayView>(tickarooApi), IVideoScreenPresenter {

    /*
     * Presenter Settings, State and View
     */
    private lateinit var tickerFormPresenter: InstantReplayTickerFormPresenter
    /**
     * Current merged event rows, sorted by their sort value and rebuilt on each screen that
     * carries notification items.
     */
    private val screenItems: MutableList<ISimpleEventRow> = ArrayList()
    /**
     * Ids removed through deleteItem; handleScreen filters them out of every later screen.
     */
    private val alreadyDeleted = mutableSetOf<String>()
    /**
     * Ids already shown to the view, so pushEvent fires at most once per id.
     */
    private val alreadyPushed = mutableSetOf<String>()

    private var screenProvider: TickerWriteVideoClipScreenProvider? = null

    /**
     * Held in the companion, so one value is shared by all instances; loadScreen clears it.
     */
    companion object {
        @JvmStatic
        protected var videoFormProvider: IPopoverVideoFormProvider? = null
    }

    init {
        screenMergeFunc.setHasFooter(false)
    }

    /*
     * Rubik system functions
     */
    open fun loadScreen(abstractRef: IAbstractRef?, contentPresent: Boolean) {
        try {
            this.pullToRefresh = contentPresent
            tickerFormPresenter = InstantReplayTickerFormPresenter(this)

            // This stops the old provider's forms while screenProvider still points at it, and it
            // resets the flag so that the startUpdating below actually starts.
            stopUpdating()
            videoFormProvider = null
            popoverFormPresenter = InstantReplayPopoverContainerFormPresenter(this);

            // If the default provider is another type, the cast throws, and the Throwable branch
            // reports it as not implemented for the ref's type.
            screenProvider = TikRubik.getSingleton().uiFactory.defaultScreenProvider(abstractRef) as TickerWriteVideoClipScreenProvider
            startUpdating()
        } catch (e: UnknownSportstypeException) {
            view?.showError(e, pullToRefresh)
        } catch (t: Throwable) {
            view?.showError(
                TikDeveloperOutOfLeberkasException("Not implemented: " + abstractRef?.get_type()),
                pullToRefresh)
        }
    }

    /**
     * Actions that are not IRubikAction are ignored.
     */
    override fun triggerAction(action: IAbstractAction) {
        if (action is IRubikAction) {
            if (providerIsUpdating) screenProvider?.triggerRubikAction(action)
        }
    }

    override fun showFatalError(message: String) {
        view?.showError(Exception(message), false)
    }

    fun postAction(apiPostAction: IPostAction) {
        tickarooApi.postAction(apiPostAction.url, apiPostAction.data)
            .map(screenMergeFunc)
            .compose(CBAndroidSchedulerTransformer<TikScreenModel>())
            .subscribe(
                { view?.setData(it) },
                // errors are ignored
                {},
                {})
    }

    override fun navigateToRef(ref: IAbstractRef) {
        if (ref is IRubikActionRef) {
            if (providerIsUpdating) screenProvider?.triggerRubikAction(ref.action)
        } else {
            // Refs that are not actions are opened by the view.
            view?.startIntent(ref, "")
        }
    }

    override fun didInteract(wrapper: IUIEventWrapper?, apiObject: IApiObject?) {
        if (providerIsUpdating) screenProvider?.didInteractWithElement(UIEventHelper.resolve(wrapper, apiObject), apiObject)
    }

    override fun resetScreen(screen: IScreen) {
        // A reset uses the view's content-present state and falls back to the stored flag when no
        // view is attached.
        handleScreen(screen, isUpdate = false, pullToRefresh = view?.isContentPresent() ?: pullToRefresh)
    }

    override fun updateScreen(screen: IScreen) {
        handleScreen(screen, isUpdate = true, pullToRefresh = true)
    }

    /**
     * The guard makes repeated calls no-ops. The flag is set even when no provider exists, and in
     * that case tickerFormPresenter is not read.
     */
    override fun startUpdating() {
        if (!providerIsUpdating) {
            screenProvider?.startUpdatingForm(tickerFormPresenter, this)
            providerIsUpdating = true
        }
    }

    override fun stopUpdating() {
        if (providerIsUpdating) {
            providerIsUpdating = false;
            screenProvider?.stopUpdatingForm()
            videoFormProvider?.stopUpdatingForm()
            popoverFormProvider?.stopUpdatingForm();
        }
    }

    /**
     * handle incoming screens
     *
     * @param screen        incoming screen
     * @param isUpdate      updateScreen flag
     * @param pullToRefresh set pullToRefresh
     */
    private fun handleScreen(screen: IScreen?, isUpdate: Boolean, pullToRefresh: Boolean) {
        // This field is set from whether the screen has items and is separate from the
        // pullToRefresh parameter passed to subscribe.
        this.pullToRefresh = screen?.items?.isNotEmpty() == true
        val tickerVideoShowScreen = screen as? ITickerVideoShowScreen
        val notificationItems = tickerVideoShowScreen?.notificationItems
        // Screens without notification items leave the kept rows and the view's list untouched.
        if (notificationItems?.isNotEmpty()==true) {
            // Rows the user deleted locally are dropped before merging so a later screen cannot
            // bring them back from the kept list or its own notification items.
            screenItems.removeAll { alreadyDeleted.contains(it.get_id()) }

            val merged = mutableListOf<ISimpleEventRow>()
            // Incoming rows go first so distinctBy keeps the incoming version of a shared id. For
            // example, a kept row "a" with sort 2 and an incoming "a" with sort 5 leave only sort
            // 5. Rows flagged for deletion are then dropped, and the rest are sorted ascending by
            // sort.
            merged.addAll(notificationItems.filter { !alreadyDeleted.contains(it.get_id()) })
            merged.addAll(screenItems)
            val newItems = merged
                .distinctBy { it.get_id() }
                .filter { !it.get_delete() }
                .sortedBy { it.get_sort() }


            screenItems.clear()
            screenItems.addAll(newItems)

            // Only the last row, the one with the highest sort, can be pushed. Every current id is
            // then marked as pushed, so rows that arrive lower in the order are never pushed.
            val newEvent = screenItems.lastOrNull()?.takeIf { !alreadyPushed.contains(it.get_id()) }
            newEvent?.let {
                alreadyPushed.add(it.get_id())
                view?.pushEvent(it)
            }

            view?.setEventItems(screenItems)
            alreadyPushed.addAll(screenItems.map { it.get_id() })
        }
        tickerVideoShowScreen?.uploadItems?.let { view?.setUploadItems(it) }

        // Merge related actions
        if (isUpdate) screenMergeFunc.setOldScreenModel(screenModelToMerge) else screenMergeFunc.setOldScreenModel(null)

        subscribe(TikScreenUtils.getScreenObservable(screenMergeFunc, screen)
            .doOnNext {
                // Each emitted model is kept as the base for the next update merge.
                screenModelToMerge = it
            },
            pullToRefresh)
    }

    /**
     *  Push form
     */
    fun pushForm(formModel: TikFormModel, index: Int) {
        view?.pushPopover(formModel, index)
    }

    open fun lastPopoverFinished() {}


    override fun showPopoverVideoForm(formProvider: IPopoverVideoFormProvider?) {
        // The previous video form provider is stopped before it is replaced.
        videoFormProvider?.stopUpdatingForm()
        videoFormProvider = formProvider
        view?.showPopoverVideoForm()
    }

    override fun showPopoverForm(formProvider: IPopoverFormProvider) {
        popoverFormProvider?.stopUpdatingForm()
        super.showPopoverForm(formProvider)
    }

    override fun didFinishForm(ref: IAbstractRef?) {
        view?.finishAllPopovers()
    }

    override fun didCreateForm(formModel: TikFormModel) {
        pushForm(formModel, -1)
    }
    fun dismissCurrentItem() {
        // The view is given the kept list again unchanged.
        view?.setEventItems(screenItems)
    }

    fun startEventForm(event: String?) = screenProvider?.startEventForm(event)

    open fun startMediaProcessing(eventRowHandler: Handler<Array<IMedia>>?) {}

    fun deleteItem(row: ISimpleEventRow) {
        // The row is removed by equality, and its id is recorded so later screens cannot add it
        // back.
        screenItems.remove(row)
        row.get_id().let {
            alreadyDeleted.add(it)
        }
        view?.setEventItems(screenItems)
    }
}
