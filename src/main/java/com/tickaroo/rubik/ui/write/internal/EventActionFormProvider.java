/*
 * Builds and runs a popover form that creates or edits a game event, optionally as a follow-up to
 * an origin event. startUpdatingForm creates groups for sub-event, team, reason, player and other
 * player, then calls updateFormSettings, which shows or hides those groups and refreshes player
 * suggestions from the current game event and team. Change handlers on the sub-event and team
 * fields write selectedGameEvent and selectedTeam and run updateFormSettings again. The save
 * button leads to submit, which validates the fields, builds a new IEvent, asks the chosen game
 * event for modifications, adds a follow-up link when there is an origin event, and inserts the
 * result through the game manager. stopUpdatingForm disposes each field controller and clears its
 * reference.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.IGameEventPlayer;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventFollowupEventIdModification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts both as the form provider and as the delegate of its own save button, so a click on that
 * button comes back to onFormButtonClicked.
 */
@JsType
class EventActionFormProvider extends
        AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements
        IPopoverFormProvider, IFormButtonDelegate {

    /**
     * The game event the form is configured for. The constructor sets it, and the sub-event
     * field's handler replaces it when the user picks another sub-event.
     */
    private IGameEvent selectedGameEvent = null;

    /**
     * Groups that updateFormSettings shows or hides. teamSelectGroup stays null when the team
     * field is not created, and updateFormSettings checks for that.
     */
    private IFormFieldGroup teamSelectGroup = null;
    private IFormFieldGroup eventReasonSelectFormFieldControllerGroup = null;
    private IFormFieldGroup playerSelectGroup = null;
    private IFormFieldGroup otherPlayerSelectGroup = null;

    /**
     * Field controllers created in startUpdatingForm and disposed and nulled in stopUpdatingForm.
     * subEventSelectField and teamSelectField are only created under certain conditions, so they
     * can stay null.
     */
    private SubEventSelectFormFieldController subEventSelectField = null;
    private TeamSelectFormFieldController teamSelectField = null;
    private EventReasonSelectFormFieldController eventReasonSelectFormFieldController = null;
    private IPlayerFormFieldController playerSelectField = null;
    private IPlayerFormFieldController otherPlayerSelectField = null;

    /**
     * True when there is no event or the event has no local id. It decides whether submit reuses
     * the existing local id or generates a new one, and whether a single possible reason is
     * preselected.
     */
    private final boolean isNew;

    private final IGame game;
    private final IOrganization organization;
    private final ICreatableEvent creatableEvent;
    private final IEvent event;
    private final IBasicGameStateInfo stateInfo;
    /**
     * Null means the side is not yet known. True means home and false means away. The team field's
     * handler overwrites it, and submit maps null to home.
     */
    private Boolean selectedTeam;

    /**
     * When non-null, the new event is saved as a follow-up of this event, and isFollowup returns
     * true.
     */
    private IEvent originEvent;

    /**
     * Main constructor that the others delegate to. If creatableEvent has no game event matching
     * the given event, it falls back to index 0 of getEvents(), so that array must have at least
     * one element or this throws.
     */
    @JsExport
    EventActionFormProvider(IRubikSportstypeManager sportstypeManager,
                            IRubikEnvironment environment, IGame game, IOrganization organization,
                            ICreatableEvent creatableEvent, IEvent event, IEvent originEvent,
                            IBasicGameStateInfo stateInfo, Boolean selectedTeam) {
        super(sportstypeManager, environment);
        this.isNew = (event == null || event.getLocalId() == null);
        this.game = game;
        this.organization = organization;
        this.creatableEvent = creatableEvent;
        this.selectedGameEvent = creatableEvent.findGameEventForEvent(event);
        if (this.selectedGameEvent == null) {
            this.selectedGameEvent = creatableEvent.getEvents()[0];
        }
        this.event = event;
        this.stateInfo = stateInfo;
        this.selectedTeam = selectedTeam;
        this.originEvent = originEvent;
    }

    /**
     * Edit constructor. It takes the state info and home/away side from the event itself, so event
     * must be non-null here.
     */
    EventActionFormProvider(IRubikSportstypeManager sportstypeManager,
                            IRubikEnvironment environment, IGame game,
                            IOrganization organization, ICreatableEvent creatableEvent,
                            IEvent event) {
        this(sportstypeManager, environment, game, organization,
                creatableEvent, event, null, event.getStateInfo(),
                event.getEventInfo().getIsHomeTeam());
    }

    /**
     * Follow-up constructor. The side and state info come from event, which must be non-null, and
     * originEvent is stored for the follow-up modification.
     */
    EventActionFormProvider(IRubikSportstypeManager sportstypeManager,
                            IRubikEnvironment environment, IGame game,
                            IOrganization organization, ICreatableEvent creatableEvent,
                            IEvent originEvent, IEvent event) {
        this(sportstypeManager, environment, game, organization,
                creatableEvent, event, originEvent, event.getStateInfo(),
                event.getEventInfo().getIsHomeTeam());
    }

    /**
     * Constructor with an explicit state and side and no origin event. Passing a null selectedTeam
     * makes the form show the team field.
     */
    EventActionFormProvider(IRubikSportstypeManager sportstypeManager,
                            IRubikEnvironment environment, IGame game,
                            IOrganization organization, ICreatableEvent creatableEvent,
                            IEvent event, IBasicGameStateInfo stateInfo, Boolean selectedTeam) {
        this(sportstypeManager, environment, game, organization,
                creatableEvent, event, null, stateInfo, selectedTeam);
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isFollowup() {
        return originEvent != null;
    }

    /**
     * Turns a PlayerSelect rule into an ordered list of sides, where true is home and false is
     * away. For example, with selectedTeam false, SelectedPreferred gives {false, true}, meaning
     * away first and then home. Every rule except Home, Away and None falls back to both sides
     * when no team is selected. A game whose meta info is not team-based, and None, give an empty
     * array.
     */
    private boolean[] selectSide(PlayerSelect playerSelect) {
        ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment,
                game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (teamGameMetaInfo == null) {
            return new boolean[0];
        }
        // true selects the home team, false the away team
        final boolean selectHome = true, selectAway = false;

        Boolean team = selectedTeam;
        switch (playerSelect) {
            case Home:
                return new boolean[] { selectHome };
            case Away:
                return new boolean[] { selectAway };
            case Offense:
            case Defense:
            case SelectedOnly:
                if (team == null) {
                    return new boolean[] { selectHome, selectAway };
                }
                return new boolean[] { team };
            case SelectedPreferred:
                if (team == null) {
                    return new boolean[] { selectHome, selectAway };
                }
                return new boolean[] { team, !team };
            case NotSelectedOnly:
                if (team == null) {
                    return new boolean[] { selectHome, selectAway };
                }
                return new boolean[] { !team };
            case NotSelectedPreferred:
                if (team == null) {
                    return new boolean[] { selectHome, selectAway };
                }
                return new boolean[] { !team, team };
            case None:
            default:
                return new boolean[0];
        }
    }

    /**
     * Maps each side to the home or away team at the same index, so the result lines up with the
     * input. An empty sides array, or meta info that is not team-based, yields no teams.
     */
    private ITeam[] selectTeams(boolean[] sides, IGame game) {
        ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment,
                game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (teamGameMetaInfo == null) {
            return new ITeam[0];
        }
        ITeam[] teams = new ITeam[sides.length];
        for (int i = 0; i < sides.length; i++) {
            if (sides[i]) {
                teams[i] = teamGameMetaInfo.getHomeTeam();
            } else {
                teams[i] = teamGameMetaInfo.getAwayTeam();
            }
        }
        return teams;
    }

    /**
     * Appends the players of every position to the shared list. A null positions array adds
     * nothing.
     */
    private void copyPlayers(IPositionInfo[] positionInfos, List<IPlayer> players) {
        if (positionInfos == null) {
            return;
        }
        for (IPositionInfo pos : positionInfos) {
            Collections.addAll(players, pos.getPlayers());
        }
    }

    /**
     * Concatenates the lineup players of each requested side in the order of sides. A side listed
     * twice would add its players twice. A game whose lineup info is not team-based gives an empty
     * array.
     */
    private IPlayer[] selectLineups(boolean[] sides, IGame game) {
        ITeamGameLineupInfo teamGameLineupInfo = Helpers.nativeCast(
                environment, game.getLineupInfo(), ITeamGameLineupInfo.class);
        if (teamGameLineupInfo == null) {
            return new IPlayer[0];
        }

        List<IPlayer> players = new ArrayList<IPlayer>();
        for (boolean side : sides) {
            if (side) {
                copyPlayers(teamGameLineupInfo.getHomeTeamPositions(), players);
            } else {
                copyPlayers(teamGameLineupInfo.getAwayTeamPositions(), players);
            }
        }
        return players.toArray(new IPlayer[players.size()]);
    }

    /**
     * Collects team ids in the same order as the teams, and so in the same order as the sides
     * passed to selectTeams.
     */
    private String[] selectTeamIds(ITeam[] teams) {
        String[] ids = new String[teams.length];
        for (int i = 0; i < teams.length; i++) {
            ids[i] = teams[i].get_id();
        }
        return ids;
    }

    /**
     * Chooses the kind of player field. When the rule resolves to exactly one team and that team
     * casts to IPlayersTeam, a switch field lists that team's roster. Otherwise an optional,
     * deletable select field gets the lineup players and team ids of every resolved side. A null
     * playerEventInfo is treated as None, which gives empty sides and so a select field with no
     * suggestions.
     */
    private IPlayerFormFieldController createPlayerFieldController(
            IPopoverFormPresenter presenter, IFormFieldGroup group,
            IPlayer selectedPlayer, IGameEventPlayer playerEventInfo, String title) {
        boolean[] sides = selectSide(playerEventInfo != null ? playerEventInfo.getPlayerSelect() : PlayerSelect.None);
        ITeam[] teams = selectTeams(sides, game);
        if (teams.length == 1) {
            IPlayersTeam playersTeam = Helpers.nativeCast(environment,
                    teams[0], IPlayersTeam.class);
            if (playersTeam != null) {
                return new PlayerSwitchFormFieldController(environment,
                        presenter, group, game.getSportstype(),
                        title, playersTeam.getPlayers(), selectedPlayer);
            }
        }
        return new PlayerSelectFormFieldController.Builder()
                .withDefaultValue(selectedPlayer).withOrganization(organization)
                .withPlayers(selectLineups(sides, game))
                .withTeamIds(selectTeamIds(teams)).withTitle(title)
                .isRequired(false).isDeletable(true).build(environment,
                        presenter, group, sportstypeManager, game.getSportstype(), game.getLocalId());
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screenPresenter) {
        // The base class runs first, and the form is built between willCreateForm and
        // didCreateForm.
        super.startUpdatingForm(presenter, screenPresenter);

        presenter.willCreateForm();
        // A sub-event chooser is only needed when the creatable event offers more than one game
        // event. Its handler switches selectedGameEvent and reconfigures the form.
        if (!creatableEvent.isSingleEvent()) {
            IFormFieldGroup group = presenter
                    .createFormGroup(new FormFieldGroupDescriptor(null,
                            FormGroupArea.MainArea, true));
            subEventSelectField = new SubEventSelectFormFieldController(environment, presenter, group, game.getSportstype(),
                    game, creatableEvent, selectedGameEvent, new Handler<SubEventSelectFormFieldController>() {
                @Override
                public void handle(SubEventSelectFormFieldController field) {
                    EventActionFormProvider.this.selectedGameEvent = field.getValue();
                    EventActionFormProvider.this.updateFormSettings();
                }
            });
        }

        // The team field is created when editing, or when no side was passed in. A new event with
        // a known side gets no team field, so teamSelectGroup stays null.
        if (!this.isNew() || selectedTeam == null) {
            this.teamSelectGroup = presenter
                    .createFormGroup(new FormFieldGroupDescriptor(null,
                            FormGroupArea.MainArea, true));

            ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment,
                    game.getMetaInfo(), ITeamGameMetaInfo.class);

            this.teamSelectField = new TeamSelectFormFieldController(environment, presenter,
                    teamSelectGroup, game.getSportstype(), teamGameMetaInfo, selectedTeam,
                    new Handler<TeamSelectFormFieldController>() {
                        @Override
                        public void handle(TeamSelectFormFieldController field) {
                            // The handler reads the value back through the field itself before
                            // reconfiguring, so that player suggestions follow the newly picked
                            // side.
                            EventActionFormProvider.this.selectedTeam = EventActionFormProvider.this.teamSelectField.getValue();
                            EventActionFormProvider.this.updateFormSettings();
                        }
                    });
        }

        this.eventReasonSelectFormFieldControllerGroup = presenter
                .createFormGroup(new FormFieldGroupDescriptor(null,
                        FormGroupArea.MainArea, true));
        // 0 is passed when there is no existing event info, meaning no reason was stored.
        int existingEventReason = 0;

        if (event != null && event.getEventInfo() != null) {
            existingEventReason = event.getEventInfo().getEventReason();
        }

        eventReasonSelectFormFieldController = new EventReasonSelectFormFieldController(environment, presenter, eventReasonSelectFormFieldControllerGroup, game, selectedGameEvent, existingEventReason);

        this.playerSelectGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        IPlayer existingPlayer = null;
        if (event != null && event.getEventInfo() != null) {
            existingPlayer = event.getEventInfo().getPlayer();
        }
        // The player fields are built from the game event selected at construction. Later changes
        // of sub-event or team only retitle them and update their suggestions in
        // updateFormSettings; the fields are not rebuilt.
        this.playerSelectField = createPlayerFieldController(
                presenter, playerSelectGroup, existingPlayer,
                selectedGameEvent.getEventPlayer(), environment.locale()
                        .general().formGameEventSelectPlayerHeadline()
        );

        this.otherPlayerSelectGroup = presenter
                .createFormGroup(new FormFieldGroupDescriptor(null,
                        FormGroupArea.MainArea, true));
        IPlayer existingOtherPlayer = null;
        if (event != null && event.getEventInfo() != null) {
            existingOtherPlayer = event.getEventInfo().getOtherPlayer();
        }
        this.otherPlayerSelectField = createPlayerFieldController(
                presenter, otherPlayerSelectGroup, existingOtherPlayer,
                selectedGameEvent.getEventOtherPlayer(), environment.locale()
                        .general().formGameEventSelectOtherPlayerHeadline()
        );

        // This must run after every field above exists, because updateFormSettings dereferences
        // the groups and controllers without null checks, except for the team group.
        updateFormSettings();

        // create buttons
        IFormFieldGroup buttons = presenter
                .createFormGroup(new FormFieldGroupDescriptor(null,
                        FormGroupArea.AuxiliaryArea, true));
        // Passing this as the delegate routes clicks on the save button to onFormButtonClicked.
        presenter.createFormButton(buttons, new FormButtonDescriptor(environment
                .locale().general().save(), FormButtonType.Primary), this);
        presenter.createCancelButton(environment.locale().general().cancel());


        presenter.didCreateForm();
    }

    /**
     * Applies the current selectedGameEvent and selectedTeam to the form. It runs once during
     * setup and again on each sub-event or team change.
     */
    private void updateFormSettings() {
        if (teamSelectGroup != null) {
            // The team group is visible only for the Select, Defense and Offense team rules. It
            // then takes the title defined by the game event.
            if (selectedGameEvent.getEventTeam().getTeamSelect() == TeamSelect.Select
                    || selectedGameEvent.getEventTeam().getTeamSelect() == TeamSelect.Defense
                    || selectedGameEvent.getEventTeam().getTeamSelect() == TeamSelect.Offense) {
                this.teamSelectGroup.setVisible(true);
                this.teamSelectField.setTitle(selectedGameEvent.getEventTeam().getTitle(environment));
            } else {
                this.teamSelectGroup.setVisible(false);
            }
        }

        // Reasons are computed for the current game. The reason group is shown only when at least
        // one reason exists. A sole reason is preselected only for new events, so an edited event
        // keeps its stored reason.
        if (selectedGameEvent.getPossibleReasons(game).length > 0) {
            eventReasonSelectFormFieldController.setGameEvent(selectedGameEvent);
            if (isNew && selectedGameEvent.getPossibleReasons(game).length == 1) {
                eventReasonSelectFormFieldController.setValue(selectedGameEvent.getPossibleReasons(game)[0]);
            }
            this.eventReasonSelectFormFieldControllerGroup.setVisible(true);
        } else {
            this.eventReasonSelectFormFieldControllerGroup.setVisible(false);
        }

        // The player's rule is recomputed into sides, team ids and lineup players, so that
        // suggestions match the currently selected team.
        if (selectedGameEvent.getEventPlayer().getPlayerSelect() != PlayerSelect.None) {
            boolean[] sides = selectSide(selectedGameEvent.getEventPlayer().getPlayerSelect());
            String[] ids = selectTeamIds(selectTeams(sides, game));
            IPlayer[] players = selectLineups(sides, game);
            this.playerSelectGroup.setVisible(true);
            this.playerSelectField.setTitle(selectedGameEvent.getEventPlayer().getTitle(environment));
            this.playerSelectField.updateSuggestionParameters(ids, players);
        } else {
            this.playerSelectGroup.setVisible(false);
        }

        // The other-player rule may be absent, so it is null-checked before its PlayerSelect is
        // read.
        if (selectedGameEvent.getEventOtherPlayer() != null && selectedGameEvent.getEventOtherPlayer().getPlayerSelect() != PlayerSelect.None) {
            boolean[] sides = selectSide(selectedGameEvent.getEventOtherPlayer().getPlayerSelect());
            String[] ids = selectTeamIds(selectTeams(sides, game));
            IPlayer[] players = selectLineups(sides, game);
            this.otherPlayerSelectGroup.setVisible(true);
            this.otherPlayerSelectField.setTitle(selectedGameEvent.getEventOtherPlayer().getTitle(environment));
            this.otherPlayerSelectField.updateSuggestionParameters(ids, players);
        } else {
            this.otherPlayerSelectGroup.setVisible(false);
        }
    }

    @Override
    public void stopUpdatingForm() {
        // Each controller is disposed and nulled, so later null checks in submit see that it has
        // been removed. The base teardown runs last.
        if (subEventSelectField != null) {
            subEventSelectField.dispose();
            subEventSelectField = null;
        }
        if (eventReasonSelectFormFieldController != null) {
            eventReasonSelectFormFieldController.dispose();
            eventReasonSelectFormFieldController = null;
        }
        if (teamSelectField != null) {
            teamSelectField.dispose();
            teamSelectField = null;
        }
        if (playerSelectField != null) {
            playerSelectField.dispose();
            playerSelectField = null;
        }
        if (otherPlayerSelectField != null) {
            otherPlayerSelectField.dispose();
            otherPlayerSelectField = null;
        }
        super.stopUpdatingForm();
    }

    @Override
    public void submit(final ISubmitCallback callback) {
        // The checks short-circuit in order. A team field is validated only when the team rule is
        // not None, and player fields only when they exist and their rule is not None.
        boolean valid = validate(subEventSelectField)
                && (selectedGameEvent.getEventTeam().getTeamSelect() == TeamSelect.None || validate(teamSelectField))
                && (playerSelectField == null || selectedGameEvent.getEventPlayer().getPlayerSelect() == PlayerSelect.None || playerSelectField.validate())
                && (otherPlayerSelectField == null || selectedGameEvent.getEventOtherPlayer() == null || selectedGameEvent.getEventOtherPlayer().getPlayerSelect() == PlayerSelect.None || otherPlayerSelectField.validate());

        if (valid) {
            // Without a sub-event field, the first game event of the creatable event is used. This
            // matches the constructor's fallback.
            IGameEvent gameEvent = subEventSelectField != null ? subEventSelectField.getValue() : creatableEvent.getEvents()[0];

            // A fresh event object is always built. Editing keeps the old local id, so the
            // modifications refer to the same event, while a new event gets a generated GUID.
            IEvent event = environment.getWriteFactory().createEvent();
            IBasicEventInfo eventInfo = environment.getWriteFactory().createBasicEventInfo();
            if (!isNew) {
                event.setLocalId(this.event.getLocalId());
            } else {
                event.setLocalId(UniqueIdGenerator.generateGUID(environment));
            }

            event.setStateInfo(stateInfo);

            // An unknown side (null) is saved as the home team.
            if (selectedTeam == null || selectedTeam) {
                eventInfo.setIsHomeTeam(true);
            } else {
                eventInfo.setIsHomeTeam(false);
            }

            // Only a selected reason is written. Otherwise the event reason in the new info is
            // left unset.
            IGameEvent selectedReason = eventReasonSelectFormFieldController.getValue();
            if (selectedReason != null) {
                eventInfo.setEventReason(selectedReason.getId());
            }

            if (playerSelectField != null && selectedGameEvent.getEventPlayer().getPlayerSelect() != PlayerSelect.None) {
                eventInfo.setPlayer(playerSelectField.getValue());
            }

            if (otherPlayerSelectField != null && selectedGameEvent.getEventOtherPlayer() != null && selectedGameEvent.getEventOtherPlayer().getPlayerSelect() != PlayerSelect.None) {
                eventInfo.setOtherPlayer(otherPlayerSelectField.getValue());
            }

            // The title and attributes JSON have no fields on this form, so they are copied from
            // the existing event to avoid losing them.
            if (this.event != null && this.event.getEventInfo() != null) {
                IBasicEventInfo oldInfo = this.event.getEventInfo();
                eventInfo.setTitle(oldInfo.getTitle());
                eventInfo.setAttributesJson(oldInfo.getAttributesJson());
            }

            event.setEventInfo(eventInfo);

            // The existing event is passed as the previous version only for a plain edit. New
            // events and follow-ups get null.
            List<IBasicModification> modifications = gameEvent.createModifications(environment, game, event, !isNew() && !isFollowup() ? this.event : null);

            // For a follow-up, an extra modification based on the current game version records the
            // new event's local id as the origin event's follow-up id.
            if (originEvent != null) {
                IUpdateEventFollowupEventIdModification followup = environment.getWriteFactory().createUpdateEventFollowupEventIdModification();
                followup.set_id(UniqueIdGenerator.generateGUID(environment));
                followup.setBase(game.getVersion());
                followup.setEventLocalId(originEvent.getLocalId());
                followup.setFollowupEventId(event.getLocalId());
                modifications.add(followup);
            }

            // Success reports the reloaded game's local id with no reference. A sync error is
            // turned into a message for the callback.
            environment.getGameManager().insertModifications(game.getLocalId(),
                    modifications, new GameListener() {
                        @Override
                        public void onGameLoad(IGame game) {
                            callback.submitSucceeded(game.getLocalId(), null);
                        }

                        @Override
                        public void onError(com.tickaroo.sync.Error error) {
                            callback.submitFailedWithError(ErrorHandler.toString(error));
                        }
                    });

        } else {
            // On failed validation nothing is written, and the callback is told this was a
            // validation failure.
            callback.submitFailedWithValidationError();
        }
    }

    @Override
    public void onFormButtonClicked() {
        // On success the popover is finished. On error the message is shown through the presenter.
        // A validation failure does nothing here.
        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String gameId, IAbstractRef ref) {
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(null));
            }

            @Override
            public void submitFailedWithError(String errorMessage) {
                withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(errorMessage));
            }

            @Override
            public void submitFailedWithValidationError() {

            }
        });
    }
}
