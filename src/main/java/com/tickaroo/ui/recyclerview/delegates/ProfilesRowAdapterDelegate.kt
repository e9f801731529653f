/*
 * Shows one profile row for a user, location, team, organization or tournament as an image, a
 * title and an optional subtitle. The delegate accepts any of those five row types. On each bind
 * it passes the row, the shared image loader and the optional intent starter to
 * ProfilesRowViewHolder.bindView. bindView reads the same three fields from whichever type
 * matches, loads the image, fills the texts and installs a click listener that reports the row to
 * the intent starter.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IImage
import com.tickaroo.apimodel.ILocationRow
import com.tickaroo.apimodel.IOrganizationRow
import com.tickaroo.apimodel.ITeamRow
import com.tickaroo.apimodel.ITournamentRow
import com.tickaroo.apimodel.IUserRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The image loader and intent starter are held by the delegate and handed to the holder on each
 * bind, not stored in the holder.
 */
class ProfilesRowAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        private val imageLoader: ITikImageLoader,
        private val intentStarter: ITikIntentStarter?,
        @LayoutRes private val layoutRes: Int = R.layout.row_profile
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ProfilesRowAdapterDelegate.ProfilesRowViewHolder>(activity) {

    /**
     * Any one of the five row types matches; list and position are ignored.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IUserRow
                || item.row is ILocationRow
                || item.row is ITeamRow
                || item.row is IOrganizationRow
                || item.row is ITournamentRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfilesRowViewHolder {
        val view = inflater.inflate(layoutRes, parent, false)
        return ProfilesRowViewHolder(view)
    }

    /**
     * No cast happens here; bindView sorts out the concrete row type.
     */
    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ProfilesRowViewHolder) {
        val abstractRow = item.row
        viewHolder.bindView(abstractRow, intentStarter, imageLoader)
    }

    /**
     * Custom [RecyclerView.ViewHolder] class to bind the row to.
     *
     *
     * This function supports [IUserRow], [ILocationRow], [ITournamentRow], [ITeamRow] and [IOrganizationRow].
     */
    class ProfilesRowViewHolder(v: View) : TikCardViewHolder(v) {

        /**
         * Each branch reads image, title and subtitle through its own smart cast. A row matching
         * none of the five leaves all three null, so the title is cleared and the subtitle hidden.
         */
        fun bindView(profileRow: IAbstractRow, intentStarter: ITikIntentStarter?, imageLoader: ITikImageLoader) {
            var image: IImage? = null
            var title: String? = null
            var subtitle: String? = null

            if (profileRow is IUserRow) {
                image = profileRow.image
                title = profileRow.title
                subtitle = profileRow.subtitle
            } else if (profileRow is ILocationRow) {
                image = profileRow.image
                title = profileRow.title
                subtitle = profileRow.subtitle
            } else if (profileRow is ITournamentRow) {
                image = profileRow.image
                title = profileRow.title
                subtitle = profileRow.subtitle
            } else if (profileRow is ITeamRow) {
                image = profileRow.image
                title = profileRow.title
                subtitle = profileRow.subtitle
            } else if (profileRow is IOrganizationRow) {
                image = profileRow.image
                title = profileRow.title
                subtitle = profileRow.subtitle
            }

            // The URL is null when the row has no image; the default user drawable is passed
            // alongside for the loader to use.
            imageLoader.loadImage(itemView.context, image?.imageUrl, itemView.findViewById<CircleImageView>(R.id.profile_image_user), R.drawable.ic_tickaroo_user_default)

            val titleView = itemView.findViewById<AppCompatTextView>(R.id.profile_title)
            titleView.text = title

            // A null or empty subtitle is set to GONE, so the title gets the freed space.
            // Otherwise the view is made VISIBLE again, because a recycled holder may have hidden
            // it on an earlier bind.
            if (subtitle == null || subtitle.isEmpty()) {
                val subtitleView = itemView.findViewById<AppCompatTextView>(R.id.profile_subtitle)
                subtitleView.visibility = View.GONE
            } else {
                val subtitleView = itemView.findViewById<AppCompatTextView>(R.id.profile_subtitle)
                subtitleView.text = subtitle
                subtitleView.visibility = View.VISIBLE
            }

            // clickContainer can be null, so a listener is installed only when it exists. The
            // listener is replaced on every bind, so it always captures the row that was bound
            // last.
            clickContainer?.let {
                it.setOnClickListener {
                    if (intentStarter != null) {
                        // The event carries the row itself, cast to IApiObject, not its ref.
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, profileRow as IApiObject)
                    }
                    clickContainer?.isClickable = profileRow.ref != null
                }
            }

        }
    }
}
