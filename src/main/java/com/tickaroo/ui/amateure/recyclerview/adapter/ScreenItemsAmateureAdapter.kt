/*
 * Builds the RecyclerView adapter for amateur screens by filling the delegate manager inherited
 * from TikScreenItemsAdapter with one adapter delegate per kind of TikScreenItem row. All
 * registration happens once, in the init block, in a fixed order. First come delegates that take
 * the next free view type and delegates pinned to a VIEW_TYPE constant with replacement allowed,
 * then a fallback for unmatched items, and last any caller-supplied delegates. The activity, one
 * image loader, the HTTP client, the intent starter and the screen action delegate go to whichever
 * delegates need them, so all rows share those objects. Because caller delegates are added after
 * the built-in ones, a caller entry with a view type can take over a built-in row type.
 */
package com.tickaroo.ui.amateure.recyclerview.adapter

import android.app.Activity

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.http.client.TikClient
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminDismissibleTextAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminIconAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminMetaAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminMultiButtonAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminMultiScoreAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminPlayerAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminProgressAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminSectionHeadlineAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminSubTaskAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminTaskAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminTextAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AdminToggleAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.AttributionAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.DismissibleTextAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.DualHeadlineAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.DualLineupGroupAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.DualScoreAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.GameEventAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.GenerateReportAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.ImageAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.LocationAboutAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.MetaInfoItemsRowAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.MetaTimeAmateureAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.MultiScoreAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.NewsEventAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.NewsEventWithMenuAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.PlayerAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.StreakAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.TableAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.TeamGameHighlightAmateureAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.TimeAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.TitleScoreAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.WebEmbedAdapterDelegate
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter
import com.tickaroo.ui.recyclerview.delegates.ContactRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMedia
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMediaAndMenu
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMenu
import com.tickaroo.ui.recyclerview.delegates.HeadlineAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LinkRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LoadMoreAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.MetaAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.MilestoneRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.SectionHeadlineAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.TextRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ToggleAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.UnknownAdapterDelegate

import okhttp3.OkHttpClient

class ScreenItemsAmateureAdapter @JvmOverloads constructor(
    activity: Activity,
    loadMoreListener: LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener? = null,
    additionalDelegates: List<AdapterData>? = null,
    screenActionDelegate: ITikScreenActionDelegate? = null,
    intentStarter: ITikIntentStarter? = screenActionDelegate,
    client: OkHttpClient = TikClient.getDefaultInstance(activity),
    disableMetaButtons: Boolean = false
) : TikScreenItemsAdapter(activity, intentStarter, loadMoreListener, screenActionDelegate) {

    /**
     * Re-exposes the manager held by the superclass through a public getter, so registrations made
     * here and by outside code land in that same instance rather than in a second manager.
     */
    val delegatesManager: AdapterDelegatesManager<MutableList<TikScreenItem>>
        get() = super.delegatesManager

    /**
     * Read once from Tickaroo's HTTP config during init and handed to every delegate that loads
     * images, so they all share one loader.
     */
    private val imageLoader: ITikImageLoader

    /**
     * Kept exactly as passed, null included; its entries are registered at the very end of init,
     * after the fallback delegate.
     */
    val additionalDelegates: List<AdapterData>?

    init {
        this.additionalDelegates = additionalDelegates
        // Must be assigned before the first addDelegate call below, because the delegates receive
        // the loader in their constructors and Kotlin will not let a val be read before it is set.
        this.imageLoader = Tickaroo.getHttpConfig().imageLoader

        // Plain addDelegate lets the manager pick the view type: it starts at the number of
        // delegates already registered and counts up past any type in use. With delegates at 0, 1
        // and 2 the next one gets 3, or 4 if 3 is taken. These numbers therefore depend on
        // registration order, including anything registered before this init block.
        delegatesManager.addDelegate(NewsEventAdapterDelegate(activity, imageLoader, client, intentStarter))
        delegatesManager.addDelegate(NewsEventWithMenuAdapterDelegate(activity, imageLoader, client, screenActionDelegate))
        delegatesManager.addDelegate(WebEmbedAdapterDelegate(activity, imageLoader, intentStarter, client))
        delegatesManager.addDelegate(TableAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(TimeAdapterDelegate(activity))
        delegatesManager.addDelegate(ImageAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(DualLineupGroupAdapterDelegate(activity, imageLoader))
        delegatesManager.addDelegate(DualHeadlineAdapterDelegate(activity))
        delegatesManager.addDelegate(GameEventAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(DualScoreAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(MetaInfoItemsRowAdapterDelegate(activity, imageLoader))
        delegatesManager.addDelegate(GenerateReportAdapterDelegate(activity, intentStarter))
        delegatesManager.addDelegate(StreakAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(AttributionAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(AdminProgressAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(AdminMultiButtonAdapterDelegate(activity, intentStarter, imageLoader))
        delegatesManager.addDelegate(AdminTaskAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(AdminSubTaskAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(AdminIconAdapterDelegate(activity, imageLoader))
        delegatesManager.addDelegate(TitleScoreAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(AdminDismissibleTextAdapterDelegate(activity, intentStarter))
        delegatesManager.addDelegate(DismissibleTextAdapterDelegate(activity, intentStarter))
        delegatesManager.addDelegate(AdminMultiScoreAdapterDelegate(activity, imageLoader, intentStarter))
        // The three-argument form pins the delegate to a fixed view type. Passing true lets it
        // replace a delegate already registered under that type, where false would make the
        // manager throw instead.
        delegatesManager.addDelegate(VIEW_TYPE_SCORE_ROW, true, MultiScoreAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(AdminPlayerAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(VIEW_TYPE_PROFILES_ROW, true, PlayerAdapterDelegate(activity, imageLoader, intentStarter))
        delegatesManager.addDelegate(AdminMetaAdapterDelegate(activity, imageLoader, intentStarter))
        // With disableMetaButtons set, only the meta info row gets null in place of the screen
        // action delegate. Other delegates here, such as the location and meta time rows, still
        // receive screenActionDelegate.
        val delegate = if (disableMetaButtons) null else screenActionDelegate
        delegatesManager.addDelegate(
            VIEW_TYPE_META_INFO, true, MetaAdapterDelegate(
                activity, intentStarter, delegate, imageLoader, R.layout.row_meta_info_player
            )
        )
        // The admin section headline takes the fixed section header type, while the plain section
        // headline below gets an automatic type; text and toggle rows are split the same way.
        delegatesManager.addDelegate(VIEW_TYPE_SECTION_HEADER_ROW, true, AdminSectionHeadlineAdapterDelegate(activity))
        delegatesManager.addDelegate(SectionHeadlineAdapterDelegate(activity, R.layout.row_section_headline_gameday))
        delegatesManager.addDelegate(VIEW_TYPE_TEXT, true, AdminTextAdapterDelegate(activity))
        delegatesManager.addDelegate(TextRowAdapterDelegate(activity, R.layout.row_text_squad))
        delegatesManager.addDelegate(VIEW_TYPE_TOGGLE, true, AdminToggleAdapterDelegate(activity, intentStarter))
        delegatesManager.addDelegate(ToggleAdapterDelegate(activity, intentStarter, R.layout.row_toggle_amateure))
        delegatesManager.addDelegate(
            VIEW_TYPE_HEADLINE, true, HeadlineAdapterDelegate(
                activity, intentStarter, R.layout.row_headline_squad
            )
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_LOCATION_META, true, LocationAboutAdapterDelegate(
                activity, imageLoader, screenActionDelegate, R.layout.row_meta_location_about
            )
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_CONTACT, true, ContactRowAdapterDelegate(
                activity, imageLoader, intentStarter, R.layout.row_contact_amateure
            )
        )
        // Uses the same player meta layout as the meta info row but is given screenActionDelegate
        // directly, so disableMetaButtons has no effect on this row.
        delegatesManager.addDelegate(VIEW_TYPE_META_INFO_TIME, true, MetaTimeAmateureAdapterDelegate(activity, screenActionDelegate, R.layout.row_meta_info_player))
        delegatesManager.addDelegate(
            VIEW_TYPE_LINK, true, LinkRowAdapterDelegate(
                activity, intentStarter, R.layout.row_link_gameday
            )
        )
        // Each of the four event row variants takes its own fixed view type and its own amateur
        // layout. Only the two menu variants also receive screenActionDelegate.
        delegatesManager.addDelegate(
            VIEW_TYPE_EVENT_ROW, true, EventAdapterDelegate(
                activity, imageLoader, client, intentStarter, R.layout.row_event_v3_amateure
            )
        )
        // This uses the client passed to the constructor, like the event delegates at 9 and 12.
        delegatesManager.addDelegate(
            VIEW_TYPE_EVENT_WITH_MEDIA_ROW, true, EventAdapterDelegateWithMedia(
                activity, imageLoader, client, intentStarter, R.layout.row_event_with_media_amateure
            )
        )
        // This also uses the constructor's client.
        delegatesManager.addDelegate(
            VIEW_TYPE_EVENT_WITH_MENU_ROW, true, EventAdapterDelegateWithMenu(
                activity, imageLoader, client, intentStarter, screenActionDelegate, R.layout.row_event_with_menu_amateure
            )
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_EVENT_WITH_MEDIA_AND_MENU_ROW, true, EventAdapterDelegateWithMediaAndMenu(
                activity, imageLoader, client, intentStarter, screenActionDelegate, R.layout.row_event_with_media_and_menu_amateure
            )
        )
        delegatesManager.addDelegate(VIEW_TYPE_MILESTONE_ROW, true, MilestoneRowAdapterDelegate(activity, intentStarter, true))
        delegatesManager.addDelegate(VIEW_TYPE_TEAM_GAME_HIGHLIGHT_ROW, true, TeamGameHighlightAmateureAdapterDelegate(activity, intentStarter))

        // Items that no registered delegate accepts are rendered by this delegate, so the manager
        // does not throw for a missing delegate.
        delegatesManager.setFallbackDelegate(UnknownAdapterDelegate(activity))

        // A null list adds nothing. Since replacement is allowed, an entry with a view type
        // replaces whichever built-in delegate above was registered under that type.
        if (additionalDelegates != null) {
            // Each AdapterData destructures into its delegate and an optional view type.
            for ((adapterDelegate, viewType) in additionalDelegates) {
                if (viewType != null) {
                    delegatesManager.addDelegate(viewType, true, adapterDelegate)
                } else {
                    // Without a view type the delegate gets the next free automatic type, counted
                    // as described for the first registrations. It is added alongside the built-in
                    // delegates rather than replacing one.
                    delegatesManager.addDelegate(adapterDelegate)
                }
            }
        }
    }

}
