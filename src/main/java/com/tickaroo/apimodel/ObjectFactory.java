/*
 * Declares one factory contract with a no-argument creation method for each API model type, so
 * that code building model objects depends only on the interfaces while an implementation chooses
 * the concrete classes. Each method name is "create" plus the return type's simple name without
 * its leading I, for example createAbstractState returning IAbstractState. Types imported from the
 * ad, analytics, text and tables subpackages get the subpackage name as an extra prefix. Every
 * type used without an import lives in this package, because the file has no wildcard imports. The
 * interface holds no state and sets no order in which its methods must be called.
 */
package com.tickaroo.apimodel;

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

/**
 * None of these methods has a default body, so every implementation must supply all of them,
 * including the ones for Abstract types such as IAbstractState, IAbstractRow or IAbstractAd.
 * Adding a method here therefore stops every existing implementation from compiling until it
 * implements the new one as well. Removing or renaming a method breaks every caller of that method
 * in the same way.
 */
public interface ObjectFactory {
    /**
     * The return types in this first block are not imported, so they belong to this package and
     * their method names carry no subpackage prefix.
     */
    IContactRow createContactRow();
    IEventPushNotification createEventPushNotification();
    IAppSettingsRef createAppSettingsRef();

    IOrganizationSelectRef createOrganizationSelectRef();

    /**
     * The methods for the Abstract types are declared just like the concrete ones, so callers can
     * obtain an instance of a base type directly, not only of its subtypes.
     */
    IAbstractState createAbstractState();
    IActionRef createActionRef();
    IAbstractResource createAbstractResource();
    IAbstractRef createAbstractRef();
    IAbstractEditRef createAbstractEditRef();
    IAbstractRowItem createAbstractRowItem();
    IAbstractRow createAbstractRow();
    IAboutRef createAboutRef();
    IAbstractInput createAbstractInput();
    IAbstractAction createAbstractAction();
    IAbstractPostData createAbstractPostData();
    IAnchorAction createAnchorAction();
    IActivityIndicatorRow createActivityIndicatorRow();
    
    IAbstractHighlightItem createAbstractHighlightItem();
    IAbstractHighlightRow createAbstractHighlightRow();
    IGoalHighlightItem createGoalHighlightItem();
    
    /**
     * The methods for the ad subpackage insert "Ad" after "create" even when the type name already
     * ends in Ad. For example, createAdAbstractAd returns com.tickaroo.apimodel.ad.IAbstractAd and
     * createAdVmapVideoAd returns IVmapVideoAd. A new ad type should follow the same pattern,
     * giving create + Ad + type name.
     */
    IAbstractAd createAdAbstractAd();
    IAbstractVideoAd createAdAbstractVideoAd();
    IAdbutlerAd createAdAdbutlerAd();
    IAdsenseAd createAdAdsenseAd();
    IAdtechAd createAdAdtechAd();
    ICustomerFrameworkAd createAdCustomerFrameworkAd();
    IFacebookAd createAdFacebookAd();
    IHtmlAd createAdHtmlAd();
    IVmapVideoAd createAdVmapVideoAd();
    
    /**
     * The methods for the analytics subpackage carry the prefix "Analytics". For example,
     * createAnalyticsEvent returns analytics.IEvent, while createEventPushNotification above
     * returns IEventPushNotification from this package. So the prefix, and not the word Event,
     * tells which package a result comes from.
     */
    IAbstractVideoEvent createAnalyticsAbstractVideoEvent();
    IEventBatch createAnalyticsEventBatch();
    IEvent createAnalyticsEvent();
    IAdImpression createAnalyticsAdImpression();
    IVideoCompleteEvent createAnalyticsVideoCompleteEvent();
    IVideoErrorEvent createAnalyticsVideoErrorEvent();
    IVideoLoadEvent createAnalyticsVideoLoadEvent();
    IVideoPlayEvent createAnalyticsVideoPlayEvent();
    IVideoProgressEvent createAnalyticsVideoProgressEvent();
    IEmbedJSError createAnalyticsEmbedJSError();
    ITickerLoadEvent createAnalyticsTickerLoadEvent();
    IEmbedJSLiveblog createAnalyticsEmbedJSLiveblog();
    IConferenceLoadEvent createAnalyticsConferenceLoadEvent();
    ISharedEventLoadEvent createAnalyticsSharedEventLoadEvent();
    ITickerLoadError createAnalyticsTickerLoadError();
    IRetentionEvent createAnalyticsRetentionEvent();
    IMediaViewEvent createAnalyticsMediaViewEvent();
    
    /**
     * From here on there is no prefix, because IApp, IApiClientConfig, IApiClient and IApiObject
     * are not imported and so live in this package.
     */
    IApp createApp();
    IApiClientConfig createApiClientConfig();
    IApiClient createApiClient();
    
    IApiObject createApiObject();
    
    /**
     * createTextRow has no subpackage prefix: ITextRow is not imported, so it is a type of this
     * package and its name only happens to start with Text. The createText... methods after it
     * return types imported from the text subpackage. For example, createTextAttributedText
     * returns text.IAttributedText and createTextBoldSpan returns text.IBoldSpan.
     */
    ITextRow createTextRow();
    IAttributedText createTextAttributedText();
    IStrikethroughSpan createTextStrikethroughSpan();
    IHeadlineSpan createTextHeadlineSpan();
    IQuoteSpan createTextQuoteSpan();
    IUnorderedList createTextUnorderedList();
    IOrderedList createTextOrderedList();
    IListItem createTextListItem();
    IRefSpan createTextRefSpan();
    IAbstractSpan createTextAbstractSpan();
    IAbstractAttribute createTextAbstractAttribute();
    IUnderlineSpan createTextUnderlineSpan();
    IItalicSpan createTextItalicSpan();
    IBoldSpan createTextBoldSpan();
    
    /**
     * The methods for the tables subpackage carry the prefix "Tables". For example,
     * createTablesRow returns tables.IRow, which is a different type from IAbstractRow and
     * ITableRow in this package.
     */
    IColumn createTablesColumn();
    IDefaultRow createTablesDefaultRow();
    IHeaderRow createTablesHeaderRow();
    IRow createTablesRow();
    
    /**
     * Every method from here to the end of the interface returns a type of this package, so none
     * of these names has a subpackage prefix.
     */
    IAbstractResourceList createAbstractResourceList();
    ITeam createTeam();
    ITeamSquadRef createTeamSquadRef();
    ITeamRef createTeamRef();
    ITeamPlayerEditRef createTeamPlayerEditRef();
    
    IPullToRefreshInput createPullToRefreshInput();
    IKeyboardInput createKeyboardInput();
    ILogoutAction createLogoutAction();
    IMetaInfoAction createMetaInfoAction();
    ISyncState createSyncState();
    IMenuHeader createMenuHeader();
    IButton createButton();
    IButtonRow createButtonRow();
    IImageButtonRow createImageButtonRow();
    ITabRowItem createTabRowItem();
    ITabRow createTabRow();
    ITeamRow createTeamRow();
    ITag createTag();
    ITagGamedayRef createTagGamedayRef();
    IReportContentAction createReportContentAction();
    ITeamsRef createTeamsRef();
    IRowPlayer createRowPlayer();
    IMediaEventRow createMediaEventRow();
    IGameEventRow createGameEventRow();
    ISimpleEventRow createSimpleEventRow();
    ICommentRow createCommentRow();
    IUserAction createUserAction();
    ICommentEventRow createCommentEventRow();
    IDateRow createDateRow();
    IRowComment createRowComment();
    IGenerateReportRow createGenerateReportRow();
    ILinks createLinks();
    IMediaMetadata createMediaMetadata();
    IVideoMetadata createVideoMetadata();
    IImage createImage();
    ITickerList createTickerList();
    ITickerRef createTickerRef();
    IShortTickerList createShortTickerList();
    IShortTicker createShortTicker();
    IRowTicker createRowTicker();
    IMediaPickAction createMediaPickAction();
    IRowMediaItem createRowMediaItem();
    IRubikMenuAction createRubikMenuAction();
    IUser createUser();
    IRegisteredUser createRegisteredUser();
    IUserRow createUserRow();
    IUserEditRef createUserEditRef();
    IMediaItemRow createMediaItemRow();
    IRowWebEmbedItem createRowWebEmbedItem();
    IRowUser createRowUser();
    IAbstractLoginProcessRef createAbstractLoginProcessRef();
    INativeLoginProcessRef createNativeLoginProcessRef();
    IMetaInfoTimeRow createMetaInfoTimeRow();
    IMetaInfoDateRow createMetaInfoDateRow();
    ISocialSearchAction createSocialSearchAction();
    IRowIconItem createRowIconItem();
    ISharing createSharing();
    IMediaRow createMediaRow();
    IOwnerMetaRow createOwnerMetaRow();
    IMetaInfoRow createMetaInfoRow();
    ILinkRow createLinkRow();
    ILinkAction createLinkAction();
    ISeparatorRow createSeparatorRow();
    IRowLineupGroup createRowLineupGroup();
    ILineupRow createLineupRow();
    IIconItemEmptyMessageRow createIconItemEmptyMessageRow();
    IIconsRow createIconsRow();
    IShareData createShareData();
    ITickerClaimPostData createTickerClaimPostData();
    IShareAction createShareAction();
    IUserTickerPermission createUserTickerPermission();
    IReporterTickerListRef createReporterTickerListRef();
    IReporterTickerListWebRef createReporterTickerListWebRef();
    ICreateTickerSportstypeGroupSelectRef createCreateTickerSportstypeGroupSelectRef();
    ISportstypeRef createSportstypeRef();
    IReporterMediaSlideshowRef createReporterMediaSlideshowRef();
    IWebEmbedRow createWebEmbedRow();
    ILocationRef createLocationRef();
    IEventRef createEventRef();
    IGenerateTickerSummaryPostData createGenerateTickerSummaryPostData();
    IVideoAlternative createVideoAlternative();
    IMediaSlideshowRef createMediaSlideshowRef();
    ISlideshowScreen createSlideshowScreen();
    ISlideshowRow createSlideshowRow();
    IJWTLoginProcessRef createJWTLoginProcessRef();
    IDismissibleInfoRow createDismissibleInfoRow();
    IToggleRow createToggleRow();
    IValidationError createValidationError();
    IValidationErrorItem createValidationErrorItem();
    ICreateTickerRef createCreateTickerRef();
    ICreateTickerOrgaSelectRef createCreateTickerOrgaSelectRef();
    ICreateTickerCustomTemplateSelectRef createCreateTickerCustomTemplateSelectRef();
    ICreateTickerSportstypeSelectRef createCreateTickerSportstypeSelectRef();
    IShowAction createShowAction();
    ILoginAction createLoginAction();
    ILocationProfileHeader createLocationProfileHeader();
    ILocationMetaRow createLocationMetaRow();
    ILocation createLocation();
    ILocationAffiliation createLocationAffiliation();
    IImageRow createImageRow();
    ILocationRow createLocationRow();
    IUntilAction createUntilAction();
    IBlockAction createBlockAction();
    IDualLineupGroupRow createDualLineupGroupRow();
    IDualHeadlineRow createDualHeadlineRow();
    ITitleRow createTitleRow();
    IHeadlineRow createHeadlineRow();
    ISectionHeadlineRow createSectionHeadlineRow();
    IMarkdownRow createMarkdownRow();
    ITitleScoreRow createTitleScoreRow();
    IRowTournament createRowTournament();
    ITournamentRef createTournamentRef();
    ITournamentTableRef createTournamentTableRef();
    /**
     * createTableRow returns ITableRow of this package, while createTablesRow above returns
     * tables.IRow. The two are easy to confuse when looking up which type a caller receives.
     */
    ITableRow createTableRow();
    IEditableScore createEditableScore();
    IHomeRef createHomeRef();
    ITeamHomeRef createTeamHomeRef();
    ITeamLocationRef createTeamLocationRef();
    ITeamAboutUsRef createTeamAboutUsRef();
    IPlayerProfileHeader createPlayerProfileHeader();
    ITeamProfileHeader createTeamProfileHeader();
    ITeamTournamentScheduleRef createTeamTournamentScheduleRef();
    ITeamTournamentGamedayRef createTeamTournamentGamedayRef();
    IMicroLiveConfig createMicroLiveConfig();
    IMicroLiveLayout createMicroLiveLayout();
    ITeamArticleRef createTeamArticleRef();
    ISelectSportstypesScreen createSelectSportstypesScreen();
    IEmptyState createEmptyState();
    ITeamTickerLineupRef createTeamTickerLineupRef();
    ITeamTickerSummaryEditRef createTeamTickerSummaryEditRef();
    ITeamTickerSummaryRef createTeamTickerSummaryRef();
    ITeamGameHighlightRow createTeamGameHighlightRow();
    IProfileHeaderAttributeMetaInfo createProfileHeaderAttributeMetaInfo();
    IProfileHeaderMetaInfo createProfileHeaderMetaInfo();
    IOEmbed createOEmbed();
    IWebviewRow createWebviewRow();
    IIntValue createIntValue();
    IBoolValue createBoolValue();
    ILoadingScreen createLoadingScreen();
    ILoadingIndicatorRow createLoadingIndicatorRow();
    ISearchRef createSearchRef();
    ISearchScreen createSearchScreen();
    ISearchBoxRow createSearchBoxRow();
    IRubikFloatingActionButtonAction createRubikFloatingActionButtonAction();
    ICommentsAction createCommentsAction();
    ICommentsEditRef createCommentsEditRef();
    ICommentsScreen createCommentsScreen();
    IMenuFloatingActionButtonAction createMenuFloatingActionButtonAction();
    ILoadPrevRow createLoadPrevRow();
    ILoadNextRow createLoadNextRow();
    ILoadMoreRow createLoadMoreRow();
    IUserRef createUserRef();
    IError createError();
    IAbstractNavigation createAbstractNavigation();
    IAbstractScoreboardList createAbstractScoreboardList();
    IAbstractScoreboard createAbstractScoreboard();
    ISuccess createSuccess();
    IShortenedMediaRow createShortenedMediaRow();
    IShortenedItemRow createShortenedItemRow();
    IEmptyMessageRow createEmptyMessageRow();
    IEmptyMessageAction createEmptyMessageAction();
    IAffiliation createAffiliation();
    IOpponent createOpponent();
    IAbstractEventRow createAbstractEventRow();
    IEventRow createEventRow();
    IEventRowItem createEventRowItem();
    IDynamicScreenRef createDynamicScreenRef();
    ISubscribeToNotificationsAction createSubscribeToNotificationsAction();
    IAlertRef createAlertRef();
    IOrganizationRow createOrganizationRow();
    IOrganizationRef createOrganizationRef();
    IPlayerRow createPlayerRow();
    IPlayer createPlayer();
    IPlayerRef createPlayerRef();
    IConferenceRef createConferenceRef();
    IConferenceConfig createConferenceConfig();
    IConferenceScreen createConferenceScreen();
    IOrganization createOrganization();
    ITickerResults createTickerResults();
    ITickerResultsMatch createTickerResultsMatch();
    IEnterProcessRef createEnterProcessRef();
    IAbstractProfileRef createAbstractProfileRef();
    IFollowersRef createFollowersRef();
    IScreen createScreen();
    INavigableScreen createNavigableScreen();
    /**
     * createTabbedTableRow and createTabbedTableRowItem return ITabbedTableRow and
     * ITabbedTableRowItem of this package. TabbedTableItemAppearance in this package is a separate
     * enum that has no creation method here.
     */
    ITabbedTableRow createTabbedTableRow();
    ITabbedTableRowItem createTabbedTableRowItem();
    ITabularScoreboardList createTabularScoreboardList();
    IFlatNavigation createFlatNavigation();
    IScheduleRef createScheduleRef();
    IPlayerEditRef createPlayerEditRef();
    IMicroLiveInfoRef createMicroLiveInfoRef();
    IMicroLiveSlideshowRef createMicroLiveSlideshowRef();
    IMicroLiveTablesRef createMicroLiveTablesRef();
    IMicroLiveTeamsRef createMicroLiveTeamsRef();
    IMicroLiveMediaRef createMicroLiveMediaRef();
    IColToggleState createColToggleState();
    ISimpleScoreboardList createSimpleScoreboardList();
    ISimpleScoreboard createSimpleScoreboard();
    ISimpleRowItem createSimpleRowItem();
    IScore createScore();
    ICommentsLinkRow createCommentsLinkRow();
    IOrganizationUser createOrganizationUser();
    IEventSharingPage createEventSharingPage();
    ISubLinkRow createSubLinkRow();
    IRowFootnote createRowFootnote();
    ILiveRef createLiveRef();
    ILiveState createLiveState();
    ITickerVideoShowScreen createTickerVideoShowScreen();
    IMailRef createMailRef();
    IFaxRef createFaxRef();
    IUrlRef createUrlRef();
    ISuggestionList createSuggestionList();
    ISuggestionItem createSuggestionItem();
    IUserDetailInfo createUserDetailInfo();
    IExitProcessRef createExitProcessRef();
    ICommentsRef createCommentsRef();
    IFollowAction createFollowAction();
    IFollowPostData createFollowPostData();
    IScreenConfig createScreenConfig();
    IUserAuthInfo createUserAuthInfo();
    IOwner createOwner();
    ITeamPlayerRef createTeamPlayerRef();
    ITickerShowScreen createTickerShowScreen();
    ITimeState createTimeState();
    ITickerWriteRef createTickerWriteRef();
    IPostAction createPostAction();
    ITickerWriteSearchRef createTickerWriteSearchRef();
    ITickerWriteVideoRef createTickerWriteVideoRef();
    ITickerWriteVideoClipRef createTickerWriteVideoClipRef();
    ITickerWriteVideoClipCreateScreen createTickerWriteVideoClipCreateScreen();
    IAnchorLinkAction createAnchorLinkAction();
    IFloatingAnchorLinkAction createFloatingAnchorLinkAction();
    IPageNavigation createPageNavigation();
    IDropdownNavigation createDropdownNavigation();
    IBreadcrumbNavigation createBreadcrumbNavigation();
    INavigationRow createNavigationRow();
    INavigationItem createNavigationItem();
    IMoreAction createMoreAction();
    IBackRef createBackRef();
    ITournament createTournament();
    IMilestoneRow createMilestoneRow();
    IMilestoneItem createMilestoneItem();
    IEventScreenConfig createEventScreenConfig();
    ITickerEditRef createTickerEditRef();
    ITickerEventFilterAction createTickerEventFilterAction();
    IGetAction createGetAction();
    ITimeRow createTimeRow();
    IOverlayScreen createOverlayScreen();
    IOverlayAction createOverlayAction();
    IScoreRow createScoreRow();
    IMultiScoreRow createMultiScoreRow();
    IMultiScoreboard createMultiScoreboard();
    ITitleScoreboard createTitleScoreboard();
    IDualScoreRow createDualScoreRow();
    IScoreboardListRow createScoreboardListRow();
    ITeamTournamentTableRef createTeamTournamentTableRef();
    IOfflineUrlRef createOfflineUrlRef();
    IAuthCode createAuthCode();
    IAddressRef createAddressRef();
    INewsEventRow createNewsEventRow();
    IChannelRow createChannelRow();
    IPushChannelRow createPushChannelRow();
    INotificationChannel createNotificationChannel();
    ITreeNavigation createTreeNavigation();
    ITreeNavigationItem createTreeNavigationItem();
    IMultiSelectFilterNavigation createMultiSelectFilterNavigation();
    IColToggleAction createColToggleAction();
    IExternalTrackAction createExternalTrackAction();
    ITrackAction createTrackAction();
    IStatisticAction createStatisticAction();
    IStatisticActionItem createStatisticActionItem();
    IRefreshAction createRefreshAction();
    IPhoneRef createPhoneRef();
    IAdRow createAdRow();
    IOwnTickerListScreen createOwnTickerListScreen();
    IReporterHomeRef createReporterHomeRef();
    IScoreboardNavigationItem createScoreboardNavigationItem();
    
    IDefaultProfileHeader createDefaultProfileHeader();
    
    IFollowSuggestionRow createFollowSuggestionRow();
    IProfileScreen createProfileScreen();
    IProfileRow createProfileRow();
    IMetaInfoItemsRow createMetaInfoItemsRow();
    
    IRubikActionRef createRubikActionRef();
    IRubikActionableRowItem createRubikActionableRowItem();
    
    ITickerMediaDetailRef createTickerMediaDetailRef();
    
    ITournamentRow createTournamentRow();
    
    ITournamentGamedayRef createTournamentGamedayRef();
    
    IMenu createMenu();
    
    ISupportPageRef createSupportPageRef();
}
