/*
 * Builds the list adapter for screen items by registering one row delegate per kind of row with
 * the inherited delegatesManager, so all rendering is handed to those delegates. Twenty delegates
 * are registered under fixed view-type numbers declared as constants here. The rest are added
 * without a number, and an UnknownAdapterDelegate is set as the fallback for items no registered
 * delegate claims. The constructor is the only behaviour. It passes the activity, intent starter,
 * load-more listener and screen action delegate down to the delegates that need them, and it reads
 * the shared image loader and HTTP client from global configuration while registering.
 */
package com.tickaroo.ui.recyclerview.adapter;

import android.app.Activity;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.ui.recyclerview.delegates.AdRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ButtonRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.CommentEventAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.CommentLinkAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.CommentsAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.CommentsOwnAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ContactRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.EmptyMessageAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMedia;
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMediaAndMenu;
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMenu;
import com.tickaroo.ui.recyclerview.delegates.FooterAdatperDelegate;
import com.tickaroo.ui.recyclerview.delegates.HeadlineAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.IconItemEmptyMessageRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.IconsRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ImageButtonRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.LineupAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.LinkRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.LoadMoreAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.LoadingIndicatorAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.LocationAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.MediaEventAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.MediaItemAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.MediaRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.MetaAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.MetaTimeAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.MilestoneRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ProfilesRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ReporterAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ScoreRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ScoreboardListRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.SearchBoxRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.SectionHeadlineAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.SeparatorAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ShortenedMediaAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.SimpleEventAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.SpacerRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.SubLinkRowAdapaterDelegate;
import com.tickaroo.ui.recyclerview.delegates.TeamGameHighlightRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.TextRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.ToggleAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.UnknownAdapterDelegate;

/**
 * Adds no fields or overrides of its own; the only thing it changes is the delegate set inside the
 * inherited manager, so a new row type is supported by registering its delegate in the constructor
 * below.
 */
public class TikScreenItemsAdapter extends TikCoreAdapter {

    /**
     * Fixed view types for the typed delegates. Each value here is registered with exactly one
     * delegate in the constructor, so a new constant should take a value not already listed to
     * avoid clashing with an existing registration.
     */
    public static final int VIEW_TYPE_BUTTON = 0;
    public static final int VIEW_TYPE_META_INFO = 1;
    public static final int VIEW_TYPE_HEADLINE = 2;
    public static final int VIEW_TYPE_LOCATION_META = 3;
    public static final int VIEW_TYPE_TEXT = 4;
    public static final int VIEW_TYPE_LINK = 5;
    public static final int VIEW_TYPE_CONTACT = 6;
    public static final int VIEW_TYPE_SCORE_ROW = 7;
    public static final int VIEW_TYPE_SECTION_HEADER_ROW = 8;
    public static final int VIEW_TYPE_EVENT_ROW = 9;
    public static final int VIEW_TYPE_EVENT_WITH_MEDIA_ROW = 10;
    public static final int VIEW_TYPE_EVENT_WITH_MENU_ROW = 11;
    public static final int VIEW_TYPE_EVENT_WITH_MEDIA_AND_MENU_ROW = 12;
    public static final int VIEW_TYPE_PROFILES_ROW = 13;
    public static final int VIEW_TYPE_MILESTONE_ROW = 14;
    public static final int VIEW_TYPE_TEAM_GAME_HIGHLIGHT_ROW = 15;
    public static final int VIEW_TYPE_META_INFO_TIME = 16;
    public static final int VIEW_TYPE_MEDIA = 17;
    /**
     * Values 18 to 21 are not assigned by any constant here; the numbering jumps from 17 to 22.
     */
    public static final int VIEW_TYPE_SPACER_ROW = 22;
    public static final int VIEW_TYPE_TOGGLE = 23;

    /**
     * All four arguments are handed on as given. loadMoreListener reaches only the
     * LoadMoreAdapterDelegate, while screenActionDelegate goes to the rows that trigger actions,
     * such as the meta, location, menu-carrying event, lineup, scoreboard, ad and comment rows.
     */
    public TikScreenItemsAdapter(Activity context, ITikIntentStarter intentStarter, LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener loadMoreListener, ITikScreenActionDelegate screenActionDelegate) {

        // Add typed delegates here
        delegatesManager.addDelegate(VIEW_TYPE_BUTTON, new ButtonRowAdapterDelegate(context, intentStarter));
        // The image loader is looked up from Tickaroo's HTTP config once per delegate during
        // construction, so that configuration must already be available when this adapter is
        // built.
        delegatesManager.addDelegate(VIEW_TYPE_META_INFO, new MetaAdapterDelegate(context, intentStarter, screenActionDelegate, Tickaroo.getHttpConfig().getImageLoader()));
        delegatesManager.addDelegate(VIEW_TYPE_HEADLINE, new HeadlineAdapterDelegate(context, intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_LOCATION_META, new LocationAdapterDelegate(context, screenActionDelegate, Tickaroo.getHttpConfig().getImageLoader(), intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_TEXT, new TextRowAdapterDelegate(context));
        delegatesManager.addDelegate(VIEW_TYPE_LINK, new LinkRowAdapterDelegate(context, intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_CONTACT, new ContactRowAdapterDelegate(context, Tickaroo.getHttpConfig().getImageLoader(), intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_SCORE_ROW, new ScoreRowAdapterDelegate(context, intentStarter, Tickaroo.getHttpConfig().getImageLoader()));
        // VIEW_TYPE_MEDIA (17) is registered here, between the score row and the section header
        // row; the number passed, not the position in this list, is the view type the delegate
        // owns.
        delegatesManager.addDelegate(VIEW_TYPE_MEDIA, new MediaRowAdapterDelegate(context, Tickaroo.getHttpConfig().getImageLoader(), intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_SECTION_HEADER_ROW, new SectionHeadlineAdapterDelegate(context));
        // The four event delegates share one argument pattern: activity, image loader, the default
        // TikClient for this context and the intent starter. The two menu variants below also
        // receive screenActionDelegate.
        delegatesManager.addDelegate(VIEW_TYPE_EVENT_ROW, new EventAdapterDelegate(context, Tickaroo.getHttpConfig().getImageLoader(), TikClient.getDefaultInstance(context), intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_EVENT_WITH_MEDIA_ROW, new EventAdapterDelegateWithMedia(context, Tickaroo.getHttpConfig().getImageLoader(), TikClient.getDefaultInstance(context), intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_EVENT_WITH_MENU_ROW, new EventAdapterDelegateWithMenu(context, Tickaroo.getHttpConfig().getImageLoader(), TikClient.getDefaultInstance(context), intentStarter, screenActionDelegate));
        delegatesManager.addDelegate(VIEW_TYPE_EVENT_WITH_MEDIA_AND_MENU_ROW, new EventAdapterDelegateWithMediaAndMenu(context, Tickaroo.getHttpConfig().getImageLoader(), TikClient.getDefaultInstance(context), intentStarter, screenActionDelegate));
        delegatesManager.addDelegate(VIEW_TYPE_PROFILES_ROW, new ProfilesRowAdapterDelegate(context, Tickaroo.getHttpConfig().getImageLoader(), intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_MILESTONE_ROW, new MilestoneRowAdapterDelegate(context, intentStarter));
        // Spacer (22) is registered before team game highlight (15) and meta time (16), and toggle
        // (23) comes last; the order of these calls does not change which number each delegate
        // owns.
        delegatesManager.addDelegate(VIEW_TYPE_SPACER_ROW, new SpacerRowAdapterDelegate(context));
        delegatesManager.addDelegate(VIEW_TYPE_TEAM_GAME_HIGHLIGHT_ROW, new TeamGameHighlightRowAdapterDelegate(context, intentStarter));
        delegatesManager.addDelegate(VIEW_TYPE_META_INFO_TIME, new MetaTimeAdapterDelegate(context, screenActionDelegate));
        delegatesManager.addDelegate(VIEW_TYPE_TOGGLE, new ToggleAdapterDelegate(context, intentStarter));



        // Helper delegates here
        delegatesManager.addDelegate(new EmptyMessageAdapterDelegate(context, intentStarter, Tickaroo.getHttpConfig().getImageLoader()));
        // From here on delegates are registered without an explicit number, leaving their view
        // types to the manager. Which one renders an item is decided by each delegate's own row
        // check, such as the instanceof test on the item's row.
        delegatesManager.addDelegate(new SubLinkRowAdapaterDelegate(context, intentStarter));
        delegatesManager.addDelegate(new LoadingIndicatorAdapterDelegate(context));
        delegatesManager.addDelegate(new CommentLinkAdapterDelegate(context, intentStarter));
        // The only delegate given loadMoreListener.
        delegatesManager.addDelegate(new LoadMoreAdapterDelegate(context, loadMoreListener, intentStarter));
        delegatesManager.addDelegate(new LineupAdapterDelegate(context, screenActionDelegate, Tickaroo.getHttpConfig().getImageLoader()));
        delegatesManager.addDelegate(new ReporterAdapterDelegate(context, Tickaroo.getHttpConfig().getImageLoader(), intentStarter));
        delegatesManager.addDelegate(new FooterAdatperDelegate(context, intentStarter));
        delegatesManager.addDelegate(new SeparatorAdapterDelegate(context));
        delegatesManager.addDelegate(new ScoreboardListRowAdapterDelegate(context, screenActionDelegate));
        delegatesManager.addDelegate(new IconsRowAdapterDelegate(context, intentStarter));
        delegatesManager.addDelegate(new SearchBoxRowAdapterDelegate(context));
        delegatesManager.addDelegate(new IconItemEmptyMessageRowAdapterDelegate(context, Tickaroo.getHttpConfig().getImageLoader()));
        delegatesManager.addDelegate(new ShortenedMediaAdapterDelegate(context, Tickaroo.getHttpConfig().getImageLoader(), intentStarter));
        // Claims items whose row is an IAdRow and receives screenActionDelegate, through which it
        // reports the ad's trackable each time an AdButler or HTML ad is bound.
        delegatesManager.addDelegate(new AdRowAdapterDelegate(context, screenActionDelegate));
        delegatesManager.addDelegate(new CommentEventAdapterDelegate(context, Tickaroo.getHttpConfig().getImageLoader(), screenActionDelegate));
        // Both comment delegates take the user manager singleton for this context, along with the
        // image loader and screenActionDelegate. CommentLinkAdapterDelegate above instead claims
        // ICommentsLinkRow items and needs only the intent starter.
        delegatesManager.addDelegate(new CommentsAdapterDelegate(context, TikUserManagerProvider.getSingleton(context), Tickaroo.getHttpConfig().getImageLoader(), screenActionDelegate));
        delegatesManager.addDelegate(new CommentsOwnAdapterDelegate(context, TikUserManagerProvider.getSingleton(context), Tickaroo.getHttpConfig().getImageLoader(), screenActionDelegate));
        delegatesManager.addDelegate(new MediaEventAdapterDelegate(context, intentStarter, Tickaroo.getHttpConfig().getImageLoader()));
        delegatesManager.addDelegate(new MediaItemAdapterDelegate(context, intentStarter, Tickaroo.getHttpConfig().getImageLoader()));
        delegatesManager.addDelegate(new ImageButtonRowAdapterDelegate(context, intentStarter, Tickaroo.getHttpConfig().getImageLoader()));
        // Last helper registered; any item still unclaimed falls to the UnknownAdapterDelegate set
        // as fallback right after.
        delegatesManager.addDelegate(new SimpleEventAdapterDelegate(context,intentStarter, Tickaroo.getHttpConfig().getImageLoader()));

        // Add fallback delegate for unknown types
        delegatesManager.setFallbackDelegate(new UnknownAdapterDelegate(context));
    }
}
