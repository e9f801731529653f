/*
 * Routes the outcome of a popover form submission back to the form provider's presenter: success
 * finishes the form with the server's value, an error message is shown through the error callable,
 * and a validation failure triggers nothing.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

class DefaultPopoverSubmitCallback implements ISubmitCallback
{
    private AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> formProvider;

    public DefaultPopoverSubmitCallback(AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> formProvider)
    {
        this.formProvider = formProvider;
    }

    /**
     * The server value is handed to the finish callable, which receives it when the form presenter
     * is available.
     */
    @Override
    public void submitSucceeded(String message, IAbstractRef serverValue)
    {
        formProvider.withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(serverValue));
    }

    @Override
    public void submitFailedWithError(String errorMessage)
    {
        formProvider.withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(errorMessage));
    }

    /**
     * Validation failures leave the popover open with no action taken here.
     */
    @Override
    public void submitFailedWithValidationError()
    {
    }

}
