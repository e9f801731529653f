/*
 * Shows a popover form for editing the team results of one recurrence of a ranked game and writes
 * the change back as a score-info modification. The constructor finds the ranked game state whose
 * recurrence matches the requested one. startUpdatingForm hands that state to a table controller
 * and adds a Save button and a Cancel button. On Save, submit validates the table, puts the
 * controller's state into the score info, wraps the score info in an update modification, and
 * inserts it through the game manager. The game manager's listener then reports success or failure
 * to the callback.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.create.internal.RankedTeamsTableFieldController;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

import java.util.ArrayList;
import java.util.List;

@JsType
public class EditRankedTeamsFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

        private RankedTeamsTableFieldController rankedTableFieldController;
        /**
         * Cast from the sportstype manager's lookup, so the game's sportstype must be a ranked
         * one.
         */
        private final AbstractRankedSportstype matchSportstype;
        private final IOrganization organization;
        private final IGame game;
        /**
         * Game-state entry for the requested recurrence; it stays null when the score info cannot
         * be cast or has no matching entry.
         */
        private IRankedGameStateInfo gameStateInfo;
        /**
         * Kept so that submit replaces the same recurrence that the constructor chose.
         */
        private int recurrence;

        @JsExport
        public EditRankedTeamsFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, IOrganization organization, int recurrence) {
                super(sportstypeManager, environment);
                matchSportstype = (AbstractRankedSportstype) sportstypeManager.findSportstype(game.getSportstype());
                // Helpers.nativeCast may return null, which the loop guard below handles by
                // leaving gameStateInfo null.
                IRankedScoreInfo rankedScoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);
                gameStateInfo = null;
                if (rankedScoreInfo != null) {
                        for (IRankedGameStateInfo stateInfo : rankedScoreInfo.getGameStates()) {
                                if (stateInfo.getRecurrence() == recurrence) {
                                        gameStateInfo = stateInfo;
                                        break;
                                }
                        }
                }
                this.recurrence = recurrence;
                this.organization = organization;
                this.game = game;
        }

        @Override
        public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
                super.startUpdatingForm(formPresenter, screenPresenter);
                formPresenter.willCreateForm();

                IFormFieldGroup mainField = formPresenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea, true));

                // The controller builds the table inside mainField and also gets the screen
                // presenter, game and sportstype manager.
                rankedTableFieldController = new RankedTeamsTableFieldController(environment, formPresenter, screenPresenter, mainField, gameStateInfo,
                                matchSportstype, organization, game, sportstypeManager);

                // The auxiliary-area group holds the primary Save button. Passing this as delegate
                // sends clicks to onFormButtonClicked.
                IFormFieldGroup actionsGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
                formPresenter.createFormButton(actionsGroup,
                                new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary), this);
                formPresenter.createCancelButton(environment.locale().general().cancel());

                formPresenter.didCreateForm();
        }

        @Override
        public void stopUpdatingForm() {
                super.stopUpdatingForm();
                this.rankedTableFieldController = null;
        }

        @Override
        public void submit(final ISubmitCallback submitCallback) {
                // Invalid input stops here and only the validation-failure callback runs; no
                // modification is created.
                if (!rankedTableFieldController.validate()) {
                        submitCallback.submitFailedWithValidationError();
                } else {
                        List<IBasicModification> mods = new ArrayList<>();

                        // Score info is read again from the game at submit time rather than taken
                        // from the constructor.
                        IRankedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);

                        if (scoreInfo != null) {
                                List<IRankedGameStateInfo> updatedGameStates = new ArrayList<>();
                                // Rebuilds the game-state list in its original order, swapping in
                                // the controller's edited state for every entry with the chosen
                                // recurrence. For example, states with recurrences 1, 2 and 3 and
                                // a chosen recurrence of 2 become 1, edited, 3.
                                for (IRankedGameStateInfo oldStateInfo : scoreInfo.getGameStates()) {
                                        IRankedGameStateInfo goalState = oldStateInfo;
                                        if (goalState.getRecurrence() == recurrence) {
                                                goalState = rankedTableFieldController.getScoreInfo();
                                        }
                                        updatedGameStates.add(goalState);
                                }
                                // The rebuilt array is set on the score info object obtained from
                                // the game. That object is then sent in the modification.
                                scoreInfo.setGameStates(updatedGameStates.toArray(new IRankedGameStateInfo[updatedGameStates.size()]));
                        }

                        if (scoreInfo != null) {
                                // A positive game version becomes the modification base; zero or a
                                // negative version gives base 0. For example, version 5 gives base
                                // 5 and version -1 gives base 0.
                                int base = game.getVersion() > 0 ? game.getVersion() : 0;
                                IUpdateGameScoreInfoModification modification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
                                // Each submit gets a freshly generated GUID as the modification
                                // id.
                                modification.set_id(UniqueIdGenerator.generateGUID(environment));
                                modification.setBase(base);
                                modification.setScoreInfo(scoreInfo);
                                mods.add(modification);
                        }

                        // Runs even when the score info could not be cast, in which case the list
                        // is empty. The callback hears the result only through this listener.
                        environment.getGameManager().insertModifications(game.getLocalId(), mods, new GameListener() {
                                @Override
                                public void onGameLoad(IGame loadedGame) {
                                        // Success reports the reloaded game's local id with no
                                        // saved object.
                                        submitCallback.submitSucceeded(loadedGame.getLocalId(), null);
                                }

                                @Override
                                public void onError(com.tickaroo.sync.Error error) {
                                        // ErrorHandler.toString turns the sync error into a
                                        // message for the callback.
                                        submitCallback.submitFailedWithError(ErrorHandler.toString(error));
                                }
                        });
                }

        }

        @Override
        public void onFormButtonClicked() {
                submit(new DefaultPopoverSubmitCallback(this));
        }
}
