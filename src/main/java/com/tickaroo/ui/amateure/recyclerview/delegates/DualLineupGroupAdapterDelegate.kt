/*
 * Renders a RecyclerView row that shows two opponent groups side by side, each with a title and a
 * list of players whose names are followed by event icons. The delegate claims items whose row is
 * an IDualLineupGroupRow, inflates the row layout and hands the row to the view holder. The view
 * holder's bindView fills both group titles, empties the left and right containers, then builds
 * one wrapping FlexboxLayout per player. The left side uses reversed rows and the right side
 * normal rows, so the two columns mirror each other.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IDualLineupGroupRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

class DualLineupGroupAdapterDelegate
(activity:Activity, val imageLoader: ITikImageLoader, val layoutResId: Int = R.layout.row_dual_lineup_group) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, DualLineupGroupAdapterDelegate.DualLineupGroupViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IDualLineupGroupRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): DualLineupGroupViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return DualLineupGroupViewHolder(view)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: DualLineupGroupViewHolder) {
        // The cast relies on isForViewType having matched this item, so only IDualLineupGroupRow
        // rows reach here.
        viewHolder.bindView(item.row as IDualLineupGroupRow)
    }

    inner class DualLineupGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sizes are computed once per view holder and reused for every icon and title it creates.
         */
        private val imageDimensions: Int = itemView.context.resources.getDimension(R.dimen.row_lineup_position_icon_size).toInt()
        private val margin: Int = 2.toPx(itemView.context)
        /**
         * Icons are square plus a margin on each side, with height stretched by 1.127; for an icon
         * size of 20px and a margin of 2px, width is 24 and height is (24 * 1.127) = 27.048,
         * truncated to 27.
         */
        private val imageWidth: Int = margin * 2 + imageDimensions
        private val imageHeight: Int = ((margin * 2 + imageDimensions) * 1.127).toInt()

        private fun createIcon(context: Context, eventIcon: String): ImageView {
            val imageView = ImageView(context)
            val lp = FlexboxLayout.LayoutParams(imageWidth, imageHeight)
            imageView.layoutParams = lp
            imageView.setPadding(margin, margin, margin, margin)
            // The icon image sits inside this background, inset by the padding set just above.
            imageView.setBackgroundResource(R.drawable.ic_hexagon)
            imageLoader.loadImage(context, eventIcon, imageView)
            return imageView
        }

        /**
         * The padding lands on the side facing the icons, so the gap sits between name and icons
         * in both the reversed and the normal row.
         */
        private fun addTitle(context: Context, playerTitle: String?, parent: ViewGroup, left:Boolean = true) {
            val playerName = TextView(context)
            playerName.text = playerTitle
            playerName.maxLines = 1
            playerName.ellipsize = TextUtils.TruncateAt.END
            if(left){
                playerName.setPadding(margin*2, 0, 0, 0)
            }else{
                playerName.setPadding(0, 0, margin*2, 0)
            }
            // Title height matches imageHeight so names line up with the icons in the same flex
            // line.
            val lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageHeight)
            parent.addView(playerName, lp)
        }

        private fun createFlexbox(context: Context, alignContent:Int, flexDirection: Int): FlexboxLayout {
            val flexbox = FlexboxLayout(context)
            flexbox.alignContent = alignContent
            flexbox.flexDirection = flexDirection
            // Wrapping lets a player with many icons spill onto extra lines instead of overflowing
            // the column width.
            flexbox.flexWrap = FlexWrap.WRAP
            flexbox.alignItems = AlignItems.CENTER
            return flexbox
        }

        fun bindView(item: IDualLineupGroupRow) {
            with(itemView){
                findViewById<AppCompatTextView>(R.id.row_dual_lineup_title_left).text = item.opponent1Group.title
                findViewById<AppCompatTextView>(R.id.row_dual_lineup_title_right).text = item.opponent2Group.title
                // Holders are recycled, so without clearing, players from an earlier bound row
                // would pile up beneath the new ones.
                findViewById<LinearLayout>(R.id.row_dual_lineup_container_left).removeAllViews()
                findViewById<LinearLayout>(R.id.row_dual_lineup_container_right).removeAllViews()


                // A null player list or null icon list simply adds nothing.
                item.opponent1Group.players.orEmpty().forEach {
                    // With ROW_REVERSE the title, added first, ends up at the right edge and the
                    // icons extend leftward from it.
                    val flexbox = createFlexbox(context, AlignContent.FLEX_END, FlexDirection.ROW_REVERSE)
                    addTitle(context, it.title, flexbox)
                    it.eventIcons.orEmpty().forEach { eventIcon ->
                        flexbox.addView(createIcon(context, eventIcon))
                    }
                    // Inside with(itemView), layoutParams resolves to the row view's own layout
                    // params, whereas the right column adds its flexboxes with default params.
                    findViewById<LinearLayout>(R.id.row_dual_lineup_container_left).addView(flexbox, layoutParams)
                }

                item.opponent2Group.players.orEmpty().forEach {
                    val flexbox = createFlexbox(context, AlignContent.FLEX_START, FlexDirection.ROW)
                    addTitle(context, it.title, flexbox, false)
                    it.eventIcons.orEmpty().forEach { eventIcon ->
                        flexbox.addView(createIcon(context, eventIcon))
                    }
                    findViewById<LinearLayout>(R.id.row_dual_lineup_container_right).addView(flexbox)
                }

            }

        }
    }
}
