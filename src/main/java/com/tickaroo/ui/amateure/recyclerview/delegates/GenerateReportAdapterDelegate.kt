/*
 * Renders a report-generation row: a robot animation picked from the row's state, a headline, body
 * text and an action button. The delegate claims any screen item whose row is an
 * IGenerateReportRow, inflates the configured layout and hands the row to the inner view holder.
 * The holder looks up each view again on every bind. Being inner, it reads the delegate's
 * intentStarter, so button clicks are reported back with the row as the payload.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.ActivityIndicatorState
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IGenerateReportRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.views.TikRobotoMonospaceBoldTextView

class GenerateReportAdapterDelegate(
    activity: Activity,
    private val intentStarter: ITikIntentStarter?,
    val layoutResId: Int = R.layout.row_generate_report
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, GenerateReportAdapterDelegate.GenerateReportViewHolder>(
    activity
) {

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: GenerateReportViewHolder) {
        // The cast relies on isForViewType having accepted only items whose row is an
        // IGenerateReportRow.
        viewHolder.bindView(item.row as IGenerateReportRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): GenerateReportViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself while still
        // using the parent's layout params.
        return GenerateReportViewHolder(inflater.inflate(layoutResId, parent, false))
    }

    override fun isForViewType(
        item: TikScreenItem,
        items: List<TikScreenItem>,
        position: Int
    ): Boolean {
        return item.row is IGenerateReportRow
    }

    /**
     * Declared inner so the click listener can reach the delegate's intentStarter without the
     * holder storing its own copy.
     */
    inner class GenerateReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(item: IGenerateReportRow) {
            itemView.findViewById<AppCompatImageView>(R.id.robot).setImageResource(
                when (item.state) {
                    ActivityIndicatorState.Waiting -> R.drawable.robot_waving
                    ActivityIndicatorState.Done -> R.drawable.robot_finished
                    ActivityIndicatorState.Running -> R.drawable.robot_typing
                    ActivityIndicatorState.Failure -> R.drawable.robot_arghing
                    else -> R.drawable.robot_waving
                }
            )
            // The drawable just set is read back and cast so its frames can play; each robot
            // resource must be an animation-list drawable for this cast to succeed.
            val fillinAnimation = itemView.findViewById<AppCompatImageView>(R.id.robot).drawable as AnimationDrawable
            fillinAnimation.start()
            itemView.findViewById<AppCompatTextView>(R.id.text).text = item.text
            itemView.findViewById<TikRobotoMonospaceBoldTextView>(R.id.headline).text = item.title
            itemView.findViewById<AppCompatButton>(R.id.button).text = item.buttonTitle

            // A disabled row gets the secondary background and is marked not clickable; an enabled
            // row gets the delete-style background and a click listener instead.
            if (item.disabled) {
                itemView.findViewById<AppCompatButton>(R.id.button).background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.form_secondary_button_background
                )
                itemView.findViewById<AppCompatButton>(R.id.button).isClickable = false
            } else {
                itemView.findViewById<AppCompatButton>(R.id.button).background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.form_delete_button_background
                )
                itemView.findViewById<AppCompatButton>(R.id.button).setOnClickListener {
                    // The click is reported as CLICK_EVENT with the row itself; with a null
                    // starter the click does nothing.
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item as IApiObject)
                }
            }
        }
    }
}
