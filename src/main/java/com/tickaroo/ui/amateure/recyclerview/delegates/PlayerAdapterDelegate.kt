/*
 * Adapter delegate for player rows. isForViewType claims plain player rows, onCreateViewHolder
 * inflates the configured layout, and onBindViewHolder passes the row to the holder. bind looks
 * its views up by id on each call and resets every visibility, so a recycled holder shows nothing
 * of a previous player. The class is open, so subclasses can extend it.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IPlayerRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.enterprisemodel.IAdminPlayerRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * A player of a squad: picture, shirt number, name, subtitle and country flag; a tap opens the
 * player's ref.
 */
open class PlayerAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        private val imageLoader: ITikImageLoader,
        private val intentStarter: ITikIntentStarter? = null,
        @LayoutRes private val layoutResId: Int = R.layout.row_player
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, PlayerAdapterDelegate.PlayerViewHolder>(activity) {

    /**
     * Rows that are also IAdminPlayerRow are not claimed here, even though they are IPlayerRow
     * too.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean =
            item.row is IPlayerRow && item.row !is IAdminPlayerRow

    override fun onCreateViewHolder(parent: ViewGroup) = PlayerViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, holder: PlayerViewHolder) {
        holder.bind(item.row as IPlayerRow)
    }

    inner class PlayerViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(row: IPlayerRow) {
            itemView.findViewById<TextView>(R.id.row_player_title).text = row.title
            showText(itemView.findViewById(R.id.row_player_subtitle), row.subtitle)
            showText(itemView.findViewById(R.id.row_player_shirt_number), row.shirtNumber)
            // The image is loaded even when the row has none, unlike the flag below, which is
            // skipped then.
            imageLoader.loadImage(itemView.context, row.image?.imageUrl, itemView.findViewById<ImageView>(R.id.row_player_image))
            val country = itemView.findViewById<ImageView>(R.id.row_player_country_icon)
            // Visibility is reset on every bind, so a recycled view whose earlier player had a
            // flag hides it when this one has none.
            country.visibility = if (row.countryIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!row.countryIcon.isNullOrEmpty()) {
                imageLoader.loadImage(itemView.context, row.countryIcon, country)
            }
            itemView.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject) }
            // Set after setOnClickListener, which would otherwise leave the view clickable without
            // a ref or a starter.
            itemView.isClickable = row.ref != null && intentStarter != null
        }

        private fun showText(view: TextView, text: String?) {
            view.text = text
            // Null and empty text both hide the view.
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
