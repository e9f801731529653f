/*
 * Sets up the write screen's list adapter on top of TikWriteAdapter. It swaps in centered card
 * background drawables and installs a delegate manager that also handles lineup, timing and
 * action-panel items. The init block builds a ScreenItemsAmateureAdapter only to take its
 * delegatesManager, so the base adapter dispatches items through that manager.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.app.Activity
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.http.client.TikClient
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.rubik.mvp.form.actionPanel.recyclerView.TikSimpleActionPanelAdapterDelegate
import com.tickaroo.rubik.mvp.form.actionPanel.recyclerView.TikSplitActionPanelAdapterDelegate
import com.tickaroo.rubik.mvp.form.timing.recyclerview.TikTimingAdapterDelegate
import com.tickaroo.ticker.write.R
import com.tickaroo.ticker.write.TikWriteAdapter
import com.tickaroo.ui.amateure.recyclerview.adapter.AdapterData
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter
import com.tickaroo.ui.recyclerview.delegates.LineupAdapterDelegate

/**
 * disableMetaButtons is not stored in a field; it is only passed to ScreenItemsAmateureAdapter
 * when the delegate manager is built.
 */
class WriteAdapter(
        activity: Activity,
        intentStarter: ITikIntentStarter,
        screenActionDelegate: ITikScreenActionDelegate,
        disableMetaButtons: Boolean) : TikWriteAdapter(activity, intentStarter, screenActionDelegate) {

    /**
     * Centered drawable variants for the bottom, single and top card positions override the base
     * adapter's values.
     */
    override val bottomCardBackground: Int = R.drawable.card_background_bottom_centered
    override val singleCardBackground: Int = R.drawable.card_background_single_centered
    override val topCardBackground: Int = R.drawable.card_background_top_centered

    init {
        // Delegates specific to the write screen, added on top of the shared screen item delegates
        val adapterDataList = listOf(
                AdapterData(LineupAdapterDelegate(activity, screenActionDelegate, Tickaroo.getHttpConfig().imageLoader, R.color.tickaroo_reporter_primary_color)),
                AdapterData(TikTimingAdapterDelegate(activity)),
                AdapterData(TikSimpleActionPanelAdapterDelegate(activity)),
                AdapterData(TikSplitActionPanelAdapterDelegate(activity))
        )
        // The new ScreenItemsAmateureAdapter itself is not kept, only its delegatesManager.
        // Because this runs in init, after the TikWriteAdapter constructor, it replaces any
        // manager the base class assigned.
        delegatesManager = ScreenItemsAmateureAdapter(activity, null, adapterDataList, screenActionDelegate, intentStarter, TikClient.getDefaultInstance(activity), disableMetaButtons).delegatesManager
    }
}
