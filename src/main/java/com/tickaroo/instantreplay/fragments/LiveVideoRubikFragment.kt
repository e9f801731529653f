/*
 * Shows a live ticker screen for the fragment's IAbstractRef. It has a scoreboard header, a
 * reversed list of event rows, a media upload area and a banner for a pushed event. onCreate reads
 * the ref from the arguments, and loadData asks the presenter for the screen. The presenter then
 * calls back into the InstantReplayView methods: setData fills the title and scoreboard and
 * dispatches new actions, and setEventItems diffs and shows the event rows. A right swipe removes
 * a simple event row locally before the presenter deletes it. pushEvent shows a ten-second banner
 * whose dismiss button restores the list state. onPause and onResume stop and restart presenter
 * updates, so the view-state base class, screenModel and isPaused must stay in step with the
 * lifecycle.
 */
package com.tickaroo.instantreplay.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.christianbahl.appkit.viewstate.fragment.CBFragmentMvpRecyclerViewViewState
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IAbstractScoreboard
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMediaEventRow
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.IPostAction
import com.tickaroo.apimodel.IShareAction
import com.tickaroo.apimodel.ISimpleEventRow
import com.tickaroo.apimodel.ISimpleScoreboard
import com.tickaroo.apimodel.ITickerShowScreen
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.apimodel.ITitleScoreboard
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.model.action.ITikTriggerAction
import com.tickaroo.common.ticker.delegates.TikRefreshDelegate
import com.tickaroo.common.utils.share.TikShareUtils
import com.tickaroo.common.view.TikScoreTextView
import com.tickaroo.common.view.visible
import com.tickaroo.instantreplay.InstantReplayLivePresenter
import com.tickaroo.instantreplay.InstantReplayView
import com.tickaroo.instantreplay.R
import com.tickaroo.instantreplay.VideoActivity
import com.tickaroo.instantreplay.form.TikInstantReplayMediaFormField
import com.tickaroo.instantreplay.util.Killable
import com.tickaroo.instantreplay.util.TikScreenItemsDiffUtil
import com.tickaroo.instantreplay.view.RecordButton
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter
import com.tickaroo.ui.recyclerview.delegates.SimpleEventAdapterDelegate
import com.tickaroo.ui.views.TikSyncStateView
import java.io.Serializable
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Acts as the MVP view for InstantReplayLivePresenter and as the screen action delegate. Adapter
 * rows and dispatched actions call back into didInteract, callUrl and triggerAction.
 */
class LiveVideoRubikFragment() :
        CBFragmentMvpRecyclerViewViewState<TikScreenModel, InstantReplayView, InstantReplayLivePresenter, TikScreenItemsAdapter>(),
        ITikScreenActionDelegate, InstantReplayView {

    // --------------------------------------------------------------------------------------------
    // MEMBERS
    // --------------------------------------------------------------------------------------------

    private var screenModel: TikScreenModel? = null

    /**
     * Set in onPause and cleared in onResume. While it is true, setData skips new actions, so none
     * are dispatched for a fragment that is not resumed.
     */
    private var isPaused: Boolean = false

    /**
     * The list last given to the adapter, by setEventItems or by a swipe. setEventItems uses it as
     * the old list for DiffUtil. It is null until the first event rows arrive.
     */
    private var screenItems: MutableList<TikScreenItem>? = null

    /**
     * Assigned in onCreate only when the arguments carry a ref, so withRef must be called before
     * the fragment is created. Otherwise loadData reads an uninitialized lateinit property and
     * throws.
     */
    lateinit var abstractRef: IAbstractRef

    private var refreshDelegate: TikRefreshDelegate = TikRefreshDelegate()

    /**
     * These two Date objects are reused by setData and pushEvent. They are overwritten with the
     * current time and the state's timestamp before each format call, instead of allocating new
     * dates.
     */
    private val currentDate = Date()
    private val eventDate = Date()

    /**
     * Set by setForceCloseKeyboard and consumed once by the next onResume, which then resets it.
     */
    private var closeKeyboardOnResume: Boolean = false

    /**
     * Also serves as the adapter of the media_form_field list. pushEvent disables it while a
     * banner is shown, and the banner dismiss or an empty event list enables it again.
     */
    internal val mediaUploadFormField: TikInstantReplayMediaFormField = TikInstantReplayMediaFormField()

    internal var contentViewHideRunnable: Killable? = null

    override fun getLayoutRes(): Int? {
        return getLayoutResId()
    }

    protected fun getLayoutResId(): Int {
        return R.layout.fragment_rubik_live
    }

    /**
     * Builder-style setter that stores the ref in the arguments, reusing an existing bundle so
     * other extras survive, and returns this for chaining. The cast throws ClassCastException if
     * the ref does not implement Serializable.
     */
    fun withRef(ref: IAbstractRef): LiveVideoRubikFragment {
        val args: Bundle = arguments ?: Bundle()
        args.putSerializable(KEY_ABSTRACT_REF, ref as Serializable)
        arguments = args
        return this
    }

    /**
     * pullToRefresh is ignored. The presenter is told whether rows are already shown.
     */
    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadScreen(abstractRef, isContentPresent())
    }

    override fun createPresenter(): InstantReplayLivePresenter {
        return InstantReplayLivePresenter(
                TickarooApiProvider.getSingleton(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves abstractRef unassigned when the key is missing or holds another
        // type, instead of throwing here.
        val abstractRef = arguments?.getSerializable(KEY_ABSTRACT_REF) as? IAbstractRef
        if (abstractRef != null) {
            this.abstractRef = abstractRef
        }
        // Keeps the instance, with its presenter, screenModel and screenItems, across
        // configuration changes.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        prepareMediaUploadAreaFormField(mediaUploadFormField)

        // The listener gets both the fragment and its root view.
        requireView().findViewById<AppCompatImageView>(R.id.events_button)
            .setOnClickListener(ToggleEventListClickListener(this, view))
    }

    override fun onPause() {
        super.onPause()
        isPaused =
            true
        // Stops presenter updates and cancels every pending new action of the current model.
        // Nothing is re-dispatched on resume until the next setData.
        presenter.stopUpdating()
        data?.newActions?.forEach { t -> t.cancel() }
    }

    override fun onResume() {
        super.onResume()
        isPaused =
            false
        presenter.startUpdating()
        if (closeKeyboardOnResume) {
            // The keyboard is hidden 300 ms after resume rather than at once, then the flag is
            // cleared so this happens only once per setForceCloseKeyboard.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    TikKeyboardUtils.hideKeyboard(contentView)
                }
            }, 300)

            closeKeyboardOnResume = false
        }
    }

    override val activityContext: Context?
        get() = activity

    /**
     * False when there is no model, when its screenItems is null, or when the list is empty. The
     * comparison with true turns the null case into false.
     */
    override fun isContentPresent(): Boolean {
        return data?.screenItems?.isNotEmpty() == true
    }

    override fun createAdapter(): TikScreenItemsAdapter {
        return TikScreenItemsAdapter(requireActivity(), this, null, this)
    }

    /**
     * Called with each loaded screen. It stores the model for getData, updates the header and, if
     * resumed, dispatches the model's new actions.
     */
    override fun setData(data: TikScreenModel?) {
        screenModel = data

        // show title
        requireView().findViewById<AppCompatTextView>(R.id.screen_title).run {
            text = data?.screen?.title
            // The title is hidden when the screen has no title or an empty one.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // scoreboard
        if (data?.screen is ITickerShowScreen) {
            val screen = data?.screen as ITickerShowScreen
            val scoreboard = screen.scoreboard
            val time = requireView().findViewById<TikScoreTextView>(R.id.time)

            if (scoreboard != null) {
                val state = scoreboard.state

                if (state != null) {

                    // parse state
                    val timeText = if (state is ILiveState) {
                        state.text
                                .apply {
                                    time.maxLines = if (contains('\'')) 1 else 2
                                }
                    } else if (state is ITimeState) {
                        currentDate.time = System.currentTimeMillis()
                        eventDate.time = state.ts * 1000L
                        TikDateUtils.getTimeForStyle(
                                context,
                                currentDate,
                                eventDate,
                                TikDateUtils.DateStyle.DATE_STYLE_SCOREBOARD
                        ).apply {
                            time.maxLines = 2
                        }
                    } else ""
                    time.text = timeText

                    // The click listener is replaced on each update, so it always holds the latest
                    // state.
                    time.setOnClickListener(LiveVideoStateClickListener(state, this))
                }
            }

            // Hidden when the scoreboard or its state is null. When it is shown, the text comes
            // from the branch above.
            time.visibility = if (screen.scoreboard?.state == null) View.GONE else View.VISIBLE

            updateScoreboard(screen.scoreboard)
        }

        if (!isPaused) {
            // handleActions receives the list only when the model has new actions and the fragment
            // is not paused.
            data?.newActions?.run { handleActions(this) }
        }
    }

    /**
     * Every load error prints the trace, shows a long toast and finishes the host activity.
     * pullToRefresh makes no difference.
     */
    override fun showError(
        e: Throwable?,
        pullToRefresh: Boolean
    )
    {
        e?.printStackTrace()
        Toast.makeText(context, R.string.error_text_default, Toast.LENGTH_LONG).show()
        activity?.finish()
    }

    override fun setUploadItems(mediaData: Array<IMediaEventRow>?) {
        mediaUploadFormField.setValue(mediaData)
    }

    override fun pushPopover(
        formModel: TikFormModel,
        position: Int
    )
    {
        // runOnUiThread runs the block at once on the UI thread, or posts it from other threads.
        // Without an activity nothing is shown.
        activity?.run {
            runOnUiThread(object : Runnable {
                override fun run() {
                    this@LiveVideoRubikFragment.fragmentManager?.run {
                        val popupDialog = PopoverDialogFragment()
                                .withExtras(formModel, position, true)

                        // the tag lists the form item types of each group
                        popupDialog.show(this, "${formModel.formGroups?.mapIndexed { index, formGroup ->
                            "$index${formGroup.formItems?.map { it::class.java.simpleName }}" }}")
                    }
                }
            })
        }
    }

    /**
     * Dismisses every PopoverDialogFragment in the manager, taking the last one in its list first.
     */
    override fun finishAllPopovers() {
        fragmentManager?.fragments
            ?.filterIsInstance<PopoverDialogFragment>()
            ?.reversed()
            ?.forEach { f -> f.dismiss() }
    }

    /**
     * Each trigger action dispatches itself with this fragment as delegate. A null list does
     * nothing.
     */
    private fun handleActions(actions: List<ITikTriggerAction<out IAbstractAction>>?) = actions?.forEach {
        it.dispatch(this)
    }

    override fun createViewState(): RetainingLceViewState<TikScreenModel, InstantReplayView> {
        return RetainingLceViewState()
    }

    /**
     * Read by the view-state base class, by isContentPresent, by onPause and by callUrl.
     */
    override fun getData(): TikScreenModel? {
        return screenModel
    }

    override fun isValidReftype(clazz: Class<out IAbstractRef>): Boolean {
        return Tickaroo.getUiConfig().isRefAllowed(clazz)
    }

    override fun startIntent(
        ref: IAbstractRef?,
        title: String?
    ) {
        // title is not used. The double-bang throws if the fragment has no activity.
        TikTickerConfig.refHandler.handleRef(activity!!, ref)
    }

    override fun getRecyclerView(): RecyclerView? {
        return contentView
    }

    override fun getPositionForAnchor(id: String): Int {
        return adapter.getPositionForAnchor(id)
    }

    override fun setForceCloseKeyboard() {
        closeKeyboardOnResume = true
    }

    /**
     * Tapping a simple event row stores its id on the VideoActivity and presses the record button,
     * starting a capture for that event. Any other target goes to the presenter.
     */
    override fun didInteract(
        uiEventWrapper: IUIEventWrapper,
        mainTarget: IApiObject
    )
    {
        if (mainTarget is ISimpleEventRow) {
            val videoActivity = activity as? VideoActivity
            videoActivity?.eventId = mainTarget._id
            activity?.findViewById<RecordButton>(R.id.capture_button)?.run { callOnClick() }
        } else {
            presenter.didInteract(uiEventWrapper, mainTarget)
        }
    }

    /**
     * loadingType 0 refreshes through the delegate, with AUTO_REFRESH defaulting to false when it
     * is missing or not a Boolean. Type 1 loads meta info. Any other value is ignored.
     */
    override fun callUrl(uiUrl: String, loadingType: Int, uiParams: MutableMap<String, Any>?) {
        when(loadingType) {
            0 -> {
                val autoRefreshValue = uiParams?.get("AUTO_REFRESH") as? Boolean
                val autoRefresh = autoRefreshValue ?: false
                refreshDelegate.refresh(contentView, presenter, data, uiUrl, autoRefresh, "/android/Comments", true)
            }
            1 -> presenter.loadMetaInfo(uiUrl, data)
        }
    }

    override fun triggerAction(action: IAbstractAction) {
        when(action) {
            is ILinkAction -> TikTickerConfig.refHandler.handleRef(activity!!, action.ref)
            is IPostAction -> presenter.postAction(action)
            is IShareAction -> {
                // A share with a non-empty video URL opens that URL with ACTION_VIEW and returns.
                // Only without one does the share dialog appear. Other action types fall through
                // the when without effect.
                action.share.videoUrl.takeIf { !it.isNullOrEmpty() }?.let {
                    startActivity(Intent().setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse(action.share.videoUrl))); return
                }
                TikShareUtils.showShareDialog(action, this)
            }
        }
    }

    /**
     * Fills the score and team labels for each scoreboard kind and hides the labels it does not
     * use. The background then forwards clicks to the presenter.
     */
    private fun updateScoreboard(scoreboard: IAbstractScoreboard?)
    {
        val score = requireView().findViewById<AppCompatTextView>(R.id.score)
        val teamHome = requireView().findViewById<AppCompatTextView>(R.id.team_home)
        val teamAway = requireView().findViewById<AppCompatTextView>(R.id.team_away)

        when(scoreboard) {
            is ISimpleScoreboard -> {
                score.run {
                    visibility = View.VISIBLE
                    // Scores 2 and 1 show as "2 : 1", and team titles are upper-cased.
                    text = "${scoreboard.mainScore.score1} : ${scoreboard.mainScore.score2}"
                }
                teamHome.run {
                    visibility = View.VISIBLE
                    text = scoreboard.opponent1.title.toUpperCase()
                }
                teamAway.run {
                    visibility = View.VISIBLE
                    text = scoreboard.opponent2.title.toUpperCase()
                }
            }
            is IMultiScoreboard -> {
                score.run {
                    visibility = View.VISIBLE
                    // Only the first entry of mainScores is shown, so an empty mainScores throws
                    // here.
                    text = "${scoreboard.mainScores[0].score1} : ${scoreboard.mainScores[0].score2}"
                }
                teamHome.run {
                    visibility = View.VISIBLE
                    text = scoreboard.opponent1.title.toUpperCase()
                }
                teamAway.run {
                    visibility = View.VISIBLE
                    text = scoreboard.opponent2.title.toUpperCase()
                }
            }
            is ITitleScoreboard -> {
                teamHome.run {
                    visibility = View.VISIBLE
                    text = scoreboard.title
                }
                // A title scoreboard uses the home label for its title and hides the score and
                // away labels.
                score.visibility = View.GONE
                teamAway.visibility = View.GONE
            }
            else -> {
                // A null or unknown scoreboard hides all three labels.
                teamHome.visibility = View.GONE
                score.visibility = View.GONE
                teamAway.visibility = View.GONE
            }
        }

        requireView().findViewById<View>(R.id.score_event_background).run {
            // The listener is set on every update. A null scoreboard is passed on as a null
            // target.
            setOnClickListener { presenter.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard as IApiObject?) }
        }

    }

    /**
     * Gives the form field its list, sync-state view and close button, then makes the form field
     * the list's adapter.
     */
    private fun prepareMediaUploadAreaFormField(formField: TikInstantReplayMediaFormField) {
        formField.setViews(
                requireActivity(),
                requireView().findViewById<RecyclerView>(R.id.media_form_field),
                requireView().findViewById<TikSyncStateView>(R.id.upload_state),
                requireView().findViewById<AppCompatImageView>(R.id.media_form_field_close))

        requireView().findViewById<RecyclerView>(R.id.media_form_field).run {
            layoutManager = LinearLayoutManager(this@LiveVideoRubikFragment.context)
            adapter = formField
            setHasFixedSize(true)
        }
    }

    fun startEventForm(eventType: String?) {
        presenter.startEventForm(eventType)
    }

    override fun showPopoverVideoForm() {
        val videoActivity = activity as? VideoActivity
        videoActivity?.startLoopingFragment()
    }

    private fun setupRecyclerView() {
        getRecyclerView()?.run {
            // With reverseLayout, item 0 sits at the bottom and later items stack above it.
            layoutManager = LinearLayoutManager(this@LiveVideoRubikFragment.context).apply { reverseLayout = true }
        }

        // Drag directions are 0 and swipe is RIGHT only, so onMove is never used for reordering.
        val simpleCallback: ItemTouchHelper.SimpleCallback = object :
            ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.RIGHT
            )
        {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                swipeDir: Int
            )
            {

                // Only SimpleEventViewHolder rows with an ISimpleEventRow are removed. Other
                // swiped rows skip the removal.
                val holder = viewHolder as? SimpleEventAdapterDelegate.SimpleEventViewHolder
                val row = holder?.row as? ISimpleEventRow
                row?.let {
                    val position = viewHolder.adapterPosition
                    // Drops the row at the swiped position before the presenter deletes it. A
                    // swipe at position 2 of 5 leaves 4 items, and the adapter is told about
                    // exactly that removal.
                    screenItems = screenItems?.filterIndexed { index, _ -> index != position }?.toMutableList()
                    adapter.items = screenItems
                    adapter.notifyItemRemoved(position)
                    presenter.deleteItem(row)
                }
            }
        }

        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(getRecyclerView())
    }

    /**
     * Maps the rows into screen items and diffs them against the current list. The adapter gets
     * the new list before the updates are dispatched, so its counts match the diff.
     */
    override fun setEventItems(eventRows: List<ISimpleEventRow>?) {
        val mappedItems = eventRows?.map { row -> TikScreenItem(row, null) }?.toMutableList()

        // A null old list is diffed as empty.
        val diffUtilCallback = TikScreenItemsDiffUtil(screenItems ?: listOf(), mappedItems)
        val result = DiffUtil.calculateDiff(diffUtilCallback)

        adapter.items = mappedItems
        result.dispatchUpdatesTo(adapter)

        screenItems = mappedItems

        // With rows present, the events button is shown. With null or no rows, the list is hidden
        // with a transition, uploads are enabled and the button is hidden.
        if (!mappedItems.isNullOrEmpty()) {
            requireView().findViewById<AppCompatImageView>(R.id.events_button).visibility =
                    View.VISIBLE
        } else {
            val parent = contentView.parent as ViewGroup
            TransitionManager.beginDelayedTransition(parent)

            contentView.visibility = View.GONE
            mediaUploadFormField.enabled = true
            requireView().findViewById<AppCompatImageView>(R.id.events_button).visibility = View.GONE
        }
    }

    /**
     * The pushed-event banner counts as shown exactly when event_container is VISIBLE.
     */
    override fun isEventPushed() = requireView().findViewById<ConstraintLayout>(R.id.event_container).visibility == View.VISIBLE

    /**
     * Shows the event as a banner over the list. It hides battery_stuff and the list, disables
     * uploads, and runs a ten-second 0-to-1 animator with the container width and 12 dp padding.
     */
    override fun pushEvent(item: ISimpleEventRow) {
        activity?.apply {
            findViewById<ConstraintLayout>(R.id.battery_stuff)?.apply {
                this.visible = false
            }
        }

        // The transition runs only when no banner is shown yet, so replacing a visible event
        // switches its content without animating the container.
        if (!isEventPushed()) {
            val parent = requireView().findViewById<ConstraintLayout>(R.id.event_container).parent as ViewGroup
            TransitionManager.beginDelayedTransition(parent)
        }

        requireView().findViewById<ConstraintLayout>(R.id.event_container).visibility = View.VISIBLE
        mediaUploadFormField.enabled = false

        contentView.visibility = View.GONE

        val paddingPx = 12.toPx(requireContext())

        val eventContainerMaxWidth = AtomicReference<Int?>(0)

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 10000

        // The width is read once, right after the container becomes visible. The listener gets it
        // through the reference.
        eventContainerMaxWidth.set(requireView().findViewById<ConstraintLayout>(R.id.event_container).measuredWidth)

        animator.addUpdateListener(
            PushedEventProgressListener(animator, this, eventContainerMaxWidth, paddingPx))
        animator.start()

        // Line breaks in the headline become spaces.
        requireView().findViewById<AppCompatTextView>(R.id.fragment_event_text).text = item.headline?.replace('\n', ' ')

        requireView().findViewById<AppCompatTextView>(R.id.fragment_event_subtext).visibility =
                View.GONE

        val imageLoader = Tickaroo.getHttpConfig().imageLoader
        imageLoader.loadImage(
            requireContext(),
            item.icon,
            requireView().findViewById<AppCompatImageView>(R.id.fragment_event_icon)
        )

        if (item.state is ILiveState) {
            requireView().findViewById<AppCompatTextView>(R.id.fragment_state_text)
                    .text = (item.state as ILiveState).text
            requireView().findViewById<AppCompatTextView>(R.id.fragment_state_text).visibility =
                    View.VISIBLE
        } else if (item.state is ITimeState) {
            currentDate.time = System.currentTimeMillis()
            eventDate.time = (item.state as ITimeState).ts * 1000L
            requireView().findViewById<AppCompatTextView>(R.id.fragment_state_text).text =
                    TikDateUtils.getTimeForStyle(context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_SCOREBOARD)
            requireView().findViewById<AppCompatTextView>(R.id.fragment_state_text).visibility =
                    View.VISIBLE
        } else
            requireView().findViewById<AppCompatTextView>(R.id.fragment_state_text).visibility =
                    View.GONE

        // Reads the state text even when the label is hidden. Text with a space gets two lines,
        // other text one.
        val stateText =
            requireView().findViewById<AppCompatTextView>(R.id.fragment_state_text).text
        if (stateText.contains(' ')) {
            requireView().findViewById<AppCompatTextView>(R.id.fragment_state_text).maxLines = 2
        } else {
            // single line of text
            requireView().findViewById<AppCompatTextView>(R.id.fragment_state_text).maxLines = 1
        }

        // A banner tap first runs the dismiss handler below, then reports the click. For an
        // ISimpleEventRow this leads through didInteract to the record button.
        requireView().findViewById<ConstraintLayout>(R.id.event_container)
            .setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(view: View?)
                {
                    requireView().findViewById<AppCompatImageView>(R.id.fragment_event_dismiss)
                        .callOnClick()
                    didInteract(
                        IUIEventWrapper.CLICK_EVENT,
                        item as IApiObject
                    )
                }
            })

        // Dismiss reverses pushEvent: it hides the banner with a transition, cancels the animator,
        // tells the presenter, re-enables uploads and shows battery_stuff again. The list stays
        // hidden.
        requireView().findViewById<AppCompatImageView>(R.id.fragment_event_dismiss)
            .setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(view: View?)
                {
                    val parent = requireView()
                        .findViewById<ConstraintLayout>(R.id.event_container)
                        .parent as ViewGroup
                    TransitionManager.beginDelayedTransition(parent)

                    requireView()
                        .findViewById<ConstraintLayout>(R.id.event_container)
                        .visibility = View.GONE

                    animator.cancel()

                    presenter.dismissCurrentItem()
                    mediaUploadFormField.enabled = true

                    activity?.apply {
                        findViewById<ConstraintLayout>(R.id.battery_stuff)?.apply {
                            this.visible = true
                        }
                    }
                }
            })
    }

    override fun animateErrorViewIn() {}
    override fun showContent() {}

    companion object {
        /**
         * The arguments key shared by withRef and onCreate.
         */
        const val KEY_ABSTRACT_REF = "key_abstract_ref"
    }
}
