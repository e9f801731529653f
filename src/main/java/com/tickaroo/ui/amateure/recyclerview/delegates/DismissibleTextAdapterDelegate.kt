/*
 * Shows a dismissible info card for rows of type IDismissibleInfoRow. The delegate inflates the
 * layout and passes the intent starter into each holder. Binding fills the text, the button and an
 * optional title, and styles the button with ButtonRowAdapterDelegate's shared applyButtonType.
 * Tapping the button reports the row to the starter as a click event.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.IDismissibleInfoRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ButtonRowAdapterDelegate
import kotlinx.android.synthetic.main.row_dismissible_text.view.*

open class DismissibleTextAdapterDelegate @JvmOverloads constructor(

    activity: Activity,
    val intentStarter: ITikIntentStarter? = null,
    val layoutResId: Int = R.layout.row_dismissible_text

    ) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, DismissibleTextAdapterDelegate.DismissibleTextViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int) = item.row is IDismissibleInfoRow

    override fun onCreateViewHolder(parent: ViewGroup): DismissibleTextViewHolder {

        val view = inflater.inflate(layoutResId, parent, false)
        // The holder is a nested class, not an inner one, so it gets the starter through its
        // constructor rather than from the delegate.
        return DismissibleTextViewHolder(view, intentStarter)

    }


    override fun onBindViewHolder(item: TikScreenItem, viewHolder: DismissibleTextViewHolder) {
        // The cast is safe only for items matched by isForViewType.
        val row = item.row as IDismissibleInfoRow
        viewHolder.bind(row)
    }


    class DismissibleTextViewHolder(v: View, val intentStarter: ITikIntentStarter?) : TikCardViewHolder(v) {

        fun bind(row: IDismissibleInfoRow) {

            itemView.row_dismissible_text_text.text = row.text
            itemView.row_dismissible_text_button.text = row.buttonTitle
            ButtonRowAdapterDelegate.ButtonRowAdapterViewHolder.applyButtonType(
                button = itemView.row_dismissible_text_button,
                buttonType = row.buttonType
            )
            // The listener is rebound with each row, so it reports the row now shown; a null
            // starter ignores the tap.
            itemView.row_dismissible_text_button.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row) }
            // VISIBLE is set again in the else branch because a recycled holder may still hide the
            // title from an earlier row.
            if (row.title.isNullOrEmpty()) {
                itemView.row_dismissible_text_title.visibility = View.GONE
            } else {
                itemView.row_dismissible_text_title.text = row.title
                itemView.row_dismissible_text_title.visibility = View.VISIBLE
            }
        }
    }
}
