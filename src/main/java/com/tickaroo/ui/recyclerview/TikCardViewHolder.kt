/*
 * Card view holder that looks up optional ripple, background and click views by id and connects
 * card clicks to an ITikIntentStarter. bindView decides per row whether the card is clickable.
 * Subclasses can extend onDetach and recycle.
 */
package com.tickaroo.ui.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.R

open class TikCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each field stays null when the inflated layout lacks that id, so every use is null-checked.
     */
    @JvmField var ripple: View?
    @JvmField var backgroundContainer: View?
    @JvmField var clickContainer: View?

    init {
        backgroundContainer = itemView.findViewById(R.id.card_background_container)
        ripple = itemView.findViewById(R.id.ripple)
        clickContainer = itemView.findViewById(R.id.click_container)
    }

    open fun onDetach() {
//empty hook for subclasses to override
    }

    open fun recycle() {
//empty hook for subclasses to override
    }

    fun bindView(abstractRow: IAbstractRow, intentStarter : ITikIntentStarter?) {
        // Clicks are connected only when a starter exists and the row has a ref. The ripple view
        // takes priority over clickContainer, and only one of them gets the listener.
        if (intentStarter != null && abstractRow.ref != null) {
            if (ripple != null) {
                ripple?.setOnClickListener {
                    // The row must also be an IApiObject, or this cast throws when the card is
                    // clicked.
                    intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, abstractRow as IApiObject)

                }
            } else if (clickContainer != null) {
                clickContainer?.setOnClickListener {
                    intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, abstractRow as IApiObject)
                }
            }
        } else {
            ripple?.isClickable = false
            clickContainer?.isClickable = false
        }
    }
}
