/*
 * Builds a popover form for changing a game's state, with a state choice, a timing field, optional
 * extra fields and save and cancel buttons. startUpdatingForm creates the two field controllers,
 * and each change of the chosen state re-runs the visibility check for the timing field.
 * stopUpdatingForm disposes of the controllers and clears them. The save button calls submit,
 * which validates both controllers, builds new state info from the chosen state and timing, and
 * passes a result to the submit handler.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.SubmitHandler;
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
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class ChangeGamestateFormProvider<R extends ChangeGamestateFormProvider.ChangeGamestateFormResult>
        extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
        implements IPopoverFormProvider, IFormButtonDelegate {

    /**
     * These controllers exist only between startUpdatingForm and stopUpdatingForm, so submit and
     * updateFieldVisibility depend on that window.
     */
    protected SelectGamestateChoiceFormFieldController gamestateChoice;
    protected EditTimingFormFieldController timingCtl;

    private final SubmitHandler<R> submitHandler;
    private final IRubikSportstype sportstype;
    private final IGame game;
    private final IGameState state;
    private final IBasicGameStateInfo stateInfo;

    public ChangeGamestateFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
                                       IGame game, IGameState state, IBasicGameStateInfo stateInfo,
                                       SubmitHandler<R> submitHandler) {
        super(sportstypeManager, environment);

        this.submitHandler = submitHandler;

        // The sportstype is looked up once from the game and shared by both controllers and the
        // state info builder.
        sportstype = sportstypeManager.findSportstype(game.getSportstype());
        this.game = game;
        this.state = state;
        this.stateInfo = stateInfo;
    }


    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);
        formPresenter.willCreateForm();

        IFormFieldGroup mainGrp = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // The handler keeps the timing field in step with each newly chosen state.
        gamestateChoice = new SelectGamestateChoiceFormFieldController(environment, formPresenter, mainGrp, sportstype, game, state, new Handler<SelectGamestateChoiceFormFieldController>() {
            @Override
            public void handle(SelectGamestateChoiceFormFieldController controller) {
                updateFieldVisibility();
            }
        });

        timingCtl = new EditTimingFormFieldController(environment, formPresenter, mainGrp, sportstype, game, state, stateInfo);
        loadAdditinalFields(formPresenter, mainGrp);

        // Sets the timing field's visibility for the initially selected state once both
        // controllers exist.
        updateFieldVisibility();


        IFormFieldGroup auxGrp = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));

        formPresenter.createFormButton(auxGrp, new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary), this);
        formPresenter.createCancelButton(environment.locale().general().cancel());

        formPresenter.didCreateForm();
    }

    protected void updateFieldVisibility() {
        IGameState newState = gamestateChoice.getValue();
        // Timing is shown only for a TimedRunningState whose hasTiming() is true; any other state,
        // including null, hides the field.
        if (newState instanceof TimedRunningState && ((TimedRunningState) newState).hasTiming()) {
            timingCtl.setVisible(true);
            // The timing controller receives the chosen state each time it is shown.
            timingCtl.setGameState(newState);
        } else {
            timingCtl.setVisible(false);
        }
    }

    /**
     * Empty hook that runs before the visibility pass and the buttons. Because it is
     * package-private, only subclasses in this package can add fields here.
     */
    void loadAdditinalFields(IPopoverFormPresenter formPresenter, IFormFieldGroup mainGrp) {

    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        // The null checks let this run safely even when the form was never started or was already
        // stopped.
        if (gamestateChoice != null) {
            gamestateChoice.dispose();
            gamestateChoice = null;
        }

        if (timingCtl != null) {
            timingCtl.dispose();
            timingCtl = null;
        }
    }

    @Override
    public void submit(ISubmitCallback callback) {
        if (validate(gamestateChoice, timingCtl)) {

            IGameState newGameState = gamestateChoice.getValue();
            Integer timingValue = timingCtl.getValue();

            // A null timing value is replaced by 0, so the state info builder always gets a
            // number.
            Integer timing = Integer.valueOf(0);
            if (timingValue != null) {
                timing = timingValue;
            }

            IBasicGameStateInfo newStateInfo = StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, newGameState, timing);

            // By default result() returns null, and a base ChangeGamestateFormResult is built in
            // its place. Subclasses override result() to return their own R.
            R result = result(newStateInfo);

            if (result == null) {
                result = (R) new ChangeGamestateFormResult(newStateInfo);
            }

            this.submitHandler.handle(result, callback);
        } else {
            // On failed validation the callback is told, and the submit handler is not called.
            callback.submitFailedWithValidationError();
        }

    }

    protected R result(IBasicGameStateInfo newStateInfo) {
        return null;
    }

    protected IGame getGame() {
        return game;
    }

    @Override
    public void onFormButtonClicked() {
        // The save button submits with a DefaultPopoverSubmitCallback bound to this provider.
        submit(new DefaultPopoverSubmitCallback(this));
    }


    /**
     * This is a non-static inner class, so each result is tied to a provider instance. That is why
     * submit can create one directly.
     */
    public class ChangeGamestateFormResult {

        private final IBasicGameStateInfo stateInfo;

        public ChangeGamestateFormResult(IBasicGameStateInfo stateInfo) {
            this.stateInfo = stateInfo;
        }

        public IBasicGameStateInfo getStateInfo() {
            return stateInfo;
        }
    }
}
