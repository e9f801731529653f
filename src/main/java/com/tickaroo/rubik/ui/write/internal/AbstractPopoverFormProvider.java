/*
 * Builds the standard save and cancel buttons for popover forms. The one- and two-argument
 * overloads fill in the localized save and cancel labels and pass them on to the three-argument
 * version. That version adds an untitled button group in the auxiliary area with a primary submit
 * button, plus a separate cancel button. Clicking the submit button runs the subclass's submit
 * with a DefaultPopoverSubmitCallback bound to this provider.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

/**
 * This is an abstract implementation for some basic popover form providers. It implements the methods {@link #createDefaultSubmitButtons(IPopoverFormPresenter)}, {@link #createDefaultSubmitButtons(IPopoverFormPresenter, String)},
 * {@link #createDefaultSubmitButtons(IPopoverFormPresenter, String, String)}
 * 
 *
 */
public abstract class AbstractPopoverFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider {

  /**
   * Set by createDefaultSubmitButtons and cleared in stopUpdatingScreen, so the delegate is held
   * only while the screen updates.
   */
  private IFormButtonDelegate submitButtonDelegate;

  public AbstractPopoverFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment) {
    super(sportstypeManager, environment);
  }

  protected void createDefaultSubmitButtons(IPopoverFormPresenter presenter) {
    createDefaultSubmitButtons(presenter, environment.locale().general().save());
  }

  protected void createDefaultSubmitButtons(IPopoverFormPresenter presenter, String submitText) {
    createDefaultSubmitButtons(presenter, submitText, environment.locale().general().cancel());
  }

  protected void createDefaultSubmitButtons(IPopoverFormPresenter presenter, String submitText, String cancelText) {
    // The button group has a null title, sits in the auxiliary area, and is separate from the
    // form's field groups.
    IFormFieldGroup buttonGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
    submitButtonDelegate = new IFormButtonDelegate() {

      @Override
      public void onFormButtonClicked() {
        // The callback is bound to this provider, so the result of the subclass's submit is
        // reported back to it.
        submit(new DefaultPopoverSubmitCallback(AbstractPopoverFormProvider.this));
      }
    };
    presenter.createFormButton(buttonGroup, new FormButtonDescriptor(submitText, FormButtonType.Primary), submitButtonDelegate);
    // The cancel button is created by the presenter itself and is not placed in the button group
    // above.
    presenter.createCancelButton(cancelText);
  }

  @Override
  public void stopUpdatingScreen() {
    super.stopUpdatingScreen();
    // Runs after the base class has stopped updating; a later call to createDefaultSubmitButtons
    // installs a new delegate.
    submitButtonDelegate = null;
  }

}
