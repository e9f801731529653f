/*
 * Renders admin multi-button rows as one vertical container holding one inflated button layout per
 * entry in the row's items, each showing a title and icon, styled by its button type, and sending
 * clicks to the intent starter. The delegate accepts items whose row is an IAdminMultiButtonRow
 * and creates an empty padded LinearLayout. The holder rebuilds that layout's children on every
 * bind.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.enterprisemodel.IAdminMultiButtonRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ButtonRowAdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.admin_button_row_item.view.*
import org.jetbrains.anko.backgroundResource

class AdminMultiButtonAdapterDelegate(
        activity: Activity,
        private val intentStarter: ITikIntentStarter?,
        private val imageLoader: ITikImageLoader) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AdminMultiButtonAdapterDelegate.AdminMultiButtonViewHolder>(activity) {
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.row is IAdminMultiButtonRow
    }

    /**
     * The container is built in code instead of inflated and starts empty, so one holder can show
     * any number of buttons.
     */
    override fun onCreateViewHolder(parent: ViewGroup): AdminMultiButtonViewHolder {
        val view = LinearLayout(parent.context)
        view.orientation = LinearLayout.VERTICAL
        view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        view.backgroundResource = R.color.controller
        view.setPadding(0, 0, 0, 10.toPx(parent.context))
        return AdminMultiButtonViewHolder(view)
    }

    inner class AdminMultiButtonViewHolder(override val containerView: LinearLayout) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: IAdminMultiButtonRow) {
            // Holders are recycled, so the views from the previous bind are removed first. Without
            // this, buttons would pile up across binds. If items is null, the container stays
            // empty.
            containerView.removeAllViews()
            item.items?.forEach {
                val rowItem = inflater.inflate(R.layout.admin_button_row_item, containerView, false) as ViewGroup
                rowItem.admin_button_row_item_container.admin_button_row_item_text.text = it.title
                imageLoader.loadImage(rowItem.context, it.icon, rowItem.admin_button_row_item_container.admin_button_row_item_icon)
                ButtonRowAdapterDelegate.ButtonRowAdapterViewHolder.applyButtonType(
                        rowItem.admin_button_row_item_text,
                        it.buttonType,
                        rowItem.admin_button_row_item_button
                )
                // The listener ignores its view argument, so it still means the current button
                // entry, and that entry is what gets reported. When intentStarter is null, nothing
                // is sent.
                rowItem.admin_button_row_item_button.setOnClickListener { _ ->
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, it)
                }
                // This runs after setOnClickListener because that call makes an Android view
                // clickable. In the reverse order, disabled buttons would stay clickable.
                rowItem.admin_button_row_item_button.isClickable = !it.disabled
                rowItem.admin_button_row_item_button.width = 0
                containerView.addView(rowItem)
            }
        }
    }

    override fun onBindViewHolder(item: TikScreenItem, holder: AdminMultiButtonViewHolder) {
        // The cast depends on isForViewType accepting only IAdminMultiButtonRow rows. Any other
        // row would throw ClassCastException here.
        holder.bind(item.row as IAdminMultiButtonRow)
    }
}
