/*
 * Drives a popover form that creates, edits or deletes one individual match inside a game. Each
 * side gets one required player slot plus hidden substitute slots. The constructor fixes the match
 * id, team ids and group titles. startUpdatingForm must run before submit, because it fills the
 * per-side field lists and visible counts that submit reads. Submit validates the visible slots,
 * then sends two lineup replacements and one state update in a single batch against the game's
 * current version. Delete goes through a confirmation dialog and sends one delete modification;
 * both paths report through an ISubmitCallback.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IDeleteGameScoreInfoIndividualMatchModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The provider is also the delegate of its own Save button, so onFormButtonClicked on this object
 * always means save; every other button gets an anonymous delegate.
 */
@JsType
public class CreateIndividualMatchFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

    /**
     * Holds the existing match's local id, or a GUID generated in the constructor for a new match;
     * every lineup and state modification in submit targets this id.
     */
    private final String matchId;
    private final IRubikIndividualMatchSportstype matchSportstype;
    /**
     * Null means a new match: isNew, the presence of the delete button and the state info chosen
     * in submit all branch on it.
     */
    private final IIndividualMatch match;
    private final IGame game;
    /**
     * Both ids stay null when the game's meta info is not a team game; the player fields then get
     * an empty team-id array instead of a one-element one.
     */
    private final String homeTeamId;
    private final String awayTeamId;
    private final String homeTeamName;
    private final String awayTeamName;

    private final IOrganization organization;

    /**
     * Each list holds numberOfSubstitutes() + 1 controllers with index 0 as the required main
     * player; both lists are null until startUpdatingForm and again after stopUpdatingForm.
     */
    private ArrayList<PlayerSelectFormFieldController> homePlayerFields;
    private ArrayList<PlayerSelectFormFieldController> awayPlayerFields;

    /**
     * Counts the slots shown per side; the substitution button and submit treat the first
     * homePlayers (or awayPlayers) entries of the list as the shown ones.
     */
    private int homePlayers = 0;
    private int awayPlayers = 0;

    /**
     * The button handles are kept so that a click handler can hide its own button once every slot
     * of that side is shown.
     */
    private IFormElement homeSubst;
    private IFormElement awaySubst;

    /**
     * Resolves the match sportstype through the game's sportstype, then picks team-based titles
     * ("home"/"away" with the team name) or generic player 1/player 2 titles depending on whether
     * the meta info casts to a team game.
     */
    @JsExport
    public CreateIndividualMatchFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, IOrganization organization, IIndividualMatch match) {
        super(sportstypeManager, environment);
        this.matchSportstype = sportstypeManager.findSportstype(game.getSportstype()).getMatchSportstype();
        this.match = match;
        if (match != null) {
            this.matchId = match.getLocalId();
        } else {
            this.matchId = UniqueIdGenerator.generateGUID(environment);
        }
        // A null result from the cast is handled as a game without team sides.
        ITeamGameMetaInfo fakeTeamGame = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (fakeTeamGame != null) {
            this.homeTeamId = fakeTeamGame.getHomeTeam().get_id();
            this.awayTeamId = fakeTeamGame.getAwayTeam().get_id();
            this.homeTeamName = environment.locale().general().formMatchCreateHome(fakeTeamGame.getHomeTeam().getName());
            this.awayTeamName = environment.locale().general().formMatchCreateAway(fakeTeamGame.getAwayTeam().getName());
        } else {
            this.homeTeamId = null;
            this.awayTeamId = null;
            this.homeTeamName = environment.locale().general().formMatchCreatePlayer1();
            this.awayTeamName = environment.locale().general().formMatchCreatePlayer2();
        }
        this.organization = organization;
        this.game = game;
    }

    public boolean isNew() {
        return match == null;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(presenter, screenPresenter);

        presenter.willCreateForm();
        IFormFieldGroup homeGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(homeTeamName, FormGroupArea.MainArea, true));
        ILineupPosition homePosition = null;
        if (match != null) {
            // An existing lineup is reused only when it has exactly one position, matching the
            // single "s0" position submit writes; otherwise a blank position from the write
            // factory leaves every slot empty.
            if (match.getHomeLineup() != null && match.getHomeLineup().length == 1) {
                homePosition = match.getHomeLineup()[0];
            }
        }
        if (homePosition == null) {
            homePosition = environment.getWriteFactory().createLineupPosition();
        }
        homePlayers = 0;
        homePlayerFields = new ArrayList<>();
        // With numberOfSubstitutes() = 2 this makes 3 slots; if the position holds players A and
        // B, slots 0 and 1 are prefilled and shown, slot 2 is hidden, and homePlayers ends at 2.
        for (int i = 0; i < matchSportstype.numberOfSubstitutes() + 1; i++) {
            IPlayer playerAtPosition = null;
            if (homePosition.getPlayers() != null && homePosition.getPlayers().length > i) {
                playerAtPosition = homePosition.getPlayers()[i].getPlayer();
            }
            boolean visible = true;
            // Slot 0 is shown even when empty because it is the required main player; a substitute
            // slot is shown only when it has a stored player.
            if (i != 0 && playerAtPosition == null) {
                visible = false;
            }

            // The main slot has no title; substitutes are titled by their index, starting at 1.
            String title = i == 0 ? null : environment.locale().general().formGameEventSelectSubstitute(i);
            final PlayerSelectFormFieldController playerSelect = new PlayerSelectFormFieldController.Builder().withDefaultValue(playerAtPosition).withOrganization(organization).withTeamIds(homeTeamId != null ? new String[]{homeTeamId} : new String[0]).withTitle(title).withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText()).isRequired(i == 0)
                    .isDeletable(false).isVisible(visible)
                    .build(environment, presenter, homeGroup, sportstypeManager, game.getSportstype(), game.getLocalId());
            homePlayerFields.add(playerSelect);
            if (visible) {
                homePlayers++;
            }
        }
        homeSubst = presenter.createFormButton(homeGroup, new FormButtonDescriptor(environment.locale().general().gameEventSubstitution(), FormButtonType.Secondary), new IFormButtonDelegate() {
            @Override
            public void onFormButtonClicked() {
                // Each click reveals the slot at index homePlayers and advances the count; with 3
                // slots and homePlayers = 1, two clicks show slots 1 and 2, and the second click
                // also hides the button.
                if (homePlayers < matchSportstype.numberOfSubstitutes() + 1) {
                    homePlayerFields.get(homePlayers).setVisible(true);
                    homePlayers++;
                }
                if (homePlayers == matchSportstype.numberOfSubstitutes() + 1) {
                    homeSubst.setVisible(false);
                }
            }
        });
        // Starts hidden when the stored lineup already fills every slot.
        homeSubst.setVisible(homePlayers != matchSportstype.numberOfSubstitutes() + 1);

        // The away side repeats the home steps with the away lineup, fields, counter and button.
        IFormFieldGroup awayGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(awayTeamName, FormGroupArea.MainArea, true));
        ILineupPosition awayPosition = null;
        if (match != null) {
            if (match.getAwayLineup() != null && match.getAwayLineup().length == 1) {
                awayPosition = match.getAwayLineup()[0];
            }
        }
        if (awayPosition == null) {
            awayPosition = environment.getWriteFactory().createLineupPosition();
        }

        awayPlayers = 0;
        awayPlayerFields = new ArrayList<>();
        for (int i = 0; i < matchSportstype.numberOfSubstitutes() + 1; i++) {
            IPlayer playerAtPosition = null;
            if (awayPosition.getPlayers() != null && awayPosition.getPlayers().length > i) {
                playerAtPosition = awayPosition.getPlayers()[i].getPlayer();
            }
            boolean visible = true;
            if (i != 0 && playerAtPosition == null) {
                visible = false;
            }

            String title = i == 0 ? null : environment.locale().general().formGameEventSelectSubstitute(i);
            final PlayerSelectFormFieldController playerSelect = new PlayerSelectFormFieldController.Builder().withDefaultValue(playerAtPosition).withOrganization(organization).withTeamIds(awayTeamId != null ? new String[]{awayTeamId} : new String[0]).withTitle(title).withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText()).isRequired(i == 0)
                    .isDeletable(false).isVisible(visible)
                    .build(environment, presenter, awayGroup, sportstypeManager, game.getSportstype(), game.getLocalId());
            awayPlayerFields.add(playerSelect);
            if (visible) {
                awayPlayers++;
            }
        }
        awaySubst = presenter.createFormButton(awayGroup, new FormButtonDescriptor(environment.locale().general().gameEventSubstitution(), FormButtonType.Secondary), new IFormButtonDelegate() {
            @Override
            public void onFormButtonClicked() {
                if (awayPlayers < matchSportstype.numberOfSubstitutes() + 1) {
                    awayPlayerFields.get(awayPlayers).setVisible(true);
                    awayPlayers++;
                }
                if (awayPlayers == matchSportstype.numberOfSubstitutes() + 1) {
                    awaySubst.setVisible(false);
                }
            }
        });

        awaySubst.setVisible(awayPlayers != matchSportstype.numberOfSubstitutes() + 1);


        // Save uses this provider as delegate; the delete button exists only for an existing
        // match, so doDelete is reached only when match is non-null.
        IFormFieldGroup auxiliaryGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
        presenter.createFormButton(auxiliaryGroup, new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary), this);
        if (!isNew()) {
            presenter.createFormButton(auxiliaryGroup, new FormButtonDescriptor(environment.locale().general().formMatchCreateDelete(), FormButtonType.Destructive), new IFormButtonDelegate() {
                @Override
                public void onFormButtonClicked() {
                    deleteClicked();
                }
            });
        }
        presenter.createCancelButton(environment.locale().general().cancel());
        presenter.didCreateForm();
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        homePlayerFields = null;
        awayPlayerFields = null;

    }

    @Override
    public void submit(final ISubmitCallback submitCallback) {
        // Only the visible prefix of each side is validated; hidden substitute slots are ignored,
        // and both sides must pass.
        if (!(validate(homePlayerFields.subList(0, homePlayers).toArray(new PlayerSelectFormFieldController[0]))
                && validate(awayPlayerFields.subList(0, awayPlayers).toArray(new PlayerSelectFormFieldController[0])))) {
            submitCallback.submitFailedWithValidationError();
            return;
        }
        List<IBasicModification> modifications = new ArrayList<>();


        // create modification for home team
        IReplaceGameScoreInfoIndividualMatchLineupModification homeLineupModification = environment.getWriteFactory().createReplaceGameScoreInfoIndividualMatchLineupModification();
        // Each modification gets its own GUID, and its base is the game version read at submit
        // time.
        homeLineupModification.set_id(UniqueIdGenerator.generateGUID(environment));
        homeLineupModification.setBase(game.getVersion());
        homeLineupModification.setMatchLocalId(matchId);
        homeLineupModification.setIsHome(true);
        ILineupPosition position = environment.getWriteFactory().createLineupPosition();
        // The whole side is written as one position with id "s0", which is the one-position shape
        // startUpdatingForm reads back.
        position.setPositionId("s0");
        ArrayList<ILineupPlayer> players = new ArrayList<>();
        for (int i = 0; i < homePlayers; i++) {
            IPlayer value = homePlayerFields.get(i).getValue();
            // Empty substitute selections are skipped, so the stored list is compacted: slots A,
            // empty, C become [A, C], which reopen in slots 0 and 1 with slot 2 hidden.
            if (value != null) {
                ILineupPlayer lineupPlayer = environment.getWriteFactory().createLineupPlayer();
                lineupPlayer.setPlayer(value);
                players.add(lineupPlayer);
            }

        }
        position.setPlayers(players.toArray(new ILineupPlayer[players.size()]));
        homeLineupModification.setLineup(new ILineupPosition[]{position});
        modifications.add(homeLineupModification);


        // create modification for away team
        IReplaceGameScoreInfoIndividualMatchLineupModification awayLineupModification = environment.getWriteFactory().createReplaceGameScoreInfoIndividualMatchLineupModification();
        // Same construction as the home side, with isHome false and the away fields.
        awayLineupModification.set_id(UniqueIdGenerator.generateGUID(environment));
        awayLineupModification.setBase(game.getVersion());
        awayLineupModification.setMatchLocalId(matchId);
        awayLineupModification.setIsHome(false);
        position = environment.getWriteFactory().createLineupPosition();
        position.setPositionId("s0");
        players = new ArrayList<>();
        for (int i = 0; i < awayPlayers; i++) {
            IPlayer value = awayPlayerFields.get(i).getValue();
            if (value != null) {
                ILineupPlayer lineupPlayer = environment.getWriteFactory().createLineupPlayer();
                lineupPlayer.setPlayer(value);
                players.add(lineupPlayer);
            }

        }
        position.setPlayers(players.toArray(new ILineupPlayer[players.size()]));
        awayLineupModification.setLineup(new ILineupPosition[]{position});
        modifications.add(awayLineupModification);


        // create state modification
        final IUpdateIndividualMatchStateModification stateModification = environment.getWriteFactory().createUpdateIndividualMatchStateModification();
        stateModification.set_id(UniqueIdGenerator.generateGUID(environment));
        // A new match takes the game's current state info; an edited match keeps its own.
        stateModification.setStateInfo(isNew() ? game.getStateInfo() : match.getStateInfo());
        stateModification.setIndividualMatchLocalId(matchId);
        stateModification.setBase(game.getVersion());
        modifications.add(stateModification);
        // The three modifications go in one call in the order home lineup, away lineup, state;
        // success reports the loaded game's local id, and errors are turned into text by
        // ErrorHandler.
        environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                submitCallback.submitSucceeded(game.getLocalId(), null);
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                submitCallback.submitFailedWithError(ErrorHandler.toString(error));
            }
        });

    }

    @Override
    public void onFormButtonClicked() {
        submit(new DefaultPopoverSubmitCallback(this));
    }


    /**
     * Shows a confirmation dialog through the current form presenter; only OK leads to doDelete,
     * and cancel leaves the form untouched.
     */
    public void deleteClicked() {
        withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
            @Override
            public void call(IPopoverFormPresenter formPresenter) {
                formPresenter.showDialog(new DeleteDialogDescriptor(environment, environment.locale().general().formMatchCreateDeleteDialogTitle(), environment.locale().general().formMatchCreateDeleteDialogMessage()), new IDialogPresenterCallback() {
                    @Override
                    public void okPressed() {
                        doDelete(new DefaultPopoverSubmitCallback(CreateIndividualMatchFormProvider.this));
                    }

                    @Override
                    public void cancelPressed() {
                        // nothing to do here...
                    }
                });
            }
        });
    }

    /**
     * Reads match.getLocalId() directly, so it requires an existing match; it is called only from
     * the dialog opened by the delete button.
     */
    private void doDelete(final ISubmitCallback callback) {
        IDeleteGameScoreInfoIndividualMatchModification modification = environment.getWriteFactory().createDeleteGameScoreInfoIndividualMatchModification();
        modification.set_id(UniqueIdGenerator.generateGUID(environment));
        modification.setBase(game.getVersion());
        modification.setMatchLocalId(match.getLocalId());
        List<IBasicModification> modifications = new ArrayList<>();
        modifications.add(modification);

        environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                // Reports the provider's own game id; the listener parameter shadows the field,
                // hence the qualified outer reference.
                callback.submitSucceeded(CreateIndividualMatchFormProvider.this.game.getLocalId(), null);
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                // A null error falls back to the localized communication-error text, while a
                // non-null one passes its message through directly rather than through
                // ErrorHandler as submit does.
                if (error != null) {
                    callback.submitFailedWithError(error.message());
                } else {
                    callback.submitFailedWithError(environment.locale().general().errorCommunication());
                }
            }
        });
    }
}
