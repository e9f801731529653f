/*
 * Renders a screen row of explanation text, one image and one button, placing the image and button
 * by the row's button gravity. The delegate claims items whose row is an IImageButtonRow, inflates
 * the configured layout into a holder, and passes the row to the holder's bind. Each bind shows
 * one image and one button and hides the opposite pair, so a recycled view never keeps the other
 * arrangement. A button click reports a click event with the row to the intent starter, if one was
 * given.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.Gravity
import com.tickaroo.apimodel.IImageButtonRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

class ImageButtonRowAdapterDelegate @JvmOverloads constructor(
        baseActivity: Activity,
        private val intentStarter: ITikIntentStarter?,
        private val imageLoader: ITikImageLoader,
        @LayoutRes val layoutResId: Int = R.layout.row_image_button_row)
    : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ImageButtonRowAdapterDelegate.ImageButtonViewHolder>(baseActivity) {

    /**
     * Only rows implementing IImageButtonRow are claimed, and the unchecked cast in
     * onBindViewHolder relies on this check.
     */
    override fun isForViewType(
            item: TikScreenItem,
            items: MutableList<TikScreenItem>,
            position: Int
    ) = item.row is IImageButtonRow

    /**
     * Passing false lets RecyclerView attach the view itself; the layout must hold all five ids
     * that bind looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ImageButtonViewHolder =
            ImageButtonViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ImageButtonViewHolder) {
        viewHolder.bind(item.row as IImageButtonRow)
    }

    inner class ImageButtonViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        fun bind(item: IImageButtonRow) {
            // Views are looked up again on every bind rather than cached in the holder.
            val explanationTextView = itemView.findViewById<AppCompatTextView>(R.id.explanation)
            explanationTextView.text = item.text

            // Bottom gravity puts the image above and the button below; every other gravity value
            // takes the else branch, which swaps them.
            if (item.buttonGravity == Gravity.Bottom) {
                //Load Image in Top
                val topImage = itemView.findViewById<AppCompatImageView>(R.id.image_top).also {
                    it.visibility = View.VISIBLE
                }
                imageLoader.loadImage(itemView.context, item.image.imageUrl, topImage)

                //Remove Bottom-Image
                itemView.findViewById<AppCompatImageView>(R.id.image_bottom).also {
                    it.visibility = View.GONE
                }

                //Hide Top-Button
                itemView.findViewById<AppCompatButton>(R.id.button_top).also {
                    it.visibility = View.GONE
                }

                //Show bottom-Button
                itemView.findViewById<AppCompatButton>(R.id.button_bottom).apply {
                    // The listener captures this bind's row, so rebinding a recycled holder
                    // replaces it; with a null intentStarter the click does nothing.
                    setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item) }
                    visibility = View.VISIBLE
                    text = item.title
                }
            } else {
                //Load Image in Bottom
                val bottomImage = itemView.findViewById<AppCompatImageView>(R.id.image_bottom).also {
                    it.visibility = View.VISIBLE
                }
                imageLoader.loadImage(itemView.context, item.image.imageUrl, bottomImage)

                //Remove Top-Image
                itemView.findViewById<AppCompatImageView>(R.id.image_top).also {
                    it.visibility = View.GONE
                }

                //Hide bottom-Button
                itemView.findViewById<AppCompatButton>(R.id.button_bottom).also {
                    it.visibility = View.GONE
                }

                //Show Top-Button
                itemView.findViewById<AppCompatButton>(R.id.button_top).apply {
                    setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item) }
                    visibility = View.VISIBLE
                    text = item.title
                }
            }
        }
    }
}
