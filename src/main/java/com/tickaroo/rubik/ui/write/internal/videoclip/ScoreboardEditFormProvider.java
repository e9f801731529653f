/*
 * Shows a popover form for editing the main score of one fixed game and writes the result back as
 * a score-update modification. startUpdatingForm creates the sport-specific score fields through a
 * MainScoreEditFormFieldController, then a submit button in the auxiliary area and a cancel
 * button. The provider is its own button delegate: a click runs submit with a callback that
 * finishes the form on success or shows the error message on failure. submit reads the fields,
 * builds one modification based on the game's current version, hands it to the game manager, and
 * then calls the submit handler.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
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
import com.tickaroo.rubik.ui.write.internal.ITickerGameFormProvider;
import com.tickaroo.rubik.ui.write.internal.MainScoreEditFormFieldController;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class ScoreboardEditFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, ITickerGameFormProvider, IFormButtonDelegate {

    /**
     * This game is fixed at construction and returned by getGame, which both the form setup and
     * submit read.
     */
    private IGame game;
    /**
     * Created in startUpdatingForm; submit reads it, so submit requires startUpdatingForm to have
     * run first.
     */
    private MainScoreEditFormFieldController scoreEditFormFieldController;
    /**
     * Called with null once the modification has been handed over; in
     * ScoreGamestateChooseEditFormProvider this handler closes the chooser popover.
     */
    private Handler<String> submitHandler;

    public ScoreboardEditFormProvider(IRubikSportstypeManager sportsTypeManager, IRubikEnvironment environment, IGame game, Handler<String> submitHandler) {
        super(sportsTypeManager, environment);
        this.game = game;
        this.submitHandler = submitHandler;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);

        formPresenter.willCreateForm();
        formPresenter.willCreateForm();

        IFormFieldGroup fieldGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));


        // The sportstype is resolved from the game so that the controller lays out the score
        // fields for that sport.
        IRubikSportstype sportstypeFound = sportstypeManager.findSportstype(getGame().getSportstype());
        scoreEditFormFieldController = new MainScoreEditFormFieldController(environment, formPresenter, fieldGroup, sportstypeFound,this);

        // A separate auxiliary-area group keeps the submit button apart from the score fields.
        IFormFieldGroup auxiliaryGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));

        // Passing this as the delegate routes the click to onFormButtonClicked.
        formPresenter.createFormButton(auxiliaryGroup, new FormButtonDescriptor(environment.locale().general().formCreateSubmitAction() , FormButtonType.Primary), this);

        formPresenter.createCancelButton(environment.locale().general().cancel());

        formPresenter.didCreateForm();
    }




    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
    }

    @Override
    public IGame getGame() {
        return game;
    }

    @Override
    public void changeGameState(IBasicGameStateInfo newGameState, IGameState gameState) {
        // nothing to do here!
    }

    @Override
    public void submit(final ISubmitCallback callback) {
        // The score is read from the fields as they stand at submit time.
        IBasicScoreInfo scoreInfo = scoreEditFormFieldController.getValue();

        IUpdateGameScoreInfoModification update = environment.getWriteFactory().createUpdateGameScoreInfoModification();
        // Every submit creates a new GUID, so repeated submits produce distinct modifications.
        update.set_id(UniqueIdGenerator.generateGUID(environment));
        // The base is the game's current version, which ties the new score to the version it was
        // edited against.
        update.setBase(getGame().getVersion());
        update.setScoreInfo(scoreInfo);
        List<IBasicModification> modificationList = new ArrayList<>();
        modificationList.add(update);
        // The insert is keyed by the game's local id. A load reports success with null message and
        // data; an error is turned into text by ErrorHandler.
        environment.getGameManager().insertModifications(getGame().getLocalId(), modificationList, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                callback.submitSucceeded(null, null);
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                callback.submitFailedWithError(ErrorHandler.toString(error));
            }
        });
        // The handler runs right after insertModifications returns, whatever the listener later
        // reports.
        submitHandler.handle(null);
    }

    @Override
    public void onFormButtonClicked() {
        // On success, the form is finished with the data from the callback, which the listener in
        // submit sets to null; on error, the message is shown through the error callable.
        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String message, IAbstractRef data) {
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(data));
            }

            @Override
            public void submitFailedWithValidationError() {

            }

            @Override
            public void submitFailedWithError(String errorMessage) {
                withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(errorMessage));
            }
        });
    }
}
