/*
 * Popover form for changing an event's date and, when scheduled publishing is enabled, choosing
 * whether to publish automatically at a future date. startUpdatingForm builds the date field, the
 * optional auto-publish checkbox and the buttons. Each date change runs setFieldVisibility, which
 * shows and checks the box for future dates and hides it otherwise. submit validates the date,
 * builds a ChangeEventDateFormResult and passes it with the callback to the SubmitHandler given at
 * construction. With scheduled publishing on, the save button is handled by onFormButtonClicked.
 * Otherwise it is the presenter's own submit button.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultCheckboxFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;

@JsType
public class ChangeEventDateFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

  /**
   * publishAt is 0 unless auto-publish was chosen for a future date, and then it equals newDate.
   */
  public class ChangeEventDateFormResult {
    private final int newDate;
    private final int publishAt;

    public ChangeEventDateFormResult(int newDate, int publishAt) {
      this.newDate = newDate;
      this.publishAt = publishAt;
    }

    public int getNewDate() {
      return newDate;
    }

    public int getPublishAt() {
      return publishAt;
    }

  }

  private DefaultCheckboxFieldController autoPublishField;
  private EventDateFormFieldController eventDateField;
  /**
   * Records whether the checkbox is shown as on. The box is forced to checked only when this flips
   * from false, so a user's uncheck survives later future dates until the date moves to the past.
   */
  private boolean autoPublishOn = false;
  private final IGame game;
  private final int eventCreatedAt;
  private final int eventPublishAt;

  private final SubmitHandler<ChangeEventDateFormProvider.ChangeEventDateFormResult> submitHandler;

  @JsExport
  public ChangeEventDateFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, int eventCreatedAt, int eventPublishAt, SubmitHandler<ChangeEventDateFormResult> submitHandler) {
    super(sportstypeManager, environment);
    this.game = game;
    this.eventCreatedAt = eventCreatedAt;
    this.eventPublishAt = eventPublishAt;
    this.submitHandler = submitHandler;
  }

  @Override
  public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter formScreenPresenter) {
    super.startUpdatingForm(presenter, formScreenPresenter);
    presenter.willCreateForm();

    IFormFieldGroup fieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.MainArea, true));
    String sportstype = game.getSportstype();

    // A creation time of 0 is replaced by the current time, so the date field starts at now.
    int eventCreatedAt = this.eventCreatedAt | 0;
    if (eventCreatedAt == 0) {
      eventCreatedAt = Helpers.now();
    }

    eventDateField = new EventDateFormFieldController(environment, presenter, fieldGroup, sportstype, eventCreatedAt, new Handler<IIntValue>() {
      @Override
      public void handle(IIntValue value) {
        setFieldVisibility();
      }
    });

    if (sportstypeManager.featureScheduledPublish()) {
      // The checkbox starts checked only if a publish time is set. It is visible when the stored
      // creation time is in the future or a publish time is set.
      autoPublishField = new DefaultCheckboxFieldController(environment, presenter, fieldGroup, sportstype, environment.locale().general().formEditEventDateAutoPublish(), eventPublishAt > 0);
      autoPublishOn = (this.eventCreatedAt > Helpers.now()) || (eventPublishAt > 0);
      autoPublishField.setVisible(autoPublishOn);
    }

    // With scheduled publishing, this provider is the save button's delegate; otherwise the
    // presenter's standard submit button is used.
    if (sportstypeManager.featureScheduledPublish()) {
      IFormFieldGroup buttonGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
      presenter.createFormButton(buttonGroup, new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary), this);
    } else {
      presenter.createSubmitButton(environment.locale().general().save());
    }
    presenter.createCancelButton(environment.locale().general().cancel());
    presenter.didCreateForm();
  }

  private void setFieldVisibility() {
    if (autoPublishField != null) {
      // A future date shows the box and checks it on the switch from off. Any other date hides it
      // and resets the flag. Example: unchecked at a future date, moved to the past, then back to
      // the future gives a checked box again.
      int newDate = eventDateField.getValue().getValue();
      if (newDate > Helpers.now()) {
        autoPublishField.setVisible(true);
        if (!autoPublishOn) {
          autoPublishOn = true;
          IBoolValue newValue = environment.getApiFactory().createBoolValue();
          newValue.setValue(true);
          autoPublishField.setValue(newValue);
        }
      } else {
        autoPublishField.setVisible(false);
        autoPublishOn = false;
      }
    }
  }

  @Override
  public void stopUpdatingForm() {
    super.stopUpdatingForm();
    // Assumes startUpdatingForm ran, since the date field is disposed without a null check.
    eventDateField.dispose();
    eventDateField = null;
    if (autoPublishField != null) {
      autoPublishField.dispose();
      autoPublishField = null;
    }
  }

  @Override
  public void submit(ISubmitCallback callback) {
    // Only the date field is validated; the checkbox needs none.
    if (validate(new IValidatable[] { eventDateField })) {

      int newDate = eventDateField.getValue().getValue();
      int publishAt = 0;
      if (autoPublishField != null) {
        // The checkbox value is read only for a future date. Example: date now+3600 with the box
        // checked gives publishAt = newDate; unchecked gives 0.
        if (autoPublishField.getValue().getValue() && newDate > Helpers.now()) {
          publishAt = eventDateField.getValue().getValue();
        }
      }
      ChangeEventDateFormResult result = new ChangeEventDateFormResult(newDate, publishAt);

      submitHandler.handle(result, callback);
    } else {
      callback.submitFailedWithValidationError();
    }
  }

  @Override
  public void onFormButtonClicked() {
    // On success, the popover finishes with the returned ref. Validation errors are left to the
    // fields, and other errors are shown in the popover.
    submit(new ISubmitCallback() {

      @Override
      public void submitSucceeded(String eventId, IAbstractRef ref) {
        withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(ref));

      }

      @Override
      public void submitFailedWithValidationError() {
        // ignore
      }

      @Override
      public void submitFailedWithError(String errorMessage) {
        withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(errorMessage));
      }
    });
  }

}
