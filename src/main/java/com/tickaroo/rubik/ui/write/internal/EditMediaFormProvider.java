/*
 * Shows a popover form for editing a media item's title and credit, and passes the entered values
 * to a caller-supplied submit handler. startUpdatingForm builds one main-area group holding two
 * text fields seeded with the constructor's title and credit, plus the default submit buttons. The
 * form button runs submit with a callback that either finishes the form with the saved object or
 * shows the error. stopUpdatingScreen drops the field references, so submit only works while the
 * form is shown.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.NullFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.IGame;

public class EditMediaFormProvider extends AbstractPopoverFormProvider implements IFormButtonDelegate {

  /**
   * Immutable pair of the two edited strings that is handed to the submit handler; it is an inner,
   * non-static class, so each instance is tied to its provider.
   */
  public class EditMediaFormResult {
    private final String title;
    private final String credit;

    public EditMediaFormResult(String title, String credit) {
      this.title = title;
      this.credit = credit;
    }

    public String getTitle() {
      return title;
    }

    public String getCredit() {
      return credit;
    }
  }

  /**
   * Set by startUpdatingForm and cleared by stopUpdatingScreen; submit reads their current values.
   */
  IStringFormField titleField;
  IStringFormField creditField;
  IFormFieldGroup group;
  /**
   * Initial values shown in the two fields; they are not updated when the user edits.
   */
  private final String title;
  private final String credit;
  private final IGame game;
  private final SubmitHandler<EditMediaFormResult> submitHandler;

  @JsExport
  public EditMediaFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, String title, String credit, SubmitHandler<EditMediaFormResult> submitHandler) {
    super(sportstypeManager, environment);
    this.game = game;
    this.title = title;
    this.credit = credit;
    this.submitHandler = submitHandler;
  }

  @Override
  public void startUpdatingForm(IPopoverFormPresenter screen, IScreenPresenter screenPresenter) {
    super.startUpdatingForm(screen, screenPresenter);

    // willCreateForm and didCreateForm bracket every field and button creation, so new fields must
    // be added between them.
    screen.willCreateForm();

    group = screen.createFormGroup(new FormFieldGroupDescriptor(environment.locale().general().formEditMediaTitleAndCredit(), FormGroupArea.MainArea, true));
    // The empty second argument and the stored title go into the descriptor; the stored title is
    // what prefills the field.
    StringFormFieldDescriptor stringFormFieldDescriptor = new StringFormFieldDescriptor(environment.locale().general().formEditEditMediaTitle(), "",
        title);
    titleField = screen.createStringFormField(group, stringFormFieldDescriptor, new NullFormFieldDelegate<IStringFormField>());

    StringFormFieldDescriptor creditFormFieldDescriptor = new StringFormFieldDescriptor(environment.locale().general().formEditMediaCredit(), "",
        credit);
    creditField = screen.createStringFormField(group, creditFormFieldDescriptor, new NullFormFieldDelegate<IStringFormField>());

    createDefaultSubmitButtons(screen);

    screen.didCreateForm();
  }

  @Override
  public void stopUpdatingScreen() {
    super.stopUpdatingScreen();
    // Fields are released here, so submit must not be called after the screen stops updating.
    titleField = null;
    creditField = null;
  }

  @Override
  public void submit(ISubmitCallback callback) {
    // Values are read at submit time, so the result reflects whatever the user typed, not the
    // constructor's title and credit.
    EditMediaFormResult result = new EditMediaFormResult(titleField.getValue(), creditField.getValue());
    submitHandler.handle(result, callback);
  }

  @Override
  public void onFormButtonClicked() {
    // The handler reports back through this callback, which routes success and error to the
    // popover via withFormPresenter.
    submit(new ISubmitCallback() {

      @Override
      public void submitSucceeded(final String gameId, IAbstractRef savedObject) {
        // TODO Refactor this pattern to DefaultPopoverSubmitCallback
        withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(savedObject));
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
