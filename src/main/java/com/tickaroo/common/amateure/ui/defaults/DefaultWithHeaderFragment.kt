/*
 * Shows a profile screen whose collapsible header takes one of three forms, chosen from the header
 * type in the screen model. setData picks the player, location or team form, and each of those
 * setters sets the same group of views before filling them. That group is the player container,
 * the banner image, the toolbar and the collapsing toolbar. The loading and error paths hide the
 * same group again. An app bar offset listener, added in onViewCreated, fades the small
 * collapsed-state views in and out, tracked by the animateAppBarLayout flag, and also gates
 * pull-to-refresh. Every view lookup goes through requireView, so these methods need the
 * fragment's view to exist.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.siyamed.shapeimageview.ShapeImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.tickaroo.apimodel.ILocationProfileHeader
import com.tickaroo.apimodel.IPlayerProfileHeader
import com.tickaroo.apimodel.IProfileScreen
import com.tickaroo.apimodel.ITeamProfileHeader
import com.tickaroo.common.amateure.R
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.ui.amateure.views.TikHexagonalTextView
import com.tickaroo.ui.ext.getImageRatio
import com.tickaroo.ui.ext.setViewRatio
import com.tickaroo.ui.ext.spToPx
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.views.TikSlabBoldTextView

class DefaultWithHeaderFragment: DefaultFragment() {
    /**
     * Set when the fully collapsed state starts a fade-in. The fade-out then runs once, on the
     * first offset change away from collapse, instead of on every scroll event while expanded.
     */
    private var animateAppBarLayout = false

    override fun getLayoutRes() = R.layout.fragment_profile_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fades the small profile image and number in once the app bar is fully collapsed, and out again when it expands
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // The offset i is 0 when fully expanded and -totalScrollRange when fully
                // collapsed. For example, with a range of 300, i = -300 gives -300 + 300 = 0,
                // which counts as collapsed. The range check keeps a header that cannot scroll
                // (range 0) from counting as collapsed while at offset 0.
                if (layout.totalScrollRange > 0 && i + layout.totalScrollRange == 0) {
                    animateAppBarLayout = true

                    requireView().findViewById<ShapeImageView?>(R.id.profile_round_image_small)?.animate()
                            ?.alpha(1f)
                            ?.setDuration(600)?.start()
                    requireView().findViewById<AppCompatTextView?>(R.id.profile_number_small)?.animate()
                            ?.alpha(1f)
                            ?.setDuration(600)?.start()
                } else if (animateAppBarLayout) {
                    // Cleared so that later offsets in the expanded range skip this branch until
                    // the bar collapses fully again.
                    animateAppBarLayout = false

                    requireView().findViewById<ShapeImageView?>(R.id.profile_round_image_small)?.animate()
                            ?.alpha(0f)
                            ?.setDuration(600)?.start()
                    requireView().findViewById<AppCompatTextView?>(R.id.profile_number_small)?.animate()
                            ?.alpha(0f)
                            ?.setDuration(600)?.start()
                }

                requireView().findViewById<SwipeRefreshLayout?>(R.id.pullToRefresh)?.let {
                    // Refresh is enabled only at offset 0, that is, with the app bar fully
                    // expanded. It also needs pullToRefreshAllowed, so either condition can keep
                    // it off.
                    it.isEnabled = i == 0 && pullToRefreshAllowed
                }
            }
        })
    }

    override fun setData(data: TikScreenModel?) {
        // Assigned before super.setData so the coordinator layout is in place for anything the
        // base call does with fabParent.
        fabParent = requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout)
        super.setData(data)

        // Screens that are not profile screens, and profile headers of any other type, leave the
        // header views exactly as the last state set them. The type checks run in order, and the
        // first match wins.
        if (data?.screen is IProfileScreen) {
            if ((data?.screen as IProfileScreen).profileHeader is IPlayerProfileHeader) {
                setPlayerHeader(((data?.screen as IProfileScreen).profileHeader as IPlayerProfileHeader))
            } else if ((data?.screen as IProfileScreen).profileHeader is ILocationProfileHeader) {
                setLocationHeader(((data?.screen as IProfileScreen).profileHeader as ILocationProfileHeader))
            } else if ((data?.screen as IProfileScreen).profileHeader is ITeamProfileHeader) {
                setTeamHeader(((data?.screen as IProfileScreen).profileHeader as ITeamProfileHeader))
            }
        }
    }

    override fun animateLoadingViewIn() {
        super.animateLoadingViewIn()

        // While loading, both header forms and the collapsing toolbar are removed from layout, and
        // the toolbar becomes invisible with zero height. The player and location setters
        // therefore have to restore the toolbar height.
        requireView().findViewById<RelativeLayout?>(R.id.player_profile_header_container).visibility = View.GONE
        requireView().findViewById<ImageView?>(R.id.location_profile_header).visibility = View.GONE
        requireView().findViewById<Toolbar?>(R.id.toolbar).visibility = View.INVISIBLE
        requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar).visibility = View.GONE
        requireView().findViewById<Toolbar?>(R.id.toolbar).layoutParams.height = 0
    }

    override fun animateErrorViewIn() {
        super.animateErrorViewIn()

        // Same header teardown as the loading state, so an error view never sits below the header
        // of an earlier screen.
        requireView().findViewById<RelativeLayout?>(R.id.player_profile_header_container).visibility = View.GONE
        requireView().findViewById<ImageView?>(R.id.location_profile_header).visibility = View.GONE
        requireView().findViewById<Toolbar?>(R.id.toolbar).visibility = View.INVISIBLE
        requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar).visibility = View.GONE
        requireView().findViewById<Toolbar?>(R.id.toolbar).layoutParams.height = 0
    }

    private fun setPlayerHeader(playerHeader: IPlayerProfileHeader) {
        requireView().findViewById<RelativeLayout?>(R.id.player_profile_header_container).visibility = View.VISIBLE
        requireView().findViewById<ImageView?>(R.id.location_profile_header).visibility = View.GONE
        requireView().findViewById<Toolbar?>(R.id.toolbar).visibility = View.VISIBLE
        requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar).visibility = View.VISIBLE
        // The height is restored here because the loading, error and team paths set it to 0.
        requireView().findViewById<Toolbar?>(R.id.toolbar).layoutParams.height = 56.spToPx(requireView().findViewById<Toolbar>(R.id.toolbar).context)

        requireView().findViewById<TikSlabBoldTextView?>(R.id.profile_name).text = playerHeader.title

        requireView().findViewById<AppCompatTextView?>(R.id.profile_position).text = playerHeader.subtitle
        requireView().findViewById<TikHexagonalTextView?>(R.id.profile_round_number).text = playerHeader.shirtNumber
        // The same shirt number feeds both the large hexagon and the small label that fades in
        // when the bar is collapsed.
        requireView().findViewById<AppCompatTextView?>(R.id.profile_number_small).text = playerHeader.shirtNumber

        // A null or empty shirt number hides the hexagon with INVISIBLE rather than GONE, so the
        // view keeps its space in the layout.
        if (playerHeader.shirtNumber.isNullOrEmpty()) {
            requireView().findViewById<TikHexagonalTextView?>(R.id.profile_round_number).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<TikHexagonalTextView?>(R.id.profile_round_number).visibility = View.VISIBLE
        }

        // The large and small round images load the same URL. When the header has no image, the
        // URL passed to the loader is null.
        Tickaroo.getHttpConfig().imageLoader.loadImage(requireView().findViewById<ShapeImageView>(R.id.profile_round_image).context,
                playerHeader.image?.imageUrl, requireView().findViewById<ImageView>(R.id.profile_round_image))

        Tickaroo.getHttpConfig().imageLoader.loadImage(requireView().findViewById<ShapeImageView>(R.id.profile_round_image_small).context,
                playerHeader.image?.imageUrl, requireView().findViewById<ImageView>(R.id.profile_round_image_small))

        requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar).visibility = View.VISIBLE
    }

    /**
     * The banner image replaces the player container here, the collapsing toolbar shows the title,
     * and the toolbar stays visible with a height of 56 and insets of 32 on each side.
     */
    private fun setLocationHeader(locationHeader: ILocationProfileHeader) {
        requireView().findViewById<RelativeLayout?>(R.id.player_profile_header_container).visibility = View.GONE
        requireView().findViewById<ImageView?>(R.id.location_profile_header).visibility = View.VISIBLE
        requireView().findViewById<Toolbar?>(R.id.toolbar).visibility = View.VISIBLE
        requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar).visibility = View.VISIBLE
        requireView().findViewById<Toolbar?>(R.id.toolbar).layoutParams.height = 56.toPx(requireView().findViewById<Toolbar>(R.id.toolbar).context)

        requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar).title = locationHeader.title

        requireView().findViewById<Toolbar?>(R.id.toolbar).setContentInsetsAbsolute(32.toPx(requireView().findViewById<Toolbar>(R.id.toolbar).context),
                32.toPx(requireView().findViewById<Toolbar>(R.id.toolbar).context))
        // Sizes the banner from the image ratio before the image loads. The value passed is null
        // when the image or its ratio is missing.
        requireView().findViewById<ImageView?>(R.id.location_profile_header).setViewRatio(locationHeader.image?.imageRatio?.getImageRatio())

        Tickaroo.getHttpConfig().imageLoader.loadImage(requireView().findViewById<ImageView>(R.id.location_profile_header).context,
                locationHeader.image?.imageUrl, requireView().findViewById<ImageView>(R.id.location_profile_header))
    }

    /**
     * Reuses the location banner view, but keeps the toolbar invisible at zero height, so only the
     * image shows in the header.
     */
    private fun setTeamHeader(teamHeader: ITeamProfileHeader) {
        requireView().findViewById<RelativeLayout?>(R.id.player_profile_header_container).visibility = View.GONE
        requireView().findViewById<ImageView?>(R.id.location_profile_header).visibility = View.VISIBLE
        requireView().findViewById<Toolbar?>(R.id.toolbar).visibility = View.INVISIBLE
        requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar).visibility = View.VISIBLE
        requireView().findViewById<Toolbar?>(R.id.toolbar).layoutParams.height = 0

        // Cleared so that a title set by an earlier location header does not remain on screen.
        requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar).title = ""

        requireView().findViewById<Toolbar?>(R.id.toolbar).setContentInsetsAbsolute(32.toPx(requireView().findViewById<Toolbar>(R.id.toolbar).context),
                32.toPx(requireView().findViewById<Toolbar>(R.id.toolbar).context))
        // Sizes the banner from the team image ratio, as in the location form.
        requireView().findViewById<ImageView?>(R.id.location_profile_header).setViewRatio(teamHeader.image?.imageRatio?.getImageRatio())

        Tickaroo.getHttpConfig().imageLoader.loadImage(requireView().findViewById<ImageView>(R.id.location_profile_header).context,
                teamHeader.image?.imageUrl, requireView().findViewById<ImageView>(R.id.location_profile_header))

    }
}
