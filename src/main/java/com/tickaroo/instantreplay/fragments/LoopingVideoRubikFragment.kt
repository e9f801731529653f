/*
 * Shows a recorded clip looping beside a server-driven list of screen items, with a score/time
 * header, an event row and a submit button. The presenter loads the screen for the ref handed in
 * through withRef. setData then fills the header and event row and dispatches the model's new
 * trigger actions, while triggerAction routes link, post and share actions. The host calls setUri
 * with the recorded file to show its size and duration, play it on a loop and wire the edit
 * button. onPause stops presenter updates, dismisses popovers and cancels pending actions, and
 * onResume restarts updates.
 */
package com.tickaroo.instantreplay.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.christianbahl.appkit.viewstate.fragment.CBFragmentMvpRecyclerViewViewState
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IPostAction
import com.tickaroo.apimodel.IShareAction
import com.tickaroo.apimodel.ISimpleEventRow
import com.tickaroo.apimodel.ITickerWriteVideoClipCreateScreen
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.model.action.ITikTriggerAction
import com.tickaroo.common.ticker.delegates.TikRefreshDelegate
import com.tickaroo.common.utils.share.TikShareUtils
import com.tickaroo.common.view.TikScoreTextView
import com.tickaroo.instantreplay.InstantReplayLoopingPresenter
import com.tickaroo.instantreplay.InstantReplayView
import com.tickaroo.instantreplay.R
import com.tickaroo.instantreplay.VideoActivity
import com.tickaroo.rubik.mvp.form.TikButtonFormField
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter

import java.io.File
import java.util.Date

/**
 * This fragment is the view for the presenter and the action delegate for its own adapter, so
 * screen items call back into the methods below.
 */
class LoopingVideoRubikFragment : CBFragmentMvpRecyclerViewViewState<TikScreenModel, InstantReplayView, InstantReplayLoopingPresenter, TikScreenItemsAdapter>(), InstantReplayView, ITikScreenActionDelegate {



    companion object {
        /**
         * Bundle key that withRef writes the ref under and onCreate reads it back from.
         */
        const val KEY_ABSTRACT_REF = "key_abstract_ref"
    }



    override fun getLayoutRes(): Int? {
        return layoutResource()
    }
    protected fun layoutResource(): Int {
        return R.layout.fragment_rubik_looping
    }

    /**
     * Set only in onCreate, and only when the argument is present. loadData reads it, so withRef
     * must run before the fragment is created or that read throws.
     */
    lateinit var abstractRef: IAbstractRef
    /**
     * Set by setForceCloseKeyboard and consumed once by the next onResume.
     */
    private var closeKeyboardOnResume: Boolean = false
    /**
     * While true, setData stores new models but does not dispatch their actions.
     */
    private var isPaused: Boolean = false
    /**
     * Backs getData; with setRetainInstance it survives configuration changes along with the rest
     * of this instance.
     */
    private var screenModel: TikScreenModel? = null
    private var refreshDelegate = TikRefreshDelegate()

    /**
     * Both Date objects are reused: setData overwrites their time instead of allocating new ones
     * per update.
     */
    private val currentDate = Date()
    private val eventDate = Date()

    /*
     *
     * ##########################################
     * ############### FACTORY ##################
     * ##########################################
     *
     */
    fun withRef(ref: IAbstractRef): LoopingVideoRubikFragment {
        // Reuses any existing arguments bundle, so extras already in it are kept alongside the
        // ref.
        val arguments = arguments ?: Bundle()
        arguments.putSerializable(KEY_ABSTRACT_REF, ref)
        setArguments(arguments)
        return this
    }

    override fun loadData(pullToRefresh: Boolean) {
        // Tells the presenter whether items are already shown, so a reload can tell a refresh from
        // a first load.
        presenter.loadScreen(abstractRef, isContentPresent())
    }

    override fun createPresenter(): InstantReplayLoopingPresenter {
        return InstantReplayLoopingPresenter(requireContext().applicationContext, TickarooApiProvider.getSingleton(requireContext()))
    }


    /*
     *
     * ##########################################
     * ## ACTIVITY LIFE CYCLE EVENTS ############
     * ##########################################
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(KEY_ABSTRACT_REF) as? IAbstractRef)?.let {
            abstractRef = it
        }
        // Keeps this instance, including screenModel and the presenter it created, across activity
        // recreation.
        setRetainInstance(true)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        presenter?.stopUpdating()
        finishAllPopovers()
        // Cancels each new action of the current model so none of them completes after pausing.
        data?.newActions?.forEach {
            it.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        presenter?.startUpdating()
        if(closeKeyboardOnResume){
            // The hide is posted 300 ms later on the main looper, and the flag is cleared so it
            // happens once per request.
            Handler(Looper.getMainLooper()).postDelayed({ TikKeyboardUtils.hideKeyboard(contentView) }, 300)
            closeKeyboardOnResume = false
        }
    }

    /*
     *
     * ##########################################
     * #### ACTIVITY AND CONTEXT GETTERS ########
     * ##########################################
     *
     */

    override val activityContext: Context?
        get() = getActivity()

    override fun isContentPresent(): Boolean {
        val data = data
        // True only when a model exists and its item list is non-null and non-empty.
        return data != null && data.getScreenItems() != null && !data.getScreenItems().isEmpty()
    }

    override fun createAdapter(): TikScreenItemsAdapter {
        return TikScreenItemsAdapter(requireActivity(), this, null, this)
    }



    override fun setData(data: TikScreenModel?) {
        // Stored first, so getData returns the new model even when the screen type below does not
        // match.
        screenModel = data
        val screen = data?.getScreen()
        // Only a video-clip-create screen updates the header and event row; any other screen type
        // only gets its actions dispatched.
        when (screen) {
            is ITickerWriteVideoClipCreateScreen -> {
                val state = screen.event?.state
                state?.let {

                    // A live state shows its own text, a time state is formatted against the
                    // current time, and any other state shows an empty string.
                    val timeString = when (it) {
                        is ILiveState -> it.text
                        is ITimeState -> {

                            currentDate.time = System.currentTimeMillis()
                            //State times are always unix times -> need times in millis for the library
                            eventDate.time = it.ts.toLong().times(1000)
                            TikDateUtils.getTimeForStyle(
                                    context,
                                    currentDate,
                                    eventDate,
                                    TikDateUtils.DateStyle.DATE_STYLE_SCOREBOARD
                            )
                        }
                        else -> ""
                    }
                    requireView().findViewById<TikScoreTextView>(R.id.time).text = timeString
                    // Text containing a space may wrap onto two lines; text without one stays on a
                    // single line.
                    requireView().findViewById<TikScoreTextView>(R.id.time).maxLines = if (timeString.contains(' ')) 2 else 1

                    requireView().findViewById<TikScoreTextView>(R.id.time).setOnClickListener(LoopingVideoStateClickListener(it, this))
                }
                // Hidden whenever the event or its state is null, which also covers screens whose
                // event is missing.
                requireView().findViewById<TikScoreTextView>(R.id.time).visibility = if(screen.event?.state == null) View.GONE else View.VISIBLE
                updateEvent(screen.event)
            }
        }
        if(!isPaused){
            // Actions that arrive while paused are not dispatched here, and onPause has already
            // cancelled the previous model's ones.
            handleActions(data?.newActions)
        }
    }

    /**
     * The dialog tag joins each group's position with its item class names. One group holding
     * items of classes A and B gives "[0[A, B]]", and null groups give "null". The inner index is
     * the group position, not the index argument.
     */
    override fun pushPopover(formModel: TikFormModel, index: Int) {
        activity?.let {
            it.runOnUiThread {
                fragmentManager?.let {fm ->
                    PopoverDialogFragment()
                            .withExtras(formModel, index, true)
                            .show(
                                fm,
                                formModel?.formGroups?.mapIndexed { index, group -> "$index${group.formItems?.map { item -> item::class.java.simpleName }}" }.toString()
                            )

                }
            }
        }



    }

    override fun showSubmitButton(button: TikButtonFormField) {

        // Binds the form's button to the layout's submit button, so the form field drives that
        // view.
        button.setView(requireView().findViewById<AppCompatButton>(R.id.submit_button), false)
    }

    override fun finishAllPopovers() {
        fragmentManager?.let {
         it.fragments?.let {
                 // Dismisses every popover dialog, walking the fragment manager's list from its
                 // end to its start.
                 it.filterIsInstance<PopoverDialogFragment>().reversed().forEach {
                     it.dismiss()
                 }
         }
        }

    }



    /**
     * Each action is dispatched with this fragment as its delegate, so it comes back through
     * triggerAction or other delegate methods; a null list does nothing.
     */
    private fun handleActions(actions: List<ITikTriggerAction<out IAbstractAction>>?){
        actions?.forEach {
            it.dispatch(this)
        }
    }

    override fun createViewState(): RetainingLceViewState<TikScreenModel, InstantReplayView> {
        // The retaining view state keeps the loaded model, so it can be shown again after restore
        // without a reload.
        return RetainingLceViewState()
    }

    override fun getData(): TikScreenModel? {
        return screenModel
    }
    /*
     *
     * ##########################################
     * ############ HELPER METHODS ##############
     * ##########################################
     *
     */


    override fun isValidReftype(ref: Class<out IAbstractRef>?): Boolean {
       return Tickaroo.getUiConfig().isRefAllowed(ref)
    }

    override fun startIntent(ref: IAbstractRef?, title: String?) {
        // Throws if the fragment is no longer attached to an activity.
        TikTickerConfig.refHandler.handleRef(activity!!, ref)
    }

    override fun getRecyclerView(): RecyclerView {
        return contentView
    }

    override fun getPositionForAnchor(anchorId: String?): Int {
        return adapter.getPositionForAnchor(anchorId)
    }

    override fun setForceCloseKeyboard() {
        closeKeyboardOnResume = true
    }

    override fun didInteract(wrapper: IUIEventWrapper?, apiObject: IApiObject?) {
        presenter?.didInteract(wrapper, apiObject)
    }

    override fun callUrl(url: String, linkType: Int, map: MutableMap<String, Any?>?) {
        // Link type 0 refreshes through the refresh delegate, type 1 loads meta info, and any
        // other value is ignored.
        when (linkType) {
            0 -> {

                 // AUTO_REFRESH counts as false when the map is null, the key is absent or its
                 // value is not a Boolean.
                 refreshDelegate.refresh(contentView, presenter, data, url, map?.get("AUTO_REFRESH") as? Boolean ?: false, "/android/Comments", true)
            }
            1 -> {
                presenter?.loadMetaInfo(url, data)
            }
        }
    }

    override fun triggerAction(action: IAbstractAction) {
        if (action is ILinkAction) {
            TikTickerConfig.refHandler.handleRef(activity!!, action.ref)
        } else if (action is IPostAction) {
            // talk to api via presenter
            presenter!!.postAction(action)
        } else if (action is IShareAction) {
            val videoUrl = action.getShare().getVideoUrl()
            // The comparison is true when the URL is null or empty, which opens the share dialog;
            // otherwise the video URL is opened with ACTION_VIEW.
            if (videoUrl?.isNullOrEmpty() != false) {
                TikShareUtils.showShareDialog(action, this)
            } else {
                startActivity(
                    Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse(action.getShare().getVideoUrl()))
                )
            }
        }
    }


    fun setUri(uri: Uri){
        presenter.setUri(uri)
        requireView().findViewById<Group>(R.id.meta_group).visibility = View.VISIBLE
        // Whole kilobytes by integer division. For 1,048,576 bytes, size is 1024, which is above
        // 512, so "1.00 MB" is shown; 300 KB stays "300 KB". The decimal separator follows the
        // default locale.
        val size = File(uri.path).length()/1024
        requireView().findViewById<AppCompatTextView>(R.id.size).text = StringBuilder().apply {
            if(size > 512){
                append(String.format("%.2f", size.toFloat()/1024f))
                append(" MB")
            } else {
                append(size)
                append(" KB")
            }

        }.toString()

        requireView().findViewById<VideoView>(R.id.video).setVideoURI(uri)
        requireView().findViewById<VideoView>(R.id.video).setOnPreparedListener {
            // Looping can only be set once the player is prepared. A duration of 75000 ms shows as
            // "01:15" followed by the short-minutes string.
            it.isLooping = true
            requireView().findViewById<AppCompatTextView>(R.id.duration).text = "${String.format("%02d", (it.duration/60000))}:${String.format("%02d", ((it.duration/1000)%60))} ${getString(R.string.short_minutes)}"
        }
        requireView().findViewById<VideoView>(R.id.video).visibility = View.VISIBLE
        requireView().findViewById<VideoView>(R.id.video).start()
        requireView().findViewById<AppCompatTextView>(R.id.button_edit_video).visibility = View.VISIBLE

        requireView().findViewById<AppCompatTextView>(R.id.button_edit_video).setOnClickListener{
            (activity as? VideoActivity)?.let {
                // Trims the activity's raw URI when it has one, falling back to the URI shown
                // here.
                it.showVideoTrimmer(it.rawUri ?: uri, false)
            }
        }
    }

    /**
     * Closing the last popover sends a VideoActivity host back to the camera; any other host does
     * nothing.
     */
    override fun lastPopoverFinished() {
         (activity as? VideoActivity)?.returnToCamera()
    }

    private fun updateEvent(event: ISimpleEventRow?){
        // The icon and text are both hidden when there is no event or its headline is null or
        // empty.
        if(event == null || event.headline.isNullOrEmpty()){
            requireView().findViewById<AppCompatImageView>(R.id.event_icon).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.event_text).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.event_text).text = event.headline
            Tickaroo.getHttpConfig().imageLoader.loadImage(requireContext(),event.icon, requireView().findViewById<AppCompatImageView>(R.id.event_icon))
            // The icon load is still requested, but the view is hidden when the icon string is
            // null or empty.
            requireView().findViewById<AppCompatImageView>(R.id.event_icon).visibility = if(event.icon.isNullOrEmpty())
            View.GONE else View.VISIBLE

            requireView().findViewById<AppCompatTextView>(R.id.event_text).visibility = View.VISIBLE
        }
        // The background click listener is attached whenever an event exists, even when the row
        // above was hidden for an empty headline.
        event?.let {
            requireView().findViewById<View>(R.id.score_event_background).setOnClickListener(LoopingVideoEventClickListener(it, this))

        }


    }

     /**
      * Sets the loading flag on a VideoActivity host; other hosts are left unchanged.
      */
     override fun startMediaProcessing() {
         (activity as? VideoActivity)?.loading = true
    }

    override fun returnToCamera() {
        (activity as? VideoActivity)?.returnToCamera()
    }
}
