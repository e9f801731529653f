/*
 * Builds the shared setup for a soccer-style sports type. The constructor creates game states,
 * game events and creatable event groups, then hands them to the superclass through addGameStates,
 * addGameEvents, addCreatableEvents and addGameScores. Events refer to one another as possible
 * reasons and follow-ups, so one instance is often shared by several parents and has to exist
 * before any event that refers to it. newGame attaches team meta info and two-phase timed options
 * to a new game, and legacyGameOptions returns a separate one-phase options object. The remaining
 * overrides return fixed flags, an icon and an id.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.SingleEditableMainScore;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.DefaultGameEventOtherPlayer;
import com.tickaroo.rubik.games.events.DefaultGameEventPlayer;
import com.tickaroo.rubik.games.events.DefaultGameEventTeam;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.FreeKickGameEvent;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.GoalOpportunityGameEvent;
import com.tickaroo.rubik.games.events.OwnGoalGameEvent;
import com.tickaroo.rubik.games.events.ReasonGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.SoccerPenaltyMiss;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.SubstitutionEvent;
import com.tickaroo.rubik.games.events.VideoChallengeApprovedEvent;
import com.tickaroo.rubik.games.events.VideoChallengeEvent;
import com.tickaroo.rubik.games.events.VideoChallengeRevokedEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.rubik.games.events.YellowRedCardEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Abstract, so only subclasses are instantiated, and each of them inherits the whole state and
 * event setup that the constructor below builds.
 */
public abstract class BaseSoccer extends TimedTeamSportstype {

    /**
     * Passes the generic goal icon to the other constructor, which applies it only to the main
     * goal event.
     */
    public BaseSoccer() {
        this("tik-iconpack://icon_event_goal.svg");
    }

    /**
     * iconName reaches only the main goal event; every other icon in this constructor is a fixed
     * string.
     */
    public BaseSoccer(String iconName) {
        super();


        // postGameState, pgs2 and pgs1 are each created once and used as the same objects in the
        // running states' arrays and in the registration list below.
        PostGameState postGameState = new PostGameState();
        PostGameState pgs2 = new PostGameState(PostGameState.DefaultPostGameState, 2);

        PostGameState pgs1 = new PostGameState(PostGameState.DefaultPostGameState, 1);
        // shootout
        SimpleRunningState shootoutGameRunningState = new SimpleRunningState(2, new IGameState[]{postGameState, pgs2}) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameStateSoccerShootout();
            }

            @Override
            public String getShortTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameStateSoccerShootoutShort();
            }
        };
        // Receives this sports type plus the shootout and two post-game states, and the pre-game
        // state is then built around it, so construction runs from the later phases back to the
        // first.
        TimedRunningState RunningGameState = new TimedRunningState(this, 1, new IGameState[]{shootoutGameRunningState, postGameState, pgs2});
        PreGameState preGameState = new PreGameState(RunningGameState);

        // Registers the instances created above; pgs1 and new PostGameState(3) are the only
        // registered states that appear in no other state's array.
        addGameStates(preGameState,  // 1
                pgs1, // 2
                RunningGameState, // 3
                shootoutGameRunningState,
                new PostGameState(3),
                postGameState, pgs2
                      );

        // Each reason pairs an event type with a reason type, and these instances are shared by
        // the yellow, red and yellow-red card reason lists below.
        ReasonGameEvent rgeDissent = new ReasonGameEvent(this, EventType.DissentByWordOrAction, ReasonGameEvent.ReasonType.DissentByWordOrActionEvent);
        ReasonGameEvent rgeUnsportsmanlikeConduct = new ReasonGameEvent(this, EventType.UnsportsmanlikeConduct, ReasonGameEvent.ReasonType.UnsportsmanlikeConduct);
        ReasonGameEvent rgeDelayOfGame = new ReasonGameEvent(this, EventType.DelayOfGame, ReasonGameEvent.ReasonType.DelayOfGame);
        ReasonGameEvent rgeSeriousFoul = new ReasonGameEvent(this, EventType.SeriousFoul, ReasonGameEvent.ReasonType.SeriousFoul);
        ReasonGameEvent rgeViolentConduct = new ReasonGameEvent(this, EventType.ViolentConduct, ReasonGameEvent.ReasonType.ViolentConduct);
        ReasonGameEvent rgeInsult = new ReasonGameEvent(this, EventType.Insult, ReasonGameEvent.ReasonType.Insult);
        ReasonGameEvent rgePreventingGoal = new ReasonGameEvent(this, EventType.GoalPrevention, ReasonGameEvent.ReasonType.GoalPrevention);

        // The foul event also serves as a card reason, so it has to exist before the card events
        // are built.
        DefaultGameEvent gameEventFoul = new DefaultGameEvent(this, EventType.Foul, "tik-iconpack://icon_event_foul.svg") {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventFoul();
            }
        };

        SubstitutionEvent gameEventSubstitution = new SubstitutionEvent(this);
        // Yellow cards take five reasons: foul, dissent, unsportsmanlike conduct, delay and goal
        // prevention. Red and yellow-red take those five plus serious foul, violent conduct and
        // insult, which makes eight.
        DefaultGameEvent gameEventYellowCard = new YellowCardGameEvent(this).withPossibleReasons(gameEventFoul, rgeDissent, rgeUnsportsmanlikeConduct, rgeDelayOfGame, rgePreventingGoal);
        DefaultGameEvent gameEventRedCard = new RedCardGameEvent(this).withPossibleReasons(
                rgeSeriousFoul, rgeViolentConduct, rgeInsult,
                gameEventFoul, rgeDissent, rgeUnsportsmanlikeConduct, rgeDelayOfGame, rgePreventingGoal
                                                                                          );
        DefaultGameEvent gameEventYellowRedCard = new YellowRedCardEvent(this).withPossibleReasons(
                rgeSeriousFoul, rgeViolentConduct, rgeInsult,
                gameEventFoul, rgeDissent, rgeUnsportsmanlikeConduct, rgeDelayOfGame, rgePreventingGoal
                                                                                                  );
        // Passes TeamSelect.Select, PlayerSelect.SelectedOnly and PlayerSelect.None, the same
        // combination used by the legacy penalty kick and the direct corner kick.
        DefaultGameEvent gameEventCornerKick = new DefaultGameEvent(this, EventType.CornerKick, "tik-iconpack://icon_event_corner.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventCornerKick();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventCornerKickText();
            }
        };

        // Only the generic free kick gets its own creatable entry; the direct and indirect
        // variants appear only as reasons of the main goal and in the event registration.
        FreeKickGameEvent freeKickEvent = new FreeKickGameEvent(this);
        FreeKickGameEvent directFreeKickGameEvent = new FreeKickGameEvent(this, EventType.DirectFreeKick) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventDirectFreeKick();
            }
        };
        FreeKickGameEvent indirectFreeKickGameEvent = new FreeKickGameEvent(this, EventType.IndirectFreeKick) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventIndirectFreeKick();
            }
        };

        // The goal opportunity event is wrapped in a creatable entry of its own.
        GoalOpportunityGameEvent goalOpportunityEvent = new GoalOpportunityGameEvent(this, "tik-iconpack://icon_soccer_opportunity.svg");
        DefaultCreatableEvent creatableGoalOpportunityEvent = new DefaultCreatableEvent(this, goalOpportunityEvent);

        // GAME EVENT PENALTY MISS
        DefaultCreatableEvent creatableParentOfPenaltyMissEvent = new DefaultCreatableEvent(this);
        // The four specific miss variants are used only as possible reasons of the general
        // penalty-miss event built next, and each one overrides just its title.
        SoccerPenaltyMiss gameEventPenaltyMissPost = new SoccerPenaltyMiss(this, EventType.PenaltyMissGoalPost) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyMissGoalPost();
            }
        };
        SoccerPenaltyMiss gameEventPenaltyMissBar = new SoccerPenaltyMiss(this, EventType.PenaltyMissGoalBar) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyMissGoalBar();
            }
        };
        SoccerPenaltyMiss gameEventPenaltyMissOutside = new SoccerPenaltyMiss(this, EventType.PenaltyMissOutside) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyMissOutside();
            }
        };
        SoccerPenaltyMiss gameEventPenaltyMissCought = new SoccerPenaltyMiss(this, EventType.PenaltyMissCought) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyMissCought();
            }
        };
        // Stored as DefaultGameEvent because withPossibleReasons is chained on the anonymous
        // subclass, and its return value is what ends up in the variable.
        DefaultGameEvent gameEventPenaltyMiss = new SoccerPenaltyMiss(this, EventType.PenaltyMiss) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyMiss();
            }
        }.withPossibleReasons(gameEventPenaltyMissBar, gameEventPenaltyMissPost, gameEventPenaltyMissOutside, gameEventPenaltyMissCought);
        // Wraps only the general miss event and repeats its title. Together with the creatable
        // that is still empty at this point, it forms the follow-up options of both penalty-kick
        // events.
        DefaultCreatableEvent creatablePenaltyMiss = new DefaultCreatableEvent(this, gameEventPenaltyMiss) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyMiss();
            }
        };
        // END GAME EVENT PENALTY MISS



        DefaultGameEvent gameEventPenaltyKick = new DefaultGameEvent(this, EventType.LegacyPenaltyKick, "tik-iconpack://icon_event_penalty.svg",
                                                                     TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None
        ) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyKick();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyKickText();
            }
        };
        // Overrides the team picker with the penalty team-select title. Its single player picker
        // uses PlayerSelect.NotSelectedOnly with the "fouler" title, whereas the corner and legacy
        // penalty events pick their player with SelectedOnly.
        DefaultGameEvent gameEventHandballPenaltyKick = new DefaultGameEvent(this,
                                                                             EventType.HandPenaltyKick,
                                                                             "tik-iconpack://icon_event_penalty.svg",
                                                                             TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None
                                                                            ) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyKickHand();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyKickHandText();
            }
        }.withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyKickTeamSelectTitle();
            }
        })
                .withEventPlayer(new DefaultGameEventPlayer(
                        PlayerSelect.NotSelectedOnly
                ) {
                    @Override
                    public String getTitle(IRubikEnvironment environment) {
                        return environment.locale().general().gameEventSoccerPenaltyKickFoulPlayerSelectFouler();
                    }
                })
                .withSimpleFollowUpEvents(creatableParentOfPenaltyMissEvent, creatablePenaltyMiss);

        // Asks for two players: the main player with SelectedOnly, and a second one through
        // withEventOtherPlayer using NotSelectedOnly and the same "fouler" title that the handball
        // variant uses for its only player.
        DefaultGameEvent gameEventPenaltyKickFoul = new DefaultGameEvent(this, EventType.FoulPenaltyKick, "tik-iconpack://icon_event_penalty.svg") {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyKickFoul();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyKickFoulText();
            }
        }
                .withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
                    @Override
                    public String getTitle(IRubikEnvironment environment) {
                        return environment.locale().general().gameEventSoccerPenaltyKickTeamSelectTitle();
                    }
                })
                .withEventPlayer(new DefaultGameEventPlayer(
                        PlayerSelect.SelectedOnly // this is the player that awarded the penalty
                ) {
                    @Override
                    public String getTitle(IRubikEnvironment environment) {
                        return environment.locale().general().gameEventSoccerPenaltyKickFoulPlayerSelectFoulee();
                    }
                })
                .withEventOtherPlayer(new DefaultGameEventOtherPlayer(
                        PlayerSelect.NotSelectedOnly
                ) {
                    @Override
                    public String getTitle(IRubikEnvironment environment) {
                        return environment.locale().general().gameEventSoccerPenaltyKickFoulPlayerSelectFouler();
                    }
                })

                .withSimpleFollowUpEvents(creatableParentOfPenaltyMissEvent, creatablePenaltyMiss);


        // The header, direct-corner and penalty-margin events are built here so they can become
        // reasons of the main goal event.
        GoalGameEvent goalHeader = new GoalGameEvent(this, EventType.Header) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventHeader();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventHeaderText();
            }
        };
        DefaultGameEvent gameEventCornerDirectKick = new DefaultGameEvent(this,
                                                                          EventType.DirectCornerKick,
                                                                          "tik-iconpack://icon_event_corner.svg",
                                                                          TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None
        ) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventDirectCornerKick();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventDirectCornerKickText();
            }
        };
        GoalGameEvent goalAfterPenaltyEvent = new GoalGameEvent(this, EventType.PenaltyMargin) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyMargin();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyMarginText();
            }
        };

        // The own goal is not a goal reason; it is offered only next to the goal in the penalty
        // follow-up creatable.
        OwnGoalGameEvent gameEventOwnGoal = new OwnGoalGameEvent(this);

        // The main goal takes iconName and seven reasons, including both penalty-kick events, so
        // those had to be completed first.
        DefaultGameEvent gameEventGoal = new GoalGameEvent(this, iconName).withPossibleReasons(directFreeKickGameEvent, indirectFreeKickGameEvent,
                                                                                              gameEventHandballPenaltyKick, gameEventPenaltyKickFoul,
                                                                                              goalHeader, gameEventCornerDirectKick,
                                                                                              goalAfterPenaltyEvent
        );

        // Populated only now because of a construction cycle. The penalty-kick events already hold
        // this creatable as a follow-up, but the goal event it lists needs those same penalty
        // events as reasons, so it could not exist earlier. For example, once a foul penalty is
        // logged, this entry offers goal or own goal as the follow-up.
        creatableParentOfPenaltyMissEvent.withEvents(gameEventGoal, gameEventOwnGoal);

        // Approved, revoked and the challenge itself share the same five reasons: yellow card, red
        // card, goal, foul penalty and handball penalty.
        DefaultGameEvent gameEventVideoChallengeApproved =
                new VideoChallengeApprovedEvent(this).withPossibleReasons(
                        gameEventYellowCard, gameEventRedCard, gameEventGoal,
                        gameEventPenaltyKickFoul, gameEventHandballPenaltyKick
                                                                         );

        // Marked with unavailable(), yet it is still passed as a follow-up of the challenge event
        // and still registered in addCreatableEvents.
        DefaultCreatableEvent createableGameEventVideoChallengeApproved = new DefaultCreatableEvent(this, gameEventVideoChallengeApproved)
                .unavailable();
        DefaultGameEvent gameEventVideoChallengeRevoked =
                new VideoChallengeRevokedEvent(this).withPossibleReasons(
                        gameEventYellowCard, gameEventRedCard, gameEventGoal,
                        gameEventPenaltyKickFoul, gameEventHandballPenaltyKick
                                                                        );

        DefaultCreatableEvent createableGameEventVideoChallengeLoose = new DefaultCreatableEvent(this, gameEventVideoChallengeRevoked)
                .unavailable();


        // Reuses the same reason instances and lists the approved and revoked creatables as simple
        // follow-ups.
        DefaultGameEvent gameEventVideoChallenge = new VideoChallengeEvent(this)
                .withPossibleReasons(
                        gameEventYellowCard, gameEventRedCard, gameEventGoal,
                        gameEventPenaltyKickFoul, gameEventHandballPenaltyKick
                                    )
                .withSimpleFollowUpEvents(
                        createableGameEventVideoChallengeApproved, createableGameEventVideoChallengeLoose
                                         );

        // Groups the challenge with both of its outcomes, so all three events can be reached from
        // this one entry.
        DefaultCreatableEvent createableGameEventVideoChallenge = new DefaultCreatableEvent(
                this, gameEventVideoChallenge,
                gameEventVideoChallengeApproved, gameEventVideoChallengeRevoked
        );

        StartgameEvent startgameEvent = new StartgameEvent(this);
        EndgameEvent endgameEvent = new EndgameEvent(this);


        DefaultCreatableEvent creatableSubstitutionEvent = new DefaultCreatableEvent(this, gameEventSubstitution);
        // Groups the three card events under one entry, overriding the title and icon with the
        // cards-group values.
        DefaultCreatableEvent creatableCardsEvent = new DefaultCreatableEvent(this, gameEventYellowCard, gameEventRedCard, gameEventYellowRedCard) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventCards();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_cards.svg";
            }
        };
        DefaultCreatableEvent creatableCornerKickEvent = new DefaultCreatableEvent(this, gameEventCornerKick);
        DefaultCreatableEvent creatableFreekickGameEvent = new DefaultCreatableEvent(this, freeKickEvent);
        // Groups the foul and handball penalty kicks under the penalty-kick title and icon.
        DefaultCreatableEvent creatablePenaltyKickEvent = new DefaultCreatableEvent(this, gameEventPenaltyKickFoul, gameEventHandballPenaltyKick) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSoccerPenaltyKick();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_penalty.svg";
            }
        };
        // Registration includes events that are otherwise reachable only as reasons or follow-ups,
        // such as the header, the miss variants and the video-challenge outcomes, alongside the
        // ones offered directly.
        addGameEvents(startgameEvent,
                      gameEventGoal, gameEventOwnGoal,
                      gameEventSubstitution, gameEventYellowCard, gameEventRedCard,
                      gameEventYellowRedCard, gameEventCornerKick, freeKickEvent, gameEventPenaltyKick,
                      gameEventHandballPenaltyKick, gameEventPenaltyKickFoul,
                      goalHeader, gameEventCornerDirectKick, goalAfterPenaltyEvent, goalOpportunityEvent, gameEventPenaltyMiss,
                      gameEventPenaltyMissPost, gameEventPenaltyMissBar, gameEventPenaltyMissCought, gameEventPenaltyMissOutside, directFreeKickGameEvent, indirectFreeKickGameEvent,
                      endgameEvent,
                      gameEventVideoChallenge, gameEventVideoChallengeApproved,
                      gameEventVideoChallengeRevoked
                     );
        // The penalty follow-up entry and the two challenge outcome entries are registered here
        // even though other events also reference them.
        addCreatableEvents(creatableParentOfPenaltyMissEvent,
                           creatableCardsEvent, creatableSubstitutionEvent, creatableCornerKickEvent,
                           creatableFreekickGameEvent, creatablePenaltyKickEvent, creatablePenaltyMiss, creatableGoalOpportunityEvent,
                           createableGameEventVideoChallenge, createableGameEventVideoChallengeApproved, createableGameEventVideoChallengeLoose
                          );

        // A single editable main score is the only score this type registers.
        addGameScores(new SingleEditableMainScore());
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeSoccer();
    }

    /**
     * Takes the game from super, then overwrites its meta info with team meta info filled by
     * setTeamGameMetaInfoDefaults and sets fresh timed options. Because super runs first, these
     * values win over anything it set.
     */
    @Override
    public IGame newGame(IRubikEnvironment environment) {
        IGame iGame = super.newGame(environment);

        ITeamGameMetaInfo iTeamGameMetaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(iTeamGameMetaInfo);
        iGame.setMetaInfo(iTeamGameMetaInfo);
        ITimedGameOptions gameOptions = environment.getWriteFactory().createTimedGameOptions();
        // Two regular phases of 45 give 90 in total before any overtime phase of 15, in whatever
        // unit the options use.
        gameOptions.setNumRegularPhases(2);
        gameOptions.setRegularPhaseLength(45);
        gameOptions.setOvertimePhaseLength(15);
        // Stores the enum's internal value rather than the enum itself.
        gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
        iGame.setOptions(gameOptions);

        return iGame;
    }

    /**
     * Builds a separate options object with no link to newGame: one regular phase of 120, overtime
     * length 0, and a timing type given as a raw string.
     */
    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
        ITimedGameOptions gameOptions = environment.getWriteFactory().createTimedGameOptions();
        gameOptions.setNumRegularPhases(1);
        gameOptions.setOvertimePhaseLength(0);
        gameOptions.setRegularPhaseLength(120);
        gameOptions
                .setTimingType("au");
        return gameOptions;
    }

    /**
     * The remaining overrides return constants: not fast paced, lineups allowed, players' events
     * shown, the soccer ball icon and the id "soccer", unless a subclass overrides them.
     */
    @Override
    public boolean isFastPaced() {
        return false;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_soccer_ball.svg";
    }

    @Override
    public String getId() {
        return "soccer";
    }
}
