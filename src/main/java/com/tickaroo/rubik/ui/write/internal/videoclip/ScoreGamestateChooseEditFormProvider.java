/*
 * Shows a popover that offers up to two primary buttons, one for editing the score and one for
 * editing the game state, followed by a cancel button. Which buttons appear depends on the two
 * flags given to the constructor. A click reads the current game from the data source and opens a
 * follow-up popover over this one: a ScoreboardEditFormProvider for the score or a
 * VideoChangeGamestateFormProvider for the state. When either follow-up form calls its handler,
 * this popover is finished with a null result. All form elements are created between
 * willCreateForm and didCreateForm.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.presenter.OpponentBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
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
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.VideoChangeGamestateFormProvider;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSource;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;

@JsType
public class ScoreGamestateChooseEditFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>  implements IPopoverFormProvider {

    /**
     * When true, startUpdatingForm adds the score button; the flag is read only there.
     */
    private boolean hasScores;
    /**
     * When true, startUpdatingForm adds the state button.
     */
    private boolean hasState;
    /**
     * Supplies the game at click time rather than at construction, so a follow-up form always
     * works on the game the data source holds when the button is pressed.
     */
    private final ITickerWriteScreenDataSource dataSource;

    @JsExport
    public ScoreGamestateChooseEditFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, boolean hasScores, boolean hasState, ITickerWriteScreenDataSource dataSource) {
        super(sportstypeManager, environment);
        this.hasScores = hasScores;
        this.hasState = hasState;
        this.dataSource = dataSource;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        // The base class is started before any group or button is created on the presenter.
        super.startUpdatingForm(formPresenter, screenPresenter);

        formPresenter.willCreateForm();

        // A single main-area group holds both choice buttons, in fixed order: score first, then
        // state.
        IFormFieldGroup fieldGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // If both flags are false, only the cancel button is created.
        if (hasScores) {
            IFormButtonDelegate buttonDelegate = new IFormButtonDelegate() {

                @Override
                public void onFormButtonClicked() {
                    // Exactly one flag is true, so only the score branch of submitForm runs.
                    submitForm(true,false);
                }
            };
            FormButtonDescriptor descriptor = new FormButtonDescriptor(environment.locale().general().scoreGamestateChooseEditScore() , FormButtonType.Primary);

            formPresenter.createFormButton(fieldGroup, descriptor, buttonDelegate);
        }

        if (hasState) {
            IFormButtonDelegate buttonDelegate = new IFormButtonDelegate() {

                @Override
                public void onFormButtonClicked() {
                    // Only the state branch of submitForm runs.
                    submitForm(false,true);
                }
            };
            FormButtonDescriptor descriptor = new FormButtonDescriptor(environment.locale().general().scoreGamestateChooseEditState() , FormButtonType.Primary);

            formPresenter.createFormButton(fieldGroup, descriptor, buttonDelegate);
        }

        // The cancel button is added no matter which flags are set.
        formPresenter.createCancelButton(environment.locale().general().cancel());

        formPresenter.didCreateForm();
    }

    /**
     * Each flag is checked on its own, so passing true for both would open the score form first
     * and then the state form.
     */
    private void submitForm(boolean editScore, boolean editState) {
        if (editScore) {
            showScoreEdit();
        }
        if (editState) {
            showTimeEdit();
        }
    }


    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
    }

    @Override
    public void submit(ISubmitCallback callback) {
        // Both flags are false here, so the generic submit path opens no follow-up form; only the
        // buttons lead on.
        submitForm(false, false);
    }

    private void showTimeEdit() {
        // If the data source has no game, the click returns without opening anything.
        IGame currentGame = dataSource.getGame();
        if (currentGame == null) {
            return;
        }
        // The handler ignores its string and finishes this popover, so saving the state form also
        // closes the chooser.
        VideoChangeGamestateFormProvider gamestateFormProvider = new VideoChangeGamestateFormProvider(sportstypeManager, environment, currentGame, new Handler<String>() {
            @Override
            public void handle(String s) {
                closePopup();
            }
        });
        // The popover is opened through whichever form presenter this provider is currently
        // attached to.
        withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
            @Override
            public void call(IPopoverFormPresenter dataSource) {
                dataSource.showPopoverForm(gamestateFormProvider);
            }
        });
    }

    private void closePopup() {
        // Finishes the form with a null result.
        withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(null));
    }

    /**
     * Score editing opens only when a game exists, its state is not Pre, and opponents can be
     * built from its meta info. For example, a game still in the Pre state makes the click do
     * nothing.
     */
    private void showScoreEdit() {
        IGame currentGame = dataSource.getGame();
        if (currentGame == null) {
            return;
        }
        // The sportstype is looked up from the game's own sportstype so that its game state can be
        // computed.
        IRubikSportstype sport = sportstypeManager.findSportstype(currentGame.getSportstype());
        IGameState gameState = sport.getGameState(environment, currentGame);
        // Opponents are built from the game's meta info using default rendering options; a null
        // result means there is nothing to put a score against.
        OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment, new RenderingOptionsBuilder().build(), currentGame.getMetaInfo());
        if (gameState.getActiveState() != ActiveState.Pre) {
            if (opponents == null) { // no score editing possible!
                return;
            }
            ScoreboardEditFormProvider scoreboardEditFormProvider = new ScoreboardEditFormProvider(sportstypeManager, environment, currentGame, new Handler<String>() {
                @Override
                public void handle(String s) {
                    closePopup();
                }
            });
            withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
                @Override
                public void call(IPopoverFormPresenter dataSource) {
                    dataSource.showPopoverForm(scoreboardEditFormProvider);
                }
            });
        }
    }

}
