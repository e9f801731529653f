/*
 * Drives the ticker write form for games made of individual matches, where the form holds a timing
 * field and an action panel. startUpdatingForm creates both inside willCreateForm/didCreateForm.
 * The panel offers a create-match action only while the game is neither Pre nor Post, and it is
 * refreshed whenever onSomethingLoaded runs while the form is open. triggerRubikAction opens
 * popover forms to create a match, edit a match's scoreboard or edit its opponents, each found by
 * local id, and hands every other action to the superclass. stopUpdatingForm disposes the timing
 * field and drops the panel, so later calls fall back to the game's stored data.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;

public class MatchesTickerFormProvider extends AbstractTickerFormProvider implements IActionPanelDelegate {
    /**
     * Non-null only between startUpdatingForm and stopUpdatingForm.
     */
    private TimingFormFieldController timingFormField;
    private IFormFieldGroup actionGroup;
    private ISimpleActionPanel simpleActionPanel;

    @Override
    public void editEvent(IEvent event) {
        // Editing an existing event is not supported by this form; the call has no effect.
        return;
    }

    @JsExport
    public MatchesTickerFormProvider(IRubikSportstypeManager sportstypeManager,
                                     IRubikEnvironment environment,
                                     ITickerWriteMasterScreen tickerWriteMasterScreen) {
        super(sportstypeManager, environment, tickerWriteMasterScreen);
    }

    @Override
    public void startUpdatingForm(ITickerFormPresenter presenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(presenter, screenPresenter);

        // Group and panel creation is bracketed by willCreateForm and didCreateForm.
        presenter.willCreateForm();
        IFormFieldGroup timingFieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        timingFormField = new TimingFormFieldController(environment, presenter, timingFieldGroup, sportstype, this);

        // ActionPanel
        actionGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // Starts with empty action arrays; updateActionPanel replaces the descriptor right away
        // from the game's live state.
        SimpleActionPanelDescriptor panelDescriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[] {}, new IRubikMenuAction[] {});
        simpleActionPanel = presenter.createSimpleActionPanel(actionGroup, panelDescriptor, this);
        // Must run after actionGroup and simpleActionPanel are assigned, since it writes to both.
        updateActionPanel();

        presenter.didCreateForm();
    }

    /**
     * Prüfe ob die Action nicht angezeigt werden soll, weil der Live-Status nicht im Scheduled/Running ist.
     */
    private void updateActionPanel() {
        IGame game = tickerWriteMasterScreen.getGame();
        IGameState gameState = sportstype.getGameState(environment, game);

        ActiveState activeState = gameState.getActiveState();

        // Before or after the game the panel is emptied and its group hidden; any other state
        // shows the single create action in the descriptor's second array.
        if (activeState == ActiveState.Pre || activeState == ActiveState.Post) {
            SimpleActionPanelDescriptor panelDescriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[] {}, new IRubikMenuAction[] {});
            simpleActionPanel.updateDescriptor(panelDescriptor);

            actionGroup.setVisible(false);
        } else {
            IRubikMenuAction createAction = environment.getApiFactory().createRubikMenuAction();
            createAction.set_id("create_match");
            createAction.setTitle(environment.locale().general().formGameCreateMatch());

            SimpleActionPanelDescriptor panelDescriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[] {},
                    new IRubikMenuAction[] {createAction});
            simpleActionPanel.updateDescriptor(panelDescriptor);

            actionGroup.setVisible(true);
        }


    }

    @Override
    public void onScoreboardClicked(IAbstractScoreboard scoreboard) {

    }

    @Override
    public IBasicGameStateInfo getCurrentStateInfo() {
        // While the form is open the timing field's value, which may hold unsaved edits, takes
        // precedence over the game's stored state info.
        if (timingFormField != null) {
            return timingFormField.getValue();
        } else {
            return getGame().getStateInfo();
        }
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        if (timingFormField != null) {
            // Disposed and nulled so getCurrentStateInfo and onSomethingLoaded skip the field
            // afterwards.
            timingFormField.dispose();
            timingFormField = null;
        }

        if (simpleActionPanel != null) {
            // Only the panel reference is cleared; actionGroup keeps its last value.
            simpleActionPanel = null;
        }
    }

    @Override
    public void onSomethingLoaded() {
        if (timingFormField != null) {
            timingFormField.updateFormField();
        }

        // Also runs while the form is stopped; simpleActionPanel is then null and the panel is skipped.
        if (simpleActionPanel != null) {
            updateActionPanel();
        }
    }

    @Override
    public void triggerRubikAction(final IRubikAction action) {
        // The game is looked up once and shared by all handlers below.
        final IGame game = tickerWriteMasterScreen.getGame();

        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
            @Override
            protected void actionCreateMatch() {
                // A null match makes this the create form; the edit-opponents handler passes an
                // existing match instead.
                final CreateIndividualMatchFormProvider formProvider = new CreateIndividualMatchFormProvider(
                        sportstypeManager, environment, game, tickerWriteMasterScreen.getOrganization(), null);

                withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                    @Override
                    public void call(ITickerFormPresenter presenter) {
                        presenter.showPopoverForm(formProvider);
                    }
                });
            }

            @Override
            protected void actionEditMatchScoreboard(String localId) {
                // If the score info or its match list is null, or no match has the given local id,
                // nothing happens; otherwise the first match with that id opens its scoreboard
                // editor and the loop returns.
                IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(),
                        IIndividualMatchesScoreInfo.class);
                if (scoreInfo != null && scoreInfo.getMatches() != null) {
                    for (final IIndividualMatch match : scoreInfo.getMatches()) {
                        if (match.getLocalId().equals(localId)) {

                            // This provider is passed to the scoreboard editor together with the
                            // match.
                            final IPopoverFormProvider scoreEdit = new IndividualMatchScoreboardEditFormProvider(sportstypeManager,
                                    environment, tickerWriteMasterScreen, MatchesTickerFormProvider.this, match);

                            withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                                @Override
                                public void call(ITickerFormPresenter presenter) {
                                    presenter.showPopoverForm(scoreEdit);
                                }
                            });

                            return;
                        }
                    }
                }
            }

            @Override
            protected void actionEditMatchOpponents(String localId) {
                IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(),
                        IIndividualMatchesScoreInfo.class);
                if (scoreInfo != null && scoreInfo.getMatches() != null) {
                    for (final IIndividualMatch match : scoreInfo.getMatches()) {
                        if (match.getLocalId().equals(localId)) {

                            // Reuses the create-match form, now given the found match.
                            final CreateIndividualMatchFormProvider formProvider = new CreateIndividualMatchFormProvider(
                                    sportstypeManager, environment, game, tickerWriteMasterScreen.getOrganization(), match);

                            withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                                @Override
                                public void call(ITickerFormPresenter presenter) {
                                    presenter.showPopoverForm(formProvider);
                                }
                            });

                            return;
                        }
                    }
                }
            }

            @Override
            protected void actionAddMessage() {
                // Adding messages and editing lineups are left to the superclass, which gets the
                // original action so arguments such as homeLineup are not lost.
                MatchesTickerFormProvider.super.triggerRubikAction(action);
            }

            @Override
            protected void actionEditLineup(boolean homeLineup) {
                MatchesTickerFormProvider.super.triggerRubikAction(action);
            }

            @Override
            protected void unknownAction(IRubikAction action) {
                // Any action not handled above goes to the superclass unchanged.
                MatchesTickerFormProvider.super.triggerRubikAction(action);
            }
        });
    }


}
