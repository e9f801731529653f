/*
 * Builds the sync model objects in two ways. The tikCreate methods return each type as a
 * NativeObject built by its no-argument constructor and nothing else. The IObjectFactory create
 * methods build the same classes, call setDefaults on them and return them through their
 * interfaces. One shared factory lives in a static field; it is filled when the class is
 * initialized and handed out by instance(). The factory has no instance fields, so every instance
 * produces identical results. Every method allocates a new object on each call and keeps no
 * reference to it, so the caller owns what it receives.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.api.GameShowResponse;
import com.tickaroo.sync.api.IGameShowResponse;
import com.tickaroo.sync.content.AbstractContentBlock;
import com.tickaroo.sync.content.AbstractMediaContent;
import com.tickaroo.sync.content.CommentConfiguration;
import com.tickaroo.sync.content.HeadlineContentBlock;
import com.tickaroo.sync.content.IAbstractContentBlock;
import com.tickaroo.sync.content.IAbstractMediaContent;
import com.tickaroo.sync.content.ICommentConfiguration;
import com.tickaroo.sync.content.IHeadlineContentBlock;
import com.tickaroo.sync.content.IImageMediaContent;
import com.tickaroo.sync.content.IMultiMediaContentBlock;
import com.tickaroo.sync.content.IRichTextContentBlock;
import com.tickaroo.sync.content.IVideoMediaContent;
import com.tickaroo.sync.content.IWebEmbedContentBlock;
import com.tickaroo.sync.content.ImageMediaContent;
import com.tickaroo.sync.content.MultiMediaContentBlock;
import com.tickaroo.sync.content.RichTextContentBlock;
import com.tickaroo.sync.content.VideoMediaContent;
import com.tickaroo.sync.content.WebEmbedContentBlock;
import com.tickaroo.sync.eventinfo.BasicEventInfo;
import com.tickaroo.sync.eventinfo.BudoEventInfo;
import com.tickaroo.sync.eventinfo.CommentEventInfo;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.eventinfo.IBudoEventInfo;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.eventinfo.ITeamGameEventInfo;
import com.tickaroo.sync.eventinfo.TeamGameEventInfo;
import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IParticipantGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ParticipantGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.TeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.TitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.BaseballGameStateInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBaseballGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.RankedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.TennisGameStateInfo;
import com.tickaroo.sync.gamestateinfo.TimeBasedGameStateInfo;
import com.tickaroo.sync.lineupinfo.BasicLineupInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.LineupPlayer;
import com.tickaroo.sync.lineupinfo.LineupPosition;
import com.tickaroo.sync.lineupinfo.OfficialsPositionInfo;
import com.tickaroo.sync.lineupinfo.TeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.lineupinfo.teamgame.PositionInfo;
import com.tickaroo.sync.marketplaceinfo.BasicMarketplaceInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.matchmetainfo.BasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.DoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.ISingleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.SingleMatchMetaInfo;
import com.tickaroo.sync.matchoptions.BasicMatchOptions;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.matchoptions.TennisMatchOptions;
import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.ChangeMatchUmpirePositionModification;
import com.tickaroo.sync.modification.ChangeOwnerModification;
import com.tickaroo.sync.modification.CreateGameModification;
import com.tickaroo.sync.modification.CreateMatchModification;
import com.tickaroo.sync.modification.CreateMediaModification;
import com.tickaroo.sync.modification.DeleteEventModification;
import com.tickaroo.sync.modification.DeleteGameModification;
import com.tickaroo.sync.modification.DeleteGameScoreInfoIndividualMatchModification;
import com.tickaroo.sync.modification.DeleteGameScoreInfoIndividualMatchPlayerModification;
import com.tickaroo.sync.modification.DeleteGameScoreInfoIndividualMatchScoreModification;
import com.tickaroo.sync.modification.DeleteMatchModification;
import com.tickaroo.sync.modification.DeleteMediaModification;
import com.tickaroo.sync.modification.DeletePermissionModification;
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
import com.tickaroo.sync.modification.ReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.ReplaceGameScoreInfoIndividualMatchScoresModification;
import com.tickaroo.sync.modification.SetMatchCoinTossResultModification;
import com.tickaroo.sync.modification.TennisMatchAddMatchEventModification;
import com.tickaroo.sync.modification.TennisMatchBallChangeModification;
import com.tickaroo.sync.modification.TennisMatchSetServeModification;
import com.tickaroo.sync.modification.TennisMatchSetsOverrideModification;
import com.tickaroo.sync.modification.TennisMatchUpdatePointModification;
import com.tickaroo.sync.modification.UpdateEventCommentConfigurationModification;
import com.tickaroo.sync.modification.UpdateEventDateModification;
import com.tickaroo.sync.modification.UpdateEventFollowupEventIdModification;
import com.tickaroo.sync.modification.UpdateEventGameStateModification;
import com.tickaroo.sync.modification.UpdateEventHeadlineModification;
import com.tickaroo.sync.modification.UpdateEventHighlightModification;
import com.tickaroo.sync.modification.UpdateEventIsStickyModification;
import com.tickaroo.sync.modification.UpdateEventPublishAtModification;
import com.tickaroo.sync.modification.UpdateEventReferenceModification;
import com.tickaroo.sync.modification.UpdateEventSourceEventIdModification;
import com.tickaroo.sync.modification.UpdateEventStatusModification;
import com.tickaroo.sync.modification.UpdateEventTagsModification;
import com.tickaroo.sync.modification.UpdateGameMarketplaceInfoModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoAllowCommentsModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoEditorialPublishingModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoGameIdsModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoLocationModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoTeamsModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoTitleModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoTournamentModification;
import com.tickaroo.sync.modification.UpdateGameOptionsModification;
import com.tickaroo.sync.modification.UpdateGameScoreInfoIndividualMatchPlayerModification;
import com.tickaroo.sync.modification.UpdateGameScoreInfoIndividualMatchScoreModification;
import com.tickaroo.sync.modification.UpdateGameScoreInfoModification;
import com.tickaroo.sync.modification.UpdateGameSpectatorCountModification;
import com.tickaroo.sync.modification.UpdateGameStateModification;
import com.tickaroo.sync.modification.UpdateGameStatusModification;
import com.tickaroo.sync.modification.UpdateGameTagsModification;
import com.tickaroo.sync.modification.UpdateIndividualMatchStateModification;
import com.tickaroo.sync.modification.UpdateMatchStateModification;
import com.tickaroo.sync.modification.UpdateMatchTagsModification;
import com.tickaroo.sync.modification.UpdateMediaModification;
import com.tickaroo.sync.modification.UpdateMediaStatusModification;
import com.tickaroo.sync.modification.UpdateMediaUploadStatusModification;
import com.tickaroo.sync.modification.UpdateOfficialsPositionsModification;
import com.tickaroo.sync.modification.UpdateTeamGamePositionsModification;
import com.tickaroo.sync.modification.UpsertDeliverPermitModification;
import com.tickaroo.sync.modification.UpsertEventContentModification;
import com.tickaroo.sync.modification.UpsertEventInfoModification;
import com.tickaroo.sync.modification.UpsertEventModification;
import com.tickaroo.sync.modification.UpsertPermissionModification;
import com.tickaroo.sync.modification.UserModification;
import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;
import com.tickaroo.sync.options.TimedGameOptions;
import com.tickaroo.sync.scoreinfo.BaseballScoreInfo;
import com.tickaroo.sync.scoreinfo.BasicScoreInfo;
import com.tickaroo.sync.scoreinfo.CoinToss;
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
import com.tickaroo.sync.scoreinfo.IndividualMatch;
import com.tickaroo.sync.scoreinfo.IndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.RankedScoreInfo;
import com.tickaroo.sync.scoreinfo.RankedStarter;
import com.tickaroo.sync.scoreinfo.Score;
import com.tickaroo.sync.scoreinfo.SetBasedScoreInfo;
import com.tickaroo.sync.scoreinfo.SingleScore;
import com.tickaroo.sync.scoreinfo.TeamGameScoreInfo;
import com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation;
import com.tickaroo.sync.scoreinfo.TennisMatchEvent;
import com.tickaroo.sync.scoreinfo.TennisMatchGame;
import com.tickaroo.sync.scoreinfo.TennisMatchPoint;
import com.tickaroo.sync.scoreinfo.TennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.TennisMatchSet;
import com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation;
import com.tickaroo.sync.scoreinfo.TennisMatchTimeout;
import com.tickaroo.sync.upstream.AbstractUpstream;
import com.tickaroo.sync.upstream.IAbstractUpstream;
import com.tickaroo.sync.upstream.IMarketplaceUpstream;
import com.tickaroo.sync.upstream.MarketplaceUpstream;

public class JNIObjectFactory implements IObjectFactory {

  /**
   * Holds the factory that instance() returns. The declaration has no initializer and comes before
   * the static block. Static initialization runs in text order, so nothing resets the value that
   * initialize() stores. If this line were moved below the block with "= null" added, class
   * initialization would store a factory and then clear it.
   */
  private static JNIObjectFactory _instance;

  static {
    // Runs once, when the JVM initializes this class, for example on the first call to instance().
    // Any call made after class initialization has finished therefore finds a factory already
    // stored, and instance() needs no null check of its own.
    initialize();
  }

  //=========================================================================================
  //==== PUBLIC INITIALIZERS
  //=========================================================================================

  public static JNIObjectFactory instance() {
    // Creates nothing itself. It returns whatever factory initialize() stored most recently, so
    // its result depends entirely on the static block having run first.
    return _instance;
  }

  /**
   * Replaces the shared factory with a new one on every call. The factory holds no fields, so the
   * swap changes only object identity. A caller that kept an earlier instance() result still holds
   * a working factory that builds exactly the same objects as the new one.
   */
  public static void initialize() {
    _instance = new JNIObjectFactory();
  }

  // JNI called methods
  public NativeObject tikCreateWriteModel() { return new WriteModel(); }
  /**
   * Like every tikCreate method, this one runs only the no-argument constructor and skips
   * setDefaults, so the caller gets constructor state alone. Code that wants the defaults applied
   * should call createOrganization instead. For this line to compile, Organization must be
   * assignable to NativeObject, and the same rule holds for every class returned in this block.
   */
  public NativeObject tikCreateOrganization() { return new Organization(); }
  /**
   * BasicEventInfo is named through its import from the eventinfo subpackage. Names with no
   * matching import, such as Organization above or GameDefaults below, resolve to classes declared
   * in com.tickaroo.sync itself.
   */
  public NativeObject tikCreateBasicEventInfo() { return new BasicEventInfo(); }
  public NativeObject tikCreateTeamGameEventInfo() { return new TeamGameEventInfo(); }
  public NativeObject tikCreateBudoEventInfo() { return new BudoEventInfo(); }
  public NativeObject tikCreateCommentEventInfo() { return new CommentEventInfo(); }
  public NativeObject tikCreateGameShowResponse() { return new GameShowResponse(); }
  /**
   * No tikCreate method takes an argument, so anything the returned GameDefaults must hold has to
   * be set on it after this call. Nothing here passes values into the constructor.
   */
  public NativeObject tikCreateGameDefaults() { return new GameDefaults(); }
  public NativeObject tikCreateGameInvitation() { return new GameInvitation(); }
  /**
   * Built with new, so AbstractTournamentParticipant is a concrete class despite its name, because
   * Java rejects new on an abstract class. The same holds for every other Abstract-named type
   * constructed in this factory.
   */
  public NativeObject tikCreateAbstractTournamentParticipant() { return new AbstractTournamentParticipant(); }
  public NativeObject tikCreateTeamStartersTournamentParticipant() { return new TeamStartersTournamentParticipant(); }
  public NativeObject tikCreateTeamTournamentParticipant() { return new TeamTournamentParticipant(); }
  public NativeObject tikCreatePlayerTournamentParticipant() { return new PlayerTournamentParticipant(); }
  /**
   * Location resolves within com.tickaroo.sync because no import names it. Moving that class to a
   * subpackage would require an import here, or this line and createLocation below would stop
   * compiling.
   */
  public NativeObject tikCreateLocation() { return new Location(); }
  public NativeObject tikCreateBasicMatchMetaInfo() { return new BasicMatchMetaInfo(); }
  public NativeObject tikCreateDoubleMatchMetaInfo() { return new DoubleMatchMetaInfo(); }
  public NativeObject tikCreateSingleMatchMetaInfo() { return new SingleMatchMetaInfo(); }
  /**
   * Each call returns a separate LocalRefList. Two calls never hand back the same list, so code
   * that needs one shared list must keep the first result itself.
   */
  public NativeObject tikCreateLocalRefList() { return new LocalRefList(); }
  public NativeObject tikCreateEditor() { return new Editor(); }
  /**
   * The modification classes from here down to the event-date one are all imported from the
   * modification subpackage, each by its own single-type import. A new class added to that package
   * must be imported before it can be named here.
   */
  public NativeObject tikCreateBasicModification() { return new BasicModification(); }
  public NativeObject tikCreateUserModification() { return new UserModification(); }
  public NativeObject tikCreateUpdateGameMarketplaceInfoModification() { return new UpdateGameMarketplaceInfoModification(); }
  public NativeObject tikCreateReplaceGameScoreInfoIndividualMatchScoresModification() { return new ReplaceGameScoreInfoIndividualMatchScoresModification(); }
  public NativeObject tikCreateReplaceGameScoreInfoIndividualMatchLineupModification() { return new ReplaceGameScoreInfoIndividualMatchLineupModification(); }
  public NativeObject tikCreateUpdateGameScoreInfoModification() { return new UpdateGameScoreInfoModification(); }
  /**
   * The doubled "Create" is the tikCreate prefix followed by the class name
   * CreateGameModification. A JNI lookup finds a method by its exact name and signature. Renaming
   * this method, or changing NativeObject as its return type, therefore changes what such a lookup
   * must ask for. The same holds for the match variant below.
   */
  public NativeObject tikCreateCreateGameModification() { return new CreateGameModification(); }
  public NativeObject tikCreateDeleteGameScoreInfoIndividualMatchScoreModification() { return new DeleteGameScoreInfoIndividualMatchScoreModification(); }
  public NativeObject tikCreateUpdateGameScoreInfoIndividualMatchScoreModification() { return new UpdateGameScoreInfoIndividualMatchScoreModification(); }
  public NativeObject tikCreateUpdateGameTagsModification() { return new UpdateGameTagsModification(); }
  public NativeObject tikCreateDeletePermissionModification() { return new DeletePermissionModification(); }
  public NativeObject tikCreateChangeOwnerModification() { return new ChangeOwnerModification(); }
  public NativeObject tikCreateUpsertPermissionModification() { return new UpsertPermissionModification(); }
  public NativeObject tikCreateUpdateEventStatusModification() { return new UpdateEventStatusModification(); }
  public NativeObject tikCreateDeleteEventModification() { return new DeleteEventModification(); }
  public NativeObject tikCreateUpdateEventHighlightModification() { return new UpdateEventHighlightModification(); }
  public NativeObject tikCreateUpsertDeliverPermitModification() { return new UpsertDeliverPermitModification(); }
  public NativeObject tikCreateUpdateGameOptionsModification() { return new UpdateGameOptionsModification(); }
  public NativeObject tikCreateUpdateMediaUploadStatusModification() { return new UpdateMediaUploadStatusModification(); }
  public NativeObject tikCreateUpdateEventPublishAtModification() { return new UpdateEventPublishAtModification(); }
  public NativeObject tikCreateUpdateEventHeadlineModification() { return new UpdateEventHeadlineModification(); }
  public NativeObject tikCreateUpdateGameSpectatorCountModification() { return new UpdateGameSpectatorCountModification(); }
  /**
   * Tennis-specific modifications are built exactly like the general ones. Nothing here checks the
   * sport, so a caller can get any modification type whatever game it is later applied to.
   */
  public NativeObject tikCreateTennisMatchUpdatePointModification() { return new TennisMatchUpdatePointModification(); }
  public NativeObject tikCreateUpdateMediaStatusModification() { return new UpdateMediaStatusModification(); }
  public NativeObject tikCreateDeleteMediaModification() { return new DeleteMediaModification(); }
  public NativeObject tikCreateUpsertEventModification() { return new UpsertEventModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoModification() { return new UpdateGameMetaInfoModification(); }
  public NativeObject tikCreateUpsertEventContentModification() { return new UpsertEventContentModification(); }
  public NativeObject tikCreateUpdateGameScoreInfoIndividualMatchPlayerModification() { return new UpdateGameScoreInfoIndividualMatchPlayerModification(); }
  public NativeObject tikCreateUpdateGameStatusModification() { return new UpdateGameStatusModification(); }
  public NativeObject tikCreateDeleteGameModification() { return new DeleteGameModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoEditorialPublishingModification() { return new UpdateGameMetaInfoEditorialPublishingModification(); }
  public NativeObject tikCreateUpdateGameStateModification() { return new UpdateGameStateModification(); }
  public NativeObject tikCreateTennisMatchSetServeModification() { return new TennisMatchSetServeModification(); }
  public NativeObject tikCreateUpdateIndividualMatchStateModification() { return new UpdateIndividualMatchStateModification(); }
  public NativeObject tikCreateUpsertEventInfoModification() { return new UpsertEventInfoModification(); }
  public NativeObject tikCreateUpdateEventFollowupEventIdModification() { return new UpdateEventFollowupEventIdModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoAllowCommentsModification() { return new UpdateGameMetaInfoAllowCommentsModification(); }
  public NativeObject tikCreateDeleteGameScoreInfoIndividualMatchModification() { return new DeleteGameScoreInfoIndividualMatchModification(); }
  public NativeObject tikCreateUpdateOfficialsPositionsModification() { return new UpdateOfficialsPositionsModification(); }
  public NativeObject tikCreateTennisMatchSetsOverrideModification() { return new TennisMatchSetsOverrideModification(); }
  public NativeObject tikCreateUpdateEventTagsModification() { return new UpdateEventTagsModification(); }
  public NativeObject tikCreateUpdateEventIsStickyModification() { return new UpdateEventIsStickyModification(); }
  public NativeObject tikCreateUpdateEventSourceEventIdModification() { return new UpdateEventSourceEventIdModification(); }
  public NativeObject tikCreateUpdateMediaModification() { return new UpdateMediaModification(); }
  public NativeObject tikCreateUpdateEventGameStateModification() { return new UpdateEventGameStateModification(); }
  public NativeObject tikCreateCreateMatchModification() { return new CreateMatchModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoTitleModification() { return new UpdateGameMetaInfoTitleModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoStartsAtModification() { return new UpdateGameMetaInfoStartsAtModification(); }
  public NativeObject tikCreateUpdateMatchTagsModification() { return new UpdateMatchTagsModification(); }
  public NativeObject tikCreateUpdateEventCommentConfigurationModification() { return new UpdateEventCommentConfigurationModification(); }
  public NativeObject tikCreateDeleteGameScoreInfoIndividualMatchPlayerModification() { return new DeleteGameScoreInfoIndividualMatchPlayerModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoLocationModification() { return new UpdateGameMetaInfoLocationModification(); }
  public NativeObject tikCreateCreateMediaModification() { return new CreateMediaModification(); }
  public NativeObject tikCreateUpdateEventReferenceModification() { return new UpdateEventReferenceModification(); }
  public NativeObject tikCreateUpdateTeamGamePositionsModification() { return new UpdateTeamGamePositionsModification(); }
  public NativeObject tikCreateSetMatchCoinTossResultModification() { return new SetMatchCoinTossResultModification(); }
  public NativeObject tikCreateUpdateMatchStateModification() { return new UpdateMatchStateModification(); }
  public NativeObject tikCreateTennisMatchAddMatchEventModification() { return new TennisMatchAddMatchEventModification(); }
  public NativeObject tikCreateTennisMatchBallChangeModification() { return new TennisMatchBallChangeModification(); }
  public NativeObject tikCreateDeleteMatchModification() { return new DeleteMatchModification(); }
  public NativeObject tikCreateChangeMatchUmpirePositionModification() { return new ChangeMatchUmpirePositionModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoTournamentModification() { return new UpdateGameMetaInfoTournamentModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoTeamsModification() { return new UpdateGameMetaInfoTeamsModification(); }
  public NativeObject tikCreateUpdateGameMetaInfoGameIdsModification() { return new UpdateGameMetaInfoGameIdsModification(); }
  public NativeObject tikCreateUpdateEventDateModification() { return new UpdateEventDateModification(); }
  /**
   * Archive, like the tournament transition and phase types that follow, has no import and so
   * resolves to a class in com.tickaroo.sync.
   */
  public NativeObject tikCreateArchive() { return new Archive(); }
  /**
   * The Abstract-named transition is instantiated directly, so it is a concrete class. Asking for
   * it returns that exact class, not one of the ranking, group, active or copy transition classes
   * built by the neighbouring methods.
   */
  public NativeObject tikCreateAbstractTournamentPhaseTransition() { return new AbstractTournamentPhaseTransition(); }
  public NativeObject tikCreateTournamentRankingTransition() { return new TournamentRankingTransition(); }
  public NativeObject tikCreateSimpleActivePhaseTransition() { return new SimpleActivePhaseTransition(); }
  public NativeObject tikCreateGroupPhaseTransition() { return new GroupPhaseTransition(); }
  public NativeObject tikCreateSimpleCopyPhaseTransition() { return new SimpleCopyPhaseTransition(); }
  public NativeObject tikCreateEditorRole() { return new EditorRole(); }
  /**
   * NetworkState comes back in whatever state its constructor leaves it. No defaults are applied
   * and no parameters are accepted, so any meaningful state must be written after this call
   * returns.
   */
  public NativeObject tikCreateNetworkState() { return new NetworkState(); }
  public NativeObject tikCreatePermission() { return new Permission(); }
  public NativeObject tikCreateSharedPermission() { return new SharedPermission(); }
  public NativeObject tikCreateSportstypeDescriptor() { return new SportstypeDescriptor(); }
  /**
   * The score-info classes here come from the scoreinfo subpackage. GamestateScore below is the
   * exception: no import names it, so it is a com.tickaroo.sync class even though it sits among
   * the scoreinfo types.
   */
  public NativeObject tikCreateBasicScoreInfo() { return new BasicScoreInfo(); }
  public NativeObject tikCreateIndividualMatchesScoreInfo() { return new IndividualMatchesScoreInfo(); }
  public NativeObject tikCreateBaseballScoreInfo() { return new BaseballScoreInfo(); }
  public NativeObject tikCreateTeamGameScoreInfo() { return new TeamGameScoreInfo(); }
  public NativeObject tikCreateRankedScoreInfo() { return new RankedScoreInfo(); }
  public NativeObject tikCreateTennisMatchScoreInfo() { return new TennisMatchScoreInfo(); }
  public NativeObject tikCreateSetBasedScoreInfo() { return new SetBasedScoreInfo(); }
  public NativeObject tikCreateScore() { return new Score(); }
  /**
   * GamestateScore is a different class from Score and SingleScore. Each has its own method, and
   * this call always yields a GamestateScore.
   */
  public NativeObject tikCreateGamestateScore() { return new GamestateScore(); }
  public NativeObject tikCreateBasicGameStateInfo() { return new BasicGameStateInfo(); }
  public NativeObject tikCreateTennisGameStateInfo() { return new TennisGameStateInfo(); }
  public NativeObject tikCreateTimeBasedGameStateInfo() { return new TimeBasedGameStateInfo(); }
  public NativeObject tikCreateBaseballGameStateInfo() { return new BaseballGameStateInfo(); }
  public NativeObject tikCreateRankedGameStateInfo() { return new RankedGameStateInfo(); }
  public NativeObject tikCreateLineupPlayer() { return new LineupPlayer(); }
  public NativeObject tikCreateBasicMatchOptions() { return new BasicMatchOptions(); }
  public NativeObject tikCreateTennisMatchOptions() { return new TennisMatchOptions(); }
  /**
   * Team and PlayersTeam are separate classes with separate methods. Asking for one never returns
   * the other, so the caller chooses the runtime type up front.
   */
  public NativeObject tikCreateTeam() { return new Team(); }
  public NativeObject tikCreatePlayersTeam() { return new PlayersTeam(); }
  public NativeObject tikCreateEventTypeDescriptor() { return new EventTypeDescriptor(); }
  public NativeObject tikCreateMediaUploadState() { return new MediaUploadState(); }
  public NativeObject tikCreateTennisMatchPoint() { return new TennisMatchPoint(); }
  /**
   * AbstractMediaContent is constructed directly like its video and image counterparts below, so
   * it too must be a concrete class for this line to compile.
   */
  public NativeObject tikCreateAbstractMediaContent() { return new AbstractMediaContent(); }
  public NativeObject tikCreateVideoMediaContent() { return new VideoMediaContent(); }
  public NativeObject tikCreateImageMediaContent() { return new ImageMediaContent(); }
  public NativeObject tikCreateBatch() { return new Batch(); }
  /**
   * DeliverPermit is a com.tickaroo.sync class and is distinct from
   * UpsertDeliverPermitModification built earlier. This line yields the permit object itself, not
   * the modification.
   */
  public NativeObject tikCreateDeliverPermit() { return new DeliverPermit(); }
  public NativeObject tikCreatePricing() { return new Pricing(); }
  public NativeObject tikCreateCoinToss() { return new CoinToss(); }
  /**
   * ApiError is built blank like every other type, including ApiSuccess near the end of this
   * block. Any error details have to be written onto the object after this call.
   */
  public NativeObject tikCreateApiError() { return new ApiError(); }
  public NativeObject tikCreateLineupPosition() { return new LineupPosition(); }
  public NativeObject tikCreateValidationError() { return new ValidationError(); }
  public NativeObject tikCreateTennisMatchGame() { return new TennisMatchGame(); }
  /**
   * Tournament, and the tournament phases and groups built further down, all resolve within
   * com.tickaroo.sync because no import names them. Each call yields a new, separate object.
   */
  public NativeObject tikCreateTournament() { return new Tournament(); }
  public NativeObject tikCreateBasicGameOptions() { return new BasicGameOptions(); }
  public NativeObject tikCreateTimedGameOptions() { return new TimedGameOptions(); }
  public NativeObject tikCreateCustomTemplate() { return new CustomTemplate(); }
  public NativeObject tikCreateMediaUploadTask() { return new MediaUploadTask(); }
  public NativeObject tikCreateBasicMarketplaceInfo() { return new BasicMarketplaceInfo(); }
  /**
   * PositionInfo is imported from the deeper lineupinfo.teamgame subpackage, one level below the
   * other lineupinfo classes. Moving the class changes only that import, not this line.
   */
  public NativeObject tikCreatePositionInfo() { return new PositionInfo(); }
  public NativeObject tikCreateReporterMetaInfos() { return new ReporterMetaInfos(); }
  /**
   * Like the participant and transition types, AbstractTournamentPhase is instantiated directly.
   * The setup, registration, done, elimination and group phase classes that follow are separate
   * types with their own methods.
   */
  public NativeObject tikCreateAbstractTournamentPhase() { return new AbstractTournamentPhase(); }
  public NativeObject tikCreateTournamentEliminationPhaseRound() { return new TournamentEliminationPhaseRound(); }
  public NativeObject tikCreateTournamentSetupPhase() { return new TournamentSetupPhase(); }
  public NativeObject tikCreateTournamentRegistrationPhase() { return new TournamentRegistrationPhase(); }
  public NativeObject tikCreateTournamentDonePhase() { return new TournamentDonePhase(); }
  public NativeObject tikCreateTournamentEliminationPhase() { return new TournamentEliminationPhase(); }
  public NativeObject tikCreateTournamentGroupPhase() { return new TournamentGroupPhase(); }
  public NativeObject tikCreateTournamentRankedGroupPhase() { return new TournamentRankedGroupPhase(); }
  public NativeObject tikCreateTournamentGroupPhaseGroup() { return new TournamentGroupPhaseGroup(); }
  public NativeObject tikCreateTournamentRankedGroupPhaseGroup() { return new TournamentRankedGroupPhaseGroup(); }
  public NativeObject tikCreateBasicGameMetaInfo() { return new BasicGameMetaInfo(); }
  public NativeObject tikCreateParticipantGameMetaInfo() { return new ParticipantGameMetaInfo(); }
  public NativeObject tikCreateTitleGameMetaInfo() { return new TitleGameMetaInfo(); }
  public NativeObject tikCreateConferenceGameMetaInfo() { return new ConferenceGameMetaInfo(); }
  public NativeObject tikCreateTeamGameMetaInfo() { return new TeamGameMetaInfo(); }
  public NativeObject tikCreateRankedStarter() { return new RankedStarter(); }
  public NativeObject tikCreateSingleScore() { return new SingleScore(); }
  /**
   * AbstractUpstream comes from the upstream subpackage and is constructed directly, so it is
   * concrete. MarketplaceUpstream on the next line is a separate class.
   */
  public NativeObject tikCreateAbstractUpstream() { return new AbstractUpstream(); }
  public NativeObject tikCreateMarketplaceUpstream() { return new MarketplaceUpstream(); }
  public NativeObject tikCreateTennisMatchSet() { return new TennisMatchSet(); }
  public NativeObject tikCreateTennisMatchEvent() { return new TennisMatchEvent(); }
  public NativeObject tikCreateTennisMatchTimeout() { return new TennisMatchTimeout(); }
  public NativeObject tikCreateTennisMatchTimeViolation() { return new TennisMatchTimeViolation(); }
  public NativeObject tikCreateTennisMatchCodeViolation() { return new TennisMatchCodeViolation(); }
  /**
   * IndividualMatch is imported from scoreinfo and is a different class from Match, which resolves
   * to com.tickaroo.sync. The two names are not interchangeable when adding or moving types.
   */
  public NativeObject tikCreateIndividualMatch() { return new IndividualMatch(); }
  public NativeObject tikCreateOfficialsPositionInfo() { return new OfficialsPositionInfo(); }
  public NativeObject tikCreateBatchList() { return new BatchList(); }
  public NativeObject tikCreateOrganizationAbilities() { return new OrganizationAbilities(); }
  public NativeObject tikCreateCommentConfiguration() { return new CommentConfiguration(); }
  /**
   * AbstractContentBlock is instantiated directly, just like the rich-text, web-embed, headline
   * and multimedia blocks after it. All five come from the content subpackage.
   */
  public NativeObject tikCreateAbstractContentBlock() { return new AbstractContentBlock(); }
  public NativeObject tikCreateRichTextContentBlock() { return new RichTextContentBlock(); }
  public NativeObject tikCreateWebEmbedContentBlock() { return new WebEmbedContentBlock(); }
  public NativeObject tikCreateHeadlineContentBlock() { return new HeadlineContentBlock(); }
  public NativeObject tikCreateMultiMediaContentBlock() { return new MultiMediaContentBlock(); }
  /**
   * Each call yields a fresh ChangeSet with only its constructor state. Nothing in this factory
   * records or reuses change sets between calls.
   */
  public NativeObject tikCreateChangeSet() { return new ChangeSet(); }
  public NativeObject tikCreatePerson() { return new Person(); }
  public NativeObject tikCreateOfficial() { return new Official(); }
  public NativeObject tikCreatePlayer() { return new Player(); }
  public NativeObject tikCreateBasicModel() { return new BasicModel(); }
  public NativeObject tikCreateOrganizationMarketplaceInfo() { return new OrganizationMarketplaceInfo(); }
  public NativeObject tikCreateOrganizationMetaInfo() { return new OrganizationMetaInfo(); }
  public NativeObject tikCreateBasicLineupInfo() { return new BasicLineupInfo(); }
  public NativeObject tikCreateTeamGameLineupInfo() { return new TeamGameLineupInfo(); }
  public NativeObject tikCreateMedia() { return new Media(); }
  public NativeObject tikCreateGame() { return new Game(); }
  public NativeObject tikCreateMatch() { return new Match(); }
  /**
   * Event, like Game, Match and Comment around it, has no import and resolves to a
   * com.tickaroo.sync class. The same-package lookup is what makes these short names compile.
   */
  public NativeObject tikCreateEvent() { return new Event(); }
  public NativeObject tikCreateComment() { return new Comment(); }
  public NativeObject tikCreateLocalRef() { return new LocalRef(); }
  public NativeObject tikCreateWebEmbedRequest() { return new WebEmbedRequest(); }
  /**
   * Collection here is the com.tickaroo.sync class, not java.util.Collection, because java.util is
   * not imported. A single-type import of java.util.Collection would shadow this class. The
   * expression new Collection() would then fail to compile, because that library type is an
   * interface.
   */
  public NativeObject tikCreateCollection() { return new Collection(); }
  public NativeObject tikCreateSportstype() { return new Sportstype(); }
  public NativeObject tikCreateValidationErrorItem() { return new ValidationErrorItem(); }
  public NativeObject tikCreateTag() { return new Tag(); }
  public NativeObject tikCreateApiSuccess() { return new ApiSuccess(); }
  public NativeObject tikCreateOwner() { return new Owner(); }
  /**
   * Last of the NativeObject-typed constructors. The create methods below pair with these by name,
   * and each of them adds a setDefaults call before returning.
   */
  public NativeObject tikCreateGameSummary() { return new GameSummary(); }

  //=========================================================================================
  //==== IObjectFactory
  //=========================================================================================

  @Override
  public IWriteModel createWriteModel() {
    // Each create method has the same three steps: build the concrete class, run setDefaults on it
    // before anyone else sees it, and return it typed as its interface. For example,
    // createWriteModel() builds a WriteModel, applies its defaults and returns it as IWriteModel.
    // That interface has no import, so it is a com.tickaroo.sync type.
    WriteModel obj = new WriteModel();
    // The local is typed WriteModel, not IWriteModel, so setDefaults is called on the concrete
    // class. The widening to the interface happens only at the return.
    obj.setDefaults();
    return obj;
  }

  /**
   * Two calls produce two separate Organization objects, each defaulted on its own. Nothing is
   * cached, so comparing two results with == always gives false.
   */
  @Override
  public IOrganization createOrganization() {
    Organization obj = new Organization();
    obj.setDefaults();
    return obj;
  }

  /**
   * The return type IBasicEventInfo is imported from the eventinfo subpackage together with its
   * class. Both halves of each class and interface pair need an import when the type lives outside
   * com.tickaroo.sync.
   */
  @Override
  public IBasicEventInfo createBasicEventInfo() {
    BasicEventInfo obj = new BasicEventInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITeamGameEventInfo createTeamGameEventInfo() {
    TeamGameEventInfo obj = new TeamGameEventInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBudoEventInfo createBudoEventInfo() {
    BudoEventInfo obj = new BudoEventInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ICommentEventInfo createCommentEventInfo() {
    CommentEventInfo obj = new CommentEventInfo();
    obj.setDefaults();
    return obj;
  }

  /**
   * GameShowResponse and IGameShowResponse come from the api subpackage, the only types in this
   * factory imported from there. Otherwise the method follows the same construct, default and
   * return steps.
   */
  @Override
  public IGameShowResponse createGameShowResponse() {
    GameShowResponse obj = new GameShowResponse();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IGameDefaults createGameDefaults() {
    GameDefaults obj = new GameDefaults();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IGameInvitation createGameInvitation() {
    GameInvitation obj = new GameInvitation();
    obj.setDefaults();
    return obj;
  }

  /**
   * The object returned here is the AbstractTournamentParticipant class itself, fully defaulted,
   * not one of the team or player participant subclasses built by the next methods. Callers must
   * not assume a subtype.
   */
  @Override
  public IAbstractTournamentParticipant createAbstractTournamentParticipant() {
    AbstractTournamentParticipant obj = new AbstractTournamentParticipant();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITeamStartersTournamentParticipant createTeamStartersTournamentParticipant() {
    TeamStartersTournamentParticipant obj = new TeamStartersTournamentParticipant();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITeamTournamentParticipant createTeamTournamentParticipant() {
    TeamTournamentParticipant obj = new TeamTournamentParticipant();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IPlayerTournamentParticipant createPlayerTournamentParticipant() {
    PlayerTournamentParticipant obj = new PlayerTournamentParticipant();
    obj.setDefaults();
    return obj;
  }

  /**
   * The object is returned as ILocation while its runtime class is always Location. A caller that
   * needs the concrete class can cast, and the cast succeeds for every result of this method.
   */
  @Override
  public ILocation createLocation() {
    Location obj = new Location();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicMatchMetaInfo createBasicMatchMetaInfo() {
    BasicMatchMetaInfo obj = new BasicMatchMetaInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDoubleMatchMetaInfo createDoubleMatchMetaInfo() {
    DoubleMatchMetaInfo obj = new DoubleMatchMetaInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISingleMatchMetaInfo createSingleMatchMetaInfo() {
    SingleMatchMetaInfo obj = new SingleMatchMetaInfo();
    obj.setDefaults();
    return obj;
  }

  /**
   * Returns a new, defaulted LocalRefList on every call. A caller that adds to one list does not
   * affect lists obtained from other calls.
   */
  @Override
  public ILocalRefList createLocalRefList() {
    LocalRefList obj = new LocalRefList();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IEditor createEditor() {
    Editor obj = new Editor();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicModification createBasicModification() {
    BasicModification obj = new BasicModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUserModification createUserModification() {
    UserModification obj = new UserModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMarketplaceInfoModification createUpdateGameMarketplaceInfoModification() {
    UpdateGameMarketplaceInfoModification obj = new UpdateGameMarketplaceInfoModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IReplaceGameScoreInfoIndividualMatchScoresModification createReplaceGameScoreInfoIndividualMatchScoresModification() {
    ReplaceGameScoreInfoIndividualMatchScoresModification obj = new ReplaceGameScoreInfoIndividualMatchScoresModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IReplaceGameScoreInfoIndividualMatchLineupModification createReplaceGameScoreInfoIndividualMatchLineupModification() {
    ReplaceGameScoreInfoIndividualMatchLineupModification obj = new ReplaceGameScoreInfoIndividualMatchLineupModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameScoreInfoModification createUpdateGameScoreInfoModification() {
    UpdateGameScoreInfoModification obj = new UpdateGameScoreInfoModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ICreateGameModification createCreateGameModification() {
    CreateGameModification obj = new CreateGameModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDeleteGameScoreInfoIndividualMatchScoreModification createDeleteGameScoreInfoIndividualMatchScoreModification() {
    DeleteGameScoreInfoIndividualMatchScoreModification obj = new DeleteGameScoreInfoIndividualMatchScoreModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameScoreInfoIndividualMatchScoreModification createUpdateGameScoreInfoIndividualMatchScoreModification() {
    UpdateGameScoreInfoIndividualMatchScoreModification obj = new UpdateGameScoreInfoIndividualMatchScoreModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameTagsModification createUpdateGameTagsModification() {
    UpdateGameTagsModification obj = new UpdateGameTagsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDeletePermissionModification createDeletePermissionModification() {
    DeletePermissionModification obj = new DeletePermissionModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IChangeOwnerModification createChangeOwnerModification() {
    ChangeOwnerModification obj = new ChangeOwnerModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpsertPermissionModification createUpsertPermissionModification() {
    UpsertPermissionModification obj = new UpsertPermissionModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventStatusModification createUpdateEventStatusModification() {
    UpdateEventStatusModification obj = new UpdateEventStatusModification();
    obj.setDefaults();
    return obj;
  }

  /**
   * A delete modification is built and defaulted like any other. This method takes no identifier,
   * so whatever names the event to delete must be set on the returned object.
   */
  @Override
  public IDeleteEventModification createDeleteEventModification() {
    DeleteEventModification obj = new DeleteEventModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventHighlightModification createUpdateEventHighlightModification() {
    UpdateEventHighlightModification obj = new UpdateEventHighlightModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpsertDeliverPermitModification createUpsertDeliverPermitModification() {
    UpsertDeliverPermitModification obj = new UpsertDeliverPermitModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameOptionsModification createUpdateGameOptionsModification() {
    UpdateGameOptionsModification obj = new UpdateGameOptionsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateMediaUploadStatusModification createUpdateMediaUploadStatusModification() {
    UpdateMediaUploadStatusModification obj = new UpdateMediaUploadStatusModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventPublishAtModification createUpdateEventPublishAtModification() {
    UpdateEventPublishAtModification obj = new UpdateEventPublishAtModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventHeadlineModification createUpdateEventHeadlineModification() {
    UpdateEventHeadlineModification obj = new UpdateEventHeadlineModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameSpectatorCountModification createUpdateGameSpectatorCountModification() {
    UpdateGameSpectatorCountModification obj = new UpdateGameSpectatorCountModification();
    obj.setDefaults();
    return obj;
  }

  /**
   * Returned as ITennisMatchUpdatePointModification, while the runtime class is always
   * TennisMatchUpdatePointModification. Code that receives it only through the interface sees just
   * what that interface declares.
   */
  @Override
  public ITennisMatchUpdatePointModification createTennisMatchUpdatePointModification() {
    TennisMatchUpdatePointModification obj = new TennisMatchUpdatePointModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateMediaStatusModification createUpdateMediaStatusModification() {
    UpdateMediaStatusModification obj = new UpdateMediaStatusModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDeleteMediaModification createDeleteMediaModification() {
    DeleteMediaModification obj = new DeleteMediaModification();
    obj.setDefaults();
    return obj;
  }

  /**
   * UpsertEventModification is distinct from UpsertEventInfoModification and
   * UpsertEventContentModification further down. Each has its own create method, and none returns
   * another's class.
   */
  @Override
  public IUpsertEventModification createUpsertEventModification() {
    UpsertEventModification obj = new UpsertEventModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoModification createUpdateGameMetaInfoModification() {
    UpdateGameMetaInfoModification obj = new UpdateGameMetaInfoModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpsertEventContentModification createUpsertEventContentModification() {
    UpsertEventContentModification obj = new UpsertEventContentModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameScoreInfoIndividualMatchPlayerModification createUpdateGameScoreInfoIndividualMatchPlayerModification() {
    UpdateGameScoreInfoIndividualMatchPlayerModification obj = new UpdateGameScoreInfoIndividualMatchPlayerModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameStatusModification createUpdateGameStatusModification() {
    UpdateGameStatusModification obj = new UpdateGameStatusModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDeleteGameModification createDeleteGameModification() {
    DeleteGameModification obj = new DeleteGameModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoEditorialPublishingModification createUpdateGameMetaInfoEditorialPublishingModification() {
    UpdateGameMetaInfoEditorialPublishingModification obj = new UpdateGameMetaInfoEditorialPublishingModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameStateModification createUpdateGameStateModification() {
    UpdateGameStateModification obj = new UpdateGameStateModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchSetServeModification createTennisMatchSetServeModification() {
    TennisMatchSetServeModification obj = new TennisMatchSetServeModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateIndividualMatchStateModification createUpdateIndividualMatchStateModification() {
    UpdateIndividualMatchStateModification obj = new UpdateIndividualMatchStateModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpsertEventInfoModification createUpsertEventInfoModification() {
    UpsertEventInfoModification obj = new UpsertEventInfoModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventFollowupEventIdModification createUpdateEventFollowupEventIdModification() {
    UpdateEventFollowupEventIdModification obj = new UpdateEventFollowupEventIdModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoAllowCommentsModification createUpdateGameMetaInfoAllowCommentsModification() {
    UpdateGameMetaInfoAllowCommentsModification obj = new UpdateGameMetaInfoAllowCommentsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDeleteGameScoreInfoIndividualMatchModification createDeleteGameScoreInfoIndividualMatchModification() {
    DeleteGameScoreInfoIndividualMatchModification obj = new DeleteGameScoreInfoIndividualMatchModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateOfficialsPositionsModification createUpdateOfficialsPositionsModification() {
    UpdateOfficialsPositionsModification obj = new UpdateOfficialsPositionsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchSetsOverrideModification createTennisMatchSetsOverrideModification() {
    TennisMatchSetsOverrideModification obj = new TennisMatchSetsOverrideModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventTagsModification createUpdateEventTagsModification() {
    UpdateEventTagsModification obj = new UpdateEventTagsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventIsStickyModification createUpdateEventIsStickyModification() {
    UpdateEventIsStickyModification obj = new UpdateEventIsStickyModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventSourceEventIdModification createUpdateEventSourceEventIdModification() {
    UpdateEventSourceEventIdModification obj = new UpdateEventSourceEventIdModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateMediaModification createUpdateMediaModification() {
    UpdateMediaModification obj = new UpdateMediaModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventGameStateModification createUpdateEventGameStateModification() {
    UpdateEventGameStateModification obj = new UpdateEventGameStateModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ICreateMatchModification createCreateMatchModification() {
    CreateMatchModification obj = new CreateMatchModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoTitleModification createUpdateGameMetaInfoTitleModification() {
    UpdateGameMetaInfoTitleModification obj = new UpdateGameMetaInfoTitleModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoStartsAtModification createUpdateGameMetaInfoStartsAtModification() {
    UpdateGameMetaInfoStartsAtModification obj = new UpdateGameMetaInfoStartsAtModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateMatchTagsModification createUpdateMatchTagsModification() {
    UpdateMatchTagsModification obj = new UpdateMatchTagsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventCommentConfigurationModification createUpdateEventCommentConfigurationModification() {
    UpdateEventCommentConfigurationModification obj = new UpdateEventCommentConfigurationModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDeleteGameScoreInfoIndividualMatchPlayerModification createDeleteGameScoreInfoIndividualMatchPlayerModification() {
    DeleteGameScoreInfoIndividualMatchPlayerModification obj = new DeleteGameScoreInfoIndividualMatchPlayerModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoLocationModification createUpdateGameMetaInfoLocationModification() {
    UpdateGameMetaInfoLocationModification obj = new UpdateGameMetaInfoLocationModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ICreateMediaModification createCreateMediaModification() {
    CreateMediaModification obj = new CreateMediaModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventReferenceModification createUpdateEventReferenceModification() {
    UpdateEventReferenceModification obj = new UpdateEventReferenceModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateTeamGamePositionsModification createUpdateTeamGamePositionsModification() {
    UpdateTeamGamePositionsModification obj = new UpdateTeamGamePositionsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISetMatchCoinTossResultModification createSetMatchCoinTossResultModification() {
    SetMatchCoinTossResultModification obj = new SetMatchCoinTossResultModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateMatchStateModification createUpdateMatchStateModification() {
    UpdateMatchStateModification obj = new UpdateMatchStateModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchAddMatchEventModification createTennisMatchAddMatchEventModification() {
    TennisMatchAddMatchEventModification obj = new TennisMatchAddMatchEventModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchBallChangeModification createTennisMatchBallChangeModification() {
    TennisMatchBallChangeModification obj = new TennisMatchBallChangeModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDeleteMatchModification createDeleteMatchModification() {
    DeleteMatchModification obj = new DeleteMatchModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IChangeMatchUmpirePositionModification createChangeMatchUmpirePositionModification() {
    ChangeMatchUmpirePositionModification obj = new ChangeMatchUmpirePositionModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoTournamentModification createUpdateGameMetaInfoTournamentModification() {
    UpdateGameMetaInfoTournamentModification obj = new UpdateGameMetaInfoTournamentModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoTeamsModification createUpdateGameMetaInfoTeamsModification() {
    UpdateGameMetaInfoTeamsModification obj = new UpdateGameMetaInfoTeamsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateGameMetaInfoGameIdsModification createUpdateGameMetaInfoGameIdsModification() {
    UpdateGameMetaInfoGameIdsModification obj = new UpdateGameMetaInfoGameIdsModification();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IUpdateEventDateModification createUpdateEventDateModification() {
    UpdateEventDateModification obj = new UpdateEventDateModification();
    obj.setDefaults();
    return obj;
  }

  /**
   * Archive and its interface IArchive both resolve within com.tickaroo.sync, so this method needs
   * no import. Like every create method, it never returns null: new either yields an object or
   * throws.
   */
  @Override
  public IArchive createArchive() {
    Archive obj = new Archive();
    obj.setDefaults();
    return obj;
  }

  /**
   * The transition named Abstract is built and defaulted like the concrete transitions after it.
   * Callers get that class itself, not a ranking, active, group or copy transition.
   */
  @Override
  public IAbstractTournamentPhaseTransition createAbstractTournamentPhaseTransition() {
    AbstractTournamentPhaseTransition obj = new AbstractTournamentPhaseTransition();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentRankingTransition createTournamentRankingTransition() {
    TournamentRankingTransition obj = new TournamentRankingTransition();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISimpleActivePhaseTransition createSimpleActivePhaseTransition() {
    SimpleActivePhaseTransition obj = new SimpleActivePhaseTransition();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IGroupPhaseTransition createGroupPhaseTransition() {
    GroupPhaseTransition obj = new GroupPhaseTransition();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISimpleCopyPhaseTransition createSimpleCopyPhaseTransition() {
    SimpleCopyPhaseTransition obj = new SimpleCopyPhaseTransition();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IEditorRole createEditorRole() {
    EditorRole obj = new EditorRole();
    obj.setDefaults();
    return obj;
  }

  @Override
  public INetworkState createNetworkState() {
    NetworkState obj = new NetworkState();
    obj.setDefaults();
    return obj;
  }

  /**
   * Permission and SharedPermission are separate classes with separate methods. A defaulted
   * Permission from here is never a SharedPermission, so shared behaviour has to be requested
   * explicitly.
   */
  @Override
  public IPermission createPermission() {
    Permission obj = new Permission();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISharedPermission createSharedPermission() {
    SharedPermission obj = new SharedPermission();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISportstypeDescriptor createSportstypeDescriptor() {
    SportstypeDescriptor obj = new SportstypeDescriptor();
    obj.setDefaults();
    return obj;
  }

  /**
   * BasicScoreInfo is one of several score-info classes, alongside the individual-match, baseball,
   * team-game, ranked, tennis and set-based ones. The caller chooses which one by choosing the
   * method, and nothing here inspects a sport type.
   */
  @Override
  public IBasicScoreInfo createBasicScoreInfo() {
    BasicScoreInfo obj = new BasicScoreInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IIndividualMatchesScoreInfo createIndividualMatchesScoreInfo() {
    IndividualMatchesScoreInfo obj = new IndividualMatchesScoreInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBaseballScoreInfo createBaseballScoreInfo() {
    BaseballScoreInfo obj = new BaseballScoreInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITeamGameScoreInfo createTeamGameScoreInfo() {
    TeamGameScoreInfo obj = new TeamGameScoreInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IRankedScoreInfo createRankedScoreInfo() {
    RankedScoreInfo obj = new RankedScoreInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchScoreInfo createTennisMatchScoreInfo() {
    TennisMatchScoreInfo obj = new TennisMatchScoreInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISetBasedScoreInfo createSetBasedScoreInfo() {
    SetBasedScoreInfo obj = new SetBasedScoreInfo();
    obj.setDefaults();
    return obj;
  }

  /**
   * Score, GamestateScore and SingleScore are three separate classes. Score and SingleScore come
   * from scoreinfo, while GamestateScore resolves in com.tickaroo.sync. Asking for one never
   * produces another.
   */
  @Override
  public IScore createScore() {
    Score obj = new Score();
    obj.setDefaults();
    return obj;
  }

  /**
   * IGamestateScore, like GamestateScore itself, has no import. Both are com.tickaroo.sync types,
   * unlike the scoreinfo interfaces around them.
   */
  @Override
  public IGamestateScore createGamestateScore() {
    GamestateScore obj = new GamestateScore();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicGameStateInfo createBasicGameStateInfo() {
    BasicGameStateInfo obj = new BasicGameStateInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisGameStateInfo createTennisGameStateInfo() {
    TennisGameStateInfo obj = new TennisGameStateInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITimeBasedGameStateInfo createTimeBasedGameStateInfo() {
    TimeBasedGameStateInfo obj = new TimeBasedGameStateInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBaseballGameStateInfo createBaseballGameStateInfo() {
    BaseballGameStateInfo obj = new BaseballGameStateInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IRankedGameStateInfo createRankedGameStateInfo() {
    RankedGameStateInfo obj = new RankedGameStateInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ILineupPlayer createLineupPlayer() {
    LineupPlayer obj = new LineupPlayer();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicMatchOptions createBasicMatchOptions() {
    BasicMatchOptions obj = new BasicMatchOptions();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchOptions createTennisMatchOptions() {
    TennisMatchOptions obj = new TennisMatchOptions();
    obj.setDefaults();
    return obj;
  }

  /**
   * Returned as ITeam. The players variant below returns IPlayersTeam from a different class, so
   * the two cannot be swapped without changing the call.
   */
  @Override
  public ITeam createTeam() {
    Team obj = new Team();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IPlayersTeam createPlayersTeam() {
    PlayersTeam obj = new PlayersTeam();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IEventTypeDescriptor createEventTypeDescriptor() {
    EventTypeDescriptor obj = new EventTypeDescriptor();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IMediaUploadState createMediaUploadState() {
    MediaUploadState obj = new MediaUploadState();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchPoint createTennisMatchPoint() {
    TennisMatchPoint obj = new TennisMatchPoint();
    obj.setDefaults();
    return obj;
  }

  /**
   * AbstractMediaContent is defaulted and returned as usable content in its own right. The video
   * and image variants after it are separate classes with their own defaults.
   */
  @Override
  public IAbstractMediaContent createAbstractMediaContent() {
    AbstractMediaContent obj = new AbstractMediaContent();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IVideoMediaContent createVideoMediaContent() {
    VideoMediaContent obj = new VideoMediaContent();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IImageMediaContent createImageMediaContent() {
    ImageMediaContent obj = new ImageMediaContent();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBatch createBatch() {
    Batch obj = new Batch();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IDeliverPermit createDeliverPermit() {
    DeliverPermit obj = new DeliverPermit();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IPricing createPricing() {
    Pricing obj = new Pricing();
    obj.setDefaults();
    return obj;
  }

  /**
   * If the constructor or setDefaults throws, the exception leaves this method and no CoinToss is
   * returned. A caller never receives a partly defaulted object from here.
   */
  @Override
  public ICoinToss createCoinToss() {
    CoinToss obj = new CoinToss();
    obj.setDefaults();
    return obj;
  }

  /**
   * ApiError comes back defaulted but otherwise empty. Any error details must be written by the
   * caller after this call.
   */
  @Override
  public IApiError createApiError() {
    ApiError obj = new ApiError();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ILineupPosition createLineupPosition() {
    LineupPosition obj = new LineupPosition();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IValidationError createValidationError() {
    ValidationError obj = new ValidationError();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchGame createTennisMatchGame() {
    TennisMatchGame obj = new TennisMatchGame();
    obj.setDefaults();
    return obj;
  }

  /**
   * Every tournament-related create method builds a single object and nothing more. No phases,
   * groups or participants are attached by this factory, so callers must assemble them.
   */
  @Override
  public ITournament createTournament() {
    Tournament obj = new Tournament();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicGameOptions createBasicGameOptions() {
    BasicGameOptions obj = new BasicGameOptions();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITimedGameOptions createTimedGameOptions() {
    TimedGameOptions obj = new TimedGameOptions();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ICustomTemplate createCustomTemplate() {
    CustomTemplate obj = new CustomTemplate();
    obj.setDefaults();
    return obj;
  }

  public IMediaUploadTask createMediaUploadTask() {
    MediaUploadTask obj = new MediaUploadTask();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicMarketplaceInfo createBasicMarketplaceInfo() {
    BasicMarketplaceInfo obj = new BasicMarketplaceInfo();
    obj.setDefaults();
    return obj;
  }

  /**
   * IPositionInfo and PositionInfo come from lineupinfo.teamgame, one level deeper than the other
   * lineup types. Both imports have to follow if the classes move.
   */
  @Override
  public IPositionInfo createPositionInfo() {
    PositionInfo obj = new PositionInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IReporterMetaInfos createReporterMetaInfos() {
    ReporterMetaInfos obj = new ReporterMetaInfos();
    obj.setDefaults();
    return obj;
  }

  /**
   * The phase named Abstract is built and defaulted directly, separate from the setup,
   * registration, done, elimination and group phases that follow.
   */
  @Override
  public IAbstractTournamentPhase createAbstractTournamentPhase() {
    AbstractTournamentPhase obj = new AbstractTournamentPhase();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentEliminationPhaseRound createTournamentEliminationPhaseRound() {
    TournamentEliminationPhaseRound obj = new TournamentEliminationPhaseRound();
    obj.setDefaults();
    return obj;
  }

  /**
   * Each tournament phase class has its own method, and this one always yields a
   * TournamentSetupPhase. Nothing here links it to a tournament or to a following phase.
   */
  @Override
  public ITournamentSetupPhase createTournamentSetupPhase() {
    TournamentSetupPhase obj = new TournamentSetupPhase();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentRegistrationPhase createTournamentRegistrationPhase() {
    TournamentRegistrationPhase obj = new TournamentRegistrationPhase();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentDonePhase createTournamentDonePhase() {
    TournamentDonePhase obj = new TournamentDonePhase();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentEliminationPhase createTournamentEliminationPhase() {
    TournamentEliminationPhase obj = new TournamentEliminationPhase();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentGroupPhase createTournamentGroupPhase() {
    TournamentGroupPhase obj = new TournamentGroupPhase();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentRankedGroupPhase createTournamentRankedGroupPhase() {
    TournamentRankedGroupPhase obj = new TournamentRankedGroupPhase();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentGroupPhaseGroup createTournamentGroupPhaseGroup() {
    TournamentGroupPhaseGroup obj = new TournamentGroupPhaseGroup();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITournamentRankedGroupPhaseGroup createTournamentRankedGroupPhaseGroup() {
    TournamentRankedGroupPhaseGroup obj = new TournamentRankedGroupPhaseGroup();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicGameMetaInfo createBasicGameMetaInfo() {
    BasicGameMetaInfo obj = new BasicGameMetaInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IParticipantGameMetaInfo createParticipantGameMetaInfo() {
    ParticipantGameMetaInfo obj = new ParticipantGameMetaInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITitleGameMetaInfo createTitleGameMetaInfo() {
    TitleGameMetaInfo obj = new TitleGameMetaInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IConferenceGameMetaInfo createConferenceGameMetaInfo() {
    ConferenceGameMetaInfo obj = new ConferenceGameMetaInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITeamGameMetaInfo createTeamGameMetaInfo() {
    TeamGameMetaInfo obj = new TeamGameMetaInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IRankedStarter createRankedStarter() {
    RankedStarter obj = new RankedStarter();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISingleScore createSingleScore() {
    SingleScore obj = new SingleScore();
    obj.setDefaults();
    return obj;
  }

  /**
   * AbstractUpstream is instantiated and defaulted directly. The marketplace variant on the next
   * method is a different class with its own defaults.
   */
  @Override
  public IAbstractUpstream createAbstractUpstream() {
    AbstractUpstream obj = new AbstractUpstream();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IMarketplaceUpstream createMarketplaceUpstream() {
    MarketplaceUpstream obj = new MarketplaceUpstream();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchSet createTennisMatchSet() {
    TennisMatchSet obj = new TennisMatchSet();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchEvent createTennisMatchEvent() {
    TennisMatchEvent obj = new TennisMatchEvent();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchTimeout createTennisMatchTimeout() {
    TennisMatchTimeout obj = new TennisMatchTimeout();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchTimeViolation createTennisMatchTimeViolation() {
    TennisMatchTimeViolation obj = new TennisMatchTimeViolation();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITennisMatchCodeViolation createTennisMatchCodeViolation() {
    TennisMatchCodeViolation obj = new TennisMatchCodeViolation();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IIndividualMatch createIndividualMatch() {
    IndividualMatch obj = new IndividualMatch();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IOfficialsPositionInfo createOfficialsPositionInfo() {
    OfficialsPositionInfo obj = new OfficialsPositionInfo();
    obj.setDefaults();
    return obj;
  }

  /**
   * BatchList and Batch are separate classes. A new BatchList from here holds no batch built by
   * this factory, since each method constructs exactly one object.
   */
  @Override
  public IBatchList createBatchList() {
    BatchList obj = new BatchList();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IOrganizationAbilities createOrganizationAbilities() {
    OrganizationAbilities obj = new OrganizationAbilities();
    obj.setDefaults();
    return obj;
  }

  /**
   * CommentConfiguration is separate from the comment-configuration modification built earlier.
   * This method yields the configuration value itself, defaulted.
   */
  @Override
  public ICommentConfiguration createCommentConfiguration() {
    CommentConfiguration obj = new CommentConfiguration();
    obj.setDefaults();
    return obj;
  }

  /**
   * AbstractContentBlock is constructed and defaulted like the rich-text, web-embed, headline and
   * multimedia blocks. Callers get that exact class back through IAbstractContentBlock.
   */
  @Override
  public IAbstractContentBlock createAbstractContentBlock() {
    AbstractContentBlock obj = new AbstractContentBlock();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IRichTextContentBlock createRichTextContentBlock() {
    RichTextContentBlock obj = new RichTextContentBlock();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IWebEmbedContentBlock createWebEmbedContentBlock() {
    WebEmbedContentBlock obj = new WebEmbedContentBlock();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IHeadlineContentBlock createHeadlineContentBlock() {
    HeadlineContentBlock obj = new HeadlineContentBlock();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IMultiMediaContentBlock createMultiMediaContentBlock() {
    MultiMediaContentBlock obj = new MultiMediaContentBlock();
    obj.setDefaults();
    return obj;
  }

  /**
   * The create methods read and write no factory fields, so concurrent calls on this factory do
   * not interfere through the factory itself.
   */
  @Override
  public IChangeSet createChangeSet() {
    ChangeSet obj = new ChangeSet();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IPerson createPerson() {
    Person obj = new Person();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IOfficial createOfficial() {
    Official obj = new Official();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IPlayer createPlayer() {
    Player obj = new Player();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicModel createBasicModel() {
    BasicModel obj = new BasicModel();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IOrganizationMarketplaceInfo createOrganizationMarketplaceInfo() {
    OrganizationMarketplaceInfo obj = new OrganizationMarketplaceInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IOrganizationMetaInfo createOrganizationMetaInfo() {
    OrganizationMetaInfo obj = new OrganizationMetaInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IBasicLineupInfo createBasicLineupInfo() {
    BasicLineupInfo obj = new BasicLineupInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITeamGameLineupInfo createTeamGameLineupInfo() {
    TeamGameLineupInfo obj = new TeamGameLineupInfo();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IMedia createMedia() {
    Media obj = new Media();
    obj.setDefaults();
    return obj;
  }

  /**
   * Game, IGame and the related Match and Event pairs all resolve within com.tickaroo.sync. Each
   * call returns a new defaulted object typed by its interface.
   */
  @Override
  public IGame createGame() {
    Game obj = new Game();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IMatch createMatch() {
    Match obj = new Match();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IEvent createEvent() {
    Event obj = new Event();
    obj.setDefaults();
    return obj;
  }

  /**
   * Comment and CommentEventInfo are separate classes. This call always yields a Comment, and
   * CommentEventInfo has its own create method near the top of the file.
   */
  @Override
  public IComment createComment() {
    Comment obj = new Comment();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ILocalRef createLocalRef() {
    LocalRef obj = new LocalRef();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IWebEmbedRequest createWebEmbedRequest() {
    WebEmbedRequest obj = new WebEmbedRequest();
    obj.setDefaults();
    return obj;
  }

  /**
   * As in the native block, Collection here is the same-package class, and ICollection has no
   * import either. Introducing java.util.Collection by single-type import would shadow it and
   * break new Collection().
   */
  @Override
  public ICollection createCollection() {
    Collection obj = new Collection();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ISportstype createSportstype() {
    Sportstype obj = new Sportstype();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IValidationErrorItem createValidationErrorItem() {
    ValidationErrorItem obj = new ValidationErrorItem();
    obj.setDefaults();
    return obj;
  }

  @Override
  public ITag createTag() {
    Tag obj = new Tag();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IApiSuccess createApiSuccess() {
    ApiSuccess obj = new ApiSuccess();
    obj.setDefaults();
    return obj;
  }

  @Override
  public IOwner createOwner() {
    Owner obj = new Owner();
    obj.setDefaults();
    return obj;
  }

  /**
   * Last of the interface-typed factories. It pairs with tikCreateGameSummary: that method returns
   * the same class through NativeObject without setDefaults, while this one returns it through
   * IGameSummary with the defaults applied.
   */
  @Override
  public IGameSummary createGameSummary() {
    GameSummary obj = new GameSummary();
    obj.setDefaults();
    return obj;
  }
}
