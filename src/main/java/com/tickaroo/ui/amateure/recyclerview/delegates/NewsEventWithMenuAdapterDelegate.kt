/*
 * Shows a news-event row with an optional action menu in a RecyclerView. The delegate claims items
 * whose row is an INewsEventRow, inflates the layout and creates an inner view holder that extends
 * the plain news-event holder. On bind, the base holder draws the news content first. The menu is
 * then either hidden or built by the shared MenuBuilder into six preallocated TikActionMenuView
 * slots, and a ripple background is set last. The screenActionDelegate receives menu actions and
 * is also handed to the base holder as its ITikIntentStarter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.tickaroo.apimodel.INewsEventRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.ext.getDisplayWidth
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.viewholder.MenuBuilder
import com.tickaroo.ui.views.TikActionMenuView
import okhttp3.OkHttpClient

/**
 * Adapter delegate for a [INewsEventRow]
 * Its view holder extends [NewsEventAdapterDelegate.NewsEventViewHolder]
 *
 * ------------------
 * @property screenActionDelegate [ITikScreenActionDelegate] to propagate actions up
 */
class NewsEventWithMenuAdapterDelegate @JvmOverloads constructor(activity: Activity,
                                            val imageLoader: ITikImageLoader,
                                            val client: OkHttpClient? = null,
                                            val screenActionDelegate: ITikScreenActionDelegate? = null,
                                            @LayoutRes private val layoutRes: Int = R.layout.row_news_event_with_menu) :
        AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, NewsEventWithMenuAdapterDelegate.NewsEventWithMenuViewHolder>(activity) {

    /**
     * Only the row's type decides the match; the list and position are not consulted.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is INewsEventRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): NewsEventWithMenuViewHolder {
        val view = inflater.inflate(layoutRes, parent, false)
        // The holder is an inner class, so it reads client and screenActionDelegate from this
        // delegate instance.
        return NewsEventWithMenuViewHolder(view, imageLoader)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: NewsEventWithMenuViewHolder) {
        viewHolder.bindView(item)
    }

    inner class NewsEventWithMenuViewHolder(itemView: View, imageLoader: ITikImageLoader) : NewsEventAdapterDelegate.NewsEventViewHolder(itemView, imageLoader, client, screenActionDelegate as ITikIntentStarter?) {

        private val menuBuilder = MenuBuilder.getSingleton(itemView.context)
        /**
         * Capacity six matches the six menu view IDs looked up in init, and the insertion order is
         * the slot order passed to createMenu.
         */
        private val actionMenuViews = ArrayList<TikActionMenuView>(6)

        /**
         * The display width minus the padding on both sides, e.g. a 1080 px display with 16 px
         * padding gives 1048.
         */
        override val viewWidth: Int =
            itemView.context.getDisplayWidth() - itemView.context.resources.getDimension(R.dimen.fragment_write_padding).toInt() * 2

        /**
         * Any layout given as layoutRes must contain all six menu IDs, since each is looked up
         * once here and reused on every bind.
         */
        init {
            with(itemView) {
                actionMenuViews.add(findViewById(R.id.row_event_menu_1))
                actionMenuViews.add(findViewById(R.id.row_event_menu_2))
                actionMenuViews.add(findViewById(R.id.row_event_menu_3))
                actionMenuViews.add(findViewById(R.id.row_event_menu_4))
                actionMenuViews.add(findViewById(R.id.row_event_menu_5))
                actionMenuViews.add(findViewById(R.id.row_event_menu_6))
            }
        }

        override fun bindView(item: TikScreenItem) {
            // The base content is bound before the menu so the menu steps below apply to the
            // freshly bound row.
            super.bindView(item)

            val row = item.row as INewsEventRow
            with(itemView) {
                // The menu is hidden when no delegate exists to receive actions or the row has no
                // menu items; the cast above relies on isForViewType.
                if (screenActionDelegate == null || row.menu?.items.isNullOrEmpty()) {
                    findViewById<View>(R.id.row_news_preview_edit_button).visibility = View.GONE
                } else {
                    // This runs on every bind because recycled holders move between rows, and it
                    // passes the current adapterPosition.
                    menuBuilder.createMenu(context, item,
                            this@with,
                            findViewById<View>(R.id.row_news_menu_container) as LinearLayout,
                            actionMenuViews,
                            imageLoader,
                            screenActionDelegate,
                            this@with,
                            adapterPosition)
                    findViewById<ImageView>(R.id.row_news_preview_edit_button).visibility = View.VISIBLE
                }

                // ripple
                val color = ContextCompat.getColor(context, R.color.link_color)
                val controllerColor = ContextCompat.getColor(context, R.color.controller)
                // The 6 dp corner radius is converted to pixels for this context.
                background = getSelectableDrawable(color, controllerColor, 6.toPx(context).toFloat())
            }
        }
    }
}
