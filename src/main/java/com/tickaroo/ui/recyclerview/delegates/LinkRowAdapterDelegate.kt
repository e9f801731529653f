/*
 * Renders link rows as a title that becomes clickable only when an intent starter accepts the
 * link's ref type. On bind, any listener left by an earlier bind is removed from both possible
 * click targets. Then, if the layout has the ripple frame, clicking it starts the intent directly.
 * Otherwise the click container gets a selectable background and reports a click event through
 * didInteract.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tickaroo.apimodel.ILinkRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

class LinkRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    val intentStarter: ITikIntentStarter?,
    @LayoutRes val layoutResId: Int = R.layout.row_link
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LinkRowAdapterDelegate.LinkRowViewHolder>(activity) {

    /**
     * Matching depends only on the row's runtime type.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is ILinkRow

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: LinkRowViewHolder) {
        // The cast relies on isForViewType having accepted only ILinkRow rows.
        viewHolder.bindView(item.row as ILinkRow, intentStarter)
    }

    override fun onCreateViewHolder(parent: ViewGroup): LinkRowViewHolder {
        return LinkRowViewHolder(inflater.inflate(layoutResId, parent, false))
    }


    class LinkRowViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindView(linkRow: ILinkRow, intentStarter: ITikIntentStarter?) {

            itemView.findViewById<AppCompatTextView>(R.id.row_link_text).text = linkRow.title

            // The safe calls allow layouts that lack either view. The reset matters for recycled
            // holders, so a link whose ref type is rejected does not keep a previous row's
            // listener.
            itemView.findViewById<FrameLayout>(R.id.ripple)?.apply { setOnClickListener(null); isClickable = false }
            itemView.findViewById<LinearLayout>(R.id.click_container)?.apply { setOnClickListener(null); isClickable = false }
            // takeIf yields null when there is no starter or it rejects the ref's class, which
            // skips the block. Inside apply, startIntent and didInteract are called on the intent
            // starter.
            intentStarter?.takeIf { it.isValidReftype(linkRow.ref.javaClass) }?.apply {
                if(itemView.findViewById<FrameLayout>(R.id.ripple) != null){
                    itemView.findViewById<FrameLayout>(R.id.ripple).setOnClickListener { startIntent(linkRow.ref, linkRow.title) }
                }else{
                    // The ripple uses link_color with 6 dp corners converted to pixels.
                    itemView.findViewById<LinearLayout>(R.id.click_container).background = getSelectableDrawable(
                        ContextCompat.getColor(itemView.context, R.color.link_color),
                        radius = TikDimensionConverter.dpToPx(itemView.context, 6).toFloat()
                    )
                    itemView.findViewById<LinearLayout>(R.id.click_container).setOnClickListener { didInteract(IUIEventWrapper.CLICK_EVENT, linkRow) }
                }
            }
        }
    }
}
