/*
 * Builds a popover form of one field controller and a save button, and drives submission through
 * subclass code. startUpdatingForm creates the main group, asks the subclass for the field
 * controller, then adds a cancel button and a primary save button wired to this provider. Clicking
 * save calls the subclass's submit, whose callback finishes the form on success or shows an error
 * message. stopUpdatingForm disposes the controller and clears it.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

/**
 * Abstract form provider for forms with a single form field. The form consists of the field itself, a cancel button and a save button. The form field should be instantiated
 * in initializeFieldController.
 */
public abstract class SingleFieldFormProvider<T extends AbstractFieldController> extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IFormButtonDelegate {

    /**
     * Set in startUpdatingForm and nulled in stopUpdatingForm, so subclasses can use it only while
     * the form is being updated.
     */
    protected T fieldController;
    protected final ITickerWriteMasterScreen masterScreen;

    @JsExport
    public SingleFieldFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
                                   ITickerWriteMasterScreen masterScreen) {
        super(sportstypeManager, environment);
        this.masterScreen = masterScreen;
    }

    /**
     * Subclasses implement this to initialize the fieldController
     */
    protected abstract T initializeFieldController(IPopoverFormPresenter formPresenter, final IFormFieldGroup group);

    /**
     * Subclasses implement this to submit the form data.
     */
    public abstract void submit(final ISubmitCallback callback);

    @Override
    public void startUpdatingForm(final IPopoverFormPresenter formPresenter, final IScreenPresenter parentPresenter) {
        super.startUpdatingForm(formPresenter, parentPresenter);

        // Everything up to didCreateForm is created between these two calls, so the presenter sees
        // the whole form built as one batch.
        formPresenter.willCreateForm();


        final IFormFieldGroup mainGroup = formPresenter
                .createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // The field goes into the main group, which is created before the cancel and save
        // controls.
        fieldController = initializeFieldController(formPresenter, mainGroup);

        formPresenter.createCancelButton(environment.locale().general().cancel());

        // initialize and add 'Save' button
        IFormFieldGroup auxiliaryGroup = formPresenter
                .createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
        // Registers this provider as the button delegate, so a click reaches onFormButtonClicked.
        formPresenter.createFormButton(auxiliaryGroup,
                new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary), this);


        formPresenter.didCreateForm();
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
        // Guards against stopping before any form was built, and nulling prevents disposing the
        // same controller twice.
        if (fieldController != null) {
            fieldController.dispose();
            fieldController = null;
        }
    }

    @Override
    public void onFormButtonClicked() {
        // Each click starts a new submit; the outcome reaches the presenter only through this
        // callback.
        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String id, IAbstractRef reference) {
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(reference));
            }

            // A validation failure is ignored here, so the form is neither finished nor shown an
            // error message.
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
