/*
 * Renders location rows in a list as a satellite map image with a name and place line, plus
 * clickable tags for the actions of meta location rows. isForViewType accepts every
 * ILocationMetaRow, but accepts a plain ILocationRow only when it has a latitude. onBindViewHolder
 * casts the row to IGeocodeable and passes it to the view holder along with the screen action
 * delegate. The holder loads the map, sets a tap handler that opens a geo intent through the
 * delegate's activity, and fills the text. bindLocation empties the action container before any
 * tags are added, so a recycled view does not pile up tags from earlier rows.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IGeocodeable
import com.tickaroo.apimodel.ILocationMetaRow
import com.tickaroo.apimodel.ILocationRow
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.utils.map.TikMapOptions
import com.tickaroo.ui.recyclerview.utils.map.TikMapsUtil
import com.tickaroo.ui.views.TikTagView

class LocationAboutAdapterDelegate @JvmOverloads constructor(
    activity: Activity?,
    val imageLoader: ITikImageLoader,
    val intentStarter: ITikScreenActionDelegate? = null,
    layoutResId: Int = R.layout.row_meta_location_about
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LocationAboutAdapterDelegate.LocationAboutViewHolder>(activity) {

    /**
     * Kept as a property so onCreateViewHolder can inflate the layout chosen at construction.
     */
    val layoutResId: Int = layoutResId

    override fun isForViewType(
        item: TikScreenItem,
        items: MutableList<TikScreenItem>,
        position: Int
    ): Boolean {
        // Meta rows are accepted without any coordinate check, unlike plain location rows.
        if (item.row is ILocationMetaRow) {
            return true
        }
        // plain location rows are only shown once they carry a latitude
        return if (item.row is ILocationRow) {
            val lat = (item.row as ILocationRow).lat
            !lat.isNullOrEmpty()
        } else {
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): LocationAboutViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        val v = inflater.inflate(layoutResId, parent, false)
        return LocationAboutViewHolder(
            v,
            imageLoader,
            intentStarter as ITikIntentStarter?
        )
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: LocationAboutViewHolder) {
        // Relies on every row accepted by isForViewType also being IGeocodeable.
        viewHolder.bindView(item.row as IGeocodeable, intentStarter)
    }

    class LocationAboutViewHolder(
        itemView: View, val imageLoader: ITikImageLoader?,
        val intentStarter: ITikIntentStarter?
    ) : TikCardViewHolder(itemView) {

        fun bindView(
            locationRow: IGeocodeable,
            screenActionDelegate: ITikScreenActionDelegate?
        ) {
            val lat = locationRow.lat
            val lng = locationRow.lng
            val mapOptions = TikMapOptions(
                lat,
                lng,
                TikMapOptions.MAPTYPE_SATELLITE,
                TikMapOptions.ZOOM_DEFAULT_DISPLAY,
                itemView.context
            )
            // latExtra is computed from the options' zoom level and set before loadMap runs, so
            // the map load sees it.
            val latExtra = TikMapsUtil.getLatExtra(mapOptions.zoomlevel, 0.1f)
            mapOptions.latExtra = latExtra
            TikMapsUtil.loadMap(
                imageLoader,
                itemView.findViewById<ImageView>(R.id.ticker_row_location_map),
                mapOptions
            )
            // The geo intent is built from the row's coordinates with an empty label. It is
            // started only when there is a delegate, the delegate has an activity, and some app
            // resolves the intent, so a device without a map handler ignores the tap rather than
            // raising ActivityNotFoundException.
            itemView.setOnClickListener { view: View? ->
                val intent = TikMapsUtil.createGeoIntent(
                    locationRow.lat,
                    locationRow.lng, ""
                )
                if (screenActionDelegate != null) {
                    val activity = screenActionDelegate.activity
                    if (activity != null) {
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            // Tested before ILocationRow, so a row that implements both takes this branch and gets
            // action tags.
            if (locationRow is ILocationMetaRow) {
                bindLocation(
                    locationRow.title,
                    locationRow.subtitle, locationRow as IAbstractRow
                )
                // Tags are added only with a delegate, because their clicks report to it.
                if (screenActionDelegate != null) {
                    locationRow.actions?.let {
                        for (action: IAbstractAction in it) {
                            val tagView = TikTagView(itemView.context)
                            // Each action is cast to IRubikMenuAction, which the tag view needs to
                            // render it.
                            tagView.setAction(action as IRubikMenuAction)
                            // The tap is forwarded as a click event that carries the tapped
                            // action.
                            tagView.setOnClickListener { view: View? ->
                                screenActionDelegate.didInteract(
                                    IUIEventWrapper.CLICK_EVENT,
                                    action as IApiObject
                                )
                            }
                            // Appends to the container that bindLocation just cleared, so tags
                            // follow the order of the actions list.
                            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container)
                                .addView(tagView)
                        }
                    }
                }
            } else if (locationRow is ILocationRow) {
                bindLocation(
                    locationRow.title,
                    locationRow.subtitle, locationRow as IAbstractRow
                )
            }
        }

        private fun bindLocation(
            actualLocation: String?,
            actualLocationWithPlace: String?,
            locationRow: IAbstractRow
        ) {
            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container)
                .removeAllViews()
            val textView = itemView.findViewById<AppCompatTextView>(R.id.ticker_row_location_name)
            textView.text = actualLocation
            val textViewPlace =
                itemView.findViewById<AppCompatTextView>(R.id.ticker_row_location_place)
            textViewPlace.text = actualLocationWithPlace
            // Clickability follows the holder's intentStarter, while the tap handler itself
            // depends on the screenActionDelegate passed to bindView.
            itemView.isClickable = intentStarter != null
        }

    }

}
