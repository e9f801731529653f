package com.tickaroo.rubik.ui.amateur.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.write.IDefaultFormProvider;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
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
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.IWriteModel;

import java.util.ArrayList;

/**
 * Base class for edit forms: loads the write object, lets subclasses add field handlers, then adds
 * save, cancel and, for existing non-player objects, a remove button. Subclasses must supply
 * loadObjectEndpoint and updateObjectEndpoint, because the defaults return null and loadObject and
 * updateObject call them without a check.
 */
public abstract class AbstractEditFormProvider extends AbstractFormProvider<ICreateFormPresenter, IScreenPresenter>
        implements IDefaultFormProvider {

    /**
     * Holds the pending load or update request so stopUpdatingForm can cancel it; set back to null
     * when a response arrives.
     */
    protected Cancellable currentRequest;
    private final IAbstractEditRef editRef;
    /**
     * Object loaded from loadObjectEndpoint; field handlers write into it and updateObject posts
     * it.
     */
    private IWriteModel formWriteObject;
    /**
     * Server response of the last successful update; null until a save succeeds.
     */
    private IWriteModel updatedWriteObject;
    protected final IRubikAmateurEnvironment environment;
    private ArrayList<FormFieldHandler> formFieldHandlers;

    @JsExport
    public AbstractEditFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, IAbstractEditRef editRef) {
        super(sportstypeManager, environment);

        this.editRef = editRef;
        this.environment = environment;
    }

    /**
     * @return The ref that this form is for
     */
    public IAbstractEditRef getEditRef() {
        return editRef;
    }

    public IRubikAmateurEnvironment getEnvironment() {
        return environment;
    }

    public IWriteModel getWriteObject() {
        return formWriteObject;
    }

    public IWriteModel getUpdatedWriteObject() {
        return updatedWriteObject;
    }

    @Override
    public void startUpdatingForm(final ICreateFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);


        // Buttons and fields are only created after the write object has loaded, so field handlers
        // can read it while building the form.
        loadObject(new ObjectListener<IWriteModel>() {
            @Override
            public void onObjectLoad(IWriteModel createObject) {
                formWriteObject = createObject;

                // Load the form specific field handlers
                formFieldHandlers = new ArrayList<FormFieldHandler>();
                // willCreateForm and didCreateForm bracket every field and button created below.
                formPresenter.willCreateForm();
                loadForm(formPresenter, formFieldHandlers);

                // General buttons
                IFormFieldGroup actionsGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));

                FormButtonDescriptor saveButton = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
                formPresenter.createFormButton(actionsGroup, saveButton, new IFormButtonDelegate() {
                    @Override
                    public void onFormButtonClicked() {
                        submit(new ISubmitCallback() {
                            @Override
                            public void submitFailedWithError(String s) {
                                withFormPresenter(new DefaultErrorCallableWithPresenter<ICreateFormPresenter>(s));
                            }

                            @Override
                            public void submitFailedWithValidationError() {
                                // Skipped - invalid form fields show them self
                            }

                            @Override
                            public void submitSucceeded(String s, IAbstractRef iAbstractRef) {
                                withFormPresenter(new DefaultFinishFormCallableWithPresenter(finishRef()));
                            }
                        });
                    }
                });

                formPresenter.createCancelButton(environment.locale().general().cancel());

                // Team remove button (if this is not a player list, for which the team line-up element will be selected and deleted, also not for new object)
                if (!isNew() && !environment.getModelOperations().isInstanceOf(getEditRef(), ITeamPlayerEditRef.class)) {
                    FormButtonDescriptor removeButton = new FormButtonDescriptor(environment.amateurLocale().removeFromTeamButton(), FormButtonType.Destructive);
                    formPresenter.createFormButton(actionsGroup, removeButton, new IFormButtonDelegate() {
                        @Override
                        public void onFormButtonClicked() {
                            deleteClicked();
                        }
                    });
                }

                formPresenter.didCreateForm();
            }

            @Override
            public void onError(String s) {
                formPresenter.showFatalError(s);
            }
        });
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        // Cancelling keeps a late response from touching a form that has already stopped.
        if (currentRequest != null) {
            currentRequest.cancel();
        }

        // formFieldHandlers is null if the object never loaded or the form was already stopped.
        if (formFieldHandlers != null) {
            for (FormFieldHandler handler : formFieldHandlers) {
                handler.dispose();
            }
            formFieldHandlers.clear();
            formFieldHandlers = null;
        }

    }

    /**
     * formFieldHandlers must already be filled by a successful load; calling this before then
     * throws a NullPointerException.
     */
    @Override
    public void submit(ISubmitCallback submitCallback) {
        // Check, if all fields are valid
        boolean allValid = true;
        for (FormFieldHandler handler : formFieldHandlers) { // Don't break, to trigger validations
            if (!handler.validate()) {
                allValid = false;
            }
        }

        // Fields are copied into the write object only when every field is valid, so a rejected
        // form leaves the object unchanged.
        if (allValid) {
            // Update the form objects according to the ui selection
            for (FormFieldHandler handler : formFieldHandlers) {
                handler.callUpdate();
            }

            updateObject(submitCallback);

        } else {
            submitCallback.submitFailedWithValidationError();
        }
    }

    /**
     * By default the back screen will be navigated. Overwrite this to navigate another screen.
     *
     * @return The ref to the screen that will be shown
     */
    protected IAbstractRef finishRef() {
        return environment.getApiFactory().createBackRef();
    }

    //------------------------//
    //------ ABSTRACT --------//
    //------------------------//

    /**
     * @return True, if a new object is created and not edited.
     */
    protected boolean isNew() {
        return false;
    }

    /**
     * @return The endpoint to load this objects write version. Only needed, if the form will be edited
     */
    protected ApiEndpoint loadObjectEndpoint() {
        return null; // To overwrite in subclass
    }

    /**
     * Loads the form specific write object and calls the success callback once it has been loaded. While the object is loaded it is safe to update the form presenter.
     *
     * @param listener The listener that will be called on success or failure.
     */
    private void loadObject(final ObjectListener<IWriteModel> listener) {
        // The edit ref supplies the parameters of the load URL; any status other than 200 is
        // reported as a communication error.
        ApiEndpoint endpoint = loadObjectEndpoint();
        currentRequest = environment.makeWriteApiRequest(HttpRequestMethod.GET, endpoint.getEndpointPathWithParams(new ParamsBuilder().addParam(editRef)), null, new HttpResponseCallback<IWriteModel>() {
            public void onRequestComplete(HttpResponse<IWriteModel> response) {
                currentRequest = null;

                if (response.getStatus() == 200) {
                    listener.onObjectLoad(response.getEntity());
                } else {
                    listener.onError(environment.locale().general().errorCommunication());
                }
            }
        });

    }

    /**
     * @return The endpoint to submit this form
     */
    protected ApiEndpoint updateObjectEndpoint() {
        return null; // To overwrite in subclass
    }

    /**
     * @return The endpoint to delete the object from the team
     */
    protected ApiEndpoint deleteObjectEndpoint() {
        return null; // To overwrite in subclass
    }

    /**
     * Overwrite this method to load the creatable field controllers for this form.
     *
     * @param delegate               The form to add the controllers to
     * @param fieldControllerHandler The handler that organizes the field controllers
     */
    protected void loadForm(ICreateFormPresenter delegate, ArrayList<FormFieldHandler> fieldControllerHandler) {

    }

    /**
     * Call this method, to submit the form on your server. This is already called by a "Save" button, which will be present on all loaded forms.
     */
    protected void updateObject(final ISubmitCallback submitCallback) {

        ApiEndpoint updateEndpoint = updateObjectEndpoint();
        // Posts formWriteObject as the request body; on 200 the caller gets finishRef as the
        // target to navigate to.
        currentRequest = environment.makeWriteApiRequest(HttpRequestMethod.POST, updateEndpoint.getEndpointPathWithParams(new ParamsBuilder().addParam(editRef)), formWriteObject, new HttpResponseCallback<IWriteModel>() {
            public void onRequestComplete(HttpResponse<IWriteModel> response) {
                currentRequest = null;

                if (response.getStatus() == 200) {
                    updatedWriteObject = response.getEntity();
                    submitCallback.submitSucceeded(null, finishRef());
                } else {
                    submitCallback.submitFailedWithError(environment.locale().general().errorCommunication());
                }
            }
        });
    }

    /**
     * Opens the alert window where the user can confirm deletion.
     */
    abstract void deleteClicked();
}
