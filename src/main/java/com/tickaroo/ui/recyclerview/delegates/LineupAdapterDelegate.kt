/*
 * Renders lineup rows as cards. The delegate claims items whose row is an ILineupRow, inflates a
 * LineupViewHolder and hands the row to it on bind. The holder clears its container and adds, in
 * order, one position view per group (each filled with one player view per player, whose event
 * icons come through the image loader), then one button per menu action. The icon's rotation
 * animators are built once per holder in init. Each bind shows the container, marks it expanded
 * and records its measured height.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.ILineupRow
import com.tickaroo.apimodel.IRowLineupGroup
import com.tickaroo.apimodel.IRowPlayer
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.utils.animation.TikMaterialInterpolator

class LineupAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val screenActionDelegate: ITikScreenActionDelegate?,
    val imageLoader: ITikImageLoader,
    @ColorRes private val tintBackgroundColor: Int = R.color.tickaroo_primary_color,
    @LayoutRes val layoutResId: Int = R.layout.row_lineup
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LineupAdapterDelegate.LineupViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): LineupViewHolder =
        LineupViewHolder(
            inflater.inflate(layoutResId, parent, false),
            tintBackgroundColor,
            imageLoader
        )

    /**
     * Only the row's runtime type decides the match; the list and position are not used.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is ILineupRow

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: LineupAdapterDelegate.LineupViewHolder) {
        // The cast relies on isForViewType having accepted only ILineupRow rows; any other row
        // would throw ClassCastException here.
        viewHolder.bind(item.row as ILineupRow, inflater, screenActionDelegate)
    }

    class LineupViewHolder(
        itemView: View,
        @androidx.annotation.ColorRes tintBackgroundColor: Int,
        val imageLoader: ITikImageLoader
    ) : TikCardViewHolder(itemView) {

        /**
         * Milliseconds, shared by the open and close animators.
         */
        private val animationDuration = 300

        private var openAnim: ObjectAnimator
        private var closeAnim: ObjectAnimator

        /**
         * Stays -1 until the first bind measures the container.
         */
        private var lineupHeight: Int = -1

        private var isExpanded: Boolean = false


        init {

            itemView.findViewById<ImageView>(R.id.row_lineup_icon).visibility = View.GONE

            // Resolves the color resource against the item's context and tints the icon's drawable
            // in place.
            DrawableCompat.setTint(itemView.findViewById<ImageView>(R.id.row_lineup_icon).drawable, ContextCompat.getColor(itemView.context, tintBackgroundColor))

            // Open rotates the icon from 0 to 180 degrees and close rotates it back from 180 to 0,
            // both with the same duration and interpolator.
            openAnim = ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.row_lineup_icon), "rotation", 0f, 180f)
            openAnim.duration = animationDuration.toLong()
            openAnim.interpolator = TikMaterialInterpolator()
            closeAnim = ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.row_lineup_icon), "rotation", 180f, 0f)
            closeAnim.duration = animationDuration.toLong()
            closeAnim.interpolator = TikMaterialInterpolator()
        }

        fun bind(row: ILineupRow, inflater: LayoutInflater, screenActionDelegate: ITikScreenActionDelegate?) {

            itemView.findViewById<AppCompatTextView>(R.id.row_lineup_title).text = row.opponent.title

            // Holders are recycled, so the container is emptied first; otherwise a rebound holder
            // would append the new groups and buttons after the old ones.
            itemView.findViewById<LinearLayout>(R.id.row_lineup_container).removeAllViews()

            // A null groups list adds no positions. Each view is inflated without attaching, so it
            // takes the container's layout params, and is then added explicitly in group order.
            row.groups?.forEach {
                inflater.inflate(R.layout.row_lineup_position, itemView.findViewById<LinearLayout>(R.id.row_lineup_container), false).apply {

                    PositionHolder(this).bind(it, inflater)

                    itemView.findViewById<LinearLayout>(R.id.row_lineup_container).addView(this)
                }
            }

            // Buttons are added only when the menu has at least one item, and they come after all
            // groups.
            if (row.menu?.items != null && row.menu?.items!!.size != 0) {
                for (action in row.menu!!.items) {

                    (inflater.inflate(R.layout.row_form_button_big_fat_text, itemView.findViewById<LinearLayout>(R.id.row_lineup_container), false) as LinearLayout).apply {
                        (this)
                            .findViewById<AppCompatTextView>(R.id.row_form_string_textinputlayout).text = action.title

                        // Only IRubikMenuAction items get a listener; other actions show their
                        // title without reacting to clicks, and a null delegate makes clicks do
                        // nothing.
                        if (action is IRubikMenuAction) {
                            setOnClickListener { screenActionDelegate?.didInteract(IUIEventWrapper.CLICK_EVENT, action) }
                        }
                        itemView.findViewById<LinearLayout>(R.id.row_lineup_container).addView(this)
                    }
                }
            }

            itemView.findViewById<LinearLayout>(R.id.row_lineup_container).visibility = View.VISIBLE

            isExpanded = true

            // Appends an empty View as the last child, after the groups and buttons.
            itemView.findViewById<LinearLayout>(R.id.row_lineup_container).addView(View(itemView.context))

            // Remember the height of the fully expanded container
            itemView.findViewById<LinearLayout>(R.id.row_lineup_container).measure(0, 0)

            // measure(0, 0) passes UNSPECIFIED specs, so the height is the children's natural
            // total, not limited by the parent.
            lineupHeight = itemView.findViewById<LinearLayout>(R.id.row_lineup_container).measuredHeight


        }

        inner class PositionHolder(val view: View) {
            fun bind(group: IRowLineupGroup, inflater: LayoutInflater) {

                view.findViewById<AppCompatTextView>(R.id.row_lineup_position_title).text = group.title

                // The position view is freshly inflated on every bind, so its player container
                // starts empty and players are appended in list order.
                group.players.toList().forEach { player ->
                    inflater.inflate(R.layout.row_lineup_position_player, view.findViewById<LinearLayout>(R.id.row_lineup_position_container), false).apply {
                        PlayerHolder(this).bind(player)
                        view.findViewById<LinearLayout>(R.id.row_lineup_position_container).addView(this)

                    }
                }
            }

            inner class PlayerHolder(val view: View) {

                /**
                 * The icon size is read from the dimension resource in pixels and truncated to an
                 * Int; margin is 5 converted by toPx.
                 */
                private var imageDimensions: Int = view.context.resources.getDimension(R.dimen.row_lineup_position_icon_size).toInt()
                private var margin: Int = 5.toPx(view.context)

                fun bind(player: IRowPlayer) {
                    view.findViewById<AppCompatTextView>(R.id.row_lineup_position_player_name).text = player.title

                    if (player.eventIcons != null && player.eventIcons!!.isNotEmpty()) {

                        // Each event icon gets a new ImageView, appended to the player's flex
                        // container in list order; a null or empty list adds none.
                        for (icon in player.eventIcons!!) {
                            val iconView = ImageView(view.context)
                            // The width includes the margin, and the same margin is taken back as
                            // right padding, so the drawn area stays imageDimensions wide. For
                            // example, a 24 px icon with a 10 px margin gives a 34 x 24 view with
                            // a 24 px image area and a 10 px gap.
                            iconView.layoutParams = FlexboxLayout.LayoutParams(imageDimensions + margin, imageDimensions)
                            iconView.setPadding(0, 0, margin, 0)

                            view.findViewById<FlexboxLayout>(R.id.row_lineup_position_player_container).addView(iconView)
                            imageLoader.loadImage(view.context, icon, iconView)

                        }
                    }
                }
            }

        }

    }
}
