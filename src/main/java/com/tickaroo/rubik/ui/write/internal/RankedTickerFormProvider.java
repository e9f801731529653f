/*
 * Builds and maintains the write form for ranked sport types: a timing field in its own visible
 * group, plus an action panel that offers one edit action while the game is running.
 * startUpdatingForm must run first, because it creates the timing controller, the action group and
 * the panel that onSomethingLoaded and getCurrentStateInfo consult later. stopUpdatingForm clears
 * them again, so those calls then do nothing or fall back to stored data. Clicks on panel actions
 * come back through triggerRubikAction, which opens popover forms for editing ranked participants
 * or teams and passes any other action to the base class. Participant edits are written back as a
 * score info modification based on the game's current version.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ticker form provider for ranked sports types
 *
 */
public class RankedTickerFormProvider extends AbstractTickerFormProvider implements IActionPanelDelegate {

    /**
     * Group that holds the action panel; it is hidden with setVisible whenever the game is in the
     * Pre or Post state.
     */
    private IFormFieldGroup actionGroup;
    private ISimpleActionPanel simpleActionPanel;
    /**
     * Created in startUpdatingForm and set to null in stopUpdatingForm; whether it is present
     * decides where getCurrentStateInfo reads from.
     */
    private TimingFormFieldController timingFormField;

    @JsExport
    public RankedTickerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterscreen) {
        super(sportstypeManager, environment, masterscreen);
    }

    @Override
    public void startUpdatingForm(final ITickerFormPresenter presenter, IScreenPresenter parent) {
        // Base class setup runs before any group is created, and willCreateForm and didCreateForm
        // bracket all group and field creation below.
        super.startUpdatingForm(presenter, parent);

        presenter.willCreateForm();

        // We create the timing form field in its own group
        IFormFieldGroup timingGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true)); // visible
        timingFormField = new TimingFormFieldController(environment, presenter, timingGroup, this.sportstype, this);

        // Now create the simpleactionpanel
        actionGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        // Will get updated later and hidden sometimes
        SimpleActionPanelDescriptor descriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[] {}, new IRubikMenuAction[] {});
        simpleActionPanel = presenter.createSimpleActionPanel(actionGroup, descriptor, this);
        updateActionPanel();

        presenter.didCreateForm();
    }

    /**
     * Updates the actionpanel depending on whether the match is running
     */
    private void updateActionPanel() {
        // Re-reads the game from the master screen and derives its active state on every call, so
        // it can be re-run whenever data loads. Pre and Post both give an empty, hidden panel; any
        // other state shows one trailing action.
        IGame currentGame = this.tickerWriteMasterScreen.getGame();
        IGameState gameState = sportstype.getGameState(environment, currentGame);
        SimpleActionPanelDescriptor descriptor;

        if (gameState.getActiveState() == ActiveState.Pre || gameState.getActiveState() == ActiveState.Post) {
            descriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[] {}, new IRubikMenuAction[] {});
            actionGroup.setVisible(false);
        } else {

            IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();

            // Example: sportstype "triathlon" gets the id edit_ranked_participants with the
            // participants title, while "ninepins120_team_ranked" gets edit_ranked_teams with the
            // teams title.
            if ((currentGame.getSportstype().equals("ninepins120_ranked")) || currentGame.getSportstype().equals("triathlon")) {
                action.set_id("edit_ranked_participants");
                action.setTitle(environment.locale().general().formEditRankedParticipants());
            } else if (currentGame.getSportstype().equals("ninepins120_team_ranked")) {
                action.set_id("edit_ranked_teams");
                action.setTitle(environment.locale().general().formEditRankedTeams());
            }

            // The single action goes into the second array of the descriptor; the first array
            // stays empty.
            descriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[] {}, new IRubikMenuAction[] { action });
            actionGroup.setVisible(true);
        }
        simpleActionPanel.updateDescriptor(descriptor);

    }

    @Override
    public IBasicGameStateInfo getCurrentStateInfo() {
        // Once the form is built, the timing controller's current value wins over the stored state
        // info; before startUpdatingForm or after stopUpdatingForm, the game's own state info is
        // returned.
        if (timingFormField != null) {
            return timingFormField.getValue();
        } else {
            return getGame().getStateInfo();
        }
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        // Disposing the controller and then setting it to null makes onSomethingLoaded and
        // getCurrentStateInfo skip it afterwards.
        if (timingFormField != null) {
            timingFormField.dispose();
            timingFormField = null;
        }

        // Clearing the panel reference stops onSomethingLoaded from calling updateActionPanel once
        // the form is gone.
        if (simpleActionPanel != null) {
            simpleActionPanel = null;
        }
    }

    @Override
    public void onScoreboardClicked(IAbstractScoreboard scoreboard) {
        // Nothing to do for ranked screen
    }

    @Override
    public void editEvent(IEvent event) {
        // Nothing to do for ranked screen

    }

    @Override
    public void onSomethingLoaded() {

        // Each part is refreshed only if it still exists, so loads that arrive before
        // startUpdatingForm or after stopUpdatingForm change nothing.
        if (timingFormField != null) {
            timingFormField.updateFormField();
        }
        if (simpleActionPanel != null) {
            updateActionPanel();
        }

    }

    @Override
    public void triggerRubikAction(final IRubikAction action) {
        // The game is captured once here and shared by all handler methods and by the submit
        // handler below, which runs later.
        final IGame game = tickerWriteMasterScreen.getGame();
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {

            @Override
            protected void actionEditRankedParticipants(String description) {
                // Looks up the game state entry whose recurrence equals the game's current
                // recurrence; if none matches, no form is shown.
                int currentRecurrence = game.getStateInfo().getRecurrence();
                IRankedScoreInfo currentScoreInfo = (IRankedScoreInfo) game.getScoreInfo();
                IRankedGameStateInfo stateInfo = getRankedGameStateInfo(currentRecurrence, currentScoreInfo);
                if (stateInfo != null) {
                    final int recurrence = currentRecurrence;
                    // Previous starters are collected only when the current entry uses the Add
                    // score calculation; otherwise null is passed.
                    final EditRankedParticipantsFormProvider formProvider = new EditRankedParticipantsFormProvider(sportstypeManager, environment,
                            game, tickerWriteMasterScreen.getOrganization(), stateInfo.getStarters(),
                            stateInfo.getScoreCalculation() == TikEnums.TikModelScoreCalculation.Add.getInternalValue() ? getPreviousStarters(currentRecurrence,
                                    currentScoreInfo, stateInfo) : null, description, new SubmitHandler<IRankedStarter[]>() {
                                @Override
                                public void handle(IRankedStarter[] starters, final ISubmitCallback callback) {
                                    List<IBasicModification> modifications = new ArrayList<>();

                                    // Generate info and modification for scoreinfo if necessary
                                    IRankedScoreInfo scoreInfo = null;
                                    // The score info is fetched again at submit time instead of
                                    // reusing currentScoreInfo. The submitted starters are written
                                    // into the entry for the recurrence captured when the form
                                    // opened.
                                    scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);
                                    if (scoreInfo != null) {
                                        for (IRankedGameStateInfo local : scoreInfo.getGameStates()) {
                                            if (local.getRecurrence() == recurrence) {
                                                local.setStarters(starters);
                                                break;
                                            }
                                        }
                                    }

                                    // If the cast yields null, no modification is added, and an
                                    // empty list is still sent to the game manager.
                                    if (scoreInfo != null) {
                                        int base = 0;
                                        // Versions that are not positive become 0. For example,
                                        // version 7 gives base 7, while version 0 or -1 gives base
                                        // 0.
                                        if (game.getVersion() > 0) {
                                            base = game.getVersion();
                                        }
                                        IUpdateGameScoreInfoModification modification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
                                        String id = UniqueIdGenerator.generateGUID(environment);
                                        modification.set_id(id);
                                        modification.setBase(base);
                                        modification.setScoreInfo(scoreInfo);
                                        modifications.add(modification);
                                    }

                                    // Success reports the game's local id to the popover form's
                                    // callback; sync errors are turned into a message string.
                                    environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
                                        @Override
                                        public void onGameLoad(IGame game) {
                                            callback.submitSucceeded(game.getLocalId(), null);
                                        }

                                        @Override
                                        public void onError(com.tickaroo.sync.Error e) {
                                            callback.submitFailedWithError(ErrorHandler.toString(e));
                                        }
                                    });
                                }
                            });

                    withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {

                        @Override
                        public void call(ITickerFormPresenter presenter) {
                            presenter.showPopoverForm(formProvider);
                        }

                    });
                }
            }

            @Override
            protected void actionEditRankedTeams() {
                // Teams are edited only for the game's current recurrence.
                final EditRankedTeamsFormProvider formProvider = new EditRankedTeamsFormProvider(sportstypeManager, environment, game, tickerWriteMasterScreen.getOrganization(),
                        game.getStateInfo().getRecurrence());

                withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {

                    @Override
                    public void call(ITickerFormPresenter presenter) {
                        presenter.showPopoverForm(formProvider);
                    }

                });
            }

            @Override
            protected void actionAddMessage() {
                // For messages, base class handles it
                RankedTickerFormProvider.super.triggerRubikAction(action);
            }

            @Override
            protected void unknownAction(IRubikAction action) {
                // For other actions, base class handles it
                RankedTickerFormProvider.super.triggerRubikAction(action);
            }

        });
    }

    /**
     * Linear search over the game states; returns the first entry with the given recurrence, or
     * null if none matches.
     */
    private IRankedGameStateInfo getRankedGameStateInfo(int recurrence, IRankedScoreInfo scoreInfo) {
        for (IRankedGameStateInfo local : scoreInfo.getGameStates()) {
            if (local.getRecurrence() == recurrence) {
                return local;
            }
        }
        return null;
    }

    private List<IRankedStarter> getPreviousStarters(int recurrence, IRankedScoreInfo currentScoreInfo, IRankedGameStateInfo stateInfo) {
        // Returns an empty list, never null, when no entry qualifies.
        List<IRankedStarter> previousStarters = new ArrayList<>();
        if (stateInfo.getScoreCalculation() == TikEnums.TikModelScoreCalculation.Add.getInternalValue()) {
            // Walks the entries in list order and stops at the current recurrence, so only entries
            // listed before it count. Example: entries for recurrences 1 and 2 both use Add with
            // the same score type, and the current recurrence is 3; the starters of 1 and 2 are
            // concatenated. An entry with a different score type or calculation is skipped.
            for (IRankedGameStateInfo local : currentScoreInfo.getGameStates()) {
                if (local.getRecurrence() == recurrence) {
                    break;
                }
                if (local.getScoreType() == stateInfo.getScoreType()
                        && local.getScoreCalculation() == TikEnums.TikModelScoreCalculation.Add.getInternalValue()) {
                    previousStarters.addAll(Arrays.asList(local.getStarters()));
                }
            }
        }
        return previousStarters;
    }
}
