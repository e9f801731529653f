/*
 * Shows a contact row as a series of icon images inside the card, one per contact item. Each icon
 * is loaded by the image loader, and a tap on it reports a click event with that item to the
 * intent starter. Icon size and spacing are computed once per view holder, and every bind rebuilds
 * the icons.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.tickaroo.apimodel.IContactRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

class ContactRowAdapterDelegate @JvmOverloads constructor(activity: Activity,
                                val imageLoader: ITikImageLoader,
                                val intentStarter: ITikIntentStarter? = null,
                                @LayoutRes val layoutResId: Int = R.layout.row_contact) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ContactRowAdapterDelegate.ContactRowViewHolder>(activity) {

    /* ______________________________________________________
    PROTECTED
    */
    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int): Boolean = item.row is IContactRow

    override fun onCreateViewHolder(parent: ViewGroup): ContactRowViewHolder =
            ContactRowViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ContactRowViewHolder) {
        viewHolder.bind(item.row as IContactRow, imageLoader, intentStarter)
    }

/* ______________________________________________________
 INNER TYPES
 */
    class ContactRowViewHolder(itemView: View) : TikCardViewHolder(itemView) {
        /**
         * The layout's root view must be a LinearLayout, or this cast throws.
         */
        private val card = itemView as LinearLayout
        private val size = TikDimensionConverter.dpToPx(card.context, 36)
        private val padding = TikDimensionConverter.dpToPx(card.context, 15)
        /**
         * Each slot is the 36dp icon plus 15dp of padding wide and the icon size tall. At density
         * 2 that is 102px by 72px, with 30px of right padding, which leaves 72px for the image.
         * One params instance is shared by all icons.
         */
        private val layoutParams = LinearLayout.LayoutParams(padding + size, size)

        fun bind(row: IContactRow, imageLoader: ITikImageLoader, intentStarter: ITikIntentStarter?) {
            // Holders are recycled, so the icons from the previous row are cleared first. Without
            // this, icons would pile up on each bind, and an empty item list leaves an empty card.
            card.removeAllViews()
            for (item in row.items) {
                val iv = ImageView(card.context)
                imageLoader.loadImage(card.context, item.icon, iv)
                iv.layoutParams = layoutParams
                iv.setPadding(0, 0, padding, 0)
                iv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Each listener captures its own item, so a tap reports the contact that
                        // was tapped. A null intent starter makes the tap do nothing.
                        intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item)
                    }
                })
                card.addView(iv)
            }
        }
    }

}
