/*
 * Shows a popover form in which the user picks a sub-event of a video-clip game event; each pick
 * replaces the current game event with the chosen sub-event. If the original game event uses team
 * selection, every pick immediately opens an EventTeamFormProvider popover. That popover's result
 * sets both the game event and the event and then calls submitForm. Without team selection, a save
 * button in the auxiliary area calls submitForm instead. The selection controller is created in
 * startUpdatingForm and disposed in stopUpdatingForm.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.SubEventSelectFormFieldController;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

@JsType
class SubEventFormProvider extends AbstractVideoClipEventFormProvider {

    /**
     * Null until startUpdatingForm and again after stopUpdatingForm; the null check there allows a
     * stop without a prior start.
     */
    private SubEventSelectFormFieldController subEventSelectField = null;
    private Handler<EventChooseFormResult> submitHandler;
    /**
     * Computed once from the constructor's game event; later calls to setGameEvent with a
     * sub-event do not change it.
     */
    private Boolean useTeamSelection;

    @JsExport
    SubEventFormProvider(IRubikSportstypeManager sportsTypeManager, IRubikEnvironment environment, IGame game, ICreatableEvent creatableEvent, IGameEvent gameEvent, IEvent event, Handler<EventChooseFormResult> submitHandler) {
        super(sportsTypeManager, environment, game, creatableEvent, gameEvent, event, submitHandler);
        // TeamSelect.None means the event needs no team step, so the save button is used instead.
        useTeamSelection = gameEvent.getEventTeam().getTeamSelect() != TeamSelect.None;
        this.submitHandler = submitHandler;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(presenter, screenPresenter);
        presenter.willCreateForm();

        IFormFieldGroup contentGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // The handler fires when the user picks a sub-event and reads the chosen value from the
        // controller.
        subEventSelectField = new SubEventSelectFormFieldController(environment, presenter, contentGroup, getGame().getSportstype(), getGame(), getCreatableEvent(), getGameEvent(), new Handler<SubEventSelectFormFieldController>() {
            @Override
            public void handle(SubEventSelectFormFieldController subEventSelectFormFieldController) {
                IGameEvent subGameEvent = subEventSelectFormFieldController.getValue();
                // The sub-event is stored before the team form opens, so EventTeamFormProvider
                // receives it through getGameEvent.
                setGameEvent(subGameEvent);
                if (useTeamSelection) {
                    triggerEventTeamForm();
                }

            }
        });
        // The field starts with no sub-event selected.
        subEventSelectField.setValue(null);

        // With team selection there is no save button; the flow continues only through the team
        // popover.
        if (!useTeamSelection) {
            IFormFieldGroup auxiliaryFieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
            IFormButtonDelegate buttonDelegate = new IFormButtonDelegate() {
                @Override
                public void onFormButtonClicked() {
                    submitForm();
                }
            };
            FormButtonDescriptor descriptor = new FormButtonDescriptor(environment.locale().general().save() , FormButtonType.Primary);
            presenter.createFormButton(auxiliaryFieldGroup, descriptor, buttonDelegate);
        }

        presenter.didCreateForm();
    }

    private void triggerEventTeamForm() {

        // The team form is built from the current game event, which is the sub-event just
        // selected. Its result overwrites both the game event and the event before submitForm
        // runs.
        EventTeamFormProvider eventTeamFormProvider = new EventTeamFormProvider(sportstypeManager, environment, getGame(), getCreatableEvent(), getGameEvent(), getEvent(), new Handler<EventChooseFormResult>() {

            @Override
            public void handle(EventChooseFormResult result) {
                setGameEvent(result.gameEvent);
                setEvent(result.event);
                submitForm();

            }
        });
        // The team form opens as a further popover over this one.
        withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
                              @Override
                              public void call(IPopoverFormPresenter dataSource) {
                                  dataSource.showPopoverForm(eventTeamFormProvider);
                              }
                          });
    }

    @Override
    public void stopUpdatingForm() {
        if (subEventSelectField != null) {
            // The controller is disposed and dropped before the base class stops.
            subEventSelectField.dispose();
            subEventSelectField = null;
        }
        super.stopUpdatingForm();

    }

}
