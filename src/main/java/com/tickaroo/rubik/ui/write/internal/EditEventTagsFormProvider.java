/*
 * Shows a popover form for choosing an event's custom template tags, and hands the chosen tag ids
 * to a caller-supplied submit handler. startUpdatingForm resolves the template: the game's
 * template is used by default, and an organization template with the same id replaces it. It then
 * builds a single tag field seeded with the event's tag ids, and finally adds the default buttons.
 * submit validates the field and passes the selected ids to the submit handler.
 * onFormButtonClicked wraps submit in a callback that closes the form on success or shows the
 * error message. stopUpdatingForm disposes the tag field and nulls it, so submit only works
 * between start and stop.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;

@JsType
public class EditEventTagsFormProvider extends AbstractPopoverFormProvider implements IPopoverFormProvider, IFormButtonDelegate {

    private final IGame game;
    /**
     * Receives the selected tag ids and must report the outcome through the callback it is given.
     */
    private final SubmitHandler<String[]> submitHandler;

    private IEvent event;
    private IOrganization organization;

    private CustomTemplateTagFormFieldController customTemplateTagFormFieldController = null;


    @JsExport
    public EditEventTagsFormProvider(IRubikSportstypeManager sportstypeManager,
                                     IRubikEnvironment environment,
                                     IGame game,
                                     IEvent event, IOrganization organization,
                                     SubmitHandler<String[]> submitHandler) {
        super(sportstypeManager, environment);
        this.game = game;
        this.submitHandler = submitHandler;
        this.event = event;
        this.organization = organization;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter presenterForNavigation) {
        super.startUpdatingForm(formPresenter, presenterForNavigation);

        formPresenter.willCreateForm();

        IFormFieldGroup group = formPresenter
                .createFormGroup(new FormFieldGroupDescriptor("",
                                                              FormGroupArea.MainArea,
                                                              true));
        ICustomTemplate customTemplate = game.getCustomTemplate();
        // Whenever the organization lists any templates, the game must have a custom template,
        // because its id is read inside the loop.
        if(organization != null && organization.getCustomTemplates() != null && organization.getCustomTemplates().length > 0) {
            for (ICustomTemplate oc : organization.getCustomTemplates()) {
                if(oc.get_id().equals(game.getCustomTemplate().get_id())) {
                    customTemplate = oc;
                    break;
                }
            }
        }


        customTemplateTagFormFieldController = new CustomTemplateTagFormFieldController(environment,
                                                                                        formPresenter,
                                                                                        group,
                                                                                        game.getSportstype(),
                                                                                        event.getTagIds(),
                                                                                        customTemplate);

        createDefaultSubmitButtons(formPresenter);

        formPresenter.didCreateForm();
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
        customTemplateTagFormFieldController.dispose();
        customTemplateTagFormFieldController = null;
    }

    @Override
    public void submit(final ISubmitCallback callback) {
        // Only validated values reach the handler. The handler then decides when, and whether, the
        // callback fires.
        if(customTemplateTagFormFieldController.validate()) {
            submitHandler.handle(customTemplateTagFormFieldController.getValue(), callback);
        } else {
            callback.submitFailedWithValidationError();
        }
    }

    @Override
    public void onFormButtonClicked() {
        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String localId, IAbstractRef ref) {
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(ref));
            }

            @Override
            public void submitFailedWithError(String errorMessage) {
                withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(errorMessage));
            }

            @Override
            public void submitFailedWithValidationError() {

            }
        });
    }
}
