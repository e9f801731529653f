/*
 * Shows a metadata row that holds a timestamp. The delegate takes items whose row is an
 * IMetaInfoTimeRow, inflates layoutResId, and binds through TimingViewHolder.bind with the
 * optional screenActionDelegate. bind writes the key and the text from getTimingText, makes the
 * row open row.ref through the delegate when both exist, and rebuilds the action tags. The
 * delegate, the holder and getTimingText are open and layoutResId is protected, so subclasses can
 * swap the layout or the date formatting.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IMetaInfoDateRow
import com.tickaroo.apimodel.IMetaInfoTimeRow
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.views.TikTagView

/**
 * A null screenActionDelegate turns off both the row click and the action tags.
 */
open class MetaTimeAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val screenActionDelegate: ITikScreenActionDelegate?,
    protected val layoutResId: Int = R.layout.row_meta_timing
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MetaTimeAdapterDelegate.TimingViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean =
        item.row is IMetaInfoTimeRow

    override fun onCreateViewHolder(parent: ViewGroup): TimingViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return TimingViewHolder(v)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: TimingViewHolder
    ) = viewHolder.bind(item.row as IMetaInfoTimeRow, screenActionDelegate)


    open class TimingViewHolder constructor(v: View) : TikCardViewHolder(v) {

        fun bind(row: IMetaInfoTimeRow, screenActionDelegate: ITikScreenActionDelegate?) {
            // Views here are looked up without null checks, so the layout must contain
            // row_meta_action_container, row_meta_key, row_meta_value and click_container.
            // Clearing removes tags left over from a recycled holder's previous row.
            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).removeAllViews()
            itemView.findViewById<AppCompatTextView>(R.id.row_meta_key).text = row.key
            itemView.findViewById<AppCompatTextView>(R.id.row_meta_value).text = getTimingText(row)

            // The click opens row.ref through startIntent instead of reporting the row through
            // didInteract as MetaAdapterDelegate does.
            if (row.ref != null && screenActionDelegate != null) {
                itemView.findViewById<RelativeLayout>(R.id.click_container).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        screenActionDelegate.startIntent(row.ref, "")
                    }
                })
            } else
                itemView.findViewById<RelativeLayout>(R.id.click_container).setClickable(false)
            // Each action is cast to IRubikMenuAction, and any other type throws
            // ClassCastException. The container is looked up again for each tag it receives.
            if (screenActionDelegate != null && row.actions != null && !row.actions.isNullOrEmpty()) {
                for (action in row.actions!!) {
                    val tagView = TikTagView(itemView.context)
                    tagView.setAction(action as IRubikMenuAction);
                    tagView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, action)
                        }
                    })
                    itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).addView(tagView)
                }
            }
            // Visibility follows only whether the row has actions.
            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).visibility =
                if (row?.actions.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Date rows show only the date, other time rows date and time
        open fun getTimingText(row: IMetaInfoTimeRow): String =
            if (row is IMetaInfoDateRow)
                // row.value must parse as a Long; a non-numeric value throws NumberFormatException
                // here, and so during bind.
                TikDateUtils.getFullDate(row.value.toLong())
            else
                TikDateUtils.getFullDateTimeSeparated(row.value.toLong())
    }
}
