/*
 * Shows media rows through one delegate that reports clicks back to this adapter. A click opens a
 * popup menu built from the row's menu actions, and each entry carries its action as a
 * Serializable extra in its Intent. Choosing an entry reads that action back and reports it to the
 * screen action delegate as a click event.
 */
package com.tickaroo.ui.recyclerview.adapter

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IRowMediaItem
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.ui.media.TikIMediaScreenItem
import com.tickaroo.ui.media.TikMediaItem
import com.tickaroo.ui.recyclerview.delegates.TikMediaItemAdapterDelegate
import java.io.Serializable
import java.util.ArrayList

class TikMediaAdapter(
        activity: Activity, imageLoader: ITikImageLoader,
        val screenActionDelegate: ITikScreenActionDelegate?
) : ListDelegationAdapter<MutableList<TikIMediaScreenItem>>(),
    TikMediaItemAdapterDelegate.MediaItemAdapterDelegateListener,
    PopupMenu.OnMenuItemClickListener {
    /**
     * Item count from the previous setData call, used to decide between a full refresh and a range
     * change.
     */
    var prevItemCount = 0

    init {
        delegatesManager.addDelegate(
            TikMediaItemAdapterDelegate(
                activity,
                imageLoader, this))
    }

    /**
     * Creates the list on first use, then replaces its contents, wrapping every entry, including
     * null ones. If the count is unchanged, all rows get a range change (3 then 3 rebinds rows 0
     * to 2); if the count differs, the whole data set is refreshed (3 then 5).
     */
    fun setData(mediaItems: Array<IRowMediaItem?>) {
        items ?: kotlin.run { items = ArrayList() }
        items.apply {
            this.clear()
            for (mediaItem in mediaItems) {
                add(TikMediaItem(mediaItem))
            }
            if (prevItemCount != this.size) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeChanged(0, this.size)
            }
            prevItemCount = this.size
        }
    }

    override fun onMediaItemClicked(view: View, rowMediaItem: IRowMediaItem) {
        rowMediaItem.menu?.items?.let { actionsItems ->
            if (actionsItems.isNotEmpty()) {
                val popUpMenu = PopupMenu(view.context, view)
                popUpMenu.setOnMenuItemClickListener(this)
                for (action in rowMediaItem.menu.items) {
                    val drawable = TikIconPackLoader.getInstance()
                            .getDrawable(action.icon, view.context)
                    val i = Intent()
                    // The Intent only carries the action so that onMenuItemClick can recover it;
                    // each action must be Serializable or the cast throws.
                    i.putExtra(EXTRA_ACTION, action as Serializable)
                    popUpMenu.menu
                        .add(
                            Menu.NONE, Menu.NONE, Menu.NONE,
                            action!!.title)
                        .setIcon(drawable)
                        .setIntent(i)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
                }
                popUpMenu.show()
            }
        }
    }

    /**
     * Returns true, meaning the click was handled, whenever the extra is an IApiObject, even if
     * there is no screen action delegate to notify.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val iAction = item.intent.extras?.get(EXTRA_ACTION) as? IApiObject
        iAction?.apply {
            screenActionDelegate?.didInteract(IUIEventWrapper.CLICK_EVENT, iAction)
            return true
        }
        return false
    }

    companion object {

        /**
         * Extra key shared by the code that builds the menu and the code that reads the chosen
         * action back.
         */
        val EXTRA_ACTION = "com.tickaroo.ui.recyclerview.adapter.TikMediaAdapter.extra_action"
    }
}
