/*
 * Shows media event rows in a RecyclerView and sums up their upload progress on a sync-state view.
 * Callers wire the views once through setViews, then push rows through setValue, which rebuilds
 * the items, diffs them against the old list, computes the average progress and updates the
 * indicator. The private isVisible flag and the public enabled flag decide what is shown: tapping
 * the indicator toggles the list, the close button hides it, and disabling hides both.
 */
package com.tickaroo.instantreplay.form

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.apimodel.IMediaEventRow
import com.tickaroo.apimodel.ISyncState
import com.tickaroo.apimodel.android.SyncState
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.view.visible
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.instantreplay.R
import com.tickaroo.instantreplay.util.TikScreenItemsDiffUtil
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.MediaEventAdapterDelegate
import com.tickaroo.ui.views.TikSyncStateView

class TikInstantReplayMediaFormField: ListDelegationAdapter<List<TikScreenItem>>() {

    private val imageLoader: ITikImageLoader = Tickaroo.getHttpConfig().imageLoader
    /**
     * The setter acts only on a real change, so assigning the same value again starts no
     * transition.
     */
    private var isVisible = true
        set(value) {
            if (field != value) {
                field = value
                val parent = recyclerView?.parent as? ViewGroup
                // The transition must begin before the layout params change so the width change is
                // animated on the parent.
                parent?.let { TransitionManager.beginDelayedTransition(it) }
                // A hidden list collapses to zero width
                recyclerView?.layoutParams = recyclerView?.layoutParams?.apply {
                    width = if (field) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
            }
        }
    /**
     * Disabling hides the list and indicator. Re-enabling rebinds the last computed syncState but
     * leaves the list closed until the indicator is tapped.
     */
    var enabled:Boolean = true
        set(value) {
            field = value
            stateIndicator?.run {
                // The indicator shows only when enabled and at least one item exists.
                val hasEntries = items != null && items.isNotEmpty()
                this.visible = value && hasEntries
            }
            if (!value) {
                isVisible = false
            } else {
                stateIndicator?.bindView(syncState, imageLoader)
            }
        }

    private var mediaItems: Array<IMediaEventRow>? = null

    init {
        items = ArrayList()
        mediaItems = arrayOf()
    }

    private var recyclerView: RecyclerView? = null
    private var stateIndicator: TikSyncStateView? = null
    private var closeButton: ImageView? = null
    private var syncState: ISyncState? = null

    /**
     * Until this runs, the view references are null and setValue's view updates are skipped by the
     * safe calls.
     */
    fun setViews(activity: Activity, rv: RecyclerView, state: TikSyncStateView, iv: ImageView) {
        delegatesManager.addDelegate(MediaEventAdapterDelegate(activity, null, imageLoader, R.layout.row_media_event_instantreplay))
        recyclerView = rv
        stateIndicator = state
        closeButton = iv

        stateIndicator?.setOnClickListener {
            isVisible = !isVisible
        }

        closeButton?.setOnClickListener {
            isVisible = false
        }
    }

    fun setValue(value: Array<IMediaEventRow>?) {
        mediaItems = value

        val newItems = value?.map {
            it.media.apply {
                isPlayable = false
            }
            TikScreenItem(it, null)
        }
        // The diff is taken against the old items before they are replaced, and it is dispatched
        // only after the indicator is updated.
        val diff = DiffUtil.calculateDiff(TikScreenItemsDiffUtil(items, newItems))
        items = newItems
        // Null or empty input hides both the list and the indicator.
        if (items == null || items.isEmpty()) {
            isVisible = false
            stateIndicator?.run {
                this.visible = false
            }
        } else {
            stateIndicator?.run {
                this.visible = enabled
            }
            syncState = SyncState()
            // Media without sync info counts as 0. For example, progresses 100 and 99 sum to 199,
            // and integer division by 2 gives 99, which still reads as uploading.
            val currentProgress = mediaItems?.map { it.media.sync?.progress ?: 0 }?.sum() ?: 0
            val progress = currentProgress / items.size
            if (progress < 100) {
                syncState!!.title = stateIndicator?.context?.getString(R.string.media_uploading)
                syncState!!.icon = "tik-iconpack://icon_sync_uploading"
            } else {
                syncState!!.title = stateIndicator?.context?.getString(R.string.media_upload_done)
                syncState!!.icon = "tik-iconpack://icon_sync_done"
            }
            syncState!!.progress = progress
            // While disabled, the state is only stored, and the enabled setter binds it later.
            if (enabled) {
                stateIndicator?.bindView(syncState, imageLoader)
            }
        }
        diff.dispatchUpdatesTo(this)
    }

}
