/*
 * Provides a popover form that adjusts the state of one game. startUpdatingForm subscribes to a
 * data source for that game, looks up the sportstype and creates one form group holding a
 * TimingFormFieldController, which calls back into this class as its ITickerGameFormProvider. Game
 * updates from the data source refresh the controller, and timing actions it forwards are resolved
 * here into a direct state change or a game-state menu shown as a popover. changeGameState turns a
 * state info into modifications, inserts them through the game manager and calls the submit
 * handler; stopUpdatingForm unsubscribes and disposes the controller.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.datasource.DefaultTickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSourceUpdatedHandler;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.List;

public class VideoChangeGamestateFormProvider
        extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
        implements IPopoverFormProvider, ITickerWriteScreenDataSourceUpdatedHandler, ITickerGameFormProvider, IChangeGameStateDelegate {
    /**
     * Keyed by the game's local id; used for update notifications and for the roll-back history.
     */
    private final ITickerWriteScreenDataSource dataSource;
    private IRubikSportstype sportstype;
    /**
     * Null before startUpdatingForm and after stopUpdatingForm.
     */
    private TimingFormFieldController timingFormField;
    private IGame game;
    private Handler<String> submitHandler;

    public VideoChangeGamestateFormProvider(IRubikSportstypeManager sportstypeManager,
                                            IRubikEnvironment environment, IGame game,
                                            final Handler<String> submitCallback) {
        super(sportstypeManager, environment);
        this.game = game;
        this.submitHandler = submitCallback;
        dataSource = new DefaultTickerWriteScreenDataSource(environment, game.getLocalId());
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter firstViewPresenter, IScreenPresenter pageViewPresenter) {
        super.startUpdatingForm(firstViewPresenter, pageViewPresenter);
        dataSource.startUpdating(this);


        // Must be set before the controller is built, since its constructor reads the game state
        // through this sportstype.
        sportstype = sportstypeManager.findSportstype(game.getSportstype());

        // willCreateForm and didCreateForm bracket the creation of the group and the field.
        firstViewPresenter.willCreateForm();

        final IFormFieldGroup formFieldGroup = firstViewPresenter.createFormGroup(new FormFieldGroupDescriptor(environment.locale().general().adjustGameState(), FormGroupArea.SecondaryArea, true));
        timingFormField = new TimingFormFieldController(environment, firstViewPresenter, formFieldGroup, sportstype, this);


        firstViewPresenter.didCreateForm();

    }

    private void showPopover(final DefaultMenuFormProvider menuFormProvider) {
        withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
            @Override
            public void call(IPopoverFormPresenter presenter) {
                presenter.showPopoverForm(menuFormProvider);
            }
        });
    }

    /**
     * timing_next with exactly one successor switches to it directly, building its state info with
     * 0; with none or several it shows the state menu, passing null or the successors along with
     * the history. timing_gameover takes the first PostGameState successor, if one exists.
     * timing_roll_back reapplies the first history entry. Other ids, such as timing_pre_menu, do
     * nothing here.
     */
    @Override
    public void triggerRubikAction(IRubikAction action) {
        if (action.get_id().equals("timing_next")) {
            IGameState state = sportstype.getGameState(environment, game);
            IGameState[] nextPossibleStates = state.getNextPossibleStates(environment, game);

            if (nextPossibleStates.length == 0) {
                IGameState[] previousStates = sportstype.getStateHistory(environment, game);
                showPopover(AbstractTickerFormProvider.showGameStateMenu(environment, sportstypeManager, sportstype, state, null, previousStates, this));
            } else if (nextPossibleStates.length == 1) {
                IGameState nextState = nextPossibleStates[0];
                changeGameState(
                        StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0),
                        nextState);
            } else {
                IGameState[] previousStates = sportstype.getStateHistory(environment, game);
                showPopover(AbstractTickerFormProvider.showGameStateMenu(environment, sportstypeManager, sportstype, state, nextPossibleStates, previousStates, this));
            }
        } else if (action.get_id().equals("timing_gameover")) {

            IGameState state = sportstype.getGameState(environment, game);
            for (IGameState nextState : state.getNextPossibleStates(environment, game)) {
                if (nextState instanceof PostGameState) {
                    changeGameState(
                            StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0),
                            nextState);

                    break;
                }
            }
        } else if (action.get_id().equals("timing_roll_back")) {
            // Reads the history from the data source's game, not from the game field.
            IBasicGameStateInfo[] stateHistory = dataSource.getGame().getStateHistory();

            if (stateHistory != null && stateHistory.length > 0) {
                changeGameState(stateHistory[0], new TimedRunningState(sportstype, 1, null));
            }
        }
    }

    @Override
    public void submit(ISubmitCallback callback) {

    }

    @Override
    public void dataSourceError(String s) {

    }

    @Override
    public void dataSourceMetaInfosUpdated() {

    }

    @Override
    public void dataSourceGameUpdated(boolean gameReloaded, String s) {
        onSomethingLoaded();
    }

    @Override
    public IGame getGame() {
        return game;
    }

    /**
     * The listener finishes the form when the game loads or shows the error; submitHandler is
     * called with null right after insertModifications returns, independently of which listener
     * method runs.
     */
    @Override
    public void changeGameState(IBasicGameStateInfo gameStateInfo, IGameState gameState) {
        List<IBasicModification> modifications = gameState.createModifications(environment, getGame(), sportstype, gameStateInfo);

        environment.getGameManager().insertModifications(getGame().getLocalId(), modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(null));
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                withPresenter(new DefaultErrorCallableWithPresenter<>(error));
            }
        });

        submitHandler.handle(null);
    }

    @Override
    public void stopUpdatingForm() {
        // Disposing the controller stops its timer and drops its provider reference, so no ticks
        // follow the close.
        super.stopUpdatingForm();
        dataSource.stopUpdating();

        if (timingFormField != null ) {
            timingFormField.dispose();
            timingFormField = null;
        }


    }

    /**
     * Forwards each data-source game update to the controller, which recomputes the state and the
     * clock.
     */
    private void onSomethingLoaded() {
        if (game != null) {

            timingFormField.updateFormField();
        }
    }
}
