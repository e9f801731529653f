/*
 * Shows a popover form that edits the score of the game an event references. While that referenced
 * game is running and time-limited, the form edits its timing as well. The constructor casts the
 * referenced game from the event, and getGame returns it, so the score field controller works with
 * that game's sportstype. On submit, the edited score and, if present, the timing are written into
 * the referenced game object, which is then attached to an event reference modification inserted
 * into the parent game. The form button drives submit and turns its callback into either finishing
 * the form or showing an error.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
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
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventReferenceModification;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This Formprovider provides forms for editing the scoreboard of a game that
 * an event references. For running time-limited games the timing of the
 * referenced game can be edited as well.
 *
 */
public class ReferenceGameScoreboardEditFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, ITickerGameFormProvider, IFormButtonDelegate {

    private IEvent event;
    private IGame game;
    /**
     * The event's reference cast to a game; score and timing edits are applied to this object
     * directly.
     */
    private IGame gameReference;
    private MainScoreEditFormFieldController scoreEditFormFieldController;
    private EditTimingFormFieldController timingFormField;
    private Handler<String> submitHandler;

    /**
     * @param submitHandler is a callback invoked after the submit, once the
     *            game-modification (score for the reference) has been handed
     *            to the game manager.
     */
    public ReferenceGameScoreboardEditFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IEvent event, IGame game, Handler<String> submitHandler) {
        super(sportstypeManager, environment);
        this.event = event;
        this.game = game;
        this.gameReference = Helpers.nativeCast(environment, event.getReference(), IGame.class);
        this.submitHandler = submitHandler;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter parent) {
        super.startUpdatingForm(presenter, parent);
        presenter.willCreateForm();

        // Visible group
        IFormFieldGroup visibleGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        // Here getGame() returns gameReference, so the score field uses the referenced game's
        // sportstype, not the parent game's.
        this.scoreEditFormFieldController = new MainScoreEditFormFieldController(environment, presenter, visibleGroup, sportstypeManager.findSportstype(getGame().getSportstype()), this);

        // The timer for the reference (note this is not shown for untimed
        // games)
        IRubikSportstype sportstypeReference = this.sportstypeManager.findSportstype(gameReference.getSportstype());
        IGameState state = sportstypeReference.getGameState(environment, gameReference);
        // Timing is offered only when both conditions hold. For example, a time-limited referenced
        // game in the Pre state gets no timing field, and timingFormField stays null, which submit
        // checks.
        if (sportstypeReference.isTimeLimited() && state.getActiveState() == ActiveState.Running) {
            timingFormField = new EditTimingFormFieldController(environment, presenter, visibleGroup, sportstypeReference, this.gameReference, state, gameReference.getStateInfo());
        }

        // Creating group for aux area
        IFormFieldGroup auxArea = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
        FormButtonDescriptor submitButtonDescriptor = new FormButtonDescriptor(environment.locale().general().formCreateSubmitAction(),
                FormButtonType.Primary);
        presenter.createFormButton(auxArea, submitButtonDescriptor, this);

        // Create cancel button
        presenter.createCancelButton(environment.locale().general().cancel());

        presenter.didCreateForm();
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
    }

    @Override
    public IGame getGame() {
        return gameReference;
    }

    @Override
    public void changeGameState(IBasicGameStateInfo fromState, IGameState toState) {

    }

    @Override
    public void submit(ISubmitCallback callback) {
        IBasicScoreInfo basicScoreInfo = scoreEditFormFieldController.getValue();
        // The referenced game object is changed in place before any modification is built.
        this.gameReference.setScoreInfo(basicScoreInfo);

        if (timingFormField != null) {
            IRubikSportstype sportstypeReference = this.sportstypeManager.findSportstype(gameReference.getSportstype());
            IGameState state = sportstypeReference.getGameState(environment, gameReference);
            // A missing duration is treated as 0 before the state info is rebuilt from the current
            // game state.
            Integer duration = this.timingFormField.getValue();
            if (duration == null) {
                duration = 0;
            }
            IBasicGameStateInfo gameStateInfo = StateInfoBuilder.makeStateInfoFromGameState(environment, sportstypeReference, state, duration);
            this.gameReference.setStateInfo(gameStateInfo);
        }

        IUpdateEventReferenceModification modification = environment.getWriteFactory().createUpdateEventReferenceModification();
        String id = UniqueIdGenerator.generateGUID(environment);
        modification.set_id(id);
        // The base version and the target local id come from the parent game, while the reference
        // payload is the edited referenced game.
        modification.setBase(game.getVersion());
        modification.setEventLocalId(event.getLocalId());
        modification.setReference(gameReference);

        List<IBasicModification> modifications = new ArrayList<>();
        modifications.add(modification);
        environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame importedGame) {
                callback.submitSucceeded(null, null);
            }

            @Override
            public void onError(com.tickaroo.sync.Error e) {
                callback.submitFailedWithError(ErrorHandler.toString(e));
            }
        });
        // Invoked with null right after insertModifications returns, whichever listener method
        // reports the outcome.
        submitHandler.handle(null);
    }

    @Override
    public void onFormButtonClicked() {
        submit(new ISubmitCallback() {
            @Override
            public void submitFailedWithError(String errorMessage) {
                withFormPresenter(new DefaultErrorCallableWithPresenter<>(errorMessage));
            }

            @Override
            public void submitSucceeded(String localId, IAbstractRef response) {
                // submit reports success with a null response, so the finished form receives null.
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(response));
            }

            // The submit shown here never reports a validation error, so nothing is done here.
            @Override
            public void submitFailedWithValidationError() {
            }
        });
    }

}
