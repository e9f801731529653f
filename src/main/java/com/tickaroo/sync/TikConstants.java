/*
 * Holds the string and integer codes that the sync layer shares. These cover config keys, model
 * enum values, permission and role codes, API option names, notification names and error keys,
 * plus integer levels, subtypes, statuses and batch sizes. Every member is a public static final
 * field read by name, and the class has no methods and no state beyond an empty constructor. Many
 * Integer constants are defined by referring to earlier ones, so their values come from chains of
 * aliases rather than literals. String values are unique only within their own group.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * The JsNamespace string matches the Java package, so GWT's JavaScript interop places the class
 * under that same dotted name.
 */
@JsNamespace("com.tickaroo.sync")
public class TikConstants {

    /**
     * The exported public constructor lets JavaScript code create an instance; it does no work,
     * since every value lives in static fields.
     */
    @JsExport
    public TikConstants() {
    }

    /**
     * Configuration keys are lower-case snake case; the sportstype key has the same text as
     * TikApiOptionClientSportstype, so a map keyed by either constant finds the same entry.
     */
    public static final String TikConfigKeySportstype           = "sportstype";
    public static final String TikConfigKeyImportantGamestates  = "important_gamestates";
    public static final String TikConfigKeyImportantEventTypes  = "important_event_types";
    public static final String TikConfigKeyLogLevel             = "log_level";
    public static final String TikConfigKeyLogScopes            = "log_scopes";
    public static final String TikConfigKeyServerURL            = "server_url";
    public static final String TikConfigKeyMongoURL             = "mongo_url";
    public static final String TikConfigKeyRootDIR              = "root_dir";
    public static final String TikConfigKeyAssetDIR             = "asset_dir";
    public static final String TikConfigKeyUserID               = "user_id";
    /**
     * The value "background_not" does not spell out the field name, so refer to it through the
     * constant rather than retyping the text.
     */
    public static final String TikConfigKeyNotificationsOnBackground    = "background_not";

    /**
     * Gender codes are single letters; "o" is also the text of TikPermissionRightOwner and
     * TikModelOrganizationRoleOwner, so a bare value cannot tell which group it came from.
     */
    public static final String TikModelGenderFemale             = "f";
    public static final String TikModelGenderMale               = "m";
    public static final String TikModelGenderOther              = "o";

    /**
     * Sportstype values are matched as exact lower-case strings; a prefix test on "ninepins120"
     * would match six constants here (plain, ko, _sprint, _sprint_tournament, _ranked,
     * _team_ranked) but not "ninepins100".
     */
    public static final String TikModelSportstypeNinepins100                = "ninepins100";
    public static final String TikModelSportstypeNinepins120                = "ninepins120";
    public static final String TikModelSportstypeNinepins120Ko              = "ninepins120ko";
    public static final String TikModelSportstypeNinepins120Sprint          = "ninepins120_sprint";
    public static final String TikModelSportstypeNinepins120SprintTournament  = "ninepins120_sprint_tournament";
    public static final String TikModelSportstypeNinepins120Ranked          = "ninepins120_ranked";
    public static final String TikModelSportstypeNinepins120TeamRanked      = "ninepins120_team_ranked";
    public static final String TikModelSportstypeSoccer             = "soccer";
    public static final String TikModelSportstypeVolleyball         = "volleyball";
    public static final String TikModelSportstypeTennis             = "tennis";
    /**
     * "tennis_team_scoring" begins with "tennis", so only an equality test tells it apart from
     * TikModelSportstypeTennis; the same holds for badminton_team, beach_volleyball and news_beta.
     */
    public static final String TikModelSportstypeTennisTeamScoring  = "tennis_team_scoring";
    public static final String TikModelSportstypeHandball           = "handball";
    public static final String TikModelSportstypeBadminton          = "badminton";
    public static final String TikModelSportstypeBadmintonTeam      = "badminton_team";
    public static final String TikModelSportstypeGeneric            = "generic";
    public static final String TikModelSportstypeBasketball         = "basketball";
    public static final String TikModelSportstypeTabletennis        = "tabletennis";
    public static final String TikModelSportstypeRugbyUnion         = "rugby_union";
    public static final String TikModelSportstypeBeachVolleyball    = "beach_volleyball";
    public static final String TikModelSportstypeConference         = "conference";
    public static final String TikModelSportstypeIcehockey          = "icehockey";
    public static final String TikModelSportstypeAmericanFootball   = "american_football";
    public static final String TikModelSportstypeFloorball          = "floorball";
    public static final String TikModelSportstypeFutsal             = "futsal";
    public static final String TikModelSportstypeFieldhockey        = "fieldhockey";
    public static final String TikModelSportstypeBaseball           = "baseball";
    public static final String TikModelSportstypeSoftball           = "softball";
    public static final String TikModelSportstypeMotoball           = "motoball";
    public static final String TikModelSportstypeBodo               = "bodo";
    public static final String TikModelSportstypeBudo               = "budo";
    public static final String TikModelSportstypeNews               = "news";
    public static final String TikModelSportstypeNewsBeta           = "news_beta";
    public static final String TikModelSportstypeBlog               = "blog";
    public static final String TikModelSportstypeDarts              = "darts";
    public static final String TikModelSportstypeTriathlon          = "triathlon";

    /**
     * Embed types are capitalised names, unlike most values here, and String.equals is
     * case-sensitive, so "webembed" would match neither.
     */
    public static final String TikModelEmbedTypeWebEmbed            = "WebEmbed";
    public static final String TikModelEmbedTypeWebEmbedCode        = "WebEmbedCode";

    /**
     * "sticky" is a prefix of "stickyNoHighlight", so startsWith would confuse the two; compare
     * whole values.
     */
    public static final String TikModelEventHighlightTypeNone               = "";
    public static final String TikModelEventHighlightTypeMilestone          = "milestone";
    public static final String TikModelEventHighlightTypeSticky             = "sticky";
    public static final String TikModelEventHighlightTypeStickyNoHighlight  = "stickyNoHighlight";
    public static final String TikModelEventHighlightTypeInPlace            = "inplace";

    /**
     * Game-over reasons are single letters; "r" for retirement is the same text as read
     * permission, ready-for-upload and play-right coin toss, so the field being read decides its
     * meaning.
     */
    public static final String TikModelGameStateInfoGameOverReasonNone          = "";
    public static final String TikModelGameStateInfoGameOverReasonPenalty       = "p";
    public static final String TikModelGameStateInfoGameOverReasonScore         = "s";
    public static final String TikModelGameStateInfoGameOverReasonRetirement    = "r";

    /**
     * Lineup positions pair a letter with a slot number: "s0" for a single player, "d1" and "d2"
     * for the two players of a double.
     */
    public static final String TikModelLineupInfoLineupPositionSinglePlayer     = "s0";
    public static final String TikModelLineupInfoLineupPositionDoublePlayer1    = "d1";
    public static final String TikModelLineupInfoLineupPositionDoublePlayer2    = "d2";

    public static final String TikModelMediaSubtypeVideo        = "v";
    public static final String TikModelMediaSubtypeAudio        = "a";
    public static final String TikModelMediaSubtypeImage        = "i";

    /**
     * Upload states mix one-letter codes with three-letter ones ("exp", "err", "ftl"), so code
     * that stores or checks them must not assume a single character.
     */
    public static final String TikModelMediaUploadStateNone             = "";
    public static final String TikModelMediaUploadStateWaiting          = "w";
    public static final String TikModelMediaUploadStateExporting        = "exp";
    public static final String TikModelMediaUploadStateReadyForUpload   = "r";
    public static final String TikModelMediaUploadStateUploading        = "u";
    public static final String TikModelMediaUploadStateFinished         = "f";
    public static final String TikModelMediaUploadStateFailed           = "err";
    public static final String TikModelMediaUploadStateFatal            = "ftl";

    public static final String TikModelMatchOptionsTennisTiebreakTypeNone           = "";
    public static final String TikModelMatchOptionsTennisTiebreakTypeTiebreak       = "t";
    public static final String TikModelMatchOptionsTennisTiebreakTypeClassic        = "c";
    public static final String TikModelMatchOptionsTennisTiebreakTypeMatchTiebreak  = "m";

    /**
     * "au" is a prefix of "aui", so only an exact match separates aggregating count-up from the
     * variant with injury time.
     */
    public static final String TikModelGameOptionsTimingTypeNone                    = "";
    public static final String TikModelGameOptionsTimingTypeCountUp                 = "u";
    public static final String TikModelGameOptionsTimingTypeCountDown               = "d";
    public static final String TikModelGameOptionsTimingTypeAggregatingCountUp      = "au";
    public static final String TikModelGameOptionsTimingTypeAggregatingCountUpWithInjury    = "aui";

    /**
     * Opponent selection uses the digit strings "1" and "2"; Integer.valueOf(1).equals("1") is
     * false, so an int must be turned into text before comparing.
     */
    public static final String TikModelOpponentSelectNone           = "";
    public static final String TikModelOpponentSelectHome           = "1";
    public static final String TikModelOpponentSelectAway           = "2";

    /**
     * Participant statuses are whole lower-case words, matched exactly.
     */
    public static final String TikModelTournamentsParticipantStatusActive        = "active";
    public static final String TikModelTournamentsParticipantStatusInactive      = "inactive";
    public static final String TikModelTournamentsParticipantStatusForfeit       = "forfeit";
    public static final String TikModelTournamentsParticipantStatusDisqualified  = "disqualified";
    public static final String TikModelTournamentsParticipantStatusJoin          = "join";
    public static final String TikModelTournamentsParticipantStatusIneligible    = "ineligible";
    public static final String TikModelTournamentsParticipantStatusBye           = "bye";

    public static final String TikModelReportContentTypeSpam            = "spam";
    public static final String TikModelReportContentTypeNudity          = "nudity";
    public static final String TikModelReportContentTypeViolence        = "violence";
    public static final String TikModelReportContentTypeCopyright       = "copyright";
    public static final String TikModelReportContentTypeOther           = "other";

    /**
     * Permission rights are single letters that overlap other groups: "w" is also the waiting
     * upload state and "c" the classic tiebreak type.
     */
    public static final String TikPermissionRightOwner          = "o";
    public static final String TikPermissionRightRead           = "r";
    public static final String TikPermissionRightWrite          = "w";
    public static final String TikPermissionRightClaim          = "c";

    /**
     * Permission types are capitalised names and are compared with their exact case.
     */
    public static final String TikPermissionTypeUser            = "User";
    public static final String TikPermissionTypeOrganization    = "Organization";
    public static final String TikPermissionTypeAPIClient       = "APIClient";

    public static final String TikModelScoreInfoScoreRulingInvalid      = "invalid";
    public static final String TikModelScoreInfoScoreRulingDefaultHome  = "default_home";
    public static final String TikModelScoreInfoScoreRulingDefaultAway  = "default_away";

    /**
     * Code-violation codes are mixed-case abbreviations of two or three letters ("BA", "PhA",
     * "VOb"), so a case-insensitive match could make different codes collide.
     */
    public static final String TikModelScoreInfoTennisCodeViolationBallAbuse            = "BA";
    public static final String TikModelScoreInfoTennisCodeViolationRacketAbuse          = "RA";
    public static final String TikModelScoreInfoTennisCodeViolationVerbalAbuse          = "VA";
    public static final String TikModelScoreInfoTennisCodeViolationPhysicalAbuse        = "PhA";
    public static final String TikModelScoreInfoTennisCodeViolationVisibleObscenity     = "VOb";
    public static final String TikModelScoreInfoTennisCodeViolationAudibleObscenity     = "AOb";
    public static final String TikModelScoreInfoTennisCodeViolationCoaching             = "CC";
    public static final String TikModelScoreInfoTennisCodeViolationUnreasonableDelay    = "Del";
    public static final String TikModelScoreInfoTennisCodeViolationUnsportsmanlikeConduct    = "UnC";

    /**
     * Penalty "D" is the same text as TikModelScoreInfoTennisMatchPointTypeDoubleFault, and "P" or
     * "G" carry no group marker, so the surrounding field fixes the meaning.
     */
    public static final String TikModelScoreInfoTennisViolationPenaltyWarning           = "W";
    public static final String TikModelScoreInfoTennisViolationPenaltyPoint             = "P";
    public static final String TikModelScoreInfoTennisViolationPenaltyGame              = "G";
    public static final String TikModelScoreInfoTennisViolationPenaltyDefault           = "D";

    /**
     * The letters do not follow the names (plain fault is "d"), so use these constants rather than
     * literals.
     */
    public static final String TikModelScoreInfoTennisMatchFaultTypeNone                = "";
    public static final String TikModelScoreInfoTennisMatchFaultTypeFootFault            = "f";
    public static final String TikModelScoreInfoTennisMatchFaultTypeFault                = "d";

    public static final String TikModelScoreInfoTennisMatchPointTypeNone                = "";
    /**
     * A plain point is the symbol "/", and the other point types are capital letters; "D" here
     * differs from the fault code "d" above only by case.
     */
    public static final String TikModelScoreInfoTennisMatchPointTypePoint               = "/";
    public static final String TikModelScoreInfoTennisMatchPointTypeAce                 = "A";
    public static final String TikModelScoreInfoTennisMatchPointTypeDoubleFault         = "D";
    public static final String TikModelScoreInfoTennisMatchPointTypeCodeViolation       = "C";
    public static final String TikModelScoreInfoTennisMatchPointTypeTimeViolation       = "T";

    /**
     * Coin-toss "d" for defense is the same text as the tennis fault type and the count-down
     * timing type.
     */
    public static final String TikModelScoreInfoCoinTossSelectionPlayRight              = "r";
    public static final String TikModelScoreInfoCoinTossSelectionPlayLeft               = "l";
    public static final String TikModelScoreInfoCoinTossSelectionOffense                = "o";
    public static final String TikModelScoreInfoCoinTossSelectionDefense                = "d";

    /**
     * Timeout types are capitalised words compared exactly.
     */
    public static final String TikModelScoreInfoTimeoutTypeMedical                      = "Medical";
    public static final String TikModelScoreInfoTimeoutTypeToilet                       = "Toilet";
    public static final String TikModelScoreInfoTimeoutTypeWeather                      = "Weather";

    /**
     * Role "u" is the same text as the uploading state and count-up timing, and "o" matches owner
     * right and other gender.
     */
    public static final String TikModelOrganizationRoleOwner                            = "o";
    public static final String TikModelOrganizationRoleAdmin                            = "a";
    public static final String TikModelOrganizationRoleUser                             = "u";

    /**
     * Team selectors use long descriptive values sharing the prefix "TikSportstypeEventTeam", so
     * they cannot collide with the short codes above; Select and OppositeSelect share the ending
     * "Select".
     */
    public static final String TikTeamSelHome                                           = "TikSportstypeEventTeamHome";
    public static final String TikTeamSelAway                                           = "TikSportstypeEventTeamAway";
    public static final String TikTeamSelNone                                           = "TikSportstypeEventTeamNone";
    public static final String TikTeamSelBoth                                           = "TikSportstypeEventTeamBoth";
    public static final String TikTeamSelSelect                                         = "TikSportstypeEventTeamSelect";
    public static final String TikTeamSelOppositeSelect                                 = "TikSportstypeEventTeamOppositeSelect";
    public static final String TikTeamSelOffense                                        = "TikSportstypeEventTeamOffense";
    public static final String TikTeamSelDefense                                        = "TikSportstypeEventTeamDefense";

    /**
     * Active states are the whole words "pre", "running" and "post".
     */
    public static final String TikApiModelActiveStatePre                                = "pre";
    public static final String TikApiModelActiveStateRunning                            = "running";
    public static final String TikApiModelActiveStatePost                               = "post";

    /**
     * These are string sync states; "local" is not linked to the Integer
     * TikModelGameSyncStateLocalChanges below, which is 8, so the two encodings must not be mixed.
     */
    public static final String TikApiSyncStateInitial                                   = "initial";
    public static final String TikApiSyncStateLocalChanges                              = "local";
    public static final String TikApiSyncStateDefault                                   = "default";

    /**
     * Server option keys are matched whole: "json" is a prefix of "json_root" and "decorate" of
     * "decorate_only" and "decorate_except".
     */
    public static final String TikApiOptionServerFilterLocalStatus      = "filter_local_status";
    public static final String TikApiOptionServerFilterEventIds         = "filter_event_ids";
    public static final String TikApiOptionServerFilterEventTags        = "filter_event_tags";
    public static final String TikApiOptionServerContinueEventId        = "continue_event_id";
    public static final String TikApiOptionServerSkip                   = "skip";
    public static final String TikApiOptionServerLimit                  = "limit";
    public static final String TikApiOptionServerIncludeContinueEvent   = "include_continue_event";
    public static final String TikApiOptionServerReverse                = "reverse";
    public static final String TikApiOptionServerIgnoreUnknownTypes     = "ignore_unknown_types";
    public static final String TikApiOptionServerSize                   = "size";
    public static final String TikApiOptionServerLoadLimit              = "load_limit";
    public static final String TikApiOptionServerCompact                = "compact";
    public static final String TikApiOptionServerReturnNull             = "return_null";
    public static final String TikApiOptionServerFilterRefreshVersion   = "filter_refresh_version";
    public static final String TikApiOptionServerJSON                   = "json";
    public static final String TikApiOptionServerJSON_ROOT              = "json_root";
    public static final String TikApiOptionServerDecorate               = "decorate";
    public static final String TikApiOptionServerDecorateOnly           = "decorate_only";
    public static final String TikApiOptionServerDecorateExcept         = "decorate_except";

    /**
     * Client option "sportstype" has the same text as TikConfigKeySportstype.
     */
    public static final String TikApiOptionClientRelevant       = "relevant";
    public static final String TikApiOptionClientSportstype     = "sportstype";
    public static final String TikApiOptionClientTournamentID   = "tournament_id";
    public static final String TikApiOptionClientStartDate      = "start_date";
    public static final String TikApiOptionClientEndDate        = "end_date";

    /**
     * GameDidSync and GameFailedSync have values ending in "Not" while the others repeat the field
     * name, so listeners should subscribe with the constants.
     */
    public static final String TikNotificationUserDidChange                 = "UserDidChange";
    public static final String TikNotificationBackgroundTasksDidFinish      = "BackgroundTasksDidFinish";
    public static final String TikNotificationGameDidSync                   = "GameDidSyncNot";
    public static final String TikNotificationGameFailedSync                = "GameFailedSyncNot";
    public static final String TikNotificationMediaUploadStatusDidChange    = "MediaUploadStatusDidChange";
    public static final String TikNotificationGameDidChangeLocal            = "GameDidChangeLocal";
    public static final String TikNotificationBatchDidSync                  = "BatchDidSync";
    public static final String TikNotificationBatchListDidSync              = "BatchListDidSync";
    public static final String TikNotificationReporterMetaInfosDidChange    = "ReporterMetaInfosDidChange";
    public static final String TikNotificationNetworkStateDidChange         = "NetworkStateDidChange";

    public static final String TikNotificationKeySyncState  = "SyncState";

    /**
     * The value text differs from the field name's form, for example TikErrorDomainValidation is
     * "ValidationErrorDomain", so compare against the constant.
     */
    public static final String TikErrorDomainValidation     = "ValidationErrorDomain";
    public static final String TikErrorDomainFatal          = "FatalErrorDomain";
    public static final String TikErrorDomainMultible       = "MultibleErrorsDomain";
    public static final String TikErrorDomainDefault        = "DefaultErrorDomain";

    /**
     * "ValidationMsg" is a prefix of "ValidationMsgLocalize", so keys must be matched whole.
     */
    public static final String TikErrorKeyValidationField                   = "ValidationField";
    public static final String TikErrorKeyValidationMessage                 = "ValidationMsg";
    public static final String TikErrorKeyValidationMessageLocalize         = "ValidationMsgLocalize";

    public static final String TikErrorKeyCommonFile            = "File";
    public static final String TikErrorKeyCommonLine            = "Line";
    public static final String TikErrorKeyCommonFunction        = "Function";


    /**
     * Log levels rise from None 0 to Debug 4; as Integer objects inside the cached range -128 to
     * 127 these compare equal with == as well as equals, but larger values further down lack that
     * guarantee.
     */
    public static final Integer TikLogLevelNone                      = 0;
    public static final Integer TikLogLevelError                     = 1;
    public static final Integer TikLogLevelWarning                   = 2;
    public static final Integer TikLogLevelInfo                      = 3;
    public static final Integer TikLogLevelDebug                     = 4;

    /**
     * Annotation properties reuse the log-level numbers: Undefined 0, UpstreamTransformID 1,
     * DecorateKeep 2. Java rejects a static initializer that names a field declared further down,
     * so each referenced constant must stay above its use.
     */
    public static final Integer TikAnnotationPropertyUndefined              = TikLogLevelNone;
    public static final Integer TikAnnotationPropertyUpstreamTransformID    = TikLogLevelError;
    public static final Integer TikAnnotationPropertyDecorateKeep           = TikLogLevelWarning;

    /**
     * Feed item subtypes step by ten: 10, 20, 30.
     */
    public static final Integer TikModelFeedItemSubtypeEvent                = 10;
    public static final Integer TikModelFeedItemSubtypeCommon               = 20;
    public static final Integer TikModelFeedItemSubtypeGamestate            = 30;

    /**
     * 255 lies outside the guaranteed Integer cache, so compare it with equals or after unboxing,
     * not with ==.
     */
    public static final Integer TikModelGameStateInfoGamestateMax               = 255;

    /**
     * Score calculations take the feed-item numbers (Single 10, Add 20, Subtract 30), so a raw
     * number alone does not say which group it is from.
     */
    public static final Integer TikModelScoreCalculationSingle                  = TikModelFeedItemSubtypeEvent;
    public static final Integer TikModelScoreCalculationAdd                     = TikModelFeedItemSubtypeCommon;
    public static final Integer TikModelScoreCalculationSubtract                = TikModelFeedItemSubtypeGamestate;

    /**
     * Following the chains gives Undefined 0, UpstreamNoCopy 1, External 2 and Decorate 4 (from
     * TikLogLevelDebug).
     */
    public static final Integer TikAnnotationModelUndefined                 = TikAnnotationPropertyUndefined;
    public static final Integer TikAnnotationModelUpstreamNoCopy            = TikAnnotationPropertyUpstreamTransformID;
    public static final Integer TikAnnotationModelExternal                  = TikAnnotationPropertyDecorateKeep;
    public static final Integer TikAnnotationModelDecorate                  = TikLogLevelDebug;
    /**
     * ContentUnrelated is Debug times Debug, 4 × 4 = 16, worked out at class initialisation rather
     * than written as a literal.
     */
    public static final Integer TikAnnotationModelContentUnrelated          = TikLogLevelDebug * TikLogLevelDebug;

    /**
     * Score types alias the calculations: Point 10, Time 20, Pins 30.
     */
    public static final Integer TikModelScoreTypePoint          = TikModelScoreCalculationSingle;
    public static final Integer TikModelScoreTypeTime           = TikModelScoreCalculationAdd;
    public static final Integer TikModelScoreTypePins           = TikModelScoreCalculationSubtract;
    
    /**
     * Default resolves to 0 through the alias chain back to TikLogLevelNone; the other statuses
     * are the literals 60, 100 and 90, declared out of numeric order.
     */
    public static final Integer TikModelLocalStatusStatusDefault                = TikAnnotationModelUndefined;
    public static final Integer TikModelLocalStatusStatusUnpublished            = 60;
    public static final Integer TikModelLocalStatusStatusDeleted                = 100;
    public static final Integer TikModelLocalStatusStatusBlocked                = 90;

    /**
     * Publish modes reuse local status numbers: Disabled 100 (as Deleted), ReadOnly 90 (as
     * Blocked), ReviewAll 50, PublishAll 0 (as Default).
     */
    public static final Integer TikModelContentCommentPublishModeDisabled       = TikModelLocalStatusStatusDeleted;
    public static final Integer TikModelContentCommentPublishModeReadOnly       = TikModelLocalStatusStatusBlocked;
    public static final Integer TikModelContentCommentPublishModeReviewAll      = 50;
    public static final Integer TikModelContentCommentPublishModePublishAll     = TikModelLocalStatusStatusDefault;

    /**
     * Day is 86400 = 24 × 3600, Week 604800 = 7 × 86400 and Month 2592000 = 30 × 86400; all lie
     * above the Integer cache range.
     */
    public static final Integer TikBatchSizeYear    = 30758400;
    public static final Integer TikBatchSizeMonth   = 2592000;
    public static final Integer TikBatchSizeWeek    = 604800;
    public static final Integer TikBatchSizeDay     = 86400;

    /**
     * Sync states resolve to 0, 2, 4, 8 and 16: NotAvailable 0 through PublishAll, WillSync 2
     * through External, Outdated 4 through Decorate.
     */
    public static final Integer TikModelGameSyncStateNotAvailable               = TikModelContentCommentPublishModePublishAll;
    public static final Integer TikModelGameSyncStateWillSync                   = TikAnnotationModelExternal;
    public static final Integer TikModelGameSyncStateOutdated                   = TikAnnotationModelDecorate;
    /**
     * LocalChanges adds Outdated and Decorate, 4 + 4 = 8, so both must be initialised above this
     * line.
     */
    public static final Integer TikModelGameSyncStateLocalChanges               = TikModelGameSyncStateOutdated + TikAnnotationModelDecorate;
    /**
     * OK takes ContentUnrelated, 4 × 4 = 16.
     */
    public static final Integer TikModelGameSyncStateOK                         = TikAnnotationModelContentUnrelated;
}
