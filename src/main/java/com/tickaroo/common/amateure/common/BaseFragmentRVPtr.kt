/*
 * Shows a screen model's items in a recycler view inside a pull-to-refresh container, with the
 * fragment instance retained across configuration changes. setData stores the model, sets the
 * activity title, fills the adapter, enables pull-to-refresh only when the screen carries a
 * pull-to-refresh input, and dispatches the model's new actions back to this fragment unless it is
 * paused. onPause cancels those actions and onResume clears the pause flag, hiding the keyboard
 * once if setForceCloseKeyboard was called before. showError re-enables pull-to-refresh when no
 * content is visible.
 */
package com.tickaroo.common.amateure.common

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.christianbahl.appkit.viewstate.fragment.CBFragmentMvpRecyclerViewPtrViewState
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IPullToRefreshInput
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.model.action.ITikTriggerAction
import com.tickaroo.common.ticker.delegates.TikRefreshDelegate
import com.tickaroo.enterprisemodel.IAdminScope
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenModel

import javax.inject.Inject

import okhttp3.OkHttpClient

/**
 * Base fragment with a recycler view showing screen items.
 * Also enables pullToRefresh mechanism.
 */
abstract class BaseFragmentRVPtr<V : MvpLceView<TikScreenModel>, P : MvpPresenter<V>>() :
        CBFragmentMvpRecyclerViewPtrViewState<TikScreenModel, V, P, ScreenItemsAmateureAdapter>(),
        ITikScreenActionDelegate, ITrackableView {

    protected var refreshDelegate: TikRefreshDelegate = TikRefreshDelegate()

    /**
     * Current screen model.
     */
    private var screenModel: TikScreenModel? = null

    /**
     * Holds current screen reference.
     */
    lateinit var abstractRef: IAbstractRef

    /**
     * Enabling/disabling pullToRefresh - not allowed until server sends PullToRefreshInput in dobj.
     */
    var pullToRefreshAllowed = false

    /**
     * Position of LoadMore button if exist. If screen has "LoadMore" button,
     * it has to be removed as soon as we get new data. Therefore after each content update
     * we have to check for item with this position.
     */
    protected var loadMoreButtonPosition: Int = -1

    /**
     * Network client.
     */
    @Inject protected lateinit var client: OkHttpClient

    /**
     * Reference handler being used for generic navigation.
     */
    @Inject protected lateinit var refHandler: IRefHandler

    /**
     * Set by setForceCloseKeyboard and reset by the next onResume after it has scheduled the
     * keyboard hide.
     */
    private var closeKeyboardOnResume = false

    /**
     * True from onPause until onResume; while set, setData skips dispatching new actions, because
     * onPause has already cancelled the pending ones.
     */
    private var isPaused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the fragment's argument fields from its arguments bundle; it must run before any
        // code here reads them.
        FragmentArgs.inject(this)
        // Keeps this instance, and with it screenModel and the flags, alive across configuration
        // changes.
        setRetainInstance(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An admin-scoped ref gets a dark background, 10 dp of horizontal padding and white error
        // and empty text and icons. abstractRef must be assigned by now, or reading the lateinit
        // throws.
        if (abstractRef is IAdminScope) {
            val context = view.context
            val paddingH = 10.toPx(context)
            swipeRefreshLayout.setBackgroundResource(R.color.dark_screen_background)
            swipeRefreshLayout.setPadding(paddingH, swipeRefreshLayout.paddingTop, paddingH, swipeRefreshLayout.paddingBottom)
            errorView.setTextColor(Color.WHITE)
            (emptyView as? TextView?)?.apply {
                setTextColor(Color.WHITE)
                // compoundDrawables holds null for each side without a drawable, hence the safe
                // call.
                compoundDrawables.forEach {
                    it?.setTint(Color.WHITE)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // data is getData, that is screenModel, so this cancels every pending action of the model
        // currently shown.
        data?.newActions?.forEach {
            it.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        if (closeKeyboardOnResume) {
            // Hides the keyboard 300 ms after resuming on the main thread, rather than inside
            // onResume itself.
            Handler(Looper.getMainLooper()).postDelayed({
                TikKeyboardUtils.hideKeyboard(contentView as RecyclerView)
            }, 300)
            closeKeyboardOnResume = false
        }
    }

    override fun createAdapter(): ScreenItemsAmateureAdapter {
        return ScreenItemsAmateureAdapter(requireActivity(), null, null, this, this, client)
    }

    override fun setData(data: TikScreenModel?) {
        this.screenModel = data
        (activity as? BaseActivity)?.let {
            it.setTitle(data?.screen?.title)
        }
        // Only a screen whose first action entry is non-null asks a rating activity to prepare a
        // review.
        if (data?.screen?.actions?.firstOrNull() != null) {
            (activity as? IRatingActivity)?.prepareReview()
        }
        (adapter as ScreenItemsAmateureAdapter).apply {
            setItems(data?.screenItems)
            notifyDataSetChanged()
        }

        val pullToRefreshInputs = data?.screen?.inputs?.filterIsInstance(IPullToRefreshInput::class.java)

        // For example, inputs containing one IPullToRefreshInput give true, while null data, null
        // inputs or no such input give false.
        pullToRefreshAllowed = !(pullToRefreshInputs.isNullOrEmpty())

        val pullToRefreshView = (requireView().findViewById(R.id.pullToRefresh) as SwipeRefreshLayout)

        pullToRefreshView.isEnabled = pullToRefreshAllowed

        // If a load-more position was recorded and the new model is not an update, only that row
        // is announced as removed. Otherwise the whole list is refreshed again.
        if (loadMoreButtonPosition > -1 && data != null && !data.isUpdated) {
            (adapter as ScreenItemsAmateureAdapter).notifyItemRemoved(loadMoreButtonPosition)
        } else {
            (adapter as ScreenItemsAmateureAdapter).notifyDataSetChanged()
        }

        // Cleared so the next setData does not announce the same row as removed again.
        loadMoreButtonPosition = -1

        // Actions of a model delivered while paused are not dispatched. Each one calls back into
        // this fragment through dispatch.
        if (!isPaused) {
            handleActions(data?.newActions)
        }
    }

    /**
     * Mosby's retaining view state keeps the model in memory. It works together with
     * setRetainInstance in onCreate.
     */
    override fun createViewState(): RetainingLceViewState<TikScreenModel, V> {
        return RetainingLceViewState<TikScreenModel, V>()
    }

    override fun getData(): TikScreenModel? {
        return screenModel
    }

    override fun isValidReftype(ref: Class<out IAbstractRef>): Boolean {
        // Whether a ref type may open is decided by the global UI config, not by this screen.
        return Tickaroo.getUiConfig().isRefAllowed(ref)
    }

    override fun startIntent(ref: IAbstractRef, title: String) {
        refHandler.handleRef(ref, title)
    }

    /**
     * Dispatch actions to proper handlers.
     */
    private fun handleActions(actions: List<ITikTriggerAction<out IAbstractAction>>?) {
        actions?.forEach {
            it.dispatch(this)
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return contentView as RecyclerView
    }

    /**
     * Returns the adapter's position for the anchor, so any scroll to that anchor depends on the
     * items last passed to setData.
     */
    override fun getPositionForAnchor(anchorId: String): Int {
        return (adapter as ScreenItemsAmateureAdapter).getPositionForAnchor(anchorId)
    }

    override fun setForceCloseKeyboard() {
        closeKeyboardOnResume = true
    }

    override fun showError(e: Throwable, isContentVisible: Boolean) {
        super.showError(e, isContentVisible)
        // With no content on screen, the empty view is hidden and pull-to-refresh is forced on so
        // the user can retry, even for a screen without a pull-to-refresh input.
        if (!isContentVisible) {
            emptyView.visibility = View.GONE
            val pullToRefreshView = (requireView().findViewById(R.id.pullToRefresh) as SwipeRefreshLayout)
            pullToRefreshView.isEnabled = true
            pullToRefreshAllowed = true
        }
    }
}
