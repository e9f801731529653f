/*
 * Turns type names from serialized data into new, empty model objects, and builds the same objects
 * on request through one typed method per model interface. The string path runs through a single
 * static switch: createInstanceByClassName hands the name to createByClassName, which compares it
 * with the namespaced keys and builds the matching concrete class from this package or its ad,
 * analytics, text and tables subpackages. The typed path skips strings altogether, and each method
 * builds one concrete class and returns it as its interface. Neither path keeps state, caches
 * objects or needs calls in any order, so every call gives a fresh object that the caller owns. A
 * name that matches no key comes back as null, not as an exception.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAboutRef;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractEventRow;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractHighlightRow;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractLoginProcessRef;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IAbstractProfileRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractResource;
import com.tickaroo.apimodel.IAbstractResourceList;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractRowItem;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IActivityIndicatorRow;
import com.tickaroo.apimodel.IAdRow;
import com.tickaroo.apimodel.IAddressRef;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.IAnchorLinkAction;
import com.tickaroo.apimodel.IApiClient;
import com.tickaroo.apimodel.IApiClientConfig;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IApp;
import com.tickaroo.apimodel.IAppSettingsRef;
import com.tickaroo.apimodel.IAuthCode;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.IBlockAction;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.apimodel.IBreadcrumbNavigation;
import com.tickaroo.apimodel.IButton;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IChannelRow;
import com.tickaroo.apimodel.IColToggleAction;
import com.tickaroo.apimodel.IColToggleState;
import com.tickaroo.apimodel.ICommentEventRow;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsLinkRow;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.ICommentsScreen;
import com.tickaroo.apimodel.IConferenceConfig;
import com.tickaroo.apimodel.IConferenceRef;
import com.tickaroo.apimodel.IConferenceScreen;
import com.tickaroo.apimodel.IContactRow;
import com.tickaroo.apimodel.ICreateTickerCustomTemplateSelectRef;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.IDateRow;
import com.tickaroo.apimodel.IDefaultProfileHeader;
import com.tickaroo.apimodel.IDismissibleInfoRow;
import com.tickaroo.apimodel.IDropdownNavigation;
import com.tickaroo.apimodel.IDualHeadlineRow;
import com.tickaroo.apimodel.IDualLineupGroupRow;
import com.tickaroo.apimodel.IDualScoreRow;
import com.tickaroo.apimodel.IDynamicScreenRef;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.apimodel.IEmptyMessageAction;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.apimodel.IEmptyState;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IError;
import com.tickaroo.apimodel.IEventPushNotification;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IEventRowItem;
import com.tickaroo.apimodel.IEventScreenConfig;
import com.tickaroo.apimodel.IEventSharingPage;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IExternalTrackAction;
import com.tickaroo.apimodel.IFaxRef;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.IFloatingAnchorLinkAction;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.apimodel.IFollowPostData;
import com.tickaroo.apimodel.IFollowSuggestionRow;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.apimodel.IGameEventRow;
import com.tickaroo.apimodel.IGenerateReportRow;
import com.tickaroo.apimodel.IGenerateTickerSummaryPostData;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.IGoalHighlightItem;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.apimodel.IIconItemEmptyMessageRow;
import com.tickaroo.apimodel.IIconsRow;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IImageButtonRow;
import com.tickaroo.apimodel.IImageRow;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IJWTLoginProcessRef;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.ILinks;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.apimodel.ILoadNextRow;
import com.tickaroo.apimodel.ILoadPrevRow;
import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.apimodel.ILoadingScreen;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.apimodel.ILocationAffiliation;
import com.tickaroo.apimodel.ILocationMetaRow;
import com.tickaroo.apimodel.ILocationProfileHeader;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.ILocationRow;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMailRef;
import com.tickaroo.apimodel.IMarkdownRow;
import com.tickaroo.apimodel.IMediaEventRow;
import com.tickaroo.apimodel.IMediaItemRow;
import com.tickaroo.apimodel.IMediaMetadata;
import com.tickaroo.apimodel.IMediaPickAction;
import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IMediaSlideshowRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IMetaInfoDateRow;
import com.tickaroo.apimodel.IMetaInfoItemsRow;
import com.tickaroo.apimodel.IMetaInfoRow;
import com.tickaroo.apimodel.IMetaInfoTimeRow;
import com.tickaroo.apimodel.IMicroLiveConfig;
import com.tickaroo.apimodel.IMicroLiveInfoRef;
import com.tickaroo.apimodel.IMicroLiveLayout;
import com.tickaroo.apimodel.IMicroLiveMediaRef;
import com.tickaroo.apimodel.IMicroLiveSlideshowRef;
import com.tickaroo.apimodel.IMicroLiveTablesRef;
import com.tickaroo.apimodel.IMicroLiveTeamsRef;
import com.tickaroo.apimodel.IMilestoneItem;
import com.tickaroo.apimodel.IMilestoneRow;
import com.tickaroo.apimodel.IMoreAction;
import com.tickaroo.apimodel.IMultiScoreRow;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IMultiSelectFilterNavigation;
import com.tickaroo.apimodel.INativeLoginProcessRef;
import com.tickaroo.apimodel.INavigableScreen;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.apimodel.INewsEventRow;
import com.tickaroo.apimodel.INotificationChannel;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IOfflineUrlRef;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IOrganization;
import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.IOrganizationRow;
import com.tickaroo.apimodel.IOrganizationSelectRef;
import com.tickaroo.apimodel.IOrganizationUser;
import com.tickaroo.apimodel.IOverlayAction;
import com.tickaroo.apimodel.IOverlayScreen;
import com.tickaroo.apimodel.IOwnTickerListScreen;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IOwnerMetaRow;
import com.tickaroo.apimodel.IPageNavigation;
import com.tickaroo.apimodel.IPhoneRef;
import com.tickaroo.apimodel.IPlayer;
import com.tickaroo.apimodel.IPlayerEditRef;
import com.tickaroo.apimodel.IPlayerProfileHeader;
import com.tickaroo.apimodel.IPlayerRef;
import com.tickaroo.apimodel.IPlayerRow;
import com.tickaroo.apimodel.IPostAction;
import com.tickaroo.apimodel.IProfileHeaderAttributeMetaInfo;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.IProfileRow;
import com.tickaroo.apimodel.IProfileScreen;
import com.tickaroo.apimodel.IPullToRefreshInput;
import com.tickaroo.apimodel.IPushChannelRow;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IReportContentAction;
import com.tickaroo.apimodel.IReporterHomeRef;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.apimodel.IReporterTickerListWebRef;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRowTournament;
import com.tickaroo.apimodel.IRowUser;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScheduleRef;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.IScoreboardListRow;
import com.tickaroo.apimodel.IScoreboardNavigationItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISearchBoxRow;
import com.tickaroo.apimodel.ISearchRef;
import com.tickaroo.apimodel.ISearchScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISelectSportstypesScreen;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ISharing;
import com.tickaroo.apimodel.IShortTicker;
import com.tickaroo.apimodel.IShortTickerList;
import com.tickaroo.apimodel.IShortenedItemRow;
import com.tickaroo.apimodel.IShortenedMediaRow;
import com.tickaroo.apimodel.IShowAction;
import com.tickaroo.apimodel.ISimpleEventRow;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.ISlideshowScreen;
import com.tickaroo.apimodel.ISocialSearchAction;
import com.tickaroo.apimodel.ISportstypeRef;
import com.tickaroo.apimodel.IStatisticAction;
import com.tickaroo.apimodel.IStatisticActionItem;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.apimodel.ISuccess;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.ISupportPageRef;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.apimodel.ITabRow;
import com.tickaroo.apimodel.ITabRowItem;
import com.tickaroo.apimodel.ITabbedTableRow;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.apimodel.ITabularScoreboardList;
import com.tickaroo.apimodel.ITag;
import com.tickaroo.apimodel.ITagGamedayRef;
import com.tickaroo.apimodel.ITeam;
import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.apimodel.ITeamArticleRef;
import com.tickaroo.apimodel.ITeamGameHighlightRow;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.apimodel.ITeamProfileHeader;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.apimodel.ITeamRow;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.apimodel.ITeamTickerLineupRef;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.apimodel.ITeamsRef;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.apimodel.ITickerClaimPostData;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.ITickerEventFilterAction;
import com.tickaroo.apimodel.ITickerList;
import com.tickaroo.apimodel.ITickerMediaDetailRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerResults;
import com.tickaroo.apimodel.ITickerResultsMatch;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.ITickerVideoShowScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.ITickerWriteSearchRef;
import com.tickaroo.apimodel.ITickerWriteVideoClipCreateScreen;
import com.tickaroo.apimodel.ITickerWriteVideoClipRef;
import com.tickaroo.apimodel.ITickerWriteVideoRef;
import com.tickaroo.apimodel.ITimeRow;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.apimodel.ITitleRow;
import com.tickaroo.apimodel.ITitleScoreRow;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.apimodel.ITournament;
import com.tickaroo.apimodel.ITournamentGamedayRef;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.apimodel.ITournamentRow;
import com.tickaroo.apimodel.ITournamentTableRef;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ITreeNavigation;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.apimodel.IUntilAction;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.apimodel.IUser;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.apimodel.IUserDetailInfo;
import com.tickaroo.apimodel.IUserEditRef;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.apimodel.IUserRow;
import com.tickaroo.apimodel.IUserTickerPermission;
import com.tickaroo.apimodel.IValidationError;
import com.tickaroo.apimodel.IValidationErrorItem;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.apimodel.IVideoMetadata;
import com.tickaroo.apimodel.IWebEmbedRow;
import com.tickaroo.apimodel.IWebviewRow;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.apimodel.ad.IAbstractVideoAd;
import com.tickaroo.apimodel.ad.IAdbutlerAd;
import com.tickaroo.apimodel.ad.IAdsenseAd;
import com.tickaroo.apimodel.ad.IAdtechAd;
import com.tickaroo.apimodel.ad.ICustomerFrameworkAd;
import com.tickaroo.apimodel.ad.IFacebookAd;
import com.tickaroo.apimodel.ad.IHtmlAd;
import com.tickaroo.apimodel.ad.IVmapVideoAd;
import com.tickaroo.apimodel.analytics.IAbstractVideoEvent;
import com.tickaroo.apimodel.analytics.IAdImpression;
import com.tickaroo.apimodel.analytics.IConferenceLoadEvent;
import com.tickaroo.apimodel.analytics.IEmbedJSError;
import com.tickaroo.apimodel.analytics.IEmbedJSLiveblog;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.analytics.IEventBatch;
import com.tickaroo.apimodel.analytics.IMediaViewEvent;
import com.tickaroo.apimodel.analytics.IRetentionEvent;
import com.tickaroo.apimodel.analytics.ISharedEventLoadEvent;
import com.tickaroo.apimodel.analytics.ITickerLoadError;
import com.tickaroo.apimodel.analytics.ITickerLoadEvent;
import com.tickaroo.apimodel.analytics.IVideoCompleteEvent;
import com.tickaroo.apimodel.analytics.IVideoErrorEvent;
import com.tickaroo.apimodel.analytics.IVideoLoadEvent;
import com.tickaroo.apimodel.analytics.IVideoPlayEvent;
import com.tickaroo.apimodel.analytics.IVideoProgressEvent;
import com.tickaroo.apimodel.android.ad.AbstractAd;
import com.tickaroo.apimodel.android.ad.AbstractVideoAd;
import com.tickaroo.apimodel.android.ad.AdbutlerAd;
import com.tickaroo.apimodel.android.ad.AdsenseAd;
import com.tickaroo.apimodel.android.ad.AdtechAd;
import com.tickaroo.apimodel.android.ad.CustomerFrameworkAd;
import com.tickaroo.apimodel.android.ad.FacebookAd;
import com.tickaroo.apimodel.android.ad.HtmlAd;
import com.tickaroo.apimodel.android.ad.VmapVideoAd;
import com.tickaroo.apimodel.android.analytics.AbstractVideoEvent;
import com.tickaroo.apimodel.android.analytics.AdImpression;
import com.tickaroo.apimodel.android.analytics.ConferenceLoadEvent;
import com.tickaroo.apimodel.android.analytics.EmbedJSError;
import com.tickaroo.apimodel.android.analytics.EmbedJSLiveblog;
import com.tickaroo.apimodel.android.analytics.Event;
import com.tickaroo.apimodel.android.analytics.EventBatch;
import com.tickaroo.apimodel.android.analytics.MediaViewEvent;
import com.tickaroo.apimodel.android.analytics.RetentionEvent;
import com.tickaroo.apimodel.android.analytics.SharedEventLoadEvent;
import com.tickaroo.apimodel.android.analytics.TickerLoadError;
import com.tickaroo.apimodel.android.analytics.TickerLoadEvent;
import com.tickaroo.apimodel.android.analytics.VideoCompleteEvent;
import com.tickaroo.apimodel.android.analytics.VideoErrorEvent;
import com.tickaroo.apimodel.android.analytics.VideoLoadEvent;
import com.tickaroo.apimodel.android.analytics.VideoPlayEvent;
import com.tickaroo.apimodel.android.analytics.VideoProgressEvent;
import com.tickaroo.apimodel.android.tables.Column;
import com.tickaroo.apimodel.android.tables.DefaultRow;
import com.tickaroo.apimodel.android.tables.HeaderRow;
import com.tickaroo.apimodel.android.tables.Row;
import com.tickaroo.apimodel.android.text.AbstractAttribute;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.android.text.AttributedText;
import com.tickaroo.apimodel.android.text.BoldSpan;
import com.tickaroo.apimodel.android.text.HeadlineSpan;
import com.tickaroo.apimodel.android.text.ItalicSpan;
import com.tickaroo.apimodel.android.text.ListItem;
import com.tickaroo.apimodel.android.text.OrderedList;
import com.tickaroo.apimodel.android.text.QuoteSpan;
import com.tickaroo.apimodel.android.text.RefSpan;
import com.tickaroo.apimodel.android.text.StrikethroughSpan;
import com.tickaroo.apimodel.android.text.UnderlineSpan;
import com.tickaroo.apimodel.android.text.UnorderedList;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAbstractSpan;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.apimodel.text.IBoldSpan;
import com.tickaroo.apimodel.text.IHeadlineSpan;
import com.tickaroo.apimodel.text.IItalicSpan;
import com.tickaroo.apimodel.text.IListItem;
import com.tickaroo.apimodel.text.IOrderedList;
import com.tickaroo.apimodel.text.IQuoteSpan;
import com.tickaroo.apimodel.text.IRefSpan;
import com.tickaroo.apimodel.text.IStrikethroughSpan;
import com.tickaroo.apimodel.text.IUnderlineSpan;
import com.tickaroo.apimodel.text.IUnorderedList;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.IParsableObjectFactory;

/**
 * The interface being implemented is written with its full name because this class is also called
 * ObjectFactory; the simple name here would refer to the class itself, and it cannot implement
 * itself. The class has no fields, so one shared instance and many separate instances behave the
 * same, and using it from several threads needs no locking. The two interfaces split the work:
 * IParsableObjectFactory asks for objects by name, and the apimodel factory asks for them by type.
 */
public class ObjectFactory implements com.tickaroo.apimodel.ObjectFactory, IParsableObjectFactory {


    /**
     * Builds a model from its namespaced type name, for example "Tik::ApiModel::Team", which gives
     * a new Team. The method is static and package-private, so code in this package can call it
     * without an instance, while outside code reaches it through createInstanceByClassName. Every
     * case returns at once, so no case falls into the next. A name with no case reaches the return
     * after the switch and gives null. A null name throws NullPointerException, because Java
     * switches on a String call methods on it before comparing.
     */
    static IParsableModel createByClassName(String className) {
        // A switch on a String hashes the argument and then compares it with equals, so a match
        // must be exact and case-sensitive. "tik::apimodel::Team", "Tik::ApiModel::Team " with a
        // trailing space, and "Tik::ApiModel::Teams" all miss and give null. The order of the
        // cases has no effect on which class is built. The compiler rejects two cases with the
        // same key, so a new key can't silently replace an existing one.
        switch (className) {
            // Keys under the Ad namespace build classes from the android.ad subpackage, imported
            // above. For example, "Tik::ApiModel::Ad::HtmlAd" gives a new HtmlAd. A new ad type
            // needs both an import and a case here before its name can be parsed. Without the
            // case, its name falls through and gives null.
            case "Tik::ApiModel::Ad::AbstractAd":
                return new AbstractAd();
            // AbstractVideoAd and AbstractAd are built with new, so in this package they are
            // concrete classes despite their names. Data that names the abstract type itself still
            // gives an object and not null.
            case "Tik::ApiModel::Ad::AbstractVideoAd":
                return new AbstractVideoAd();
            case "Tik::ApiModel::Ad::AdbutlerAd":
                return new AdbutlerAd();
            case "Tik::ApiModel::Ad::AdsenseAd":
                return new AdsenseAd();
            case "Tik::ApiModel::Ad::AdtechAd":
                return new AdtechAd();
            case "Tik::ApiModel::Ad::CustomerFrameworkAd":
                return new CustomerFrameworkAd();
            case "Tik::ApiModel::Ad::FacebookAd":
                return new FacebookAd();
            case "Tik::ApiModel::Ad::HtmlAd":
                return new HtmlAd();
            case "Tik::ApiModel::Ad::VmapVideoAd":
                return new VmapVideoAd();
            // Keys under the Analytics namespace build classes from the android.analytics
            // subpackage. For example, "Tik::ApiModel::Analytics::VideoPlayEvent" gives a new
            // VideoPlayEvent. The base-video-event key builds AbstractVideoEvent itself, not one
            // of the specific video events below it.
            case "Tik::ApiModel::Analytics::AbstractVideoEvent":
                return new AbstractVideoEvent();
            case "Tik::ApiModel::Analytics::AdImpression":
                return new AdImpression();
            case "Tik::ApiModel::Analytics::ConferenceLoadEvent":
                return new ConferenceLoadEvent();
            case "Tik::ApiModel::Analytics::EmbedJSError":
                return new EmbedJSError();
            case "Tik::ApiModel::Analytics::EmbedJSLiveblog":
                return new EmbedJSLiveblog();
            // Event here is the analytics class imported above. No "Tik::ApiModel::Event" key
            // exists without the Analytics segment, so that name gives null, even though EventRow,
            // EventRef and EventRowItem have their own base-namespace keys.
            case "Tik::ApiModel::Analytics::Event":
                return new Event();
            case "Tik::ApiModel::Analytics::EventBatch":
                return new EventBatch();
            case "Tik::ApiModel::Analytics::MediaViewEvent":
                return new MediaViewEvent();
            case "Tik::ApiModel::Analytics::RetentionEvent":
                return new RetentionEvent();
            case "Tik::ApiModel::Analytics::SharedEventLoadEvent":
                return new SharedEventLoadEvent();
            case "Tik::ApiModel::Analytics::TickerLoadError":
                return new TickerLoadError();
            case "Tik::ApiModel::Analytics::TickerLoadEvent":
                return new TickerLoadEvent();
            case "Tik::ApiModel::Analytics::VideoCompleteEvent":
                return new VideoCompleteEvent();
            case "Tik::ApiModel::Analytics::VideoErrorEvent":
                return new VideoErrorEvent();
            case "Tik::ApiModel::Analytics::VideoLoadEvent":
                return new VideoLoadEvent();
            case "Tik::ApiModel::Analytics::VideoPlayEvent":
                return new VideoPlayEvent();
            case "Tik::ApiModel::Analytics::VideoProgressEvent":
                return new VideoProgressEvent();
            // Keys directly under Tik::ApiModel build classes written without a package and not
            // imported, so they resolve to classes in this same package. Moving such a class to
            // another package breaks both its case here and its typed create method until an
            // import is added.
            case "Tik::ApiModel::AboutRef":
                return new AboutRef();
            // Like the Abstract ad classes, each Abstract key in the base namespace, from
            // AbstractAction to AbstractState, builds an object of that exact class. No Abstract
            // key picks a more specific subtype.
            case "Tik::ApiModel::AbstractAction":
                return new AbstractAction();
            case "Tik::ApiModel::AbstractEditRef":
                return new AbstractEditRef();
            case "Tik::ApiModel::AbstractEventRow":
                return new AbstractEventRow();
            case "Tik::ApiModel::AbstractHighlightItem":
                return new AbstractHighlightItem();
            case "Tik::ApiModel::AbstractHighlightRow":
                return new AbstractHighlightRow();
            case "Tik::ApiModel::AbstractInput":
                return new AbstractInput();
            case "Tik::ApiModel::AbstractLoginProcessRef":
                return new AbstractLoginProcessRef();
            case "Tik::ApiModel::AbstractNavigation":
                return new AbstractNavigation();
            case "Tik::ApiModel::AbstractPostData":
                return new AbstractPostData();
            case "Tik::ApiModel::AbstractProfileRef":
                return new AbstractProfileRef();
            case "Tik::ApiModel::AbstractRef":
                return new AbstractRef();
            case "Tik::ApiModel::AbstractResource":
                return new AbstractResource();
            case "Tik::ApiModel::AbstractResourceList":
                return new AbstractResourceList();
            case "Tik::ApiModel::AbstractRow":
                return new AbstractRow();
            case "Tik::ApiModel::AbstractRowItem":
                return new AbstractRowItem();
            case "Tik::ApiModel::AbstractScoreboard":
                return new AbstractScoreboard();
            case "Tik::ApiModel::AbstractScoreboardList":
                return new AbstractScoreboardList();
            case "Tik::ApiModel::AbstractState":
                return new AbstractState();
            case "Tik::ApiModel::ActionRef":
                return new ActionRef();
            case "Tik::ApiModel::ActivityIndicatorRow":
                return new ActivityIndicatorRow();
            case "Tik::ApiModel::AddressRef":
                return new AddressRef();
            case "Tik::ApiModel::AdRow":
                return new AdRow();
            case "Tik::ApiModel::Affiliation":
                return new Affiliation();
            case "Tik::ApiModel::AlertRef":
                return new AlertRef();
            case "Tik::ApiModel::AnchorAction":
                return new AnchorAction();
            case "Tik::ApiModel::AnchorLinkAction":
                return new AnchorLinkAction();
            // ApiClient and ApiClientConfig are two separate keys and two separate classes.
            // Parsing one never builds the other.
            case "Tik::ApiModel::ApiClient":
                return new ApiClient();
            case "Tik::ApiModel::ApiClientConfig":
                return new ApiClientConfig();
            case "Tik::ApiModel::ApiObject":
                return new ApiObject();
            case "Tik::ApiModel::App":
                return new App();
            case "Tik::ApiModel::AppSettingsRef":
                return new AppSettingsRef();
            case "Tik::ApiModel::AuthCode":
                return new AuthCode();
            case "Tik::ApiModel::BackRef":
                return new BackRef();
            case "Tik::ApiModel::BlockAction":
                return new BlockAction();
            case "Tik::ApiModel::BoolValue":
                return new BoolValue();
            case "Tik::ApiModel::BreadcrumbNavigation":
                return new BreadcrumbNavigation();
            // Button resolves to this package's own class, not to a platform widget, because the
            // name is neither imported nor qualified. The typed createButton depends on this too,
            // since it must return an IButton.
            case "Tik::ApiModel::Button":
                return new Button();
            case "Tik::ApiModel::ButtonRow":
                return new ButtonRow();
            case "Tik::ApiModel::ChannelRow":
                return new ChannelRow();
            case "Tik::ApiModel::ColToggleAction":
                return new ColToggleAction();
            case "Tik::ApiModel::ColToggleState":
                return new ColToggleState();
            case "Tik::ApiModel::CommentEventRow":
                return new CommentEventRow();
            case "Tik::ApiModel::CommentRow":
                return new CommentRow();
            case "Tik::ApiModel::CommentsAction":
                return new CommentsAction();
            case "Tik::ApiModel::CommentsEditRef":
                return new CommentsEditRef();
            case "Tik::ApiModel::CommentsLinkRow":
                return new CommentsLinkRow();
            case "Tik::ApiModel::CommentsRef":
                return new CommentsRef();
            case "Tik::ApiModel::CommentsScreen":
                return new CommentsScreen();
            case "Tik::ApiModel::ConferenceConfig":
                return new ConferenceConfig();
            case "Tik::ApiModel::ConferenceRef":
                return new ConferenceRef();
            case "Tik::ApiModel::ConferenceScreen":
                return new ConferenceScreen();
            case "Tik::ApiModel::ContactRow":
                return new ContactRow();
            case "Tik::ApiModel::CreateTickerCustomTemplateSelectRef":
                return new CreateTickerCustomTemplateSelectRef();
            case "Tik::ApiModel::CreateTickerOrgaSelectRef":
                return new CreateTickerOrgaSelectRef();
            case "Tik::ApiModel::CreateTickerRef":
                return new CreateTickerRef();
            case "Tik::ApiModel::CreateTickerSportstypeGroupSelectRef":
                return new CreateTickerSportstypeGroupSelectRef();
            case "Tik::ApiModel::CreateTickerSportstypeSelectRef":
                return new CreateTickerSportstypeSelectRef();
            case "Tik::ApiModel::DateRow":
                return new DateRow();
            case "Tik::ApiModel::DefaultProfileHeader":
                return new DefaultProfileHeader();
            case "Tik::ApiModel::DismissibleInfoRow":
                return new DismissibleInfoRow();
            case "Tik::ApiModel::DropdownNavigation":
                return new DropdownNavigation();
            case "Tik::ApiModel::DualHeadlineRow":
                return new DualHeadlineRow();
            case "Tik::ApiModel::DualLineupGroupRow":
                return new DualLineupGroupRow();
            case "Tik::ApiModel::DualScoreRow":
                return new DualScoreRow();
            case "Tik::ApiModel::DynamicScreenRef":
                return new DynamicScreenRef();
            case "Tik::ApiModel::EditableScore":
                return new EditableScore();
            case "Tik::ApiModel::EmptyMessageAction":
                return new EmptyMessageAction();
            case "Tik::ApiModel::EmptyMessageRow":
                return new EmptyMessageRow();
            case "Tik::ApiModel::EmptyState":
                return new EmptyState();
            case "Tik::ApiModel::EnterProcessRef":
                return new EnterProcessRef();
            // Error here is this package's own class, which shadows java.lang.Error because a type
            // in the same package takes precedence over the java.lang import that every file gets.
            // If that class were renamed or moved, the name would fall back to java.lang.Error,
            // which implements neither IParsableModel nor IError, and both this case and
            // createError would fail to compile.
            case "Tik::ApiModel::Error":
                return new Error();
            case "Tik::ApiModel::EventPushNotification":
                return new EventPushNotification();
            case "Tik::ApiModel::EventRef":
                return new EventRef();
            case "Tik::ApiModel::EventRow":
                return new EventRow();
            case "Tik::ApiModel::EventRowItem":
                return new EventRowItem();
            case "Tik::ApiModel::EventScreenConfig":
                return new EventScreenConfig();
            case "Tik::ApiModel::EventSharingPage":
                return new EventSharingPage();
            case "Tik::ApiModel::ExitProcessRef":
                return new ExitProcessRef();
            case "Tik::ApiModel::ExternalTrackAction":
                return new ExternalTrackAction();
            case "Tik::ApiModel::FaxRef":
                return new FaxRef();
            case "Tik::ApiModel::FlatNavigation":
                return new FlatNavigation();
            case "Tik::ApiModel::FloatingAnchorLinkAction":
                return new FloatingAnchorLinkAction();
            case "Tik::ApiModel::FollowAction":
                return new FollowAction();
            case "Tik::ApiModel::FollowersRef":
                return new FollowersRef();
            case "Tik::ApiModel::FollowPostData":
                return new FollowPostData();
            case "Tik::ApiModel::FollowSuggestionRow":
                return new FollowSuggestionRow();
            case "Tik::ApiModel::GameEventRow":
                return new GameEventRow();
            case "Tik::ApiModel::GenerateReportRow":
                return new GenerateReportRow();
            case "Tik::ApiModel::GenerateTickerSummaryPostData":
                return new GenerateTickerSummaryPostData();
            case "Tik::ApiModel::GetAction":
                return new GetAction();
            case "Tik::ApiModel::GoalHighlightItem":
                return new GoalHighlightItem();
            case "Tik::ApiModel::HeadlineRow":
                return new HeadlineRow();
            case "Tik::ApiModel::HomeRef":
                return new HomeRef();
            case "Tik::ApiModel::IconItemEmptyMessageRow":
                return new IconItemEmptyMessageRow();
            case "Tik::ApiModel::IconsRow":
                return new IconsRow();
            // Image, like Button, Menu, Location, Screen and User, is a short name that resolves
            // to a class in this package. Nothing here qualifies these names, so a clash in this
            // package would change which class is built.
            case "Tik::ApiModel::Image":
                return new Image();
            case "Tik::ApiModel::ImageButtonRow":
                return new ImageButtonRow();
            case "Tik::ApiModel::ImageRow":
                return new ImageRow();
            case "Tik::ApiModel::IntValue":
                return new IntValue();
            case "Tik::ApiModel::JWTLoginProcessRef":
                return new JWTLoginProcessRef();
            case "Tik::ApiModel::KeyboardInput":
                return new KeyboardInput();
            case "Tik::ApiModel::LineupRow":
                return new LineupRow();
            case "Tik::ApiModel::LinkAction":
                return new LinkAction();
            case "Tik::ApiModel::LinkRow":
                return new LinkRow();
            case "Tik::ApiModel::Links":
                return new Links();
            case "Tik::ApiModel::LiveRef":
                return new LiveRef();
            case "Tik::ApiModel::LiveState":
                return new LiveState();
            case "Tik::ApiModel::LoadMoreRow":
                return new LoadMoreRow();
            case "Tik::ApiModel::LoadNextRow":
                return new LoadNextRow();
            case "Tik::ApiModel::LoadPrevRow":
                return new LoadPrevRow();
            case "Tik::ApiModel::LoadingIndicatorRow":
                return new LoadingIndicatorRow();
            case "Tik::ApiModel::LoadingScreen":
                return new LoadingScreen();
            // Location and LocationAffiliation, LocationMetaRow, LocationProfileHeader,
            // LocationRef and LocationRow are six separate keys. Data that names the plain
            // Location type gets only the base object, with no header, row or ref around it.
            case "Tik::ApiModel::Location":
                return new Location();
            case "Tik::ApiModel::LocationAffiliation":
                return new LocationAffiliation();
            case "Tik::ApiModel::LocationMetaRow":
                return new LocationMetaRow();
            case "Tik::ApiModel::LocationProfileHeader":
                return new LocationProfileHeader();
            case "Tik::ApiModel::LocationRef":
                return new LocationRef();
            case "Tik::ApiModel::LocationRow":
                return new LocationRow();
            case "Tik::ApiModel::LoginAction":
                return new LoginAction();
            case "Tik::ApiModel::LogoutAction":
                return new LogoutAction();
            case "Tik::ApiModel::MailRef":
                return new MailRef();
            case "Tik::ApiModel::MarkdownRow":
                return new MarkdownRow();
            case "Tik::ApiModel::MediaEventRow":
                return new MediaEventRow();
            case "Tik::ApiModel::MediaItemRow":
                return new MediaItemRow();
            case "Tik::ApiModel::MediaMetadata":
                return new MediaMetadata();
            case "Tik::ApiModel::MediaPickAction":
                return new MediaPickAction();
            case "Tik::ApiModel::MediaRow":
                return new MediaRow();
            case "Tik::ApiModel::MediaSlideshowRef":
                return new MediaSlideshowRef();
            // Menu resolves to this package's model class. MenuHeader and
            // MenuFloatingActionButtonAction are distinct keys, so a menu and its header arrive as
            // separate objects, each named in the data.
            case "Tik::ApiModel::Menu":
                return new Menu();
            case "Tik::ApiModel::MenuFloatingActionButtonAction":
                return new MenuFloatingActionButtonAction();
            case "Tik::ApiModel::MenuHeader":
                return new MenuHeader();
            case "Tik::ApiModel::MetaInfoAction":
                return new MetaInfoAction();
            case "Tik::ApiModel::MetaInfoDateRow":
                return new MetaInfoDateRow();
            case "Tik::ApiModel::MetaInfoItemsRow":
                return new MetaInfoItemsRow();
            case "Tik::ApiModel::MetaInfoRow":
                return new MetaInfoRow();
            case "Tik::ApiModel::MetaInfoTimeRow":
                return new MetaInfoTimeRow();
            case "Tik::ApiModel::MicroLiveConfig":
                return new MicroLiveConfig();
            case "Tik::ApiModel::MicroLiveInfoRef":
                return new MicroLiveInfoRef();
            case "Tik::ApiModel::MicroLiveLayout":
                return new MicroLiveLayout();
            case "Tik::ApiModel::MicroLiveMediaRef":
                return new MicroLiveMediaRef();
            case "Tik::ApiModel::MicroLiveSlideshowRef":
                return new MicroLiveSlideshowRef();
            case "Tik::ApiModel::MicroLiveTablesRef":
                return new MicroLiveTablesRef();
            case "Tik::ApiModel::MicroLiveTeamsRef":
                return new MicroLiveTeamsRef();
            case "Tik::ApiModel::MilestoneItem":
                return new MilestoneItem();
            case "Tik::ApiModel::MilestoneRow":
                return new MilestoneRow();
            case "Tik::ApiModel::MoreAction":
                return new MoreAction();
            // MultiScoreboard comes before MultiScoreRow only for ordering and has no effect on
            // lookup. Both keys are exact strings, and a name such as "Tik::ApiModel::MultiScore"
            // matches neither and gives null.
            case "Tik::ApiModel::MultiScoreboard":
                return new MultiScoreboard();
            case "Tik::ApiModel::MultiScoreRow":
                return new MultiScoreRow();
            case "Tik::ApiModel::MultiSelectFilterNavigation":
                return new MultiSelectFilterNavigation();
            case "Tik::ApiModel::NativeLoginProcessRef":
                return new NativeLoginProcessRef();
            case "Tik::ApiModel::NavigableScreen":
                return new NavigableScreen();
            case "Tik::ApiModel::NavigationItem":
                return new NavigationItem();
            case "Tik::ApiModel::NavigationRow":
                return new NavigationRow();
            case "Tik::ApiModel::NewsEventRow":
                return new NewsEventRow();
            case "Tik::ApiModel::NotificationChannel":
                return new NotificationChannel();
            case "Tik::ApiModel::OEmbed":
                return new OEmbed();
            case "Tik::ApiModel::OfflineUrlRef":
                return new OfflineUrlRef();
            case "Tik::ApiModel::Opponent":
                return new Opponent();
            case "Tik::ApiModel::Organization":
                return new Organization();
            case "Tik::ApiModel::OrganizationRef":
                return new OrganizationRef();
            case "Tik::ApiModel::OrganizationRow":
                return new OrganizationRow();
            case "Tik::ApiModel::OrganizationSelectRef":
                return new OrganizationSelectRef();
            case "Tik::ApiModel::OrganizationUser":
                return new OrganizationUser();
            case "Tik::ApiModel::OverlayAction":
                return new OverlayAction();
            case "Tik::ApiModel::OverlayScreen":
                return new OverlayScreen();
            case "Tik::ApiModel::OwnTickerListScreen":
                return new OwnTickerListScreen();
            case "Tik::ApiModel::Owner":
                return new Owner();
            case "Tik::ApiModel::OwnerMetaRow":
                return new OwnerMetaRow();
            case "Tik::ApiModel::PageNavigation":
                return new PageNavigation();
            case "Tik::ApiModel::PhoneRef":
                return new PhoneRef();
            case "Tik::ApiModel::Player":
                return new Player();
            case "Tik::ApiModel::PlayerEditRef":
                return new PlayerEditRef();
            case "Tik::ApiModel::PlayerProfileHeader":
                return new PlayerProfileHeader();
            case "Tik::ApiModel::PlayerRef":
                return new PlayerRef();
            case "Tik::ApiModel::PlayerRow":
                return new PlayerRow();
            case "Tik::ApiModel::PostAction":
                return new PostAction();
            case "Tik::ApiModel::ProfileHeaderAttributeMetaInfo":
                return new ProfileHeaderAttributeMetaInfo();
            case "Tik::ApiModel::ProfileHeaderMetaInfo":
                return new ProfileHeaderMetaInfo();
            case "Tik::ApiModel::ProfileRow":
                return new ProfileRow();
            case "Tik::ApiModel::ProfileScreen":
                return new ProfileScreen();
            case "Tik::ApiModel::PullToRefreshInput":
                return new PullToRefreshInput();
            case "Tik::ApiModel::PushChannelRow":
                return new PushChannelRow();
            case "Tik::ApiModel::RefreshAction":
                return new RefreshAction();
            case "Tik::ApiModel::RegisteredUser":
                return new RegisteredUser();
            case "Tik::ApiModel::ReportContentAction":
                return new ReportContentAction();
            case "Tik::ApiModel::ReporterHomeRef":
                return new ReporterHomeRef();
            case "Tik::ApiModel::ReporterMediaSlideshowRef":
                return new ReporterMediaSlideshowRef();
            case "Tik::ApiModel::ReporterTickerListRef":
                return new ReporterTickerListRef();
            case "Tik::ApiModel::ReporterTickerListWebRef":
                return new ReporterTickerListWebRef();
            case "Tik::ApiModel::RowComment":
                return new RowComment();
            case "Tik::ApiModel::RowFootnote":
                return new RowFootnote();
            case "Tik::ApiModel::RowIconItem":
                return new RowIconItem();
            case "Tik::ApiModel::RowLineupGroup":
                return new RowLineupGroup();
            case "Tik::ApiModel::RowMediaItem":
                return new RowMediaItem();
            case "Tik::ApiModel::RowPlayer":
                return new RowPlayer();
            case "Tik::ApiModel::RowTicker":
                return new RowTicker();
            case "Tik::ApiModel::RowTournament":
                return new RowTournament();
            case "Tik::ApiModel::RowUser":
                return new RowUser();
            case "Tik::ApiModel::RowWebEmbedItem":
                return new RowWebEmbedItem();
            // RubikActionableRowItem and RubikActionRef are listed in that order, while their
            // typed methods appear elsewhere in the class. The name string alone decides which one
            // is built.
            case "Tik::ApiModel::RubikActionableRowItem":
                return new RubikActionableRowItem();
            case "Tik::ApiModel::RubikActionRef":
                return new RubikActionRef();
            case "Tik::ApiModel::RubikFloatingActionButtonAction":
                return new RubikFloatingActionButtonAction();
            case "Tik::ApiModel::RubikMenuAction":
                return new RubikMenuAction();
            case "Tik::ApiModel::ScheduleRef":
                return new ScheduleRef();
            case "Tik::ApiModel::Score":
                return new Score();
            case "Tik::ApiModel::ScoreboardListRow":
                return new ScoreboardListRow();
            case "Tik::ApiModel::ScoreboardNavigationItem":
                return new ScoreboardNavigationItem();
            case "Tik::ApiModel::ScoreRow":
                return new ScoreRow();
            // Screen builds the base screen class. Each screen variant, such as TickerShowScreen,
            // SearchScreen, LoadingScreen and OverlayScreen, has its own key and is never reached
            // through this one.
            case "Tik::ApiModel::Screen":
                return new Screen();
            case "Tik::ApiModel::ScreenConfig":
                return new ScreenConfig();
            case "Tik::ApiModel::SearchBoxRow":
                return new SearchBoxRow();
            case "Tik::ApiModel::SearchRef":
                return new SearchRef();
            case "Tik::ApiModel::SearchScreen":
                return new SearchScreen();
            case "Tik::ApiModel::SectionHeadlineRow":
                return new SectionHeadlineRow();
            case "Tik::ApiModel::SelectSportstypesScreen":
                return new SelectSportstypesScreen();
            case "Tik::ApiModel::SeparatorRow":
                return new SeparatorRow();
            case "Tik::ApiModel::ShareAction":
                return new ShareAction();
            case "Tik::ApiModel::ShareData":
                return new ShareData();
            case "Tik::ApiModel::Sharing":
                return new Sharing();
            case "Tik::ApiModel::ShortenedItemRow":
                return new ShortenedItemRow();
            case "Tik::ApiModel::ShortenedMediaRow":
                return new ShortenedMediaRow();
            case "Tik::ApiModel::ShortTicker":
                return new ShortTicker();
            case "Tik::ApiModel::ShortTickerList":
                return new ShortTickerList();
            case "Tik::ApiModel::ShowAction":
                return new ShowAction();
            case "Tik::ApiModel::SimpleEventRow":
                return new SimpleEventRow();
            case "Tik::ApiModel::SimpleRowItem":
                return new SimpleRowItem();
            case "Tik::ApiModel::SimpleScoreboard":
                return new SimpleScoreboard();
            case "Tik::ApiModel::SimpleScoreboardList":
                return new SimpleScoreboardList();
            case "Tik::ApiModel::SlideshowRow":
                return new SlideshowRow();
            case "Tik::ApiModel::SlideshowScreen":
                return new SlideshowScreen();
            case "Tik::ApiModel::SocialSearchAction":
                return new SocialSearchAction();
            case "Tik::ApiModel::SportstypeRef":
                return new SportstypeRef();
            case "Tik::ApiModel::StatisticAction":
                return new StatisticAction();
            case "Tik::ApiModel::StatisticActionItem":
                return new StatisticActionItem();
            case "Tik::ApiModel::SubLinkRow":
                return new SubLinkRow();
            case "Tik::ApiModel::SubscribeToNotificationsAction":
                return new SubscribeToNotificationsAction();
            case "Tik::ApiModel::Success":
                return new Success();
            case "Tik::ApiModel::SuggestionItem":
                return new SuggestionItem();
            case "Tik::ApiModel::SuggestionList":
                return new SuggestionList();
            case "Tik::ApiModel::SupportPageRef":
                return new SupportPageRef();
            case "Tik::ApiModel::SyncState":
                return new SyncState();
            // Three similar names lead to three different classes. "Tik::ApiModel::TabbedTableRow"
            // builds TabbedTableRow, "Tik::ApiModel::TableRow" builds this package's TableRow, and
            // "Tik::ApiModel::Tables::Row" builds Row from the tables subpackage. Mixing up the
            // namespace segment gives the wrong type or null.
            case "Tik::ApiModel::TabbedTableRow":
                return new TabbedTableRow();
            case "Tik::ApiModel::TabbedTableRowItem":
                return new TabbedTableRowItem();
            case "Tik::ApiModel::TableRow":
                return new TableRow();
            case "Tik::ApiModel::TabRow":
                return new TabRow();
            case "Tik::ApiModel::TabRowItem":
                return new TabRowItem();
            case "Tik::ApiModel::TabularScoreboardList":
                return new TabularScoreboardList();
            case "Tik::ApiModel::Tag":
                return new Tag();
            case "Tik::ApiModel::TagGamedayRef":
                return new TagGamedayRef();
            case "Tik::ApiModel::Team":
                return new Team();
            case "Tik::ApiModel::TeamAboutUsRef":
                return new TeamAboutUsRef();
            case "Tik::ApiModel::TeamArticleRef":
                return new TeamArticleRef();
            case "Tik::ApiModel::TeamGameHighlightRow":
                return new TeamGameHighlightRow();
            case "Tik::ApiModel::TeamHomeRef":
                return new TeamHomeRef();
            case "Tik::ApiModel::TeamLocationRef":
                return new TeamLocationRef();
            case "Tik::ApiModel::TeamPlayerEditRef":
                return new TeamPlayerEditRef();
            case "Tik::ApiModel::TeamPlayerRef":
                return new TeamPlayerRef();
            case "Tik::ApiModel::TeamProfileHeader":
                return new TeamProfileHeader();
            case "Tik::ApiModel::TeamRef":
                return new TeamRef();
            case "Tik::ApiModel::TeamRow":
                return new TeamRow();
            case "Tik::ApiModel::TeamSquadRef":
                return new TeamSquadRef();
            case "Tik::ApiModel::TeamTickerLineupRef":
                return new TeamTickerLineupRef();
            case "Tik::ApiModel::TeamTickerSummaryEditRef":
                return new TeamTickerSummaryEditRef();
            case "Tik::ApiModel::TeamTickerSummaryRef":
                return new TeamTickerSummaryRef();
            case "Tik::ApiModel::TeamTournamentGamedayRef":
                return new TeamTournamentGamedayRef();
            case "Tik::ApiModel::TeamTournamentScheduleRef":
                return new TeamTournamentScheduleRef();
            case "Tik::ApiModel::TeamTournamentTableRef":
                return new TeamTournamentTableRef();
            // TeamsRef, with a plural s, is a different key from TeamRef. Dropping or adding the s
            // in data moves the parse from one class to the other without any error.
            case "Tik::ApiModel::TeamsRef":
                return new TeamsRef();
            case "Tik::ApiModel::TextRow":
                return new TextRow();
            case "Tik::ApiModel::TickerClaimPostData":
                return new TickerClaimPostData();
            case "Tik::ApiModel::TickerEditRef":
                return new TickerEditRef();
            case "Tik::ApiModel::TickerEventFilterAction":
                return new TickerEventFilterAction();
            case "Tik::ApiModel::TickerList":
                return new TickerList();
            case "Tik::ApiModel::TickerMediaDetailRef":
                return new TickerMediaDetailRef();
            case "Tik::ApiModel::TickerRef":
                return new TickerRef();
            case "Tik::ApiModel::TickerResults":
                return new TickerResults();
            case "Tik::ApiModel::TickerResultsMatch":
                return new TickerResultsMatch();
            case "Tik::ApiModel::TickerShowScreen":
                return new TickerShowScreen();
            case "Tik::ApiModel::TickerVideoShowScreen":
                return new TickerVideoShowScreen();
            case "Tik::ApiModel::TickerWriteRef":
                return new TickerWriteRef();
            case "Tik::ApiModel::TickerWriteSearchRef":
                return new TickerWriteSearchRef();
            case "Tik::ApiModel::TickerWriteVideoClipCreateScreen":
                return new TickerWriteVideoClipCreateScreen();
            case "Tik::ApiModel::TickerWriteVideoClipRef":
                return new TickerWriteVideoClipRef();
            case "Tik::ApiModel::TickerWriteVideoRef":
                return new TickerWriteVideoRef();
            case "Tik::ApiModel::TimeRow":
                return new TimeRow();
            case "Tik::ApiModel::TimeState":
                return new TimeState();
            case "Tik::ApiModel::TitleRow":
                return new TitleRow();
            case "Tik::ApiModel::TitleScoreboard":
                return new TitleScoreboard();
            case "Tik::ApiModel::TitleScoreRow":
                return new TitleScoreRow();
            case "Tik::ApiModel::ToggleRow":
                return new ToggleRow();
            case "Tik::ApiModel::Tournament":
                return new Tournament();
            case "Tik::ApiModel::TournamentGamedayRef":
                return new TournamentGamedayRef();
            case "Tik::ApiModel::TournamentRef":
                return new TournamentRef();
            case "Tik::ApiModel::TournamentRow":
                return new TournamentRow();
            case "Tik::ApiModel::TournamentTableRef":
                return new TournamentTableRef();
            case "Tik::ApiModel::TrackAction":
                return new TrackAction();
            case "Tik::ApiModel::TreeNavigation":
                return new TreeNavigation();
            case "Tik::ApiModel::TreeNavigationItem":
                return new TreeNavigationItem();
            case "Tik::ApiModel::UntilAction":
                return new UntilAction();
            case "Tik::ApiModel::UrlRef":
                return new UrlRef();
            // User, RegisteredUser and OrganizationUser are three keys with three classes. No key
            // falls back to a broader type, so a name that is slightly off gives null and not a
            // User.
            case "Tik::ApiModel::User":
                return new User();
            case "Tik::ApiModel::UserAction":
                return new UserAction();
            case "Tik::ApiModel::UserAuthInfo":
                return new UserAuthInfo();
            case "Tik::ApiModel::UserDetailInfo":
                return new UserDetailInfo();
            case "Tik::ApiModel::UserEditRef":
                return new UserEditRef();
            case "Tik::ApiModel::UserRef":
                return new UserRef();
            case "Tik::ApiModel::UserRow":
                return new UserRow();
            case "Tik::ApiModel::UserTickerPermission":
                return new UserTickerPermission();
            case "Tik::ApiModel::ValidationError":
                return new ValidationError();
            case "Tik::ApiModel::ValidationErrorItem":
                return new ValidationErrorItem();
            case "Tik::ApiModel::VideoAlternative":
                return new VideoAlternative();
            case "Tik::ApiModel::VideoMetadata":
                return new VideoMetadata();
            case "Tik::ApiModel::WebEmbedRow":
                return new WebEmbedRow();
            case "Tik::ApiModel::WebviewRow":
                return new WebviewRow();
            // Keys under the Text namespace build classes from the android.text subpackage. For
            // example, "Tik::ApiModel::Text::BoldSpan" gives a new BoldSpan. The typed methods for
            // these classes carry a Text prefix, such as createTextBoldSpan.
            case "Tik::ApiModel::Text::AbstractAttribute":
                return new AbstractAttribute();
            case "Tik::ApiModel::Text::AbstractSpan":
                return new AbstractSpan();
            case "Tik::ApiModel::Text::AttributedText":
                return new AttributedText();
            case "Tik::ApiModel::Text::BoldSpan":
                return new BoldSpan();
            case "Tik::ApiModel::Text::HeadlineSpan":
                return new HeadlineSpan();
            case "Tik::ApiModel::Text::ItalicSpan":
                return new ItalicSpan();
            // ListItem, OrderedList and UnorderedList are separate keys, so a list and its items
            // come out as separate objects, each built from its own name.
            case "Tik::ApiModel::Text::ListItem":
                return new ListItem();
            case "Tik::ApiModel::Text::OrderedList":
                return new OrderedList();
            case "Tik::ApiModel::Text::QuoteSpan":
                return new QuoteSpan();
            case "Tik::ApiModel::Text::RefSpan":
                return new RefSpan();
            case "Tik::ApiModel::Text::StrikethroughSpan":
                return new StrikethroughSpan();
            case "Tik::ApiModel::Text::UnderlineSpan":
                return new UnderlineSpan();
            case "Tik::ApiModel::Text::UnorderedList":
                return new UnorderedList();
            // Keys under the Tables namespace build classes from the android.tables subpackage.
            // Row in these cases is the imported tables.Row, which is why "Tik::ApiModel::Row"
            // without the Tables segment has no case and gives null.
            case "Tik::ApiModel::Tables::Column":
                return new Column();
            case "Tik::ApiModel::Tables::DefaultRow":
                return new DefaultRow();
            case "Tik::ApiModel::Tables::HeaderRow":
                return new HeaderRow();
            case "Tik::ApiModel::Tables::Row":
                return new Row();
        }
        // A name that matched no case arrives here, so null means an unknown type. The caller must
        // check for null before using the result, or the failure shows up later as a
        // NullPointerException far from the bad name.
        return null;
    }


    /**
     * This is the instance entry point of IParsableObjectFactory, and it hands the name to the
     * static switch, which keeps the name-to-class table in one place. Its result and its null and
     * exception behavior are exactly those of createByClassName.
     */
    @Override
    public IParsableModel createInstanceByClassName(String className){
        return createByClassName(className);
    }


    /**
     * From here on, each method builds one concrete class and returns it as its apimodel
     * interface, with no lookup and no chance of null. createApiObject builds the same class as
     * the "Tik::ApiModel::ApiObject" key, so an object built by hand and one parsed from data have
     * the same type.
     */
    @Override
    public IApiObject createApiObject() {
        return new ApiObject();
    }


    /**
     * ValidationErrorItem is a separate class from ValidationError, which createValidationError
     * further down builds. Callers that assemble a validation error need both methods.
     */
    @Override
    public IValidationErrorItem createValidationErrorItem() {
        return new ValidationErrorItem();
    }


    /**
     * IntValue matches the "Tik::ApiModel::IntValue" key. Each call returns a new object, so two
     * callers never share one value holder.
     */
    @Override
    public IIntValue createIntValue() {
        return new IntValue();
    }


    /**
     * BoolValue matches the "Tik::ApiModel::BoolValue" key and, like IntValue, is built fresh on
     * each call.
     */
    @Override
    public IBoolValue createBoolValue() {
        return new BoolValue();
    }


    /**
     * WebviewRow is a different class from WebEmbedRow, which has its own method and key, though
     * the two names are close.
     */
    @Override
    public IWebviewRow createWebviewRow() {
        return new WebviewRow();
    }


    /**
     * Image resolves to this package's class, as in the switch, and is returned as IImage.
     */
    @Override
    public IImage createImage() {
        return new Image();
    }


    /**
     * This builds the AbstractState class itself. TimeState, EmptyState, LiveState, SyncState and
     * ColToggleState each have their own create method, and this one never returns any of them.
     */
    @Override
    public IAbstractState createAbstractState() {
        return new AbstractState();
    }


    /**
     * AbstractRef builds the base ref class. The many specific refs, such as TickerRef, TeamRef
     * and UrlRef, each have a method of their own.
     */
    @Override
    public IAbstractRef createAbstractRef() {
        return new AbstractRef();
    }


    /**
     * AbstractRowItem builds the base row-item class. SimpleRowItem, EventRowItem, TabRowItem,
     * TabbedTableRowItem and RubikActionableRowItem have separate methods.
     */
    @Override
    public IAbstractRowItem createAbstractRowItem() {
        return new AbstractRowItem();
    }


    /**
     * AbstractResource matches the "Tik::ApiModel::AbstractResource" key. It is a different class
     * from AbstractResourceList, which has its own method below.
     */
    @Override
    public IAbstractResource createAbstractResource() {
        return new AbstractResource();
    }


    /**
     * This builds the AbstractNavigation class itself. FlatNavigation, TreeNavigation,
     * BreadcrumbNavigation, PageNavigation, DropdownNavigation and MultiSelectFilterNavigation
     * each come from their own method.
     */
    @Override
    public IAbstractNavigation createAbstractNavigation() {
        return new AbstractNavigation();
    }


    /**
     * NotificationChannel matches the "Tik::ApiModel::NotificationChannel" key. It is not
     * ChannelRow or PushChannelRow, which are separate row classes with their own methods.
     */
    @Override
    public INotificationChannel createNotificationChannel() {
        return new NotificationChannel();
    }


    /**
     * AbstractScoreboardList builds the base list class. TabularScoreboardList and
     * SimpleScoreboardList have separate methods and keys.
     */
    @Override
    public IAbstractScoreboardList createAbstractScoreboardList() {
        return new AbstractScoreboardList();
    }


    /**
     * StatisticActionItem is a separate class from StatisticAction, which createStatisticAction
     * builds further down.
     */
    @Override
    public IStatisticActionItem createStatisticActionItem() {
        return new StatisticActionItem();
    }


    /**
     * ColToggleState and ColToggleAction are separate classes with separate methods. This one
     * builds only the state.
     */
    @Override
    public IColToggleState createColToggleState() {
        return new ColToggleState();
    }


    /**
     * AuthCode matches the "Tik::ApiModel::AuthCode" key. It is built empty like every other
     * object here, so the caller fills in its content.
     */
    @Override
    public IAuthCode createAuthCode() {
        return new AuthCode();
    }


    /**
     * EventPushNotification matches its own key and is unrelated in this class to EventRow,
     * EventRef or the analytics Event.
     */
    @Override
    public IEventPushNotification createEventPushNotification() {
        return new EventPushNotification();
    }


    /**
     * AbstractInput builds the base input class. KeyboardInput and PullToRefreshInput have their
     * own methods.
     */
    @Override
    public IAbstractInput createAbstractInput() {
        return new AbstractInput();
    }


    /**
     * MediaMetadata and VideoMetadata are separate classes. This method builds only MediaMetadata.
     */
    @Override
    public IMediaMetadata createMediaMetadata() {
        return new MediaMetadata();
    }


    /**
     * OEmbed matches the "Tik::ApiModel::OEmbed" key, with the capital E that the exact switch
     * match needs.
     */
    @Override
    public IOEmbed createOEmbed() {
        return new OEmbed();
    }


    /**
     * AbstractPostData builds the base post-data class. FollowPostData, TickerClaimPostData and
     * GenerateTickerSummaryPostData each have their own method.
     */
    @Override
    public IAbstractPostData createAbstractPostData() {
        return new AbstractPostData();
    }


    /**
     * Score and EditableScore are separate classes. This method builds the plain Score, and
     * createEditableScore builds the other.
     */
    @Override
    public IScore createScore() {
        return new Score();
    }


    /**
     * SuggestionList and SuggestionItem are separate classes, so a list built here starts without
     * any items.
     */
    @Override
    public ISuggestionList createSuggestionList() {
        return new SuggestionList();
    }


    /**
     * AbstractResourceList matches its own key. It is returned as IAbstractResourceList, not as
     * IAbstractResource.
     */
    @Override
    public IAbstractResourceList createAbstractResourceList() {
        return new AbstractResourceList();
    }


    /**
     * UserTickerPermission matches the "Tik::ApiModel::UserTickerPermission" key and is built
     * empty.
     */
    @Override
    public IUserTickerPermission createUserTickerPermission() {
        return new UserTickerPermission();
    }


    /**
     * Links builds the class named Links, with a plural s, which is not LinkAction or LinkRow.
     */
    @Override
    public ILinks createLinks() {
        return new Links();
    }


    /**
     * TickerList and ShortTickerList are separate classes and keys. This builds only TickerList.
     */
    @Override
    public ITickerList createTickerList() {
        return new TickerList();
    }


    /**
     * TickerResultsMatch is a separate class from TickerResults, which the next-but-two method
     * builds.
     */
    @Override
    public ITickerResultsMatch createTickerResultsMatch() {
        return new TickerResultsMatch();
    }


    /**
     * UserAuthInfo and UserDetailInfo are two separate classes, and neither is User.
     */
    @Override
    public IUserAuthInfo createUserAuthInfo() {
        return new UserAuthInfo();
    }


    @Override
    public IUserDetailInfo createUserDetailInfo() {
        return new UserDetailInfo();
    }


    /**
     * TickerResults matches the "Tik::ApiModel::TickerResults" key.
     */
    @Override
    public ITickerResults createTickerResults() {
        return new TickerResults();
    }


    /**
     * ScreenConfig builds the base config. EventScreenConfig, ConferenceConfig and MicroLiveConfig
     * each have their own method.
     */
    @Override
    public IScreenConfig createScreenConfig() {
        return new ScreenConfig();
    }


    /**
     * Menu resolves to this package's class and is returned as IMenu.
     */
    @Override
    public IMenu createMenu() {
        return new Menu();
    }


    /**
     * VideoAlternative matches its own key and has no relation in this class to the ad or
     * analytics video types.
     */
    @Override
    public IVideoAlternative createVideoAlternative() {
        return new VideoAlternative();
    }


    /**
     * The Text prefix in the method name stands for the Text namespace. It builds the android.text
     * AttributedText that "Tik::ApiModel::Text::AttributedText" builds in the switch.
     */
    @Override
    public IAttributedText createTextAttributedText() {
        return new AttributedText();
    }


    /**
     * AbstractAttribute comes from the android.text subpackage and matches
     * "Tik::ApiModel::Text::AbstractAttribute".
     */
    @Override
    public IAbstractAttribute createTextAbstractAttribute() {
        return new AbstractAttribute();
    }


    /**
     * The Analytics prefix marks the analytics namespace. This builds the analytics Event, the
     * only Event class this factory knows.
     */
    @Override
    public IEvent createAnalyticsEvent() {
        return new Event();
    }


    /**
     * EventBatch is the analytics class matched by "Tik::ApiModel::Analytics::EventBatch". It
     * starts empty, so the caller adds its events.
     */
    @Override
    public IEventBatch createAnalyticsEventBatch() {
        return new EventBatch();
    }


    /**
     * Error here is this package's class, which takes precedence over java.lang.Error. Only
     * because of that does new Error() satisfy the IError return type. A method returning
     * java.lang.Error could not compile here.
     */
    @Override
    public IError createError() {
        return new Error();
    }


    /**
     * User builds the base user class. RegisteredUser and OrganizationUser have their own methods.
     */
    @Override
    public IUser createUser() {
        return new User();
    }


    /**
     * SyncState matches the "Tik::ApiModel::SyncState" key. It is one of several state classes
     * with separate methods.
     */
    @Override
    public ISyncState createSyncState() {
        return new SyncState();
    }


    /**
     * ShareData, Sharing and ShareAction are three classes with three methods. This builds only
     * ShareData.
     */
    @Override
    public IShareData createShareData() {
        return new ShareData();
    }


    /**
     * EventSharingPage matches its own key and is built empty.
     */
    @Override
    public IEventSharingPage createEventSharingPage() {
        return new EventSharingPage();
    }


    /**
     * App matches the "Tik::ApiModel::App" key. It is a different class from AppSettingsRef.
     */
    @Override
    public IApp createApp() {
        return new App();
    }


    /**
     * Success matches the "Tik::ApiModel::Success" key and, like Error, is built with no content.
     */
    @Override
    public ISuccess createSuccess() {
        return new Success();
    }


    /**
     * ValidationError is built separately from its items. createValidationErrorItem supplies
     * those.
     */
    @Override
    public IValidationError createValidationError() {
        return new ValidationError();
    }


    /**
     * AbstractAction builds the base action class. The specific actions, such as LinkAction,
     * ShareAction and PostAction, each have their own method.
     */
    @Override
    public IAbstractAction createAbstractAction() {
        return new AbstractAction();
    }


    /**
     * The Ad prefix marks the Ad namespace. This builds the android.ad AbstractAd, which the
     * switch builds for "Tik::ApiModel::Ad::AbstractAd".
     */
    @Override
    public IAbstractAd createAdAbstractAd() {
        return new AbstractAd();
    }


    /**
     * Owner matches the "Tik::ApiModel::Owner" key. OwnerMetaRow is a separate row class.
     */
    @Override
    public IOwner createOwner() {
        return new Owner();
    }


    /**
     * ProfileHeaderMetaInfo and ProfileHeaderAttributeMetaInfo are separate classes with separate
     * methods.
     */
    @Override
    public IProfileHeaderMetaInfo createProfileHeaderMetaInfo() {
        return new ProfileHeaderMetaInfo();
    }


    /**
     * ApiClient is built empty. ApiClientConfig is a separate class from createApiClientConfig.
     */
    @Override
    public IApiClient createApiClient() {
        return new ApiClient();
    }


    @Override
    public ISuggestionItem createSuggestionItem() {
        return new SuggestionItem();
    }


    @Override
    public IApiClientConfig createApiClientConfig() {
        return new ApiClientConfig();
    }


    /**
     * Opponent matches the "Tik::ApiModel::Opponent" key.
     */
    @Override
    public IOpponent createOpponent() {
        return new Opponent();
    }


    /**
     * RowLineupGroup is separate from LineupRow and DualLineupGroupRow, which have their own
     * methods.
     */
    @Override
    public IRowLineupGroup createRowLineupGroup() {
        return new RowLineupGroup();
    }


    /**
     * MicroLiveLayout is one of several MicroLive classes. The config and each MicroLive ref have
     * methods of their own.
     */
    @Override
    public IMicroLiveLayout createMicroLiveLayout() {
        return new MicroLiveLayout();
    }


    /**
     * ShortTicker builds a single entry. ShortTickerList is a separate class.
     */
    @Override
    public IShortTicker createShortTicker() {
        return new ShortTicker();
    }


    @Override
    public ISharing createSharing() {
        return new Sharing();
    }


    /**
     * ActionRef and RubikActionRef are separate classes with separate keys.
     */
    @Override
    public IActionRef createActionRef() {
        return new ActionRef();
    }


    /**
     * KeyboardInput matches the "Tik::ApiModel::KeyboardInput" key.
     */
    @Override
    public IKeyboardInput createKeyboardInput() {
        return new KeyboardInput();
    }


    /**
     * RowFootnote matches its own key and is built empty.
     */
    @Override
    public IRowFootnote createRowFootnote() {
        return new RowFootnote();
    }


    @Override
    public IPullToRefreshInput createPullToRefreshInput() {
        return new PullToRefreshInput();
    }


    @Override
    public IVideoMetadata createVideoMetadata() {
        return new VideoMetadata();
    }


    /**
     * Screen builds the base screen, and the specific screens have separate methods. The name
     * resolves to this package's class.
     */
    @Override
    public IScreen createScreen() {
        return new Screen();
    }


    /**
     * Affiliation and LocationAffiliation are separate classes. This builds only Affiliation.
     */
    @Override
    public IAffiliation createAffiliation() {
        return new Affiliation();
    }


    @Override
    public ITickerClaimPostData createTickerClaimPostData() {
        return new TickerClaimPostData();
    }


    @Override
    public IShortTickerList createShortTickerList() {
        return new ShortTickerList();
    }


    /**
     * TabularScoreboardList matches the "Tik::ApiModel::TabularScoreboardList" key.
     */
    @Override
    public ITabularScoreboardList createTabularScoreboardList() {
        return new TabularScoreboardList();
    }


    @Override
    public ISimpleScoreboardList createSimpleScoreboardList() {
        return new SimpleScoreboardList();
    }


    /**
     * DynamicScreenRef matches its own key and is one of the many ref classes with separate
     * methods.
     */
    @Override
    public IDynamicScreenRef createDynamicScreenRef() {
        return new DynamicScreenRef();
    }


    @Override
    public IRubikActionRef createRubikActionRef() {
        return new RubikActionRef();
    }


    /**
     * The Tables prefix marks the Tables namespace. Column comes from the android.tables
     * subpackage, as for "Tik::ApiModel::Tables::Column".
     */
    @Override
    public IColumn createTablesColumn() {
        return new Column();
    }


    @Override
    public ITickerMediaDetailRef createTickerMediaDetailRef() {
        return new TickerMediaDetailRef();
    }


    /**
     * AbstractEditRef builds the base edit ref. TickerEditRef, UserEditRef, PlayerEditRef,
     * CommentsEditRef, TeamPlayerEditRef and TeamTickerSummaryEditRef each have their own method.
     */
    @Override
    public IAbstractEditRef createAbstractEditRef() {
        return new AbstractEditRef();
    }


    @Override
    public IEventRef createEventRef() {
        return new EventRef();
    }


    @Override
    public ITickerWriteSearchRef createTickerWriteSearchRef() {
        return new TickerWriteSearchRef();
    }


    @Override
    public IFollowPostData createFollowPostData() {
        return new FollowPostData();
    }


    @Override
    public IGenerateTickerSummaryPostData createGenerateTickerSummaryPostData() {
        return new GenerateTickerSummaryPostData();
    }


    /**
     * The doubled word in createCreateTickerRef comes from putting the create prefix in front of
     * the class name CreateTickerRef. The same pattern names the other CreateTicker select-ref
     * methods that follow.
     */
    @Override
    public ICreateTickerRef createCreateTickerRef() {
        return new CreateTickerRef();
    }


    @Override
    public IAppSettingsRef createAppSettingsRef() {
        return new AppSettingsRef();
    }


    @Override
    public ICreateTickerOrgaSelectRef createCreateTickerOrgaSelectRef() {
        return new CreateTickerOrgaSelectRef();
    }


    @Override
    public IOrganizationSelectRef createOrganizationSelectRef() {
        return new OrganizationSelectRef();
    }


    @Override
    public ICreateTickerSportstypeGroupSelectRef createCreateTickerSportstypeGroupSelectRef() {
        return new CreateTickerSportstypeGroupSelectRef();
    }


    @Override
    public ICreateTickerSportstypeSelectRef createCreateTickerSportstypeSelectRef() {
        return new CreateTickerSportstypeSelectRef();
    }


    @Override
    public ICreateTickerCustomTemplateSelectRef createCreateTickerCustomTemplateSelectRef() {
        return new CreateTickerCustomTemplateSelectRef();
    }


    @Override
    public ISportstypeRef createSportstypeRef() {
        return new SportstypeRef();
    }


    /**
     * AbstractProfileRef builds the base profile ref and never a specific profile ref.
     */
    @Override
    public IAbstractProfileRef createAbstractProfileRef() {
        return new AbstractProfileRef();
    }


    @Override
    public IPlayerRef createPlayerRef() {
        return new PlayerRef();
    }


    @Override
    public IScheduleRef createScheduleRef() {
        return new ScheduleRef();
    }


    @Override
    public ITournamentGamedayRef createTournamentGamedayRef() {
        return new TournamentGamedayRef();
    }


    @Override
    public ITagGamedayRef createTagGamedayRef() {
        return new TagGamedayRef();
    }


    @Override
    public ITeamsRef createTeamsRef() {
        return new TeamsRef();
    }


    /**
     * RegisteredUser is its own class and key, separate from User.
     */
    @Override
    public IRegisteredUser createRegisteredUser() {
        return new RegisteredUser();
    }


    @Override
    public IAboutRef createAboutRef() {
        return new AboutRef();
    }


    @Override
    public IHomeRef createHomeRef() {
        return new HomeRef();
    }


    @Override
    public IMicroLiveTeamsRef createMicroLiveTeamsRef() {
        return new MicroLiveTeamsRef();
    }


    @Override
    public IMicroLiveInfoRef createMicroLiveInfoRef() {
        return new MicroLiveInfoRef();
    }


    @Override
    public IMicroLiveTablesRef createMicroLiveTablesRef() {
        return new MicroLiveTablesRef();
    }


    @Override
    public IMicroLiveMediaRef createMicroLiveMediaRef() {
        return new MicroLiveMediaRef();
    }


    @Override
    public IMicroLiveSlideshowRef createMicroLiveSlideshowRef() {
        return new MicroLiveSlideshowRef();
    }


    @Override
    public IMediaSlideshowRef createMediaSlideshowRef() {
        return new MediaSlideshowRef();
    }


    @Override
    public IReporterMediaSlideshowRef createReporterMediaSlideshowRef() {
        return new ReporterMediaSlideshowRef();
    }


    @Override
    public ICommentsRef createCommentsRef() {
        return new CommentsRef();
    }


    @Override
    public IOrganizationUser createOrganizationUser() {
        return new OrganizationUser();
    }


    @Override
    public IUrlRef createUrlRef() {
        return new UrlRef();
    }


    @Override
    public IPhoneRef createPhoneRef() {
        return new PhoneRef();
    }


    @Override
    public IFaxRef createFaxRef() {
        return new FaxRef();
    }


    @Override
    public IMailRef createMailRef() {
        return new MailRef();
    }


    @Override
    public IReporterTickerListRef createReporterTickerListRef() {
        return new ReporterTickerListRef();
    }


    @Override
    public IReporterTickerListWebRef createReporterTickerListWebRef() {
        return new ReporterTickerListWebRef();
    }


    @Override
    public IReporterHomeRef createReporterHomeRef() {
        return new ReporterHomeRef();
    }


    @Override
    public IAlertRef createAlertRef() {
        return new AlertRef();
    }


    @Override
    public ISearchRef createSearchRef() {
        return new SearchRef();
    }


    @Override
    public IEnterProcessRef createEnterProcessRef() {
        return new EnterProcessRef();
    }


    @Override
    public IExitProcessRef createExitProcessRef() {
        return new ExitProcessRef();
    }


    @Override
    public IBackRef createBackRef() {
        return new BackRef();
    }


    /**
     * AbstractLoginProcessRef builds the base login ref. NativeLoginProcessRef and
     * JWTLoginProcessRef have separate methods further down.
     */
    @Override
    public IAbstractLoginProcessRef createAbstractLoginProcessRef() {
        return new AbstractLoginProcessRef();
    }


    /**
     * EventScreenConfig is separate from ScreenConfig and matches its own key.
     */
    @Override
    public IEventScreenConfig createEventScreenConfig() {
        return new EventScreenConfig();
    }


    /**
     * TimeState, EmptyState and LiveState, created here and in the next two methods, are separate
     * classes from AbstractState.
     */
    @Override
    public ITimeState createTimeState() {
        return new TimeState();
    }


    @Override
    public IEmptyState createEmptyState() {
        return new EmptyState();
    }


    @Override
    public ILiveState createLiveState() {
        return new LiveState();
    }


    /**
     * EditableScore is separate from Score and matches the "Tik::ApiModel::EditableScore" key.
     */
    @Override
    public IEditableScore createEditableScore() {
        return new EditableScore();
    }


    @Override
    public IMenuHeader createMenuHeader() {
        return new MenuHeader();
    }


    /**
     * AbstractSpan comes from the android.text subpackage. The specific spans have their own
     * createText methods.
     */
    @Override
    public IAbstractSpan createTextAbstractSpan() {
        return new AbstractSpan();
    }


    /**
     * Analytics-namespace methods continue here. Each name pairs the Analytics prefix with a class
     * from the android.analytics subpackage, such as TickerLoadEvent.
     */
    @Override
    public ITickerLoadEvent createAnalyticsTickerLoadEvent() {
        return new TickerLoadEvent();
    }


    /**
     * TickerLoadError is an analytics class separate from this package's Error and from
     * TickerLoadEvent.
     */
    @Override
    public ITickerLoadError createAnalyticsTickerLoadError() {
        return new TickerLoadError();
    }


    @Override
    public IConferenceLoadEvent createAnalyticsConferenceLoadEvent() {
        return new ConferenceLoadEvent();
    }


    @Override
    public IMediaViewEvent createAnalyticsMediaViewEvent() {
        return new MediaViewEvent();
    }


    @Override
    public ISharedEventLoadEvent createAnalyticsSharedEventLoadEvent() {
        return new SharedEventLoadEvent();
    }


    @Override
    public IEmbedJSLiveblog createAnalyticsEmbedJSLiveblog() {
        return new EmbedJSLiveblog();
    }


    @Override
    public IRetentionEvent createAnalyticsRetentionEvent() {
        return new RetentionEvent();
    }


    @Override
    public IAdImpression createAnalyticsAdImpression() {
        return new AdImpression();
    }


    /**
     * AbstractVideoEvent builds the base video-event class. The error, load, play, complete and
     * progress events have their own methods further down.
     */
    @Override
    public IAbstractVideoEvent createAnalyticsAbstractVideoEvent() {
        return new AbstractVideoEvent();
    }


    /**
     * EmbedJSError is an analytics class, separate from EmbedJSLiveblog and from this package's
     * Error.
     */
    @Override
    public IEmbedJSError createAnalyticsEmbedJSError() {
        return new EmbedJSError();
    }


    /**
     * Team builds the base team class, separate from TeamRef, TeamRow and TeamProfileHeader.
     */
    @Override
    public ITeam createTeam() {
        return new Team();
    }


    @Override
    public IOrganization createOrganization() {
        return new Organization();
    }


    @Override
    public ITournament createTournament() {
        return new Tournament();
    }


    @Override
    public ITag createTag() {
        return new Tag();
    }


    /**
     * FlatNavigation, TreeNavigation, BreadcrumbNavigation and PageNavigation, created here and
     * below, each match their own key.
     */
    @Override
    public IFlatNavigation createFlatNavigation() {
        return new FlatNavigation();
    }


    @Override
    public ITreeNavigation createTreeNavigation() {
        return new TreeNavigation();
    }


    @Override
    public IBreadcrumbNavigation createBreadcrumbNavigation() {
        return new BreadcrumbNavigation();
    }


    @Override
    public IPageNavigation createPageNavigation() {
        return new PageNavigation();
    }


    /**
     * DefaultProfileHeader is separate from the team, player and location profile headers, which
     * have their own methods.
     */
    @Override
    public IDefaultProfileHeader createDefaultProfileHeader() {
        return new DefaultProfileHeader();
    }


    @Override
    public IPlayer createPlayer() {
        return new Player();
    }


    /**
     * Ad-namespace methods continue here, each with the Ad prefix and a class from the android.ad
     * subpackage.
     */
    @Override
    public IFacebookAd createAdFacebookAd() {
        return new FacebookAd();
    }


    @Override
    public IHtmlAd createAdHtmlAd() {
        return new HtmlAd();
    }


    @Override
    public IAdbutlerAd createAdAdbutlerAd() {
        return new AdbutlerAd();
    }


    @Override
    public IAdsenseAd createAdAdsenseAd() {
        return new AdsenseAd();
    }


    @Override
    public IAdtechAd createAdAdtechAd() {
        return new AdtechAd();
    }


    @Override
    public ICustomerFrameworkAd createAdCustomerFrameworkAd() {
        return new CustomerFrameworkAd();
    }


    /**
     * AbstractVideoAd is built as that exact class. VmapVideoAd has its own method further down.
     */
    @Override
    public IAbstractVideoAd createAdAbstractVideoAd() {
        return new AbstractVideoAd();
    }


    /**
     * AbstractRow builds the base row class. It is not TableRow or the tables Row, which have
     * their own methods.
     */
    @Override
    public IAbstractRow createAbstractRow() {
        return new AbstractRow();
    }


    @Override
    public IRowIconItem createRowIconItem() {
        return new RowIconItem();
    }


    @Override
    public IRowWebEmbedItem createRowWebEmbedItem() {
        return new RowWebEmbedItem();
    }


    /**
     * AbstractScoreboard builds the base scoreboard. MultiScoreboard, TitleScoreboard and
     * SimpleScoreboard have separate methods.
     */
    @Override
    public IAbstractScoreboard createAbstractScoreboard() {
        return new AbstractScoreboard();
    }


    /**
     * MicroLiveConfig is separate from ScreenConfig and ConferenceConfig.
     */
    @Override
    public IMicroLiveConfig createMicroLiveConfig() {
        return new MicroLiveConfig();
    }


    @Override
    public IUserAction createUserAction() {
        return new UserAction();
    }


    @Override
    public IAnchorAction createAnchorAction() {
        return new AnchorAction();
    }


    @Override
    public IMetaInfoAction createMetaInfoAction() {
        return new MetaInfoAction();
    }


    @Override
    public IEmptyMessageAction createEmptyMessageAction() {
        return new EmptyMessageAction();
    }


    @Override
    public IColToggleAction createColToggleAction() {
        return new ColToggleAction();
    }


    @Override
    public IShowAction createShowAction() {
        return new ShowAction();
    }


    @Override
    public IExternalTrackAction createExternalTrackAction() {
        return new ExternalTrackAction();
    }


    @Override
    public ISimpleRowItem createSimpleRowItem() {
        return new SimpleRowItem();
    }


    /**
     * Button resolves to this package's class, which is what lets it be returned as IButton.
     */
    @Override
    public IButton createButton() {
        return new Button();
    }


    /**
     * OverlayScreen and OverlayAction are separate classes. This builds only the screen.
     */
    @Override
    public IOverlayScreen createOverlayScreen() {
        return new OverlayScreen();
    }


    @Override
    public IOverlayAction createOverlayAction() {
        return new OverlayAction();
    }


    @Override
    public IGetAction createGetAction() {
        return new GetAction();
    }


    /**
     * The screen methods start here, and each builds one screen class matched by its own key, such
     * as "Tik::ApiModel::TickerShowScreen".
     */
    @Override
    public ITickerShowScreen createTickerShowScreen() {
        return new TickerShowScreen();
    }


    @Override
    public IConferenceScreen createConferenceScreen() {
        return new ConferenceScreen();
    }


    @Override
    public ISearchScreen createSearchScreen() {
        return new SearchScreen();
    }


    @Override
    public ISelectSportstypesScreen createSelectSportstypesScreen() {
        return new SelectSportstypesScreen();
    }


    @Override
    public IOwnTickerListScreen createOwnTickerListScreen() {
        return new OwnTickerListScreen();
    }


    @Override
    public ICommentsScreen createCommentsScreen() {
        return new CommentsScreen();
    }


    @Override
    public ILoadingScreen createLoadingScreen() {
        return new LoadingScreen();
    }


    /**
     * TickerRef matches the "Tik::ApiModel::TickerRef" key. It is separate from TickerEditRef and
     * the TickerWrite refs.
     */
    @Override
    public ITickerRef createTickerRef() {
        return new TickerRef();
    }


    @Override
    public IProfileScreen createProfileScreen() {
        return new ProfileScreen();
    }


    /**
     * NavigableScreen matches its own key and is separate from Screen.
     */
    @Override
    public INavigableScreen createNavigableScreen() {
        return new NavigableScreen();
    }


    /**
     * TickerWriteVideoClipCreateScreen is a screen class, separate from TickerWriteVideoClipRef.
     */
    @Override
    public ITickerWriteVideoClipCreateScreen createTickerWriteVideoClipCreateScreen() {
        return new TickerWriteVideoClipCreateScreen();
    }


    @Override
    public IRubikActionableRowItem createRubikActionableRowItem() {
        return new RubikActionableRowItem();
    }


    @Override
    public IConferenceConfig createConferenceConfig() {
        return new ConferenceConfig();
    }


    /**
     * TickerWriteRef, TickerWriteVideoRef and TickerWriteVideoClipRef, created here and in the
     * next two methods, each match their own key.
     */
    @Override
    public ITickerWriteRef createTickerWriteRef() {
        return new TickerWriteRef();
    }


    @Override
    public ITickerWriteVideoRef createTickerWriteVideoRef() {
        return new TickerWriteVideoRef();
    }


    @Override
    public ITickerWriteVideoClipRef createTickerWriteVideoClipRef() {
        return new TickerWriteVideoClipRef();
    }


    @Override
    public IUntilAction createUntilAction() {
        return new UntilAction();
    }


    @Override
    public ITickerEditRef createTickerEditRef() {
        return new TickerEditRef();
    }


    @Override
    public IReportContentAction createReportContentAction() {
        return new ReportContentAction();
    }


    @Override
    public IUserEditRef createUserEditRef() {
        return new UserEditRef();
    }


    @Override
    public IPlayerEditRef createPlayerEditRef() {
        return new PlayerEditRef();
    }


    @Override
    public IConferenceRef createConferenceRef() {
        return new ConferenceRef();
    }


    @Override
    public ITeamTickerSummaryRef createTeamTickerSummaryRef() {
        return new TeamTickerSummaryRef();
    }


    @Override
    public ITournamentTableRef createTournamentTableRef() {
        return new TournamentTableRef();
    }


    @Override
    public IFollowersRef createFollowersRef() {
        return new FollowersRef();
    }


    @Override
    public ILiveRef createLiveRef() {
        return new LiveRef();
    }


    @Override
    public ITeamArticleRef createTeamArticleRef() {
        return new TeamArticleRef();
    }


    @Override
    public ICommentsEditRef createCommentsEditRef() {
        return new CommentsEditRef();
    }


    @Override
    public IAddressRef createAddressRef() {
        return new AddressRef();
    }


    @Override
    public ISupportPageRef createSupportPageRef() {
        return new SupportPageRef();
    }


    @Override
    public IOfflineUrlRef createOfflineUrlRef() {
        return new OfflineUrlRef();
    }


    /**
     * NativeLoginProcessRef and JWTLoginProcessRef are separate classes from
     * AbstractLoginProcessRef.
     */
    @Override
    public INativeLoginProcessRef createNativeLoginProcessRef() {
        return new NativeLoginProcessRef();
    }


    @Override
    public IJWTLoginProcessRef createJWTLoginProcessRef() {
        return new JWTLoginProcessRef();
    }


    /**
     * The text spans start here, each from the android.text subpackage under a Text-prefixed
     * method, such as "Tik::ApiModel::Text::HeadlineSpan".
     */
    @Override
    public IHeadlineSpan createTextHeadlineSpan() {
        return new HeadlineSpan();
    }


    @Override
    public IBoldSpan createTextBoldSpan() {
        return new BoldSpan();
    }


    @Override
    public IItalicSpan createTextItalicSpan() {
        return new ItalicSpan();
    }


    @Override
    public IStrikethroughSpan createTextStrikethroughSpan() {
        return new StrikethroughSpan();
    }


    @Override
    public IUnderlineSpan createTextUnderlineSpan() {
        return new UnderlineSpan();
    }


    @Override
    public IQuoteSpan createTextQuoteSpan() {
        return new QuoteSpan();
    }


    /**
     * UnorderedList, OrderedList and ListItem come from the android.text subpackage. Lists start
     * without items.
     */
    @Override
    public IUnorderedList createTextUnorderedList() {
        return new UnorderedList();
    }


    @Override
    public IOrderedList createTextOrderedList() {
        return new OrderedList();
    }


    @Override
    public IListItem createTextListItem() {
        return new ListItem();
    }


    /**
     * TrackAction is separate from ExternalTrackAction, which has its own method.
     */
    @Override
    public ITrackAction createTrackAction() {
        return new TrackAction();
    }


    /**
     * The specific video events start here and run to VideoProgressEvent, each from the
     * android.analytics subpackage.
     */
    @Override
    public IVideoErrorEvent createAnalyticsVideoErrorEvent() {
        return new VideoErrorEvent();
    }


    @Override
    public IVideoLoadEvent createAnalyticsVideoLoadEvent() {
        return new VideoLoadEvent();
    }


    @Override
    public IVideoPlayEvent createAnalyticsVideoPlayEvent() {
        return new VideoPlayEvent();
    }


    @Override
    public IVideoCompleteEvent createAnalyticsVideoCompleteEvent() {
        return new VideoCompleteEvent();
    }


    @Override
    public IVideoProgressEvent createAnalyticsVideoProgressEvent() {
        return new VideoProgressEvent();
    }


    /**
     * NavigationItem is separate from TreeNavigationItem and ScoreboardNavigationItem, which have
     * their own methods.
     */
    @Override
    public INavigationItem createNavigationItem() {
        return new NavigationItem();
    }


    @Override
    public IDropdownNavigation createDropdownNavigation() {
        return new DropdownNavigation();
    }


    @Override
    public IMultiSelectFilterNavigation createMultiSelectFilterNavigation() {
        return new MultiSelectFilterNavigation();
    }


    @Override
    public ITeamProfileHeader createTeamProfileHeader() {
        return new TeamProfileHeader();
    }


    @Override
    public IPlayerProfileHeader createPlayerProfileHeader() {
        return new PlayerProfileHeader();
    }


    @Override
    public ILocationProfileHeader createLocationProfileHeader() {
        return new LocationProfileHeader();
    }


    /**
     * VmapVideoAd comes from the android.ad subpackage and is separate from AbstractVideoAd.
     */
    @Override
    public IVmapVideoAd createAdVmapVideoAd() {
        return new VmapVideoAd();
    }


    /**
     * AdRow is a row class in this package, not one of the ad subpackage classes.
     */
    @Override
    public IAdRow createAdRow() {
        return new AdRow();
    }


    @Override
    public IIconsRow createIconsRow() {
        return new IconsRow();
    }


    @Override
    public IButtonRow createButtonRow() {
        return new ButtonRow();
    }


    @Override
    public IGenerateReportRow createGenerateReportRow() {
        return new GenerateReportRow();
    }


    @Override
    public IRowTicker createRowTicker() {
        return new RowTicker();
    }


    @Override
    public IRowComment createRowComment() {
        return new RowComment();
    }


    @Override
    public IMediaItemRow createMediaItemRow() {
        return new MediaItemRow();
    }


    @Override
    public IRowPlayer createRowPlayer() {
        return new RowPlayer();
    }


    @Override
    public IWebEmbedRow createWebEmbedRow() {
        return new WebEmbedRow();
    }


    @Override
    public IProfileRow createProfileRow() {
        return new ProfileRow();
    }


    @Override
    public IPlayerRow createPlayerRow() {
        return new PlayerRow();
    }


    @Override
    public ICommentsLinkRow createCommentsLinkRow() {
        return new CommentsLinkRow();
    }


    @Override
    public IOwnerMetaRow createOwnerMetaRow() {
        return new OwnerMetaRow();
    }


    /**
     * LoadMoreRow is separate from LoadNextRow and LoadPrevRow, which have their own methods
     * further down.
     */
    @Override
    public ILoadMoreRow createLoadMoreRow() {
        return new LoadMoreRow();
    }


    @Override
    public IEmptyMessageRow createEmptyMessageRow() {
        return new EmptyMessageRow();
    }


    @Override
    public IAbstractHighlightRow createAbstractHighlightRow() {
        return new AbstractHighlightRow();
    }


    @Override
    public IContactRow createContactRow() {
        return new ContactRow();
    }


    @Override
    public IShortenedItemRow createShortenedItemRow() {
        return new ShortenedItemRow();
    }


    @Override
    public IMediaRow createMediaRow() {
        return new MediaRow();
    }


    @Override
    public INavigationRow createNavigationRow() {
        return new NavigationRow();
    }


    /**
     * AbstractHighlightItem builds the base item. GoalHighlightItem has its own method.
     */
    @Override
    public IAbstractHighlightItem createAbstractHighlightItem() {
        return new AbstractHighlightItem();
    }


    /**
     * MultiScoreboard, TitleScoreboard and SimpleScoreboard, created here and below, match their
     * own keys.
     */
    @Override
    public IMultiScoreboard createMultiScoreboard() {
        return new MultiScoreboard();
    }


    @Override
    public ITitleScoreboard createTitleScoreboard() {
        return new TitleScoreboard();
    }


    @Override
    public ISimpleScoreboard createSimpleScoreboard() {
        return new SimpleScoreboard();
    }


    @Override
    public ITeamRow createTeamRow() {
        return new TeamRow();
    }


    @Override
    public IDualHeadlineRow createDualHeadlineRow() {
        return new DualHeadlineRow();
    }


    @Override
    public IMarkdownRow createMarkdownRow() {
        return new MarkdownRow();
    }


    @Override
    public ISearchBoxRow createSearchBoxRow() {
        return new SearchBoxRow();
    }


    @Override
    public ISocialSearchAction createSocialSearchAction() {
        return new SocialSearchAction();
    }


    @Override
    public IMoreAction createMoreAction() {
        return new MoreAction();
    }


    @Override
    public IScoreboardListRow createScoreboardListRow() {
        return new ScoreboardListRow();
    }


    @Override
    public IImageRow createImageRow() {
        return new ImageRow();
    }


    @Override
    public ISubLinkRow createSubLinkRow() {
        return new SubLinkRow();
    }


    @Override
    public IFloatingAnchorLinkAction createFloatingAnchorLinkAction() {
        return new FloatingAnchorLinkAction();
    }


    @Override
    public ITournamentRow createTournamentRow() {
        return new TournamentRow();
    }


    /**
     * LoadingIndicatorRow and ActivityIndicatorRow are separate classes with separate methods.
     */
    @Override
    public ILoadingIndicatorRow createLoadingIndicatorRow() {
        return new LoadingIndicatorRow();
    }


    @Override
    public IUserRow createUserRow() {
        return new UserRow();
    }


    @Override
    public IOrganizationRow createOrganizationRow() {
        return new OrganizationRow();
    }


    /**
     * LogoutAction and LoginAction, created here and in the next method, are separate classes.
     */
    @Override
    public ILogoutAction createLogoutAction() {
        return new LogoutAction();
    }


    @Override
    public ILoginAction createLoginAction() {
        return new LoginAction();
    }


    @Override
    public ITitleRow createTitleRow() {
        return new TitleRow();
    }


    @Override
    public IToggleRow createToggleRow() {
        return new ToggleRow();
    }


    @Override
    public ITabRow createTabRow() {
        return new TabRow();
    }


    @Override
    public IEventRowItem createEventRowItem() {
        return new EventRowItem();
    }


    @Override
    public IChannelRow createChannelRow() {
        return new ChannelRow();
    }


    @Override
    public IRowTournament createRowTournament() {
        return new RowTournament();
    }


    @Override
    public ITabRowItem createTabRowItem() {
        return new TabRowItem();
    }


    @Override
    public IPostAction createPostAction() {
        return new PostAction();
    }


    @Override
    public IActivityIndicatorRow createActivityIndicatorRow() {
        return new ActivityIndicatorRow();
    }


    @Override
    public IRowUser createRowUser() {
        return new RowUser();
    }


    @Override
    public IPushChannelRow createPushChannelRow() {
        return new PushChannelRow();
    }


    @Override
    public IFollowSuggestionRow createFollowSuggestionRow() {
        return new FollowSuggestionRow();
    }


    @Override
    public ITickerVideoShowScreen createTickerVideoShowScreen() {
        return new TickerVideoShowScreen();
    }


    @Override
    public ILocationAffiliation createLocationAffiliation() {
        return new LocationAffiliation();
    }


    /**
     * DefaultRow comes from the android.tables subpackage and matches
     * "Tik::ApiModel::Tables::DefaultRow".
     */
    @Override
    public IDefaultRow createTablesDefaultRow() {
        return new DefaultRow();
    }


    @Override
    public ISlideshowScreen createSlideshowScreen() {
        return new SlideshowScreen();
    }


    @Override
    public ITabbedTableRow createTabbedTableRow() {
        return new TabbedTableRow();
    }


    @Override
    public ITeamPlayerRef createTeamPlayerRef() {
        return new TeamPlayerRef();
    }


    @Override
    public ITeamPlayerEditRef createTeamPlayerEditRef() {
        return new TeamPlayerEditRef();
    }


    @Override
    public ITeamTickerSummaryEditRef createTeamTickerSummaryEditRef() {
        return new TeamTickerSummaryEditRef();
    }


    @Override
    public ITeamTickerLineupRef createTeamTickerLineupRef() {
        return new TeamTickerLineupRef();
    }


    @Override
    public ITeamAboutUsRef createTeamAboutUsRef() {
        return new TeamAboutUsRef();
    }


    /**
     * RefSpan is the android.text span matched by "Tik::ApiModel::Text::RefSpan".
     */
    @Override
    public IRefSpan createTextRefSpan() {
        return new RefSpan();
    }


    @Override
    public IScoreboardNavigationItem createScoreboardNavigationItem() {
        return new ScoreboardNavigationItem();
    }


    @Override
    public ITreeNavigationItem createTreeNavigationItem() {
        return new TreeNavigationItem();
    }


    @Override
    public IProfileHeaderAttributeMetaInfo createProfileHeaderAttributeMetaInfo() {
        return new ProfileHeaderAttributeMetaInfo();
    }


    /**
     * HeadlineRow, SectionHeadlineRow and DualHeadlineRow are three separate row classes.
     */
    @Override
    public IHeadlineRow createHeadlineRow() {
        return new HeadlineRow();
    }


    @Override
    public ISectionHeadlineRow createSectionHeadlineRow() {
        return new SectionHeadlineRow();
    }


    @Override
    public IImageButtonRow createImageButtonRow() {
        return new ImageButtonRow();
    }


    @Override
    public IGameEventRow createGameEventRow() {
        return new GameEventRow();
    }


    @Override
    public INewsEventRow createNewsEventRow() {
        return new NewsEventRow();
    }


    /**
     * Location resolves to this package's class, which is why it can be returned as ILocation.
     */
    @Override
    public ILocation createLocation() {
        return new Location();
    }


    @Override
    public IMetaInfoRow createMetaInfoRow() {
        return new MetaInfoRow();
    }


    @Override
    public IMetaInfoTimeRow createMetaInfoTimeRow() {
        return new MetaInfoTimeRow();
    }


    @Override
    public IMetaInfoItemsRow createMetaInfoItemsRow() {
        return new MetaInfoItemsRow();
    }


    /**
     * LoadNextRow and LoadPrevRow, created here and in the next method, are separate from
     * LoadMoreRow.
     */
    @Override
    public ILoadNextRow createLoadNextRow() {
        return new LoadNextRow();
    }


    @Override
    public ILoadPrevRow createLoadPrevRow() {
        return new LoadPrevRow();
    }


    @Override
    public IIconItemEmptyMessageRow createIconItemEmptyMessageRow() {
        return new IconItemEmptyMessageRow();
    }


    @Override
    public IGoalHighlightItem createGoalHighlightItem() {
        return new GoalHighlightItem();
    }


    @Override
    public ITeamGameHighlightRow createTeamGameHighlightRow() {
        return new TeamGameHighlightRow();
    }


    @Override
    public IShortenedMediaRow createShortenedMediaRow() {
        return new ShortenedMediaRow();
    }


    @Override
    public ISeparatorRow createSeparatorRow() {
        return new SeparatorRow();
    }


    @Override
    public IMilestoneRow createMilestoneRow() {
        return new MilestoneRow();
    }


    @Override
    public ILineupRow createLineupRow() {
        return new LineupRow();
    }


    /**
     * MilestoneItem is separate from MilestoneRow, which createMilestoneRow builds.
     */
    @Override
    public IMilestoneItem createMilestoneItem() {
        return new MilestoneItem();
    }


    @Override
    public IDualLineupGroupRow createDualLineupGroupRow() {
        return new DualLineupGroupRow();
    }


    @Override
    public IBlockAction createBlockAction() {
        return new BlockAction();
    }


    @Override
    public IMediaPickAction createMediaPickAction() {
        return new MediaPickAction();
    }


    @Override
    public IRefreshAction createRefreshAction() {
        return new RefreshAction();
    }


    @Override
    public IDismissibleInfoRow createDismissibleInfoRow() {
        return new DismissibleInfoRow();
    }


    @Override
    public IAnchorLinkAction createAnchorLinkAction() {
        return new AnchorLinkAction();
    }


    @Override
    public ILinkRow createLinkRow() {
        return new LinkRow();
    }


    @Override
    public ITickerEventFilterAction createTickerEventFilterAction() {
        return new TickerEventFilterAction();
    }


    @Override
    public IStatisticAction createStatisticAction() {
        return new StatisticAction();
    }


    @Override
    public ITimeRow createTimeRow() {
        return new TimeRow();
    }


    @Override
    public ILocationRow createLocationRow() {
        return new LocationRow();
    }


    @Override
    public IFollowAction createFollowAction() {
        return new FollowAction();
    }


    @Override
    public ITextRow createTextRow() {
        return new TextRow();
    }


    /**
     * This returns the android.tables Row as tables.IRow. It is not AbstractRow or this package's
     * TableRow, which createAbstractRow and createTableRow build.
     */
    @Override
    public IRow createTablesRow() {
        return new Row();
    }


    /**
     * HeaderRow comes from the android.tables subpackage and matches
     * "Tik::ApiModel::Tables::HeaderRow".
     */
    @Override
    public IHeaderRow createTablesHeaderRow() {
        return new HeaderRow();
    }


    @Override
    public ISubscribeToNotificationsAction createSubscribeToNotificationsAction() {
        return new SubscribeToNotificationsAction();
    }


    @Override
    public ITabbedTableRowItem createTabbedTableRowItem() {
        return new TabbedTableRowItem();
    }


    /**
     * The typed refs in this stretch, UserRef through LocationRef, each match a key of the same
     * name in the base namespace.
     */
    @Override
    public IUserRef createUserRef() {
        return new UserRef();
    }


    @Override
    public ITeamTournamentScheduleRef createTeamTournamentScheduleRef() {
        return new TeamTournamentScheduleRef();
    }


    @Override
    public ITournamentRef createTournamentRef() {
        return new TournamentRef();
    }


    @Override
    public ITeamTournamentGamedayRef createTeamTournamentGamedayRef() {
        return new TeamTournamentGamedayRef();
    }


    @Override
    public ITeamRef createTeamRef() {
        return new TeamRef();
    }


    @Override
    public ITeamSquadRef createTeamSquadRef() {
        return new TeamSquadRef();
    }


    @Override
    public ITeamTournamentTableRef createTeamTournamentTableRef() {
        return new TeamTournamentTableRef();
    }


    @Override
    public IOrganizationRef createOrganizationRef() {
        return new OrganizationRef();
    }


    @Override
    public ITeamHomeRef createTeamHomeRef() {
        return new TeamHomeRef();
    }


    @Override
    public ILocationRef createLocationRef() {
        return new LocationRef();
    }


    @Override
    public IRowMediaItem createRowMediaItem() {
        return new RowMediaItem();
    }


    @Override
    public IMetaInfoDateRow createMetaInfoDateRow() {
        return new MetaInfoDateRow();
    }


    @Override
    public ILocationMetaRow createLocationMetaRow() {
        return new LocationMetaRow();
    }


    @Override
    public ICommentRow createCommentRow() {
        return new CommentRow();
    }


    @Override
    public IScoreRow createScoreRow() {
        return new ScoreRow();
    }


    @Override
    public IDualScoreRow createDualScoreRow() {
        return new DualScoreRow();
    }


    @Override
    public IDateRow createDateRow() {
        return new DateRow();
    }


    /**
     * TableRow is this package's class for "Tik::ApiModel::TableRow", separate from the tables Row
     * and from TabbedTableRow.
     */
    @Override
    public ITableRow createTableRow() {
        return new TableRow();
    }


    @Override
    public IMultiScoreRow createMultiScoreRow() {
        return new MultiScoreRow();
    }


    @Override
    public ITitleScoreRow createTitleScoreRow() {
        return new TitleScoreRow();
    }


    @Override
    public IShareAction createShareAction() {
        return new ShareAction();
    }


    @Override
    public ILinkAction createLinkAction() {
        return new LinkAction();
    }


    @Override
    public IRubikFloatingActionButtonAction createRubikFloatingActionButtonAction() {
        return new RubikFloatingActionButtonAction();
    }


    @Override
    public IRubikMenuAction createRubikMenuAction() {
        return new RubikMenuAction();
    }


    @Override
    public ITeamLocationRef createTeamLocationRef() {
        return new TeamLocationRef();
    }


    @Override
    public IMenuFloatingActionButtonAction createMenuFloatingActionButtonAction() {
        return new MenuFloatingActionButtonAction();
    }


    /**
     * AbstractEventRow builds the base event-row class. CommentEventRow, SimpleEventRow,
     * MediaEventRow, GameEventRow, NewsEventRow and EventRow each have their own method.
     */
    @Override
    public IAbstractEventRow createAbstractEventRow() {
        return new AbstractEventRow();
    }


    @Override
    public ICommentsAction createCommentsAction() {
        return new CommentsAction();
    }


    @Override
    public ICommentEventRow createCommentEventRow() {
        return new CommentEventRow();
    }


    @Override
    public ISimpleEventRow createSimpleEventRow() {
        return new SimpleEventRow();
    }


    @Override
    public IMediaEventRow createMediaEventRow() {
        return new MediaEventRow();
    }


    @Override
    public ISlideshowRow createSlideshowRow() {
        return new SlideshowRow();
    }


    /**
     * EventRow matches the "Tik::ApiModel::EventRow" key. It is separate from AbstractEventRow and
     * from the analytics Event.
     */
    @Override
    public IEventRow createEventRow() {
        return new EventRow();
    }


}
