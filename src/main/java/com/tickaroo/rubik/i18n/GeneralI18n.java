/*
 * Declares the text lookups, each returning a String, that callers use for game states, game
 * events, sports types, time frames, months, menus, dialogs and form labels or errors. An
 * implementation supplies the wording and callers only ask for it by method. Methods with
 * parameters receive the values the text needs, such as counts, scores, names or URL parts, so the
 * implementation decides where and how they appear. Parameterless methods stand for fixed text.
 * The interface holds no state and needs no call order, and because no method has a body, an
 * implementation must provide every one of them.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

/**
 * The GWT interop annotations make the interface's members reachable from JavaScript under their
 * Java names, so a script-side implementation or caller has to use exactly these method names.
 * Renaming a method here changes that JavaScript contract too.
 */
@JsType
@JsExport
public interface GeneralI18n {

    /**
     * The timed game-state methods take the phase as a primitive int. So a call always carries a
     * value and never null, and nothing in the signature keeps it positive or bounded. Each phase
     * kind (halve, period, quater, overtime), each break and each short form is a separate method.
     * A caller picks the wording by choosing the method, not by passing a flag.
     */
    String gameStateTimedHalveShort(int number);

    String gameStateTimedHalveBreakShort(int number);

    String gameStateTimedPeriodShort(int number);

    String gameStateTimedPeriodBreakShort(int number);

    String gameStateTimedQuaterShort(int number);

    String gameStateTimedQuaterBreakShort(int number);

    /**
     * These long forms match the short ones above one for one and take the same int. A caller that
     * switches between compact and full display has to switch the method it calls.
     */
    String gameStateTimedHalve(int number);

    String gameStateTimedHalveBreak(int number);

    String gameStateTimedPeriod(int number);

    String gameStateTimedPeriodBreak(int number);

    String gameStateTimedQuater(int number);

    String gameStateTimedQuaterBreak(int number);

    String gameStateTimedOvertimeShort(int number);

    String gameStateTimedOvertimeBreakShort(int number);

    String gameStateTimedOvertime(int number);

    String gameStateTimedOvertimeBreak(int number);

    /**
     * The frame number arrives as an int, like the timed phases, and the signature does not check
     * its range.
     */
    String gameStateFrame(int frame);

    String gameStateFrameShort(int frame);

    /**
     * The inning is passed as an int. Long and short forms are again separate methods with the
     * same single parameter.
     */
    String gameStateBaseball(int inning);

    String gameStateBaseballShort(int inning);

    /**
     * These state texts take no arguments. Any detail, such as which phase or score, has to come
     * from the parameterized methods instead.
     */
    String gameStateDiscontinuedShort();

    String gameStateDiscontinued();

    /**
     * Each sport gets its own shootout method rather than one method with a sport parameter.
     * Adding a sport means adding a method here, and every implementation must then provide it.
     */
    String gameStateSoccerShootout();

    String gameStateSoccerShootoutShort();

    String gameStateHandballShootout();

    String gameStateHandballShootoutShort();

    String gameStateIcehockeyShootout();

    String gameStateIcehockeyShootoutShort();

    String gameStateRugbyShootout();

    String gameStateRugbyShootoutShort();

    String gameStateRunningShort();

    String gameStateRunningBreakShort();

    String gameStatePreShort();

    String gameStatePostShort();

    String gameStatePostCanceledShort();

    String gameStateRunning();

    String gameStateRunningBreak();

    String gameStatePre();

    String gameStatePost();

    String gameStatePostCanceled();

    String gameStateSelectPrev();

    String gameStateSelectNext();

    /**
     * Both scores are ints in home-then-away order. Swapping the arguments still compiles, so the
     * order is kept only by the caller. For example, home 3 and away 1 must be passed as (3, 1).
     */
    String gameStateSuddenVictoryShort(int curHome, int curAway);

    String gameStateSuddenVictory(int curHome, int curAway);

    /**
     * The state arrives as a String, not as a number or enum. A caller can pass the String result
     * of another method of this interface, for example a game-state text, and the implementation
     * only embeds it.
     */
    String gameStateTransitionStartState(String stateAsText);

    String gameStateTransitionReturnState(String stateAsText);

    /**
     * The pregame and postgame transition texts take no state argument, unlike the start and
     * return variants above.
     */
    String gameStateTransitionPregame();

    String gameStateTransitionPostgame();

    String gameStateSuddenVictoryTitle();

    String gameScoreMain();

    String gameReasonInterceptionFumble();

    String gameEventSubstitution();

    String gameEventRuns();

    String gameEventScore();

    String gameEventScores();

    String gameEventGoal();

    String gameEventGoalPlayerSelect();

    String gameEventGoalOtherPlayerSelect();

    String gameEventGoalTeamSelect();

    /**
     * The second player's name arrives as a String. The method returns only the part of the text
     * about that player, so the caller joins it with the rest.
     */
    String gameEventGoalTextPartOtherPlayer(String player2);

    String gameEventSubstitutionPlayerSelect();

    String gameEventSubstitutionOtherPlayerSelect();

    /**
     * The team name is a String parameter and is embedded in the substitution text. The player
     * parts below are separate methods that take their own names.
     */
    String gameEventSubstitutionTextWithTeam(String team);

    String gameEventSubstitutionTextPartPlayer(String player);

    String gameEventSubstitutionTextPartOtherPlayer(String player2);

    String gameEventCards();

    String gameEventFoul();

    String gameEventSeriousFoul();

    String gameEventViolentConduct();

    String gameEventCharging();

    String gameEventLeg();

    String gameEventMatchPenalty();

    String gameEventMatchPenaltyText();

    String gameEventPenalty();

    String gameEventPenaltyText();

    String gameEventPoint();

    String gameEventRedCard();

    String gameEventRedCardText();

    String gameEventGoalOpportunity();

    String gameEventGoalOpportunityText();

    String gameEventFreeKick();

    String gameEventFreeKickText();

    String gameEventCornerKick();

    String gameEventCornerKickText();

    String gameEventOwnGoal();

    String gameEventOwnGoalText();

    String gameEventGoalPrevention();

    String gameEventYellowFlag();

    String gameEventYellowFlagText();

    String gameEventDirectFreeKick();

    String gameEventIndirectFreeKick();

    String gameEventGoalText();

    String gameEventSlewFooting();

    String gameEventHit();

    String gameEventHitText();

    String gameEventInjury();

    String gameEventInjuryText();

    String gameEventIcehockeyPenaltyText();

    String gameEventIcehockeyPenalty();

    String gameEventHandballPenalty();

    String gameEventHandballPenaltyText();

    String gameEventGreenCardText();

    String gameEventGreenCard();

    String gameEventYellowRedCard();

    String gameEventYellowRedCardText();

    String gameEventYellowCard();

    String gameEventYellowCardText();

    String gameEventStart();

    String gameEventPenaltyKickText();

    String gameEventPenaltyKick();

    String gameEventPenaltyCorner();

    String gameEventPenaltyCornerText();

    String gameEventPenaltyStroke();

    String gameEventPenaltyStrokeText();

    String gameEventPenaltyMarginText();

    String gameEventPenaltyMargin();

    String gameEventSoccerPenaltyMiss();

    String gameEventSoccerPenaltyMissText();

    String gameEventSoccerPenaltyMissCought();

    /**
     * The keeper's name is passed as a String. The WithoutKeeper method next to it takes nothing,
     * giving callers a call for the case where no name is available instead of passing a name.
     */
    String gameEventSoccerPenaltyMissCoughtWithKeeper(String keeper);

    String gameEventSoccerPenaltyMissCoughtWithoutKeeper();

    String gameEventSoccerPenaltyMissGoalBar();

    String gameEventSoccerPenaltyMissGoalPost();

    String gameEventSoccerPenaltyMissOutside();

    String gameEventIcehockeyPenaltyMiss();

    String gameEventIcehockeyPenaltyMissText();

    String gameEventIcehockeyPenaltyMissCought();

    /**
     * This follows the same split as the soccer variant. The ice hockey keeper text comes with or
     * without a keeper name, chosen by which method is called.
     */
    String gameEventIcehockeyPenaltyMissCoughtWithKeeper(String keeper);

    String gameEventIcehockeyPenaltyMissCoughtWithoutKeeper();

    String gameEventIcehockeyPenaltyMissGoalBar();

    String gameEventIcehockeyPenaltyMissGoalPost();

    String gameEventIcehockeyPenaltyMissOutside();

    String gameEventPenaltyMissShooter();

    String gameEventPenaltyMissKeeper();

    String gameEventDirectCornerKick();

    String gameEventDirectCornerKickText();

    String gameEventScoreText();

    String gameEventHeader();

    String gameEventHeaderText();

    String gameEventPenalties();

    String gameEventWritePreGameStory();

    String gameEventWritePostGameStory();

    String gameEventTimeout();

    String gameEventTimeoutText();

    String gameEventFieldGoal();

    String gameEventFieldGoalText();

    String gameEventSafety();

    String gameEventSafetyText();

    String gameEventThreePoint();

    String gameEventThreePointText();

    String gameEventTurnover();

    String gameEventTurnoverText();

    String gameEventTouchdown();

    String gameEventTouchdownText();

    String gameEventTurnoverOnDowns();

    String gameEventTurnoverOnDownsText();

    String gameEventPAT2();

    String gameEventPAT2Text();

    /**
     * The run count is an int, and the text and short forms take the same value. Counts of 0 or
     * negative numbers are not excluded by the signature.
     */
    String gameEventRun(int runs);

    String gameEventRunText(int runs);

    /**
     * This homerun method takes the run count as an int, matching gameEventHomerunText below. The
     * parameterless gameEventHomerun further down needs no count.
     */
    String gameEventHomerunScore(int runs);

    String gameEventHomerunText(int runs);

    String gameEventRunOnly();

    String gameEventBlueCardText();

    String gameEventBlueCard();

    String gameEventBlockText();

    String gameEventBlock();

    String gameEventDropgoal();

    String gameEventDropgoalText();

    String gameEventTry();

    String gameEventTryText();

    String gameEventFreeThrowText();

    String gameEventFreeThrow();

    String gameEventTwoPointsText();

    String gameEventTwoPoints();

    String gameEventPATText();

    String gameEventPAT();

    String gameEventOnePoint();

    String gameEventOnePointText();

    String gameEventPuntReturn();

    String gameEventPuntText();

    String gameEventPunt();

    String gameEventKickReturn();

    String gameEventInterception();

    String gameEventInterceptionText();

    String gameEventFumble();

    String gameEventFumbleText();

    String gameEventConversion();

    String gameEventConversionText();

    String gameEventEndgame();

    String gameEventParryText();

    /**
     * The scores arrive here as Strings, not ints, so the caller formats them before the call.
     * Home comes first and away second, and the compiler cannot catch a swap between two Strings.
     */
    String gameEventEndgameWithScore(String curHome, String curAway);

    /**
     * This adds a third String for the sets after the two scores. All three are Strings, so their
     * order is kept only by position.
     */
    String gameEventEndgameWithScoreAndSets(String curHome, String curAway, String sets);

    /**
     * Unlike the endgame variants above, this sudden-victory form takes the scores as ints in
     * home-then-away order, for example (2, 1).
     */
    String gameEventSuddenVictoryEndgameWithScore(int curHome, int curAway);

    String gameEventPass();

    String gameEventError();

    String gameEventErrorText();

    String gameEventGame();

    String gameEventGameLegText();

    String gameEventGameScoreText();

    String gameEventSoccerPenaltyKick();

    String gameEventSoccerPenaltyKickHandText();

    String gameEventSoccerPenaltyKickFoulText();

    String gameEventSoccerPenaltyKickText();

    String gameEventSoccerPenaltyKickFoulPlayerSelectFoulee();

    String gameEventSoccerPenaltyKickFoulPlayerSelectFouler();

    String gameEventSoccerPenaltyKickTeamSelectTitle();

    String gameEventSoccerPenaltyKickHand();

    String gameEventSoccerPenaltyKickFoul();

    /**
     * The minutes are passed as a String, not an int. A caller holding a number has to convert it
     * first.
     */
    String gameEventMinutes(String number);

    String gameEventUnsportsmanlikeConduct();

    String gameEventIllegalSubstitution();

    String gameEventDissentByWordOrAction();

    String gameEventTooManyMenOnTheIce();

    String gameEventDelayOfGame();

    String gameEventBully();

    String gameEventBullyText();

    String gameEventAce();

    String gameEventAceText();

    String gameEventInsult();

    String gameEventHomerun();

    String gameEventGameTimePenaltyEvent();

    String gameEventFivePlusGameTimePenaltyEvent();

    /**
     * The two penalty-minute variants also take the minutes as a String. Each variant's extra
     * wording comes from which method is called, not from a parameter.
     */
    String gameEventMinutesWithGameTimePenaltyEvent(String number);

    String gameEventMinutesWithMisconductPenaltyEvent(String number);

    /**
     * Each penalty reason is its own parameterless method. Looking up a reason by code or name
     * therefore has to happen in the caller, which then calls the matching method.
     */
    String gameEventReasonMisconductPenalty();

    String gameEventReasonAbuseOfOfficials();

    String gameEventReasonBenchMinor();

    String gameEventReasonBoarding();

    String gameEventReasonButtEnding();

    String gameEventReasonCheckingFromBehind();

    String gameEventReasonDivingOrEmbellishment();

    String gameEventReasonElbowing();

    String gameEventReasonFisticuffs();

    String gameEventReasonHeadButting();

    String gameEventReasonHighSticking();

    String gameEventReasonHooking();

    String gameEventReasonIllegalCheckToTheHead();

    String gameEventReasonIllegalEquipment();

    String gameEventReasonInterference();

    String gameEventReasonKicking();

    String gameEventReasonKneeing();

    String gameEventReasonRoughing();

    String gameEventReasonSpearing();

    String gameEventReasonStickChecking();

    String gameEventReasonStickHolding();

    String gameEventReasonTripping();

    String gameEventHolding();

    String gameEventSlashing();

    String gameEventTwoMinuteWarning();

    String gameEventCrossCheck();

    String gameEventTwoMinuteWarningText();

    String gameEventVideoChallenge();

    String gameEventVideoChallengeText();

    String gameEventVideoChallengeApprovedText();

    String gameEventVideoChallengeApproved();

    String gameEventVideoChallengeRevoked();

    String gameEventVideoChallengeRevokedText();

    /**
     * The official roles are separate parameterless lookups, one per role.
     */
    String gameOfficialReferee();

    String gameOfficialFouthOfficial();

    String gameOfficialAssistant();

    String pullToRefresh();

    String loading();

    String required();

    String selectionRequired();

    /**
     * Each sports type and group has its own method. There is no lookup by identifier, so a caller
     * that holds a sports type value maps it to one of these methods itself.
     */
    String sportstype();

    String sportstypeGroupBadminton();

    String sportstypeGroupNinepins();

    String sportstypeGroupTennis();

    String sportstypeConference();

    String sportstypeNews();

    String sportstypeNewsBeta();

    String sportstypeBadminton();

    String sportstypeBadmintonTeam();

    String sportstypeFieldhockey();

    String sportstypeNinepins100();

    String sportstypeNinepins120();

    String sportstypeNinepins120Ko();

    String sportstypeNinepins120Ranked();

    String sportstypeNinepins120TeamRanked();

    String sportstypeNinepinsSprint120();

    String sportstypeNinepinsSprint120Tournament();

    String sportstypeSoccer();

    String sportstypeTennis();

    String sportstypeTennisTeamScoring();

    String sportstypeVolleyball();

    String sportstypeBeachVolleyball();

    String sportstypeBaseball();

    String sportstypeHandball();

    String sportstypeBasketball();

    String sportstypeTabletennis();

    String sportstypeDarts();

    String sportstypeFloorball();

    String sportstypeIcehockey();

    String sportstypeSoftball();

    String sportstypeFutsal();

    String sportstypeRugbyUnion();

    String sportstypeAmericanFootball();

    String sportstypeBudo();

    String sportstypeMotoball();

    String sportstypeTriathlon();

    String sportstypeGeneric();

    /**
     * The timeframe labels are fixed texts with no date argument. Any date math happens before the
     * caller picks one of them.
     */
    String timeframe();

    String timeframeUpcoming();

    String timeframeCurrent();

    String timeframeToday();

    String timeframeTomorrow();

    String timeframeThisWeek();

    String timeframeNextWeek();

    String timeframeThisMonth();

    String timeframeNextMonth();

    String timeframeFuture();

    String timeframeAll();

    /**
     * Weekday names are one method per day. A caller with a numeric weekday maps it to the method
     * itself, and no index parameter exists here.
     */
    String timeframeMonday();

    String timeframeTuesday();

    String timeframeWednesday();

    String timeframeThursday();

    String timeframeFriday();

    String timeframeSaturday();

    String timeframeSunday();

    /**
     * The twelve month names are separate methods with no index parameter. A caller holding a
     * month number, such as 3, has to choose monthMarch on its own.
     */
    String monthJanuary();

    String monthFebruary();

    String monthMarch();

    String monthApril();

    String monthMay();

    String monthJune();

    String monthJuly();

    String monthAugust();

    String monthSeptember();

    String monthOctober();

    String monthNovember();

    String monthDecember();

    String organizations();

    String teams();

    String locations();

    String tournaments();

    String tournament();

    String users();

    String teamName();

    String playerName();

    String save();

    String cancel();

    String reset();

    String tag();

    String create();

    String edit();

    String done();

    String ok();

    String actionItemDelete();

    String delete();

    String loadMore();

    /**
     * The date and time arrive as Strings that are already formatted. The implementation only
     * places them in the title.
     */
    String liveFilterTitle(String date, String time);

    String liveFilterUpcoming();

    String liveFilterCurrent();

    String liveFilterPrevious();

    String searchStartSearchMessage();

    String errorCommunication();

    String errorFunctionNotAvailableForOldTicker();

    String actionEventEditMessage();

    String actionEventEditMessageShort();

    String actionEventStickyShort();

    String actionEventEditMessageInline();

    String actionEventUpdateMessageShort();

    String actionEventSticky();

    String actionEventUnsticky();

    String actionEventDelete();

    String actionEventEditDate();

    String actionEventEditData();

    String actionEventCopyToConference();

    String errorShareEventNotPossible();

    String actionEventEditTags();

    String contentNotEditableInApp();

    String actionGameOver();

    String actionEventEditMatchScoreboard();

    String actionContinueTicker();

    String actionEventFilterHide();

    String actionEventFilterShow();

    String adjustGameState();

    String filter();

    String actionEventMediaMessage();

    String actionItemAdd();

    String actionEventLock();

    String actionEventUnlock();

    String actionEditEvent();

    String actionEditHomeLineup();

    String actionEditAwayLineup();

    String actionMediaDelete();

    String actionMediaUpload();

    String errorShareMediaNotPossible();

    String actionCreateTicker();

    String actionEditTicker();

    String actionEditMatchOpponents();

    String actionEditMatchOpponentsSubstitute();

    String actionEditRankedParticipants();

    String actionConferenceAllEvents();

    String actionConferenceOnlyImportantEvents();

    String actionCommentShow();

    String actionCommentHide();

    /**
     * The unrecognized sports type is passed in as a String so the message can name it.
     */
    String errorUnknownSportstype(String sportstype);

    String actionShareTitle();

    String mainMenuAccountSettings();

    /**
     * This builds the returned String from three String inputs: a base URL, a language and a
     * session. Because all three share one type, a wrong argument order still compiles. The result
     * contains whatever session value the caller passes.
     */
    String mainMenuAccountSettingsUrl(String baseUrl, String language, String session);

    String mainMenuLogoutTitle();

    String mainMenuLoginTitle();

    String reporterHomeEmptyMessage();

    String homeScreenLoginButton();

    String homeScreenLoginTeaser();

    String homeScreenLoginTeaserText();

    String homeScreenTitle();

    String homeScreenCurrentHeadline();

    String homeScreenNavigationHeadline();

    String mainMenuSupportUrl();

    String mainMenuSupportTitle();

    String mainMenuSwitchUserTitle();

    String mainMenuImprintTitle();

    String mainMenuDataPrivacyTitle();

    String orgaSelectLoggedInOrganizations();

    String orgaSelectLoggedOutOrganizations();

    String sportstypeAll();

    String privacyExplanationCrashReporting();

    String privacyTitleCrashReporting();

    String privacyToggleCrashReporting();

    String privacyToggleCrashReportingAskAlways();

    String privacyExplanationExternalTracking();

    String privacyTitleExternalTracking();

    String privacyToggleExternalTracking();

    String privacyTitleInternalTracking();

    String privacyExplanationInternalTracking();

    String privacyResetButtonInternalTracking();

    String privacyResetDoneInternalTracking();

    String privacyDataPrivacyPolicyTitle();

    String actionSocialSearch();

    String saveClip();

    String formWriteMessageRichTextAreaTitle();

    String formWriteMessageRichTextAreaAltText();

    String formWriteMessageHeadlineAltText();

    String formWriteMessageMediaUploadAreaTitle();

    String formWriteMessageMediaUploadAreaAltText();

    String formWriteMessageMediaUploadDeleteDialogTitle();

    String formWriteMessageMediaUploadDeleteDialogMessage();

    String formWriteMessageMediaUploadUseCamera();

    String formWriteMessageMediaUploadUseImage();

    String formWriteMessageMediaUploadUseVideo();

    String formWriteMessageMediaUploadUseLibrary();

    String formWriteMessageWebEmbedAreaTitle();

    String formWriteMessageWebEmbedAreaAltText();

    String formWriteMessageWebEmbedAreaDeleteDialogTitle();

    String formWriteMessageWebEmbedAreaDeleteDialogMessage();

    String formWriteMessageWebEmbedAreaClipboardLinkDialogTitle();

    /**
     * The link is passed as a String for the dialog message. The other web-embed texts take no
     * arguments.
     */
    String formWriteMessageWebEmbedAreaClipboardLinkDialogMessage(String link);

    String formWriteMessageWebEmbedAreaAddLink();

    String formWriteMessageWebEmbedAreaAddLinkDialogTitle();

    String formWriteMessageWebEmbedAreaAddLinkDialogMessage();

    String locationFieldNoValidValueSet();

    String scoreboardPoints();

    String scoreboardSetScores();

    String commentDeletedText();

    String scoreCalculationAdd();

    String scoreCalculationSubtract();

    String scoreCalculationSingle();

    String scoreTypePoint();

    String scoreTypePins();

    String scoreTypeTime();

    String scoreboardNinepinsSP();

    String scoreboardNinepinsMP();

    String scoreboardNinepinsPins();

    String scoreboardBudoPoints();

    String scoreGamestateChooseEditState();

    String scoreGamestateChooseEditScore();

    String scoreboardSingleMatchs();

    String scoreboardDoubleMatchs();

    String scoreboardSuddenVictory();

    String actionReportContent();

    /**
     * The path is passed as a String so the error text can include it.
     */
    String errorGameManager(String path);

    String formEventChooseSkip();

    String actionCommentPostUserComment();

    String actionCommentPostUserMedia();

    String rankedScoresAllParticipants();

    String formEditRankedTeams();

    String formEditRankedParticipants();

    String actionComments();

    String listSyncingGames();

    String formEditEventDateAutoPublish();

    String formEditEventDateImplausibleDate();

    String formEditEventReportContentTypeSpam();

    String formEditEventReportContentTypeNudity();

    String formEditEventReportContentTypeCopyright();

    String formEditEventReportContentTypeViolence();

    String formEditEventReportContentTypeOther();

    String formEditEventGamestateChoiceTitle();

    String formEditEventGamestateChoiceAltTitle();

    String formEditEventGamestateChoiceMissing();

    String formEditEventImportanceTitle();

    String formEditEventImportanceTitleMissing();

    String formEditEventImportanceSticky();

    String formEditEventImportanceStickyNoHighlight();

    String formEditEventImportanceMilestone();

    String formEditEventImportanceMilestoneAltText();

    String formEditEventImportanceNone();

    String formEditEventImportanceInPlace();

    String formEditReportContentPostSuccess();

    String formEditReportContentPostError();

    String formEditReportContentTypeTitle();

    String formEditReportContentTypeMessage();

    String tickerMediaDetailDelete();

    String tickerMediaDetailDownload();

    String tickerMediaDetailShare();

    String tickerMediaDetailDuration();

    String tickerMediaDetailVideoResolution();

    String tickerMediaDetailVideoCodec();

    String tickerMediaDetailAudioCodec();

    String tickerMediaDetailFileSize();

    String tagWaiting();

    String tagExporting();

    String tagEncoding();

    String tagDone();

    String tagUploaded();

    String tagFatal();

    /**
     * The current and total values are two ints in that order, for example (12, 40) for 12 of 40.
     * The signature does not require current to be at most total.
     */
    String megabytes(int current, int total);

    String formEditSpectatorCountFieldTitle();

    String formEditSpectatorCountAltText();

    String formEditEditMediaTitle();

    String formEditMediaTitleAndCredit();

    String formEditMediaCredit();

    String tickerRowLineupHeadline();

    String lineupBlockSpecialTeams();

    String lineupBlockOffense();

    String lineupBlockDefense();

    String lineupBlockFieldPlayer();

    String lineupBlockCaptain();

    String lineupBlockKeeper();

    String lineupBlockInactive();

    String lineupBlockActive();

    String lineupBlockBench();

    String lineupBlockSoccerMidfield();

    String lineupBlockSoccerForward();

    String lineupBlockFullBack();

    String lineupBlockSoccerDefense();

    String lineupBlockLibero();

    String lineupBlockThreeQuaters();

    String lineupBlockForward();

    String lineupBlockHalfBacks();

    String lineupBlockBackRowForwards();

    String lineupBlockSecondRowForwards();

    String lineupBlockFrontRowForwards();

    String lineupBlockStartingPitcher();

    String lineupBlockLineup();

    String tickerRowMetaHeadline();

    String tickerRowMetaLastUpdated();

    String tickerRowMetaTournament();

    String tickerRowMetaLocation();

    String tickerRowMetaSpectators();

    String tickerRowMetaOfficials();

    String tickerRowMetaStartsAt();

    String tickerEventIsScheduledPostMessage();

    String tickerEventNewerEditorMessage();

    String tickerEventNewerEditorAlertTitle();

    String tickerEventNewerEditorAlertMessage();

    String tickerWriteAddMessage();

    String tickerWriteAddMedia();

    String tickerWriteAddPhoto();

    String tickerWriteAddVideo();

    String tickerWriteAddVideoClip();

    String tickerWriteAddVideoClipSubtitle();

    String tickerWriteAddOnAir();

    String tickerWriteDeleteMessageDialogTitle();

    String tickerWriteDeleteMessageDialogMessage();

    String tickerWriteEmptyMessage();

    String tickerWriteInterstitialToggle();

    String tickerWriteTextModeButton();

    String tickerWriteTextModeText();

    String tickerWriteVideoClipModeButton();

    String tickerWriteVideoClipModeText();

    String tickerWriteVideoAddEvent();

    String tickerWriteVideoAddNewEvent();

    String tickerWriteVideoAddPreviousEvent();

    String formCreateTitleFieldTitle();

    String formCreateTitleFieldAltText();

    String formCreateTitleFieldTooShort();

    String formCreateTitleFieldTooLong();

    String formCreateTournamentFieldTitle();

    String formCreateTournamentFieldAltText();

    String formCreateTournamentFieldTooShort();

    String formCreateTournamentFieldTooLong();

    String formCreateTournamentFieldInvalidForOrganization();

    String formCreateHomeTeamFieldTitle();

    String formCreateHomeTeamFieldAltText();

    String formCreateTeamFieldMissing();

    String formCreateTeamFieldTooShort();

    String formCreateTeamFieldTooLong();

    String formCreateTeamFieldInvalidForOrganization();

    String formCreateHomePlayerFieldTitle();

    String formCreateHomePlayerFieldPlayerAltText();

    String formCreateAwayTeamFieldTitle();

    String formCreateAwayTeamFieldAltText();

    String formCreateAwayPlayerFieldTitle();

    String formCreateAwayPlayerFieldPlayerAltText();

    String formCreateLocationFieldTitle();

    String formCreateLocationFieldAltText();

    String formCreateLocationFieldTitleMissing();

    String formCreateLocationFieldAddress();

    String formCreateLocationFieldZip();

    String formCreateLocationFieldCity();

    String formCreateLocationFieldState();

    String formCreateLocationFieldCountry();

    String formCreateLocationFieldLocationSuggestion();

    String formCreateLocationFieldUseLocationSuggestion();

    String formCreateLocationMap();

    String formCreateStartsAtTtile();

    String formCreateStartsAtAltText();

    String formCreateRulesAreaTitle();

    String formCreateNumberOfPhasesTitle();

    String formCreateNumberOfPhasesOne();

    String formCreateNumberOfPhasesTwo();

    String formCreateNumberOfPhasesThree();

    String formCreateNumberOfPhasesFour();

    String formCreateNumberOfPhasesAltText();

    String formCreateNumberOfPhasesIsInvalid();

    String formCreateTimingTypeTitle();

    String formCreateTimingTypeNone();

    String formCreateTimingTypeCountDown();

    String formCreateTimingTypeAggregatingCountUp();

    String formCreateTimingTypeAggregatingCountUpWithInjury();

    String formCreateTimingTypeCountUp();

    String formCreateTimingTypeIsInvalid();

    String formCreateTimingTypeAltText();

    String formCreateRegularLengthTitle();

    String formCreateRegularLengthAltText();

    /**
     * The length is passed as minutes and seconds, split by the caller. For example, 5400 seconds
     * becomes (90, 0). The signature does not limit seconds to 0 through 59.
     */
    String formCreateRegularLengthValueFormat(int minutes, int seconds);

    String formCreateOvertimeLengthTitle();

    String formCreateOvertimeLengthAltText();

    /**
     * The overtime length takes only minutes, unlike the regular length above, which also takes
     * seconds.
     */
    String formCreateOvertimeLengthValueFormat(int minutes);

    String formCreateAllowCommentsTitle();

    String formCreateShowOnTickarooTitle();

    String formCreateEditorialPublishingTitle();

    String formCreateGamePhaseTitle();

    String formCreateGamePhaseScoringTitle();

    /**
     * The phase count, regular time and overtime arrive as ints, while the timing type arrives as
     * a String. The caller converts the timing type to text before the call, and the four
     * arguments must stay in this order.
     */
    String formCreateRulesDescripion(int phases, int regularTime, int overtime, String timingType);

    String formCreateTickerSelectSearch();

    /**
     * The count is an int. The parameterless formCreateTickerSelectCurrent below gives the same
     * label for callers without a count.
     */
    String formCreateTickerSelectCurrentWithCount(int count);

    String formCreateTickerSelectCurrent();

    String formCreateconferenceNoFilters();
    String formCreateconferenceNoSearchResult();
    String formCreateTagsTitle();

    String formCreateTagsAltText();

    String formCreateTagListAltText();

    String formCreateSubmitCreate();

    String formCreateSubmitAction();

    String formCreateSubmitEdit();

    String formCreateOptionsAreaTitle();

    String formCreateOptionsUnavailable();

    String formCreateMarketplaceFieldSell();

    String formCreateMarkteplaceFieldDetail();

    String formCreateMarketplaceFieldPricing();

    String formCreateMarketplacePricingsNotAvailable();

    String formCreateMarketplaceAreaTitle();

    String formCreateConferenceLivecasts();

    String formCreateConferenceNoTickerSelected();

    String formCreateDelete();

    String formCreateDeleteDialogMessage();

    String formCreateDeleteDialogTitle();

    String formGameCreateMatch();

    /**
     * The team or player name is passed in as a String, and the away variant below takes the same
     * single argument.
     */
    String formMatchCreateHome(String name);

    String formMatchCreateAway(String name);

    String formMatchCreatePlayer1();

    String formMatchCreatePlayer2();

    String formMatchCreateDelete();

    String formMatchCreateDeleteDialogMessage();

    String formMatchCreateDeleteDialogTitle();

    String formLineupSelectPlayerFieldAltText();
    String formEventSelectTeamTitle();

    String formEventSelectTeamMissing();

    String formEventSelectTeamAltText();

    String formEventSelectPlayerMissing();

    String formEventSelectPlayerFieldTooLong();

    String formEventPlayerSelectFieldTooShort();

    String formEventSelectPlayerFieldAltText();

    String formEventSelectSubtypeTitle();

    String formEventSelectSubtypeAltText();

    String formEventSelectSubtypeMissing();

    String formEventSelectReasonTitle();

    String formEventSelectReasonAltText();

    String formEventListSelectEventTitle();

    String formEventListSelectEventAltText();

    String gameEventSubstitutionText();

    String formFieldErrorBlank();

    String errorPostCommentNotPossible();

    String formTickerEventFilterAll();

    String formTickerEventFilterMessages();

    /**
     * The published and unpublished filter labels each take an int size. A caller passes the two
     * counts separately, one to each method.
     */
    String formTickerEventFilterPublished(int size);

    String formTickerEventFilterUnpublished(int size);

    String createTickerSelectSportstypeTitle();

    String createTickerSelectSportstypeGroupTitle();

    /**
     * The three organization texts take the organization's name as a String. The NotConfigured
     * variant below takes no name.
     */
    String createTickerOrganizationNoAdminDescription(String orgaName);

    String createTickerOrganizationNoSportstypesText(String orgaName);

    String createTickerOrganizationNoAdminText(String orgaName);

    String createTickerOrganizationNotConfiguredText();

    String createTickerSelectOrganizationTitle();

    String createTickerSelectSportstype();

    String createTickerSelectSportstypeGroup();

    String createTickerSelectSportstypeGroupCustomTemplate();

    String createTickerSelectCustomTemplateTitle();

    String createTickerCustomTemplate();

    String createTickerHintHeadline();

    String createTickerSelectOrganization();

    String formCustomTemplateTagTitle();

    String formCustomTemplateTagAltText();

    String formCustomTemplateTagInvalidValue();

    String formGameEventSelectPlayerHeadline();

    String formGameEventSelectOtherPlayerHeadline();

    String dialogBlockTitle();

    String dialogBlockMessage();

    String dialogBlockOk();

    String dialogBlockCancel();

    String filterAllTournaments();

    /**
     * The substitute's number is passed as an int, and the signature sets no range.
     */
    String formGameEventSelectSubstitute(int number);

    String formWriteMessageMediaUploadUseLatest();

    /**
     * The bounds arrive as two ints in min-then-max order, for example (1, 99). The signature does
     * not check that min is at most max.
     */
    String formNumberFieldErrorOutOfBounds(int min, int max);

}
