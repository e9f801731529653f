/*
 * Shows a popover form for editing the starters of one ranked game and hands the edited starter
 * array to a caller-supplied handler. The constructor resolves the game's ranked sportstype and
 * the game-state entry whose recurrence matches the game's current state. startUpdatingForm builds
 * the participants table through a controller chosen by sportstype, then adds a Save button and a
 * Cancel button. The Save button runs submit, which validates through the controller before
 * calling the handler. The controller exists only between startUpdatingForm and stopUpdatingForm.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.create.internal.IRankedParticipantsTableFieldController;
import com.tickaroo.rubik.ui.create.internal.RankedNinePinsParticipantsTableFieldController;
import com.tickaroo.rubik.ui.create.internal.RankedParticipantsTableFieldController;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

import java.util.List;

/**
 * Form for editing the starters of a ranked game.
 *
 * The functional parts can be found in
 * {@link RankedParticipantsTableFieldController}.
 *
 */
@JsType
public class EditRankedParticipantsFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

        /**
         * The controller that sets up the participants table form fields.
         */
        private IRankedParticipantsTableFieldController rankedTableFieldController;
        /**
         * The match that is to be edited.
         */
        private IGame game;
        /**
         * The task that handles the actual update of core data with the form result.
         */
        private final SubmitHandler<IRankedStarter[]> handler;
        /**
         * The current starters
         */
        private IRankedStarter[] starters;
        /**
         * The previous starters
         */
        private List<IRankedStarter> previousStarters;

        /**
         * Organization and team id are passed through to the table controller unchanged.
         */
        private IOrganization organization;

        private String teamId;

        /**
         * Cast from the sportstype manager's lookup, so the game's sportstype must resolve to a
         * ranked sportstype or construction fails with a ClassCastException.
         */
        private final AbstractRankedSportstype matchSportstype;

        /**
         * Game-state entry for the game's current recurrence; it stays null if no entry matches.
         * Only the non-nine-pins controller receives it.
         */
        private IRankedGameStateInfo rankedGameStateInfo;

        @JsExport
        public EditRankedParticipantsFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, IOrganization organization,
                IRankedStarter[] starters, List<IRankedStarter> previousStarters, String teamId, SubmitHandler<IRankedStarter[]> handler) {
                super(sportstypeManager, environment);
                this.game = game;
                this.handler = handler;
                this.starters = starters;
                this.previousStarters = previousStarters;
                this.organization = organization;
                this.teamId = teamId;
                matchSportstype = (AbstractRankedSportstype) sportstypeManager.findSportstype(game.getSportstype());
                // TODO merge with RankChooseRacersHandler
                int gameStateReccurence = game.getStateInfo().getRecurrence();
                // This is a plain Java cast, so the game's score info must be ranked score info.
                for (IRankedGameStateInfo gameStateInfo : ((IRankedScoreInfo) game.getScoreInfo()).getGameStates()) {
                        if (gameStateInfo.getRecurrence() == gameStateReccurence) {
                                rankedGameStateInfo = gameStateInfo;
                                // The first matching entry wins; later entries with the same
                                // recurrence are ignored.
                                break;
                        }
                }
        }

        @Override
        public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
                super.startUpdatingForm(formPresenter, screenPresenter);
                formPresenter.willCreateForm();

                // The participants table goes into a secondary-area group with an empty title; the
                // controller creates its own fields inside it.
                IFormFieldGroup mainField = formPresenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea, true));

                // Both "ninepins120_ranked" and "ninepins120_team_ranked" use the nine-pins
                // controller; every other sportstype uses the general controller, which also gets
                // the matched game state.
                if (game.getSportstype().equals("ninepins120_ranked") || game.getSportstype().equals("ninepins120_team_ranked")) {
                        rankedTableFieldController = new RankedNinePinsParticipantsTableFieldController(environment, formPresenter, mainField, starters, previousStarters, matchSportstype, organization, teamId);
                } else {
                        rankedTableFieldController = new RankedParticipantsTableFieldController(environment, formPresenter, mainField, starters, previousStarters, matchSportstype, organization, teamId, rankedGameStateInfo);
                }

                // The save button goes into an auxiliary-area group with a null title. Passing
                // this as delegate routes clicks to onFormButtonClicked.
                IFormFieldGroup actionsGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
                formPresenter.createFormButton(actionsGroup,
                                new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary), this);
                formPresenter.createCancelButton(environment.locale().general().cancel());

                formPresenter.didCreateForm();
        }

        @Override
        public void stopUpdatingForm() {
                super.stopUpdatingForm();
                // Dropping the controller makes submit unusable until the form is built again.
                this.rankedTableFieldController = null;
        }

        @Override
        public void submit(ISubmitCallback submitCallback) {
                // A validation failure goes only to the callback; the handler is never called with
                // invalid starters.
                if (!rankedTableFieldController.validate()) {
                        submitCallback.submitFailedWithValidationError();
                } else {
                        // The starters are taken from the controller, not from the constructor's
                        // array, so user edits are included.
                        handler.handle(rankedTableFieldController.getStarters(), submitCallback);
                }
        }

        @Override
        public void onFormButtonClicked() {
                // DefaultPopoverSubmitCallback receives this provider so it can act on the popover
                // after submit reports back.
                submit(new DefaultPopoverSubmitCallback(this));
        }
}
