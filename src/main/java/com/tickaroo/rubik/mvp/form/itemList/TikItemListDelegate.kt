/*
 * Binds each form list row in a RecyclerView: the item's title, an optional drag handle and one
 * tappable icon per menu action. The delegate accepts every item, inflates one row layout, and its
 * holder rebuilds all views on each bind. A touch down on the handle asks the drag listener to
 * start dragging that holder. A tap on an action icon passes the action to the form field
 * delegate.
 */
package com.tickaroo.rubik.mvp.form.itemList

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IRubikActionableRowItem
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.rubik.mvp.R
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * The context must be an Activity, since it is cast for the base class; any other context throws
 * ClassCastException.
 */
class TikItemListDelegate(context: Context,
                          val delegate: IItemListFormFieldDelegate,
                          private val isSortable: Boolean,
                          private val dragStartListener: OnStartDragListener
) : AbstractRowAdapterDelegate<IRubikActionableRowItem, IRubikActionableRowItem, TikItemListDelegate.ItemViewHolder>(context as Activity) {


    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder {
        val inflated = inflater.inflate(R.layout.row_item_list_form_item, parent, false)
        return ItemViewHolder(inflated, delegate)
    }

    override fun onBindViewHolder(item: IRubikActionableRowItem, viewHolder: ItemViewHolder) {
        viewHolder.bindView(item)
    }

    /**
     * Always true, so this delegate claims every row of its list.
     */
    override fun isForViewType(item: IRubikActionableRowItem, items: MutableList<IRubikActionableRowItem>, position: Int): Boolean = true

    inner class ItemViewHolder(val v: View, val delegate: IItemListFormFieldDelegate) : RecyclerView.ViewHolder(v) {
        fun bindView(item: IRubikActionableRowItem) {
            // Only ACTION_DOWN starts the drag, without waiting for a move. Returning false leaves
            // the touch unconsumed, so the view's other touch handling still receives it.
            v.findViewById<ImageView>(R.id.item_list_item_burger).setOnTouchListener { _, event ->
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragStartListener.onDragStarted(this)
                }
                false
            }

            val burgerView = v.findViewById<ImageView>(R.id.item_list_item_burger)
            // When the list is not sortable the handle is GONE, so its touch listener cannot start
            // a drag.
            burgerView.visibility = if (isSortable) View.VISIBLE else View.GONE

            val textView = v.findViewById<AppCompatTextView>(R.id.item_list_item_text)
            textView.text = item.item.title

            val actionContainer = v.findViewById<LinearLayout>(R.id.item_list_action_container)
            // Holders are recycled, so without this clear the icons of earlier items would pile up
            // in the container.
            actionContainer.removeAllViews()
            // Only IRubikMenuAction entries get an icon; other action types in the list are
            // skipped.
            item.actions.filterIsInstance<IRubikMenuAction>().forEach { action ->
                val menuItem = ImageView(v.context)
                Tickaroo.getHttpConfig().imageLoader.loadImage(v.context, action.icon, menuItem)
                menuItem.setOnClickListener {
                    delegate.triggerRubikAction(action as IRubikAction)
                }
                v.findViewById<LinearLayout>(R.id.item_list_action_container).addView(menuItem)
            }
        }

    }

    interface OnStartDragListener {
        /**
         * Called when a view is requesting a start of a drag.
         *
         * @param viewHolder The holder of the view to drag.
         */
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }
}
