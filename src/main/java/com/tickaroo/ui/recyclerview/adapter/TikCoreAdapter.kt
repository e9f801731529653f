/*
 * Shows a list of screen items through registered adapter delegates, and after each bind gives
 * card view holders a background drawable chosen from the item's card view type and its position.
 * Both bind overloads end in the same background step, so full binds and payload binds style cards
 * alike. Recycle and detach events are passed on to card holders so they can release their state.
 * A single row id records which item's menu is open, and the menu builder callback reads it back.
 */
package com.tickaroo.ui.recyclerview.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikCardViewType
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.viewholder.MenuBuilder
import java.util.concurrent.atomic.AtomicInteger

open class TikCoreAdapter : ListDelegationAdapter<MutableList<TikScreenItem>>(),
    MenuBuilder.IMenuBuilderCallback {


    override val lastEntryBottom: AtomicInteger = AtomicInteger()

    /**
     * Row id of the item whose menu is open, or null when none is; because only one id is kept,
     * opening a new menu replaces the previous one.
     */
    private var openedMenuId: String? = null

    protected val centerCardBackground = R.drawable.card_background_center

    protected open val topCardBackground = R.drawable.card_background_top

    protected open val bottomCardBackground = R.drawable.card_background_bottom

    protected open val singleCardBackground = R.drawable.card_background_single

    override fun isOpenedItem(item: TikScreenItem): Boolean {
        return item.row._id == openedMenuId
    }

    override fun setId(id: String?) {
        openedMenuId = id
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // The delegate binds first and the background is set afterwards, so the background chosen
        // here is the one that remains.
        super.onBindViewHolder(holder, position, payloads)
        if (holder is TikCardViewHolder) {
            setCardBackground(holder, position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is TikCardViewHolder) {
            setCardBackground(viewHolder, position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TikCardViewHolder) {
            holder.recycle()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TikCardViewHolder) {
            holder.onDetach()
        }
    }

    /**
     * Returns the index of the first item whose row id equals the anchor, using a linear scan; for
     * rows [a, b, c] the anchor "b" gives 1. Returns -1 when the anchor is null or empty, the list
     * is null or empty, or no row matches.
     */
    fun getPositionForAnchor(anchor: String?): Int {
        if (!anchor.isNullOrEmpty()) {
            items?.takeUnless { it.isNullOrEmpty() }?.let {
                for (i in it.indices) {
                    val item = it[i]
                    if (item.row?._id == anchor) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    protected open fun setCardBackground(
        viewHolder: TikCardViewHolder,
        position: Int
    ) {
        // With no items, or when the item or its card type is null, the holder keeps whatever
        // background it had before.
        val tikScreenItems = items ?: return
        val tikScreenItem = tikScreenItems[position]
        if (tikScreenItem == null) return
        val backgroundPosition = tikScreenItem.cardViewType ?: return
        val llBackground = viewHolder.backgroundContainer
        // Strict items, and any item after the first, take the drawable that matches their type,
        // and any other type leaves the background unchanged. Otherwise the first item is
        // restyled: SINGLE stays single, any other type becomes center when the list has more than
        // one item and bottom when it is the only one. For example, a TOP item at position 0 in a
        // list of three gets the center background.
        if (tikScreenItem.isUseStrictCardType || position != 0) {
            when (backgroundPosition) {
                TikCardViewType.VIEWTYPE_BOTTOM -> llBackground?.setBackgroundResource(
                    bottomCardBackground)

                TikCardViewType.VIEWTYPE_CENTER -> llBackground?.setBackgroundResource(
                    centerCardBackground)

                TikCardViewType.VIEWTYPE_TOP -> llBackground?.setBackgroundResource(
                    topCardBackground)

                TikCardViewType.VIEWTYPE_SINGLE -> llBackground?.setBackgroundResource(
                    singleCardBackground)

                else -> {}
            }
        } else {
            val size = tikScreenItems.size
            if (backgroundPosition == TikCardViewType.VIEWTYPE_SINGLE) {
                llBackground?.setBackgroundResource(singleCardBackground)
            } else if (size > 1) {
                llBackground?.setBackgroundResource(centerCardBackground)
            } else {
                llBackground?.setBackgroundResource(bottomCardBackground)
            }
        }
    }
}
