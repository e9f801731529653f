/*
 * Binds location rows into a card with a title, a subtitle, a map image for the row's coordinates
 * and a wrapping strip of action tags. The adapter routes items here by the row's type.
 * onCreateViewHolder gives the holder the image loader and intent starter fixed at construction,
 * while the screen action delegate is passed in on every bind. Taps on the card go to the intent
 * starter, and taps on a tag go to the screen action delegate with that tag's action.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ILocationMetaRow
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.utils.map.TikMapOptions
import com.tickaroo.ui.recyclerview.utils.map.TikMapsUtil
import com.tickaroo.ui.views.TikTagView

class LocationAdapterDelegate @JvmOverloads constructor(
        activity: Activity?,
        private val screenActionDelegate: ITikScreenActionDelegate?,
        val imageLoader: ITikImageLoader,
        val intentStarter: ITikIntentStarter? = null,
        val layoutResId: Int = R.layout.row_meta_location) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LocationAdapterDelegate.LocationMetaViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is ILocationMetaRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): LocationMetaViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return LocationMetaViewHolder(view, imageLoader, intentStarter)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: LocationMetaViewHolder) {
        // The cast holds because isForViewType accepts only ILocationMetaRow rows.
        viewHolder.bind(item.row as ILocationMetaRow, screenActionDelegate)
    }

    class LocationMetaViewHolder(itemView: View,
                                 val imageLoader: ITikImageLoader?,
                                 val intentStarter: ITikIntentStarter?) : TikCardViewHolder(itemView) {

        fun bind(locationRow: ILocationMetaRow, screenActionDelegate: ITikScreenActionDelegate?) {

            // Clears the tags left from the row this holder showed before it was recycled; without
            // this, each bind would append another set.
            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).removeAllViews()

            (itemView.findViewById<View>(R.id.ticker_row_location_name) as AppCompatTextView).text = locationRow.title
            (itemView.findViewById<View>(R.id.ticker_row_location_place) as AppCompatTextView).text = locationRow.subtitle

            itemView.isClickable = intentStarter != null

            // When there is no intent starter, the listener does nothing on tap.
            itemView.setOnClickListener {
                if (intentStarter != null) {
                    intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, locationRow as IApiObject)
                }
            }

            // Map options are built from the row's latitude and longitude using the application
            // context rather than the activity.
            TikMapsUtil.loadMap(imageLoader, itemView.findViewById<PorterShapeImageView>(R.id.ticker_row_location_map),
                    TikMapOptions.getDefaultForDisplay(locationRow.lat, locationRow.lng, itemView.context.applicationContext))

            // Tags are added only when both the delegate and a non-empty action list are present;
            // otherwise the container stays empty after the clear above.
            if (screenActionDelegate != null && locationRow.actions != null) {
                if (locationRow.actions.isNotEmpty()) {
                    //
                    // iterate through actions
                    //
                    for (action in locationRow.actions) {
                        val metaView = TikTagView(itemView.context)
                        // Each action must be an IRubikMenuAction, or this cast throws.
                        metaView.setAction(action as IRubikMenuAction)

                        metaView.setOnClickListener(View.OnClickListener {
                            screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, action as IApiObject)
                        })

                        itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).addView(metaView)
                    }
                }
            }

        }

    }
}
