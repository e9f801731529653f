/*
 * Shows an array of actionable row items in a RecyclerView, where rows can be dragged to reorder
 * them or swiped to ask for deletion. setViews attaches the touch helper, builds the adapter and
 * loads the current value, so the move, remove and drag handlers need it to have run first. The
 * nested callback turns gestures into onItemMove and onItemRemove; these reorder value in place or
 * fire the item's delete action, then tell the delegate the value changed.
 */
package com.tickaroo.rubik.mvp.form

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.tickaroo.apimodel.IRubikActionableRowItem
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.rubik.mvp.form.itemList.TikItemListDelegate
import com.tickaroo.rubik.mvp.form.itemList.TikItemListDelegate.OnStartDragListener
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.IItemListFormField
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate
import java.util.Collections

internal class TikItemListFormField(group: IFormFieldGroup, delegate: IItemListFormFieldDelegate, descriptor: ItemListFormFieldDescriptor) : TikFormField<Array<IRubikActionableRowItem>>(group, descriptor, delegate), IItemListFormField, OnStartDragListener {

    private var rv: RecyclerView? = null

    /**
     * Kept apart from the view so that a visibility set before setViews, or after onDestroyView,
     * is applied when a RecyclerView is next attached.
     */
    private var isVisible: Boolean = true

    /**
     * Initialized only in setViews; onItemMove and onItemRemove use it unguarded, while setValue
     * checks isInitialized first.
     */
    lateinit var adapter: TikItemListAdapter

    var helper: ItemTouchHelper = ItemTouchHelper(TikItemListTouchHelperCallback(this))

    fun setViews(rv: RecyclerView) {
        this.rv = rv

        helper.attachToRecyclerView(rv)
        rv.visibility = if (isVisible) View.VISIBLE else View.GONE

        val context: Context = rv.context
        // The adapter is created only here; setValue before setViews only stores the value.
        this.adapter = TikItemListAdapter(context, (delegate as IItemListFormFieldDelegate), (descriptor as ItemListFormFieldDescriptor).isSortable, this)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        adapter.setItems(value?.asList())
        adapter.notifyDataSetChanged()
        // Falls back to enabled when the descriptor or its isEnabled flag is null.
        rv.isEnabled = descriptor?.isEnabled?: true
    }

    override fun setValue(value: Array<IRubikActionableRowItem>?) {
        super.setValue(value)
        if (!::adapter.isInitialized) return
        adapter.setItems(value?.asList())
        adapter.notifyDataSetChanged()
    }

    internal class TikItemListTouchHelperCallback(private val formField: TikItemListFormField) : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Every row can be dragged up or down and swiped toward either horizontal edge.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    ItemTouchHelper.START or ItemTouchHelper.END)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Returning true accepts the move, so the helper treats the dragged row as now sitting
            // at the target position.
            formField.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            formField.onItemRemove(viewHolder.adapterPosition)
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }
    }

    class TikItemListAdapter(context: Context, delegate: IItemListFormFieldDelegate, isSortable: Boolean, dragStartListener: OnStartDragListener) : ListDelegationAdapter<List<IRubikActionableRowItem>>() {

        init {
            delegatesManager.addDelegate(TikItemListDelegate(context, delegate, isSortable, dragStartListener))
        }

    }

    fun onItemMove(fromPosition: Int, toPosition: Int) {
        // asList() writes through to the array, so the swaps reorder value in place
        if (fromPosition < toPosition) {
            // Moving forward bubbles the item one step at a time: from 1 to 3 swaps indices 1 and
            // 2, then 2 and 3, so the item ends at 3 and the two rows after it shift up by one.
            for (i in fromPosition until toPosition) {
                Collections.swap(value.asList(), i, i + 1)
            }
        } else {
            // Moving backward mirrors this: from 3 to 1 swaps 3 and 2, then 2 and 1.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(value.asList(), i, i - 1)
            }
        }
        // One move from the start to the end position matches the whole chain of swaps above.
        adapter.notifyItemMoved(fromPosition, toPosition)
        delegate.formFieldValueChanged()
    }


    fun onItemRemove(position: Int) {
        // Swiping does not remove the item from value here; removal is left to the
        // "action_item_delete" action, and the swiped row is redrawn until value changes.
        for (action in value[position].actions) {
            if (action.get_id() == "action_item_delete") {
                (delegate as IItemListFormFieldDelegate).triggerRubikAction(action as IRubikMenuAction)
            }
        }
        adapter.notifyItemChanged(position)
        delegate.formFieldValueChanged()
    }

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        // Lets the row delegate start a drag directly; any exception from the helper is only
        // printed.
        try {
            helper.startDrag(viewHolder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setVisible(visible: Boolean) {
        this.isVisible = visible
        rv?.let {
            rv?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter and dropping the reference lets the view go; a later setViews
        // rebuilds the adapter.
        rv?.adapter = null
        rv?.removeAllViews()
        rv = null
    }

    override fun setError(message: String?) {
        showToastError(message, rv?.context)
    }
}
