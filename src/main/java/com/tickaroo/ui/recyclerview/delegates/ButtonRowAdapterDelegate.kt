/*
 * Renders one tappable button for each screen item whose row is a button row but not an image
 * button row. The layout must contain a button with id button. The delegate inflates view holders
 * from layoutResId and hands its intent starter and optional background resource to bindView,
 * which sets the title, leading icon, styling and click handler. Styling goes through the shared
 * applyButtonType helper, and a tap is forwarded to the intent starter as a click event that
 * carries the row.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.tickaroo.apimodel.ButtonType
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IButtonRow
import com.tickaroo.apimodel.IImageButtonRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

/**
 * A backgroundDrawableResId of 0, the default, means no custom background is requested, and
 * bindView leaves the button's background alone.
 */
class ButtonRowAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        private val intentStarter: ITikIntentStarter?,
        private val backgroundDrawableResId: Int = 0,
        @LayoutRes val layoutResId: Int = R.layout.row_button_row) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ButtonRowAdapterDelegate.ButtonRowAdapterViewHolder>(activity) {

    /* ______________________________________________________
     PACKAGE AND PROTECTED
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int) = item.row is IButtonRow && item.row !is IImageButtonRow

    override fun onCreateViewHolder(parent: ViewGroup): ButtonRowAdapterDelegate.ButtonRowAdapterViewHolder {
        return ButtonRowAdapterDelegate.ButtonRowAdapterViewHolder(inflater.inflate(layoutResId, parent, false))
    }

    public override fun onBindViewHolder(item: TikScreenItem, viewHolder: ButtonRowAdapterDelegate.ButtonRowAdapterViewHolder) {
        // The cast holds because isForViewType accepts only rows that are IButtonRow.
        viewHolder.bindView(item.row as IButtonRow, intentStarter, backgroundDrawableResId)
    }

/* ______________________________________________________
 INNER CLASSES
 */

    class ButtonRowAdapterViewHolder(v: View) : TikCardViewHolder(v) {

        fun bindView(row: IButtonRow, intentStarter: ITikIntentStarter?, backgroundDrawableResId: Int) {
            itemView.findViewById<AppCompatButton>(R.id.button).text = row.title
            // The icon goes in the start (left) slot at its intrinsic size, and the top, right and
            // bottom slots are cleared.
            itemView.findViewById<AppCompatButton>(R.id.button).setCompoundDrawablesWithIntrinsicBounds(TikIconPackLoader.getInstance().getDrawable(row.icon, itemView.getContext()), null, null, null)

            // Zero is the "not set" marker, so ContextCompat is never asked to resolve resource 0.
            if (backgroundDrawableResId != 0) {
                itemView.findViewById<AppCompatButton>(R.id.button).background = ContextCompat.getDrawable(itemView.context, backgroundDrawableResId)
            }

            applyButtonType(itemView.findViewById<AppCompatButton>(R.id.button), row.buttonType)

            // The listener is replaced on every bind, so a recycled holder reports the row it
            // shows now and not an earlier one.
            itemView.findViewById<AppCompatButton>(R.id.button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // With no intent starter, the tap is consumed and does nothing.
                    if (intentStarter != null) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject)
                    }
                }
            })
        }

        companion object {
            /**
             * Text colour always goes on button, while the drawable goes on background, which lets
             * callers style a separate container. A null type, or any type other than Secondary
             * and Destructive, falls through to white text on the orange background.
             */
            fun applyButtonType(button: TextView, buttonType: ButtonType?, background: View = button) {
                if (buttonType != null) {
                    when (buttonType) {
                        ButtonType.Secondary -> {
                            button.setTextColor(ContextCompat.getColorStateList(button.context, R.drawable.form_secondary_button_text_color))
                            background.background = ContextCompat.getDrawable(button.context, R.drawable.form_secondary_button_background)
                            // The return skips the default white-on-orange styling below.
                            return
                        }
                        ButtonType.Destructive -> {
                            button.setTextColor(ContextCompat.getColorStateList(button.context, R.drawable.form_delete_button_text_color))
                            background.background = ContextCompat.getDrawable(button.context, R.drawable.form_delete_button_background)
                            return
                        }
                    }
                }

                button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                background.background = ContextCompat.getDrawable(button.context, R.drawable.orange_button_background)
            }
        }
    }
}
