/*
 * Defines the ice hockey sport type: the constructor builds its game states, the catalogue of
 * recordable events with their possible reasons and follow-ups, the groups of events a user can
 * create, and the lineup blocks, and hands each to the base class through its add methods. Objects
 * are built bottom-up, because states and events receive the objects they point to as constructor
 * or builder arguments, so those must exist first. newGame lets the superclass create the game and
 * then attaches team meta info defaults and timed options of three 20-minute regular phases with a
 * count-down clock. legacyGameOptions returns an options object with the same phase settings. The
 * remaining overrides return fixed identity and display values.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.MappedTimedState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.BullyGameEvent;
import com.tickaroo.rubik.games.events.ClockStoppingCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.GoalOpportunityGameEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.IcehockeyPenaltyMiss;
import com.tickaroo.rubik.games.events.InjuryGameEvent;
import com.tickaroo.rubik.games.events.MinutesGameEvent;
import com.tickaroo.rubik.games.events.MinutesWithMisconductPenaltyGameEvent;
import com.tickaroo.rubik.games.events.ReasonGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.rubik.games.events.VideoChallengeApprovedEvent;
import com.tickaroo.rubik.games.events.VideoChallengeEvent;
import com.tickaroo.rubik.games.events.VideoChallengeRevokedEvent;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Everything the sport type offers is registered once, in the constructor; the methods below only
 * create games and options or report constant properties.
 */
public class Icehockey extends TimedTeamSportstype {

  /**
   * Each local is created before any object that takes it as an argument, so reordering these
   * statements would pass references to objects that don't exist yet.
   */
  public Icehockey() {
    PostGameState postGameState = new PostGameState();
    // Three separate post-game instances are kept: postGameState and postGameStateTwo are handed
    // to the running states below, while postGameStateOne is used only in the registration call.
    PostGameState postGameStateTwo = new PostGameState(PostGameState.DefaultPostGameState, 2);

    PostGameState postGameStateOne = new PostGameState(PostGameState.DefaultPostGameState, 1);

    // The shootout state receives an array holding postGameState and postGameStateTwo, so both
    // must be constructed first; the anonymous subclass only replaces its title texts.
    SimpleRunningState shootoutRunningState =
        new SimpleRunningState(7, new IGameState[] { postGameState, postGameStateTwo }) {

          // Title and short title come from the environment's locale, so the displayed text
          // follows the user's language.
          @Override
          public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().gameStateIcehockeyShootout();
          }

          @Override
          public String getShortTitle(IRubikEnvironment environment) {
            return environment.locale().general().gameStateIcehockeyShootoutShort();
          }
        };

    // The timed running state gets this sport type plus an array of the shootout and both
    // post-game states, which is why the shootout is built above it.
    TimedRunningState timedRunningState = new TimedRunningState(this, 1, new IGameState[] { shootoutRunningState, postGameState, postGameStateTwo });
    // The pre-game state is given the timed running state, so it has to follow it.
    PreGameState preGameState = new PreGameState(timedRunningState);

    // All five mapped states wrap the same timedRunningState instance and differ only in their
    // number and flag arguments.
    MappedTimedState firstMappedState = new MappedTimedState(timedRunningState, 2, 1, true);
    MappedTimedState secondMappedState = new MappedTimedState(timedRunningState, 3, 2, false);
    MappedTimedState thirdMappedState = new MappedTimedState(timedRunningState, 4, 2, true);
    MappedTimedState fourthMappedState = new MappedTimedState(timedRunningState, 5, 3, false);
    MappedTimedState overtimeMappedState = new MappedTimedState(timedRunningState, 6, 4, false);

    // Every state built above is registered here, plus one extra PostGameState created inline with
    // the single argument 8 that no other object references; a state left out of this call is not
    // registered with the base class.
    addGameStates(preGameState, postGameStateOne, timedRunningState, shootoutRunningState, new PostGameState(8),
            firstMappedState, secondMappedState, thirdMappedState, fourthMappedState, overtimeMappedState, postGameState, postGameStateTwo);

    // This single goal event is shared: goalCreatable wraps it, and it is the possible reason for
    // the video challenge event and both of its outcome events.
    GoalGameEvent goalEvent = new GoalGameEvent(this, "tik-iconpack://icon_event_icehockey_goal.svg");

    // The reason events held in variables are collected into possibleReasons below together with
    // eight created inline; none of them is passed to addGameEvents, so they appear only as
    // reasons of penalty events.
    ReasonGameEvent benchMinorEvent = new ReasonGameEvent(this, EventType.BenchMinor, ReasonGameEvent.ReasonType.BenchMinor);
    ReasonGameEvent boardingEvent = new ReasonGameEvent(this, EventType.Boarding, ReasonGameEvent.ReasonType.Boarding);
    ReasonGameEvent interferenceEvent = new ReasonGameEvent(this, EventType.Interference, ReasonGameEvent.ReasonType.Interference);
    ReasonGameEvent trippingEvent = new ReasonGameEvent(this, EventType.Tripping, ReasonGameEvent.ReasonType.Tripping);
    ReasonGameEvent misconductPenaltyEvent = new ReasonGameEvent(this, EventType.MisconductPenalty, ReasonGameEvent.ReasonType.MisconductPenalty);
    ReasonGameEvent elbowingEvent = new ReasonGameEvent(this, EventType.Elbowing, ReasonGameEvent.ReasonType.Elbowing);
    ReasonGameEvent fisticuffsEvent = new ReasonGameEvent(this, EventType.Fisticuffs, ReasonGameEvent.ReasonType.Fisticuffs);
    ReasonGameEvent hookingEvent = new ReasonGameEvent(this, EventType.Hooking, ReasonGameEvent.ReasonType.Hooking);
    ReasonGameEvent holdingEvent = new ReasonGameEvent(this, EventType.Holding, ReasonGameEvent.ReasonType.Holding);
    ReasonGameEvent highSticking = new ReasonGameEvent(this, EventType.HighSticking, ReasonGameEvent.ReasonType.HighSticking);
    ReasonGameEvent kneeingEvent = new ReasonGameEvent(this, EventType.Kneeing, ReasonGameEvent.ReasonType.Kneeing);
    ReasonGameEvent matchPenalty = new ReasonGameEvent(this, EventType.MatchPenalty, ReasonGameEvent.ReasonType.MatchPenalty);
    ReasonGameEvent abuseOfOfficials = new ReasonGameEvent(this, EventType.AbuseOfOfficials, ReasonGameEvent.ReasonType.AbuseOfOfficials);
    ReasonGameEvent crossCheckEvent = new ReasonGameEvent(this, EventType.CrossCheck, ReasonGameEvent.ReasonType.CrossCheck);
    ReasonGameEvent delayOfGameEvent = new ReasonGameEvent(this, EventType.DelayOfGame, ReasonGameEvent.ReasonType.DelayOfGame);
    ReasonGameEvent checkingFromBehindEvent = new ReasonGameEvent(this, EventType.CheckingFromBehind, ReasonGameEvent.ReasonType.CheckingFromBehind);
    ReasonGameEvent buttEndingEvent = new ReasonGameEvent(this, EventType.ButtEnding, ReasonGameEvent.ReasonType.ButtEnding);
    ReasonGameEvent slashingEvent = new ReasonGameEvent(this, EventType.Slashing, ReasonGameEvent.ReasonType.Slashing);
    ReasonGameEvent spearingEvent = new ReasonGameEvent(this, EventType.Spearing, ReasonGameEvent.ReasonType.Spearing);
    ReasonGameEvent chargingEvent = new ReasonGameEvent(this, EventType.Charging, ReasonGameEvent.ReasonType.Charging);
    ReasonGameEvent illegalSubstitution = new ReasonGameEvent(this, EventType.IllegalSubstitution, ReasonGameEvent.ReasonType.IllegalSubstitution);
    ReasonGameEvent roughingEvent = new ReasonGameEvent(this, EventType.Roughing, ReasonGameEvent.ReasonType.Roughing);

    // The same array is handed to every penalty event through withPossibleReasons, so a reason
    // added here becomes available for all of them; the array order is the order passed on.
    IGameEvent[] possibleReasons = new IGameEvent[]{benchMinorEvent, boardingEvent, interferenceEvent, trippingEvent,
            new ReasonGameEvent(this, EventType.IllegalCheckToTheHead, ReasonGameEvent.ReasonType.IllegalCheckToTheHead),
            new ReasonGameEvent(this, EventType.StickChecking, ReasonGameEvent.ReasonType.StickChecking),
            new ReasonGameEvent(this, EventType.IllegalEquipment, ReasonGameEvent.ReasonType.IllegalEquipment),
            new ReasonGameEvent(this, EventType.DivingOrEmbellishment, ReasonGameEvent.ReasonType.DivingOrEmbellishment),
            new ReasonGameEvent(this, EventType.HeadButting, ReasonGameEvent.ReasonType.HeadButting),
            new ReasonGameEvent(this, EventType.StickHolding, ReasonGameEvent.ReasonType.StickHolding),
            new ReasonGameEvent(this, EventType.Kicking, ReasonGameEvent.ReasonType.Kicking),
            new ReasonGameEvent(this, EventType.UnsportsmanlikeConduct, ReasonGameEvent.ReasonType.UnsportsmanlikeConduct), checkingFromBehindEvent, crossCheckEvent,
            misconductPenaltyEvent, elbowingEvent, fisticuffsEvent, hookingEvent, holdingEvent, highSticking, kneeingEvent,
            matchPenalty, abuseOfOfficials, delayOfGameEvent, buttEndingEvent, slashingEvent, spearingEvent, chargingEvent,
            roughingEvent, illegalSubstitution
    };
    // 2 Minuten
    DefaultGameEvent twoMinutesEvent = new MinutesGameEvent(this, EventType.MinutesTwo, "2", "tik-iconpack://icon_event_icehockey_two.svg").withPossibleReasons(possibleReasons);
    // 2+2
    DefaultGameEvent twoPlusTwoEvent = new MinutesGameEvent(this, EventType.MinutesTwoPlusTwo, "2+2", "tik-iconpack://icon_event_icehockey_two_two.svg").withPossibleReasons(possibleReasons);
    // The "2+10" and "2+2+10" entries use the misconduct-penalty variant of the minutes event,
    // while "2" and "2+2" use the plain MinutesGameEvent.
    DefaultGameEvent twoPlusTenEvent = new MinutesWithMisconductPenaltyGameEvent(this, EventType.MinutesTwoPlusTen, "2+10", "tik-iconpack://icon_event_icehockey_two_plus_ten.svg").withPossibleReasons(possibleReasons);
    DefaultGameEvent twoPlusTwoPlusTenEvent = new MinutesWithMisconductPenaltyGameEvent(this, EventType.MinutesTwoPlusTwoPlusTen, "2+2+10", "tik-iconpack://icon_event_icehockey_two_plus_two_plus_ten.svg").withPossibleReasons(possibleReasons);
    // 5 Minuten
    DefaultGameEvent fiveMinutesEvent = new MinutesWithMisconductPenaltyGameEvent(this, EventType.MinutesFive, "5", "tik-iconpack://icon_event_icehockey_five.svg").withPossibleReasons(possibleReasons);
    // 5+Spiel
    DefaultGameEvent fivePlusGameTimePenaltyEvent = new DefaultGameEvent(this, EventType.MinutesFivePlusGame, "tik-iconpack://icon_event_icehockey_five_plus_game.svg",
        TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {

          @Override
          public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().gameEventFivePlusGameTimePenaltyEvent();
          }

          @Override
          public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
            // The team is chosen from the event's home-team flag and the player is read from the
            // event info; either may be null, and a missing one is passed to
            // constructMultipartMessage as null instead of a name.
            ITeam team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
            IPlayer player = event.getEventInfo().getPlayer();

            // The first part is the localized title with the event's reason appended, followed by
            // the team name and the player name.
            return constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, event.getEventInfo(), getTitle(environment)),
                team != null ? team.getName() : null, player != null ? player.getName() : null);
          }

        }.withPossibleReasons(possibleReasons);
    // 10 Minuten
    DefaultGameEvent tenMinutesEvent = new MinutesWithMisconductPenaltyGameEvent(this, EventType.MinutesTen, "10", "tik-iconpack://icon_event_icehockey_ten.svg").withPossibleReasons(possibleReasons);
    // The "10+2" and "2+2+2+10" events are registered through addGameEvents but are not members of
    // penaltiesCreatable, so the penalties group does not offer them.
    DefaultGameEvent tenPlusTwoEvent = new MinutesGameEvent(this, EventType.MinutesTenPlusTwo, "10+2", "tik-iconpack://icon_event_icehockey_ten_plus_two.svg").withPossibleReasons(possibleReasons);
    DefaultGameEvent twoPlusTwoPlusTwoPlusTenEvent = new MinutesGameEvent(this, EventType.MinutesTenPlusTwoPlusTwoPlusTwo, "2+2+2+10", "tik-iconpack://icon_event_icehockey_ten_plus_two_two_two.svg").withPossibleReasons(possibleReasons);

    // GTP
    DefaultGameEvent gameTimePenaltyEvent = new DefaultGameEvent(this, 202, "tik-iconpack://icon_event_icehockey_game_time_penalty.svg",
        TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {

          @Override
          public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().gameEventGameTimePenaltyEvent();
          }

          @Override
          public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
            ITeam team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
            IPlayer player = event.getEventInfo().getPlayer();

            return constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, event.getEventInfo(), getTitle(environment)),
                team != null ? team.getName() : null, player != null ? player.getName() : null);
          }

        }.withPossibleReasons(possibleReasons);
    // Matchstrafe
    DefaultGameEvent matchPenaltyEvent = new DefaultGameEvent(this, EventType.MatchPenalty, "tik-iconpack://icon_event_match_penalty.svg",
        TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {

          @Override
          public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().gameEventMatchPenalty();
          }

          @Override
          public String getText(IRubikEnvironment environment) {
            return environment.locale().general().gameEventMatchPenaltyText();
          }
        }.withPossibleReasons(possibleReasons);

    // Injury, bully and timeout events are built with only the sport type; each is wrapped in its
    // own creatable further down.
    InjuryGameEvent injuryEvent = new InjuryGameEvent(this);
    BullyGameEvent bullyEvent = new BullyGameEvent(this);
    TimeoutGameEvent timeoutEvent = new TimeoutGameEvent(this);

    // This creatable is defined before the penalty event because it is passed to that event as a
    // follow-up, and it is also registered on its own.
    DefaultCreatableEvent goalCreatable = new DefaultCreatableEvent(this, goalEvent);

    // The four miss variants are never passed to addGameEvents; they appear only as the possible
    // reasons of penaltyMissEvent, each with its own localized title.
    IcehockeyPenaltyMiss penaltyMissGoalPost = new IcehockeyPenaltyMiss(this, EventType.PenaltyMissGoalPost) {
      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventIcehockeyPenaltyMissGoalPost();
      }
    };

    IcehockeyPenaltyMiss penaltyMissGoalBar = new IcehockeyPenaltyMiss(this, EventType.PenaltyMissGoalBar) {
      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventIcehockeyPenaltyMissGoalBar();
      }
    };

    IcehockeyPenaltyMiss penaltyMissOutside = new IcehockeyPenaltyMiss(this, EventType.PenaltyMissOutside) {
      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventIcehockeyPenaltyMissOutside();
      }
    };

    IcehockeyPenaltyMiss penaltyMissCaught = new IcehockeyPenaltyMiss(this, EventType.PenaltyMissCought) {
      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventIcehockeyPenaltyMissCought();
      }
    };


    // withPossibleReasons is applied to the anonymous subclass instance, so the returned event
    // carries both the overridden title and the four miss variants.
    DefaultGameEvent penaltyMissEvent = new IcehockeyPenaltyMiss(this, EventType.PenaltyMiss) {
      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventIcehockeyPenaltyMiss();
      }
    }
    .withPossibleReasons(penaltyMissGoalBar, penaltyMissGoalPost, penaltyMissOutside, penaltyMissCaught);

    // The creatable repeats the event's localized title as its own title.
    DefaultCreatableEvent penaltyMissCreatable = new DefaultCreatableEvent(this, penaltyMissEvent) {
      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventIcehockeyPenaltyMiss();
      }
    };

    // A penalty event offers two simple follow-ups, a goal or a miss, which is why goalCreatable
    // and penaltyMissCreatable are built before it.
    DefaultGameEvent penaltyEvent = new DefaultGameEvent(this, EventType.Penalty, "tik-iconpack://icon_event_penalty.svg", TeamSelect.Select,
        PlayerSelect.SelectedOnly, PlayerSelect.None) {

      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventIcehockeyPenalty();
      }

      @Override
      public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventIcehockeyPenaltyText();
      }
    }.withSimpleFollowUpEvents(goalCreatable, penaltyMissCreatable);


    StartgameEvent startGameEvent = new StartgameEvent(this);
    EndgameEvent endGameEvent = new EndgameEvent(this);

    // Nine penalty events are bundled into one creatable entry, which is shown with the localized
    // penalties title and the two-minute icon.
    DefaultCreatableEvent penaltiesCreatable =
        new DefaultCreatableEvent(this, twoMinutesEvent, twoPlusTwoEvent, twoPlusTenEvent, twoPlusTwoPlusTenEvent, fiveMinutesEvent,
            fivePlusGameTimePenaltyEvent, tenMinutesEvent, gameTimePenaltyEvent, matchPenaltyEvent) {

          @Override
          public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().gameEventPenalties();
          }

          @Override
          public String getIcon() {
            return "tik-iconpack://icon_event_icehockey_two.svg";
          }

        };
    
    DefaultCreatableEvent injuryCreatable = new DefaultCreatableEvent(this, injuryEvent);
    DefaultCreatableEvent penaltyCreatable = new DefaultCreatableEvent(this, penaltyEvent);
    DefaultCreatableEvent bullyCreatable = new DefaultCreatableEvent(this, bullyEvent);
    // The timeout is the only event wrapped in a ClockStoppingCreatableEvent; the other creatables
    // use DefaultCreatableEvent.
    ClockStoppingCreatableEvent timeoutCreatable = new ClockStoppingCreatableEvent(this, timeoutEvent);

    GoalOpportunityGameEvent opportunityEvent = new GoalOpportunityGameEvent(this, "tik-iconpack://icon_icehockey_opportunity.svg");

    DefaultCreatableEvent opportunityCreatable = new DefaultCreatableEvent(this, opportunityEvent);

    // The approved and revoked outcomes are wrapped in creatables marked unavailable, and they are
    // offered as follow-ups of the video challenge event below, so that event is built after them.
    DefaultGameEvent videoChallengeApprovedEvent = new VideoChallengeApprovedEvent(this).withPossibleReasons(goalEvent);
    DefaultCreatableEvent videoChallengeApprovedCreatable = new DefaultCreatableEvent(this, videoChallengeApprovedEvent).unavailable();
    DefaultGameEvent videoChallengeRevokedEvent = new VideoChallengeRevokedEvent(this).withPossibleReasons(goalEvent);
    DefaultCreatableEvent videoChallengeRevokedCreatable = new DefaultCreatableEvent(this, videoChallengeRevokedEvent).unavailable();


    // withPossibleReasons and withSimpleFollowUpEvents are chained, so the event links goalEvent
    // as its reason and both outcome creatables as its follow-ups.
    DefaultGameEvent videoChallengeEvent = new VideoChallengeEvent(this)
      .withPossibleReasons(goalEvent)
      .withSimpleFollowUpEvents(videoChallengeApprovedCreatable, videoChallengeRevokedCreatable);


    // This creatable bundles the challenge with both outcome events, while the outcome creatables
    // themselves stay unavailable.
    DefaultCreatableEvent videoChallengeCreatable = new DefaultCreatableEvent(this, videoChallengeEvent,
      videoChallengeApprovedEvent, videoChallengeRevokedEvent);


    // These are the top-level events of the sport; the reason events and the four miss variants
    // are reachable only through the events that list them.
    addGameEvents(startGameEvent, goalEvent, twoMinutesEvent, twoPlusTwoEvent, fiveMinutesEvent, fivePlusGameTimePenaltyEvent, tenMinutesEvent,
        twoPlusTenEvent, twoPlusTwoPlusTenEvent, twoPlusTwoPlusTwoPlusTenEvent, gameTimePenaltyEvent, matchPenaltyEvent, penaltyEvent,
        bullyEvent, timeoutEvent, injuryEvent, endGameEvent, opportunityEvent, penaltyMissEvent, tenPlusTwoEvent,
      videoChallengeEvent, videoChallengeApprovedEvent, videoChallengeRevokedEvent);

    // Registration order of the creatables follows this argument list, with the two unavailable
    // video challenge creatables included.
    addCreatableEvents(goalCreatable, injuryCreatable, penaltiesCreatable, penaltyCreatable, penaltyMissCreatable, bullyCreatable, timeoutCreatable,
      opportunityCreatable, videoChallengeCreatable, videoChallengeApprovedCreatable, videoChallengeRevokedCreatable);

    // Four lineup blocks are registered: a keeper block built with 3, defense and forward blocks
    // with identical numeric arguments whose names come from the locale, and a bench block.
    addGameLinupBlocks(new KeeperGameLineupBlock(3), new DefaultGameLineupBlock("defense", 1, 10, 32) {
          @Override
          public String getName(IRubikEnvironment environment) {
            return environment.locale().general().lineupBlockDefense();
          }

        }, new DefaultGameLineupBlock("forward", 1, 10, 32) {
          @Override
          public String getName(IRubikEnvironment environment) {
            return environment.locale().general().lineupBlockForward();
          }
        }, new BenchGameLineupBlock());
  }

  /**
   * The superclass creates the base game, and this override then replaces its meta info and
   * options with ice hockey values taken from the environment's write factory.
   */
  @Override
  public IGame newGame(IRubikEnvironment environment) {
    IGame game = super.newGame(environment);
    ITeamGameMetaInfo info = environment.getWriteFactory().createTeamGameMetaInfo();

    // Defaults are applied to the fresh meta info before it is attached to the game.
    setTeamGameMetaInfoDefaults(info);

    game.setMetaInfo(info);

    ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
    // Three regular phases of 20 each, with an overtime phase also set to 20 and the count-down
    // timing type.
    options.setNumRegularPhases(3);
    options.setRegularPhaseLength(20);
    options.setOvertimePhaseLength(20);
    // The timing type is stored as the enum's internal value, whereas legacyGameOptions writes a
    // string literal directly.
    options.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());

    game.setOptions(options);

    return game;
  }



  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().sportstypeIcehockey();
  }

  /**
   * Sets the same phase count and lengths as newGame, only in a different order, and writes the
   * timing type as the literal "d".
   */
  @Override
  public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
    ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
    options.setNumRegularPhases(3);
    options.setOvertimePhaseLength(20);
    options.setRegularPhaseLength(20);
    options.setTimingType("d");
    return options;
  }

  /**
   * Returns true unconditionally, consistent with the lineup blocks registered in the constructor.
   */
  @Override
  public boolean canHaveLineup() {
    return true;
  }

  @Override
  public String getIcon() {
    return "tik-iconpack://icon_hockey_ball.svg";
  }

  @Override
  public String getId() {
    return "icehockey";
  }

  /**
   * Returns a fixed false for this sport type.
   */
  @Override
  public boolean isFastPaced() {
    return false;
  }

  /**
   * Returns a fixed true, so events are listed for players of this sport type.
   */
  @Override
  public boolean showEventsOfPlayers() {
    return true;
  }


}
