/*
 * Drives a ticker's write screen: it injects its dependencies, builds the presenter and adapter,
 * and shows either a multi-score header or a plain title scoreboard, depending on the screen
 * model. When the view is created, a prefilled write ref can start a game load. On the first
 * setData call, any actions carried by the edit ref are passed to the presenter. Tracking fires
 * when data arrives or the fragment becomes visible, guarded by alreadyTracked, which pausing or
 * hiding resets. Closing the write container can finish the host activity.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.ITickerShowScreen
import com.tickaroo.apimodel.ITitleScoreboard
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.ITrackableView
import com.tickaroo.common.amateure.common.activityComponent
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.amateure.tracking.TrackInfoAtInternet
import com.tickaroo.common.amateure.ui.defaults.DefaultPresenter
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.model.IPresenterInteractor
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.PrefilledWriteRef
import com.tickaroo.enterprisemodel.ITickerWriteActionRef
import com.tickaroo.enterprisemodel.android.EnterpriseTickerWriteRef
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment
import com.tickaroo.sync.IApi
import com.tickaroo.sync.IEvent
import com.tickaroo.ticker.write.TikWriteFragment
import com.tickaroo.ticker.write.TikWritePresenter
import com.tickaroo.ticker.write.rubik.TikTickerFormPresenter
import com.tickaroo.ui.ext.spToPx
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenModel

import kotlinx.android.synthetic.main.fragment_write.*

import javax.inject.Inject

class WriteFragment : TikWriteFragment<WritePresenter, WriteAdapter>(), ICollapsingTickerHeader,
    ITrackableView {

    @Inject
    lateinit var amateurFactory: AmateurFactory

    @Inject
    lateinit var amateurEnvironment: IRubikAmateurEnvironment

    @Inject
    lateinit var tickarooApi: ITickarooApi

    // Finish the activity when the write container is closed
    internal var finishOnDrawerClose = false

    @Inject
    protected lateinit var refHandler: IRefHandler

    override var atTrackingInfo: TrackInfoAtInternet? = null
    override var alreadyTracked = false
    override var animateAppBarLayout: Boolean = false
    override var pullToRefreshAllowed: Boolean = false

    /**
     * Stays true until setData has replayed the edit ref's actions, so later data refreshes do not
     * replay them again.
     */
    private var fireRefActions = true

    override val layoutRes: Int
        get() = R.layout.fragment_write

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and closeKeyboardOnResume are set before super.onCreate, so the injected
        // fields and the flag are ready for any base-class setup that runs there.
        this.activityComponent.injectTo(this)
        closeKeyboardOnResume = true
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTickerHeaderBehaviourStuff(ticker_header, multiscore_big, multiscore_normal, scores_normal)

        val prefilledEditRef = editRef
        // A game load starts only for prefilled refs, and the listener gets both the ref and this
        // fragment.
        if (prefilledEditRef is PrefilledWriteRef) {
            amateurEnvironment.gameManager.run {
                // Only load the game if the prefilled event can be deserialized
                if (deserializeObject(prefilledEditRef.event, IEvent::class.java) != null) {
                    getGame(prefilledEditRef.gameId, PrefilledWriteGameListener(prefilledEditRef, this@WriteFragment))
                }
            }
        }

        // The tracking info is derived from the same editRef that drives the rest of the screen.
        atTrackingInfo = TrackInfoAtInternet
                .createTrackInfoAtInternet(
                        view.context,
                        TrackInfoAtInternet.getTrackingInfoForRef(editRef)
                )

        title_scoreboard.setTextColor(ContextCompat.getColor(title_scoreboard.context, R.color.white))
        title_scoreboard.setBackgroundResource(R.color.dark_screen_background)

    }

    /**
     * Create adapter
     *
     * @return adapter to use
     */
    override fun createAdapter(): WriteAdapter {
        // Meta-info editing counts as disabled unless the ref is an EnterpriseTickerWriteRef; a
        // plain ref falls through the elvis operator to true.
        val adapter = WriteAdapter(requireActivity(), this, this, (editRef as? EnterpriseTickerWriteRef)?.isMetaInfoEditDisabled
                ?: true)
        // The presenter is read here, so it must already exist when the adapter is created.
        presenter.tickerFormPresenter = TikTickerFormPresenter(activityContext, presenter)
        return adapter
    }

    /**
     * Create presenter
     *
     * @return new instance
     */
    override fun createPresenter(): WritePresenter {
        return WritePresenter(tickarooApi, amateurFactory, this, this)
    }

    override fun setData(data: TikScreenModel) {
        if (fireRefActions) {
            // Datenmodelle Felder direkt in action wandeln
            val actions = (editRef as? ITickerWriteActionRef)?.actions
            // Each ref action goes to the presenter as an AUTO_EVENT, the same path a user
            // interaction takes.
            actions?.forEach { presenter.didInteract(IUIEventWrapper.AUTO_EVENT, it) }
            fireRefActions = false
        }


        val scoreboard = (data.screen as? ITickerShowScreen)?.scoreboard
        // A multi-score board shows both multiscore views and hides the title. A title board does
        // the reverse. Any other or null scoreboard leaves the visibilities as they were.
        if (scoreboard is IMultiScoreboard) {

            setHeaderData(data, scores_date, scores, scores_normal, score_opponent_left, row_multiscore_opponent_left, score_opponent_right, row_multiscore_opponent_right,
                    score_image_left, score_image_right, score_image_right.context, row_multiscore_image_left, row_multiscore_image_right, ticker_header,
                    scores_time, scores_affiliations, (presenter as IPresenterInteractor))

            multiscore_big.visibility = View.VISIBLE
            multiscore_normal.visibility = View.VISIBLE

            title_scoreboard.visibility = View.GONE
        } else if (scoreboard is ITitleScoreboard) {
            multiscore_big.visibility = View.GONE
            multiscore_normal.visibility = View.GONE

            title_scoreboard.visibility = View.VISIBLE
            title_scoreboard.text = (data.screen as ITickerShowScreen).scoreboard.let { (it as ITitleScoreboard).title }
            // The toolbar height is set to 61 converted with spToPx, and only in the title branch.
            toolbar.layoutParams.height = 61.spToPx(toolbar.context)
        }


        super.setData(data)


        // Tracking fires here only while the fragment is visible and has not tracked yet.
        if (userVisibleHint && !alreadyTracked) {
            track()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets the next visible data load or visibility change track again.
        alreadyTracked = false
    }

    override fun startIntent(ref: IAbstractRef?, title: String?) {
        // Navigation for refs is delegated to the injected refHandler.
        refHandler.handleRef(ref, title)
    }

    /**
     * Gives the write container a left margin of 14 converted with toPx, and zero on the other
     * sides.
     */
    override fun contentPaddingStuff() {
        (writeContainer.layoutParams as ViewGroup.MarginLayoutParams).setMargins(14.toPx(writeContainer.context), 0, 0, 0)
    }

    override fun onWriteContainerClosed() {
        if (finishOnDrawerClose) {
            // The shared static write message provider on DefaultPresenter is cleared before the
            // activity finishes.
            DefaultPresenter.tmpWriteMessageProvider = null
            activity?.finish()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (!alreadyTracked && isVisibleToUser) {
            track()
        }

        // When the fragment is visible this expression does nothing. When it is hidden, it sets
        // alreadyTracked to false, so showing the fragment again tracks anew.
        if (isVisibleToUser == true) Unit else alreadyTracked = isVisibleToUser == true
    }

    /**
     * This no-op override means the base class's toolbar and scoreboard hook does nothing in this
     * fragment.
     */
    override fun toolbarAndScoreboardStuff(view: View?) {}
}
