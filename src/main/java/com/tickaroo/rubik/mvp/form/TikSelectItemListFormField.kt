/*
 * Renders an array of actionable row items as inflated rows inside a LinearLayout and reports a
 * tapped item to the delegate. setView supplies the layout, inflater and image loader, then resets
 * the value to the descriptor's default, which builds the first rows. Each setValue clears the
 * layout and rebuilds every row through updateUI, which does nothing while no layout is attached.
 * onDestroyView drops the view references but keeps the visibility flag for the next setView.
 */
package com.tickaroo.rubik.mvp.form

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tickaroo.apimodel.IEventRowItem
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IRubikActionableRowItem
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.common.view.visible
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.rubik.mvp.R
import com.tickaroo.rubik.ui.forms.SelectItemListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormField
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormFieldDelegate
import com.tickaroo.tiklib.date.TikDateUtils
import java.util.Date

internal class TikSelectItemListFormField(group: IFormFieldGroup, descriptor: SelectItemListFormFieldDescriptor, delegate: ISelectItemListFormFieldDelegate)
    : TikFormField<Array<IRubikActionableRowItem>>(group, descriptor, delegate), ISelectItemListFormField {

    private var itemView: LinearLayout? = null

    private var inflater: LayoutInflater? = null

    private var imageLoader: ITikImageLoader? = null

    private var isVisible: Boolean = true

    fun setView(itemView: LinearLayout, inflater: LayoutInflater, imageLoader: ITikImageLoader?) {
        this.itemView = itemView
        this.inflater = inflater
        this.imageLoader = imageLoader

        // Replaces any value set earlier with the descriptor's default; because setValue calls
        // updateUI, this also draws the rows now that the view is known.
        setValue(descriptor.defaultValue)

        itemView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setVisible(visible: Boolean) {
        this.isVisible = visible
        itemView?.let {
            it.visible = visible
        }
    }

    override fun setError(message: String?) {
        // A short toast is shown only while a view is attached, using its context.
        itemView?.let {
            itemView?.context?.let {
                Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        itemView = null
        inflater = null
        imageLoader = null
    }

    override fun setValue(value: Array<IRubikActionableRowItem>?) {
        super.setValue(value)
        updateUI()
    }

    /**
     * Shared by every row of every rebuild; both are overwritten before each use, so their initial
     * time does not matter.
     */
    private val currentDate = Date()
    private val eventDate = Date()

    private fun updateUI() {
        itemView?.let {
            it.removeAllViews()
            for (item in value) {
                // inflater is set and cleared together with itemView, so it is non-null inside
                // this block.
                val rowView = inflater!!.inflate(R.layout.row_select_item_list_item, itemView, false)
                if(item.item is IEventRowItem) {
                    val state = (item.item as? IEventRowItem)?.state
                    if (state != null) {
                        if (state is ILiveState) {
                            rowView.findViewById<AppCompatTextView>(R.id.state_text).text = state.text
                        } else if (state is ITimeState) {
                            currentDate.time = System.currentTimeMillis()
                            // ts is in seconds and Date wants milliseconds: ts 60 becomes 60000.
                            eventDate.time = state.ts * 1000L

                            rowView.findViewById<AppCompatTextView>(R.id.state_text).text = TikDateUtils.getTimeForStyle(rowView.context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_SCOREBOARD)
                        }
                    }
                    (item.item as? IEventRowItem)?.let {
                        // Uses the subtitle when the title is null or empty, with newlines turned
                        // into spaces.
                        rowView.findViewById<AppCompatTextView>(R.id.event_text).text = (if (!it.title.isNullOrEmpty()) it.title else it.subtitle)?.replace('\n', ' ')
                    }
                    imageLoader?.loadImage(rowView.context, (item.item as? IEventRowItem)?.icon, rowView.findViewById<AppCompatImageView>(R.id.event_icon))
                } else {
                    rowView.findViewById<AppCompatTextView>(R.id.event_text).text = item.item?.title
                    // Non-event items show their title and image URL in the same views; their
                    // state text is left as inflated.
                    imageLoader?.loadImage(rowView.context, item.item?.image?.imageUrl, rowView.findViewById<AppCompatImageView>(R.id.event_icon))
                }
                val stateText = rowView.findViewById<AppCompatTextView>(R.id.state_text)
                // INVISIBLE rather than GONE keeps the row's space reserved; a state that yields
                // empty text is hidden too.
                stateText.visibility = if (stateText.text?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE

                // Each listener captures its own item and hands that item to the delegate.
                rowView.setOnClickListener{
                    (delegate as ISelectItemListFormFieldDelegate).itemSelected(item)
                }
                itemView?.addView(rowView)
            }
            itemView?.requestLayout()
        }
    }

}
