/*
 * Binds toggle rows to a labelled switch. The view holder fills in the title and optional subtitle
 * and sets the switch from row.on. It then installs a listener that flips row.on and reports a
 * click event through the optional intent starter. Tapping anywhere on the row toggles the switch,
 * which fires that same listener.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IToggleRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import kotlinx.android.synthetic.main.row_toggle.view.*

/**
 * [IToggleRow] : [ToggleAdapterDelegate.ToggleAdapterViewHolder]
 */
open class ToggleAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    val intentStarter: ITikIntentStarter? = null,
    @LayoutRes val layoutResId: Int = R.layout.row_toggle
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ToggleAdapterDelegate.ToggleAdapterViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.row is IToggleRow
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ToggleAdapterViewHolder) {
        viewHolder.bindView(item.row as IToggleRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ToggleAdapterViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return ToggleAdapterViewHolder(view, intentStarter)
    }

    class ToggleAdapterViewHolder(itemView: View, val intentStarter: ITikIntentStarter?) : TikCardViewHolder(itemView) {

        fun bindView(row: IToggleRow) {
            with(itemView) {
                // Clearing the old listener first keeps the isChecked assignment below from firing
                // the listener of a previously bound row and flipping that row's state.
                row_toggle_switch.setOnCheckedChangeListener(null)
                row_toggle_name.text = row.title
                row_toggle_subline.text = row.subtitle
                // A null or empty subtitle hides the subline instead of leaving an empty gap.
                row_toggle_subline.visibility = if (row.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                row_toggle_switch.isChecked = row.on
                row_toggle_switch.setOnCheckedChangeListener( object: CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                        // This inverts the stored value rather than copying isChecked, so row.on
                        // matches the switch only while every change passes through this listener.
                        // For example, on=false becomes true after one tap.
                        row.on = !row.on
                        intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject)
                    }
                })

                setOnClickListener {
                    // toggle() changes the checked state and so triggers the listener above, which
                    // updates the row and reports the interaction.
                    row_toggle_switch.toggle()
                }
            }
        }

    }


}
