/*
 * Renders list rows whose data is a load-more row as a button that can switch to a progress
 * spinner. The adapter routes items here through isForViewType and inflates the layout once per
 * holder. On each bind, the holder asks the listener whether loading is under way and shows either
 * the button or the spinner. A tap switches to the spinner at once and reports a click event for
 * the row through the intent starter.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.ContentLoadingProgressBar
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ILoadMoreRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

class LoadMoreAdapterDelegate @JvmOverloads constructor(activity: Activity,
                              private val listener: ILoadMoreAdapterDelegateListener?,
                              private val intentStarter: ITikIntentStarter?,
                              private val layoutRes: Int= R.layout.row_loadmore) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LoadMoreAdapterDelegate.LoadMoreViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is ILoadMoreRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadMoreViewHolder {
        val v = inflater.inflate(layoutRes, parent, false)
        return LoadMoreViewHolder(v)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: LoadMoreViewHolder) {
        // The cast holds because isForViewType accepts an item only when its row is an
        // ILoadMoreRow.
        viewHolder.bind(item.row as ILoadMoreRow)
    }

    interface ILoadMoreAdapterDelegateListener {
        fun onLoadMoreActivated(loadMoreButtonPosition: Int)
        fun isLoadingMore(): Boolean
    }

    inner class LoadMoreViewHolder(v: View) : TikCardViewHolder(v) {

        fun bind(row: ILoadMoreRow) {
            itemView.findViewById<AppCompatButton>(R.id.ticker_row_load_more_text).setText(row.title)

            // A missing listener counts as not loading, so the button is shown. Both branches set
            // both visibilities because holders are recycled and would otherwise keep the state of
            // an earlier row.
            if (null == listener || !listener.isLoadingMore()) {
                itemView.findViewById<ContentLoadingProgressBar>(R.id.ticker_row_load_more_progress).visibility = View.INVISIBLE
                itemView.findViewById<AppCompatButton>(R.id.ticker_row_load_more_text).visibility = View.VISIBLE
                itemView.findViewById<AppCompatButton>(R.id.ticker_row_load_more_text).setOnClickListener {
                    // The spinner appears as soon as the button is tapped, before any loading
                    // state is reported. The next bind resets it from isLoadingMore.
                    itemView.findViewById<ContentLoadingProgressBar>(R.id.ticker_row_load_more_progress).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatButton>(R.id.ticker_row_load_more_text).visibility = View.INVISIBLE
                    if (null != intentStarter) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject)
                    }
                }

            } else {
                itemView.findViewById<ContentLoadingProgressBar>(R.id.ticker_row_load_more_progress).visibility = View.VISIBLE
                itemView.findViewById<AppCompatButton>(R.id.ticker_row_load_more_text).visibility = View.INVISIBLE
            }
        }
    }
}
