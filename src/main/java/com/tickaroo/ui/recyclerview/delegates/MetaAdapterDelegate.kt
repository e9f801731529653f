/*
 * Shows one metadata row in a RecyclerView list. The delegate takes items whose row is an
 * IMetaInfoRow, inflates layoutResId, and passes the row together with the intent starter, action
 * delegate and image loader to MetaViewHolder.bind. bind fills in the key, the optional value, sub
 * value and icon, and hides each optional part that is empty. It makes the whole row clickable
 * only when the intent starter accepts the ref type, and rebuilds a flexbox of tag views for the
 * row's actions. Holders are recycled, so bind sets the visibility of each optional view on every
 * call instead of relying on the layout defaults.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IMetaInfoRow
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.view.visible
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.views.TikTagView
import kotlinx.android.extensions.LayoutContainer

/**
 * A null intentStarter means rows never become clickable, and a null screenActionDelegate means no
 * action tags are built. Any replacement layoutResId must contain row_meta_key, row_meta_value and
 * row_meta_icon, because those views are used without null checks.
 */
class MetaAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val intentStarter: ITikIntentStarter?,
    private val screenActionDelegate: ITikScreenActionDelegate?,
    private val imageLoader: ITikImageLoader,
    private val layoutResId: Int = R.layout.row_meta
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MetaAdapterDelegate.MetaViewHolder>(activity) {

    /**
     * Only the row's type is checked; position and the other items are ignored.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean =
        item.row is IMetaInfoRow

    override fun onCreateViewHolder(parent: ViewGroup): MetaViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return MetaViewHolder(v)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: MetaViewHolder
    ) {
        // This cast holds only because the delegate is chosen solely for items that passed
        // isForViewType.
        viewHolder.bind(item.row as IMetaInfoRow, intentStarter, screenActionDelegate, imageLoader)
    }

    class MetaViewHolder
    constructor(override val containerView: View) : TikCardViewHolder(containerView), LayoutContainer {

        fun bind(
            row: IMetaInfoRow,
            intentStarter: ITikIntentStarter?,
            screenActionDelegate: ITikScreenActionDelegate?,
            imageLoader: ITikImageLoader
        ) {
            // The action container is optional in the layout, which is why it is used through ?.
            // here. Clearing it first is needed because a recycled holder still carries tag views
            // from its previous row, and new tags would otherwise pile up.
            val actionContainer = containerView.findViewById<FlexboxLayout>(R.id.row_meta_action_container)
            actionContainer?.removeAllViews()
            containerView.findViewById<AppCompatTextView>(R.id.row_meta_key).text = row.key
            // The else branch sets VISIBLE explicitly so that a holder which hid the value for an
            // earlier row shows it again.
            if (row.value.isNullOrEmpty())
                containerView.findViewById<AppCompatTextView>(R.id.row_meta_value).visibility = View.GONE
            else {
                containerView.findViewById<AppCompatTextView>(R.id.row_meta_value).text = row.value
                containerView.findViewById<AppCompatTextView>(R.id.row_meta_value).visibility = View.VISIBLE
            }

            if (row.subValue.isNullOrEmpty()) {
                val subValueTextview = containerView.findViewById<AppCompatTextView>(R.id.row_meta_subvalue)
                subValueTextview?.visibility = View.GONE
            } else {
                val subValueTextview = containerView.findViewById<AppCompatTextView>(R.id.row_meta_subvalue)
                subValueTextview?.text = row.subValue
                subValueTextview?.visibility = View.VISIBLE
            }
            // The icon uses isNullOrBlank, so an icon string of only whitespace hides it, whereas
            // value and subValue are hidden only when null or empty.
            if (row.icon.isNullOrBlank()) {
                containerView.findViewById<ImageView>(R.id.row_meta_icon).visibility = View.GONE
            } else {
                imageLoader.loadImage(itemView.context, row.icon, containerView.findViewById<ImageView>(R.id.row_meta_icon))
                containerView.findViewById<ImageView>(R.id.row_meta_icon).visibility = View.VISIBLE
            }

            // If intentStarter is null, the call yields null, and null == true is false, so the
            // row is not clickable. The arrow is shown exactly when the click listener is
            // installed.
            if (row.ref != null && (intentStarter?.isValidReftype(row.ref.javaClass) == true)) {
                containerView.findViewById<RelativeLayout>(R.id.click_container)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The whole row is passed to the intent starter, not just its ref.
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, row)
                    }
                })
                containerView.findViewById<ImageView>(R.id.row_meta_ref_arrow)?.visibility = View.VISIBLE
            } else {
                containerView.findViewById<RelativeLayout>(R.id.click_container)?.setClickable(false)
                containerView.findViewById<ImageView>(R.id.row_meta_ref_arrow)?.visibility = View.GONE
            }
            // Tags are built only when all three are present and actions is non-empty. Each action
            // is cast to IRubikMenuAction, and any other type throws ClassCastException during
            // bind.
            if (actionContainer != null && screenActionDelegate != null && row.actions != null) {
                if (!row.actions.isNullOrEmpty()) {
                    for (action in row.actions!!) {
                        val tagView = TikTagView(itemView.context)
                        tagView.setAction(action as IRubikMenuAction);
                        tagView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // Each listener captures its own loop action, so a tag reports the
                                // action it displays.
                                screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, action)
                            }
                        })
                        actionContainer.addView(tagView)
                    }
                }
            }
            if (actionContainer != null) {
                // Visibility depends only on whether the row has actions.
                actionContainer.visible = !row.actions.isNullOrEmpty()
            }
        }
    }
}
