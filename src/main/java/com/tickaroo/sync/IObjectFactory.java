/*
 * Declares the one place where code obtains objects of the sync model types, such as games,
 * events, content blocks, modifications, score and state infos, tennis match details and
 * tournament phases, while naming only their interfaces. Every method takes no arguments and
 * returns one object typed by the interface in its name, so callers never depend on a concrete
 * class. The interface declares no state and no method needs another to be called first. Whichever
 * implementation is plugged in decides the concrete class behind every object callers receive.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.api.IGameShowResponse;
import com.tickaroo.sync.content.IAbstractContentBlock;
import com.tickaroo.sync.content.IAbstractMediaContent;
import com.tickaroo.sync.content.ICommentConfiguration;
import com.tickaroo.sync.content.IHeadlineContentBlock;
import com.tickaroo.sync.content.IImageMediaContent;
import com.tickaroo.sync.content.IMultiMediaContentBlock;
import com.tickaroo.sync.content.IRichTextContentBlock;
import com.tickaroo.sync.content.IVideoMediaContent;
import com.tickaroo.sync.content.IWebEmbedContentBlock;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.eventinfo.IBudoEventInfo;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.eventinfo.ITeamGameEventInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IParticipantGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBaseballGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.ISingleMatchMetaInfo;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IChangeMatchUmpirePositionModification;
import com.tickaroo.sync.modification.IChangeOwnerModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.modification.ICreateMatchModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IDeleteEventModification;
import com.tickaroo.sync.modification.IDeleteGameModification;
import com.tickaroo.sync.modification.IDeleteGameScoreInfoIndividualMatchModification;
import com.tickaroo.sync.modification.IDeleteGameScoreInfoIndividualMatchPlayerModification;
import com.tickaroo.sync.modification.IDeleteGameScoreInfoIndividualMatchScoreModification;
import com.tickaroo.sync.modification.IDeleteMatchModification;
import com.tickaroo.sync.modification.IDeleteMediaModification;
import com.tickaroo.sync.modification.IDeletePermissionModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchScoresModification;
import com.tickaroo.sync.modification.ISetMatchCoinTossResultModification;
import com.tickaroo.sync.modification.ITennisMatchAddMatchEventModification;
import com.tickaroo.sync.modification.ITennisMatchBallChangeModification;
import com.tickaroo.sync.modification.ITennisMatchSetServeModification;
import com.tickaroo.sync.modification.ITennisMatchSetsOverrideModification;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.modification.IUpdateEventCommentConfigurationModification;
import com.tickaroo.sync.modification.IUpdateEventDateModification;
import com.tickaroo.sync.modification.IUpdateEventFollowupEventIdModification;
import com.tickaroo.sync.modification.IUpdateEventGameStateModification;
import com.tickaroo.sync.modification.IUpdateEventHeadlineModification;
import com.tickaroo.sync.modification.IUpdateEventHighlightModification;
import com.tickaroo.sync.modification.IUpdateEventIsStickyModification;
import com.tickaroo.sync.modification.IUpdateEventPublishAtModification;
import com.tickaroo.sync.modification.IUpdateEventReferenceModification;
import com.tickaroo.sync.modification.IUpdateEventSourceEventIdModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpdateEventTagsModification;
import com.tickaroo.sync.modification.IUpdateGameMarketplaceInfoModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoAllowCommentsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoEditorialPublishingModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoGameIdsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoLocationModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTeamsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTitleModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTournamentModification;
import com.tickaroo.sync.modification.IUpdateGameOptionsModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoIndividualMatchPlayerModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoIndividualMatchScoreModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.modification.IUpdateGameSpectatorCountModification;
import com.tickaroo.sync.modification.IUpdateGameStateModification;
import com.tickaroo.sync.modification.IUpdateGameStatusModification;
import com.tickaroo.sync.modification.IUpdateGameTagsModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.modification.IUpdateMatchStateModification;
import com.tickaroo.sync.modification.IUpdateMatchTagsModification;
import com.tickaroo.sync.modification.IUpdateMediaModification;
import com.tickaroo.sync.modification.IUpdateMediaStatusModification;
import com.tickaroo.sync.modification.IUpdateMediaUploadStatusModification;
import com.tickaroo.sync.modification.IUpdateOfficialsPositionsModification;
import com.tickaroo.sync.modification.IUpdateTeamGamePositionsModification;
import com.tickaroo.sync.modification.IUpsertDeliverPermitModification;
import com.tickaroo.sync.modification.IUpsertEventContentModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;
import com.tickaroo.sync.modification.IUpsertEventModification;
import com.tickaroo.sync.modification.IUpsertPermissionModification;
import com.tickaroo.sync.modification.IUserModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.ICoinToss;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.ISetBasedScoreInfo;
import com.tickaroo.sync.scoreinfo.ISingleScore;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation;
import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;
import com.tickaroo.sync.scoreinfo.ITennisMatchGame;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;
import com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation;
import com.tickaroo.sync.scoreinfo.ITennisMatchTimeout;
import com.tickaroo.sync.upstream.IAbstractUpstream;
import com.tickaroo.sync.upstream.IMarketplaceUpstream;

/**
 * Every method here is abstract with no default body, so any implementing class must supply all of
 * them, and adding a method forces each implementation to add it before it compiles again. Since
 * no method takes a parameter, whatever the returned object needs has to be set on it after the
 * call.
 */
public interface IObjectFactory
{

    /**
     * The core domain objects of the sync package, such as archive, collection, game, editor,
     * owner, permission, tag, team, player and media, are declared without imports because their
     * interfaces live in this same package.
     */
    IArchive createArchive();

    IBasicModel createBasicModel();

    ICollection createCollection();

    IDeliverPermit createDeliverPermit();

    IEventTypeDescriptor createEventTypeDescriptor();

    IGame createGame();

    IEditor createEditor();

    IEditorRole createEditorRole();

    IOwner createOwner();

    /**
     * Validation errors come in two parts, the error itself and its items, and each has its own
     * factory method, so a caller building a full error obtains the items separately from the
     * error.
     */
    IValidationError createValidationError();

    IValidationErrorItem createValidationErrorItem();

    IPermission createPermission();

    ISharedPermission createSharedPermission();

    ITag createTag();

    IPlayersTeam createPlayersTeam();

    IPerson createPerson();

    IOfficial createOfficial();

    IMedia createMedia();

    ITeam createTeam();

    IGameInvitation createGameInvitation();

    IPlayer createPlayer();

    ISportstype createSportstype();

    ISportstypeDescriptor createSportstypeDescriptor();

    /**
     * Unlike its neighbours, this returns a type from the modification subpackage, so the user
     * modification is obtained beside the core types instead of in the later run of modification
     * factories.
     */
    IUserModification createUserModification();

    /**
     * The lineup player and position come from the lineupinfo package, while the position info
     * comes from its nested teamgame package; each is asked for separately.
     */
    ILineupPlayer createLineupPlayer();

    ILineupPosition createLineupPosition();

    IPositionInfo createPositionInfo();

    IWriteModel createWriteModel();

    /**
     * The basic modification type can be created on its own, and specific modifications such as
     * delete game, delete event or upsert event info each have a factory method of their own
     * returning their own interface.
     */
    IBasicModification createBasicModification();

    IDeleteGameModification createDeleteGameModification();

    /**
     * Both abstract content types are offered directly, and each returns an object typed only as
     * the abstract interface. Callers that need a specific block or media kind use the matching
     * method, such as web embed, headline, rich text, multimedia, image or video.
     */
    IAbstractContentBlock createAbstractContentBlock();

    IAbstractMediaContent createAbstractMediaContent();

    IDeleteEventModification createDeleteEventModification();

    IUpsertEventInfoModification createUpsertEventInfoModification();

    IUpsertEventContentModification createUpsertEventContentModification();

    IUpdateMediaStatusModification createUpdateMediaStatusModification();

    IUpdateMediaUploadStatusModification createUpdateMediaUploadStatusModification();

    IDeleteMediaModification createDeleteMediaModification();

    IWebEmbedContentBlock createWebEmbedContentBlock();

    IHeadlineContentBlock createHeadlineContentBlock();

    IRichTextContentBlock createRichTextContentBlock();

    IImageMediaContent createImageMediaContent();

    IVideoMediaContent createVideoMediaContent();

    /**
     * A single local ref and a list of them are separate types, so a caller that needs a list does
     * not build it from single refs obtained here.
     */
    ILocalRef createLocalRef();

    ILocalRefList createLocalRefList();

    ICreateMediaModification createCreateMediaModification();

    IEvent createEvent();

    IUpsertEventModification createUpsertEventModification();

    IGameSummary createGameSummary();

    IReporterMetaInfos createReporterMetaInfos();

    IMediaUploadState createMediaUploadState();

    ILocation createLocation();

    IMultiMediaContentBlock createMultiMediaContentBlock();

    IWebEmbedRequest createWebEmbedRequest();

    ICustomTemplate createCustomTemplate();

    INetworkState createNetworkState();

    /**
     * Batches, batch lists and change sets are three distinct types, each obtained through its own
     * call.
     */
    IBatch createBatch();

    IBatchList createBatchList();

    IChangeSet createChangeSet();

    /**
     * Success and error results of an API call have separate interfaces and therefore separate
     * factory methods.
     */
    IApiSuccess createApiSuccess();

    IApiError createApiError();

    /**
     * These three modifications target the game's start time, its state and its score info; each
     * is a distinct type rather than one general game update.
     */
    IUpdateGameMetaInfoStartsAtModification createUpdateGameMetaInfoStartsAtModification();

    IUpdateGameStateModification createUpdateGameStateModification();

    IUpdateGameScoreInfoModification createUpdateGameScoreInfoModification();

    /**
     * Tournament types are split into an abstract phase and abstract participant plus concrete
     * phases and participants; the abstract methods return objects typed only as the base
     * interface.
     */
    ITournament createTournament();

    IAbstractTournamentPhase createAbstractTournamentPhase();

    ITournamentGroupPhase createTournamentGroupPhase();

    IAbstractTournamentParticipant createAbstractTournamentParticipant();

    IUpsertDeliverPermitModification createUpsertDeliverPermitModification();

    /**
     * The tennis score info and the parts it is made of, namely set, coin toss, game, point,
     * timeout and code and time violations, each have their own factory method, so a caller
     * assembling a tennis score obtains every part through this interface.
     */
    ITennisMatchScoreInfo createTennisMatchScoreInfo();

    ITennisMatchSet createTennisMatchSet();

    ICoinToss createCoinToss();

    ITennisMatchGame createTennisMatchGame();

    ITennisMatchPoint createTennisMatchPoint();

    ITennisMatchTimeout createTennisMatchTimeout();

    ITennisMatchCodeViolation createTennisMatchCodeViolation();

    ITennisMatchTimeViolation createTennisMatchTimeViolation();

    /**
     * Comments, further tournament phases and organization types follow one another here with no
     * grouping by package.
     */
    IComment createComment();

    ITournamentDonePhase createTournamentDonePhase();

    ITournamentEliminationPhase createTournamentEliminationPhase();

    ITournamentRegistrationPhase createTournamentRegistrationPhase();

    IOrganizationMetaInfo createOrganizationMetaInfo();

    IOrganization createOrganization();

    ISingleMatchMetaInfo createSingleMatchMetaInfo();

    /**
     * The abstract phase transition returns an object typed only as the base interface; the simple
     * copy transition has its own method here, and the simple active, group and ranking
     * transitions appear further down.
     */
    IAbstractTournamentPhaseTransition createAbstractTournamentPhaseTransition();

    ISimpleCopyPhaseTransition createSimpleCopyPhaseTransition();

    ITournamentGroupPhaseGroup createTournamentGroupPhaseGroup();

    IBasicMarketplaceInfo createBasicMarketplaceInfo();

    IUpdateGameMarketplaceInfoModification createUpdateGameMarketplaceInfoModification();

    /**
     * The abstract upstream returns the base upstream type and the marketplace upstream its own
     * subtype, both taken from the upstream package.
     */
    IAbstractUpstream createAbstractUpstream();

    IMarketplaceUpstream createMarketplaceUpstream();

    ITournamentEliminationPhaseRound createTournamentEliminationPhaseRound();

    /**
     * Officials position info and the two position modifications are adjacent, but the officials
     * positions and team game positions each use their own modification type.
     */
    IOfficialsPositionInfo createOfficialsPositionInfo();

    IUpdateOfficialsPositionsModification createUpdateOfficialsPositionsModification();

    IUpdateTeamGamePositionsModification createUpdateTeamGamePositionsModification();

    IGameDefaults createGameDefaults();

    /**
     * A tennis match event is a separate type from the tennis modification that adds an event,
     * which is obtained through its own method further down.
     */
    ITennisMatchEvent createTennisMatchEvent();

    IUpdateEventGameStateModification createUpdateEventGameStateModification();

    ISimpleActivePhaseTransition createSimpleActivePhaseTransition();

    IPlayerTournamentParticipant createPlayerTournamentParticipant();

    ITeamTournamentParticipant createTeamTournamentParticipant();

    /**
     * From here to the end the methods are ordered alphabetically by the name of the returned
     * type, so a new factory method placed in that order is easy to find. This block mixes state
     * infos, score infos, meta infos, options and modifications from several subpackages.
     */
    IBaseballGameStateInfo createBaseballGameStateInfo();

    IBaseballScoreInfo createBaseballScoreInfo();

    IBasicEventInfo createBasicEventInfo();

    IBasicGameMetaInfo createBasicGameMetaInfo();

    IBasicGameOptions createBasicGameOptions();

    IBasicGameStateInfo createBasicGameStateInfo();

    IBasicLineupInfo createBasicLineupInfo();

    IBasicMatchMetaInfo createBasicMatchMetaInfo();

    IBasicMatchOptions createBasicMatchOptions();

    IBasicScoreInfo createBasicScoreInfo();

    IBudoEventInfo createBudoEventInfo();

    /**
     * The change owner and change umpire position modifications are separate types, each obtained
     * through its own method.
     */
    IChangeMatchUmpirePositionModification createChangeMatchUmpirePositionModification();

    IChangeOwnerModification createChangeOwnerModification();

    ICommentConfiguration createCommentConfiguration();

    ICommentEventInfo createCommentEventInfo();

    IConferenceGameMetaInfo createConferenceGameMetaInfo();

    ICreateGameModification createCreateGameModification();

    ICreateMatchModification createCreateMatchModification();

    IDeleteGameScoreInfoIndividualMatchModification createDeleteGameScoreInfoIndividualMatchModification();

    IDeleteGameScoreInfoIndividualMatchPlayerModification createDeleteGameScoreInfoIndividualMatchPlayerModification();

    IDeleteGameScoreInfoIndividualMatchScoreModification createDeleteGameScoreInfoIndividualMatchScoreModification();

    IDeleteMatchModification createDeleteMatchModification();

    IDeletePermissionModification createDeletePermissionModification();

    IDoubleMatchMetaInfo createDoubleMatchMetaInfo();

    /**
     * This is the only method returning a type from the api subpackage.
     */
    IGameShowResponse createGameShowResponse();

    IGamestateScore createGamestateScore();

    IGroupPhaseTransition createGroupPhaseTransition();

    /**
     * The individual match and the score info that holds individual matches are separate types;
     * the modifications that delete, replace or update parts of individual matches each have their
     * own method below.
     */
    IIndividualMatch createIndividualMatch();

    IIndividualMatchesScoreInfo createIndividualMatchesScoreInfo();

    IMatch createMatch();

    IOrganizationAbilities createOrganizationAbilities();

    IOrganizationMarketplaceInfo createOrganizationMarketplaceInfo();

    IParticipantGameMetaInfo createParticipantGameMetaInfo();

    IPricing createPricing();

    IRankedGameStateInfo createRankedGameStateInfo();

    IRankedScoreInfo createRankedScoreInfo();

    IRankedStarter createRankedStarter();

    /**
     * Lineup and scores of an individual match are replaced through two different modification
     * types, one per part.
     */
    IReplaceGameScoreInfoIndividualMatchLineupModification createReplaceGameScoreInfoIndividualMatchLineupModification();

    IReplaceGameScoreInfoIndividualMatchScoresModification createReplaceGameScoreInfoIndividualMatchScoresModification();

    IScore createScore();

    ISetBasedScoreInfo createSetBasedScoreInfo();

    ISetMatchCoinTossResultModification createSetMatchCoinTossResultModification();

    ISingleScore createSingleScore();

    ITeamGameEventInfo createTeamGameEventInfo();

    ITeamGameLineupInfo createTeamGameLineupInfo();

    ITeamGameMetaInfo createTeamGameMetaInfo();

    ITeamGameScoreInfo createTeamGameScoreInfo();

    ITeamStartersTournamentParticipant createTeamStartersTournamentParticipant();

    /**
     * The tennis game state info, tennis match options and the four tennis match modifications for
     * adding events, ball changes, serves, set overrides and point updates come from different
     * subpackages but sit together because of the alphabetical order.
     */
    ITennisGameStateInfo createTennisGameStateInfo();

    ITennisMatchAddMatchEventModification createTennisMatchAddMatchEventModification();

    ITennisMatchBallChangeModification createTennisMatchBallChangeModification();

    ITennisMatchOptions createTennisMatchOptions();

    ITennisMatchSetServeModification createTennisMatchSetServeModification();

    ITennisMatchSetsOverrideModification createTennisMatchSetsOverrideModification();

    ITennisMatchUpdatePointModification createTennisMatchUpdatePointModification();

    ITimeBasedGameStateInfo createTimeBasedGameStateInfo();

    ITimedGameOptions createTimedGameOptions();

    ITitleGameMetaInfo createTitleGameMetaInfo();

    /**
     * The ranked group phase and its group are separate types, as the plain group phase and its
     * group are earlier.
     */
    ITournamentRankedGroupPhase createTournamentRankedGroupPhase();

    ITournamentRankedGroupPhaseGroup createTournamentRankedGroupPhaseGroup();

    ITournamentRankingTransition createTournamentRankingTransition();

    ITournamentSetupPhase createTournamentSetupPhase();

    /**
     * Each event field that can be changed has its own modification type, covering comment
     * configuration, date, followup event id, headline, highlight, sticky flag, publish time,
     * reference, source event id, status and tags, so a change to one field is expressed by that
     * field's type.
     */
    IUpdateEventCommentConfigurationModification createUpdateEventCommentConfigurationModification();

    IUpdateEventDateModification createUpdateEventDateModification();

    IUpdateEventFollowupEventIdModification createUpdateEventFollowupEventIdModification();

    IUpdateEventHeadlineModification createUpdateEventHeadlineModification();

    IUpdateEventHighlightModification createUpdateEventHighlightModification();

    IUpdateEventIsStickyModification createUpdateEventIsStickyModification();

    IUpdateEventPublishAtModification createUpdateEventPublishAtModification();

    IUpdateEventReferenceModification createUpdateEventReferenceModification();

    IUpdateEventSourceEventIdModification createUpdateEventSourceEventIdModification();

    IUpdateEventStatusModification createUpdateEventStatusModification();

    IUpdateEventTagsModification createUpdateEventTagsModification();

    /**
     * Game meta info changes are split the same way, one type per field group such as allow
     * comments, editorial publishing, game ids, location, teams, title and tournament, next to a
     * general meta info modification at 489.
     */
    IUpdateGameMetaInfoAllowCommentsModification createUpdateGameMetaInfoAllowCommentsModification();

    IUpdateGameMetaInfoEditorialPublishingModification createUpdateGameMetaInfoEditorialPublishingModification();

    IUpdateGameMetaInfoGameIdsModification createUpdateGameMetaInfoGameIdsModification();

    IUpdateGameMetaInfoLocationModification createUpdateGameMetaInfoLocationModification();

    IUpdateGameMetaInfoModification createUpdateGameMetaInfoModification();

    IUpdateGameMetaInfoTeamsModification createUpdateGameMetaInfoTeamsModification();

    IUpdateGameMetaInfoTitleModification createUpdateGameMetaInfoTitleModification();

    IUpdateGameMetaInfoTournamentModification createUpdateGameMetaInfoTournamentModification();

    IUpdateGameOptionsModification createUpdateGameOptionsModification();

    /**
     * Individual match players and scores are updated through two distinct modification types,
     * matching the separate delete types earlier.
     */
    IUpdateGameScoreInfoIndividualMatchPlayerModification createUpdateGameScoreInfoIndividualMatchPlayerModification();

    IUpdateGameScoreInfoIndividualMatchScoreModification createUpdateGameScoreInfoIndividualMatchScoreModification();

    /**
     * Spectator count, status and tags of a game each have their own update modification.
     */
    IUpdateGameSpectatorCountModification createUpdateGameSpectatorCountModification();

    IUpdateGameStatusModification createUpdateGameStatusModification();

    IUpdateGameTagsModification createUpdateGameTagsModification();

    /**
     * Individual match state and match state are updated through different types, so a caller must
     * pick the one matching the object it changes.
     */
    IUpdateIndividualMatchStateModification createUpdateIndividualMatchStateModification();

    IUpdateMatchStateModification createUpdateMatchStateModification();

    IUpdateMatchTagsModification createUpdateMatchTagsModification();

    /**
     * Media updates here join the earlier media status and upload status modifications as a third
     * distinct type.
     */
    IUpdateMediaModification createUpdateMediaModification();

    /**
     * Permissions are upserted through this type and removed through the separate delete
     * permission modification.
     */
    IUpsertPermissionModification createUpsertPermissionModification();
}
