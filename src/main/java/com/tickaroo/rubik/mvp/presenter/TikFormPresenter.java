/*
 * Builds a TikFormModel while a form client drives it through the IFormPresenter calls.
 * willCreateForm starts a fresh model and createFormGroup appends groups to it. The element
 * creators attach items to a given group, the submit and cancel buttons are set on the model, and
 * didCreateForm hands the finished model to the callback. The Context is held only through a weak
 * reference; attachView binds it and the callback, detachView releases both and tells the model
 * its view is gone. Interaction toggles, the finish result and fatal errors are forwarded only
 * when their target is present.
 */
package com.tickaroo.rubik.mvp.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.mvp.form.TikButton;
import com.tickaroo.rubik.mvp.form.TikButtonFormField;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.form.TikLocationPreview;
import com.tickaroo.rubik.mvp.form.TikTextParagraph;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.ILocationPreviewElement;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;

import java.lang.ref.WeakReference;

public class TikFormPresenter implements IFormPresenter {

  /**
   * Fully qualified class name, used as the log tag by most methods here.
   */
  protected static final String TAG = TikFormPresenter.class.getName();

  /**
   * Callback notified by the presenter about the form's lifecycle.
   */
  public interface ITikFormPresenterCallback {
    void willCreateForm();

    void didFinishForm(IAbstractRef abstractRef);

    void didCreateForm(TikFormModel formModel);
  }

  /**
   * Null before attachView and after detachView; being weak, it does not keep the Context
   * reachable, so get() may also return null.
   */
  protected WeakReference<Context> weakContext;
  /**
   * Set by the constructor, replaced by attachView and nulled by detachView, so every use checks
   * it for null first.
   */
  protected ITikFormPresenterCallback callback;

  /**
   * Null until willCreateForm or the first element creation; detachView keeps it, so a later
   * attachView works on the same model.
   */
  protected TikFormModel formModel;

  public TikFormPresenter(ITikFormPresenterCallback callback) {
    this.callback = callback;
  }

  /**
   * Reuses an existing model rather than replacing it, which lets element creation work even when
   * willCreateForm was never called.
   */
  protected void createFormModelIfEmpty() {
    if (formModel == null) {
      formModel = new TikFormModel();
    }
  }

  /**
   * Replaces the callback given to the constructor.
   */
  public void attachView(Context context, ITikFormPresenterCallback callback) {
    this.weakContext = new WeakReference<Context>(context);
    this.callback = callback;
  }

  /**
   * Releases the context and the callback and tells the form model that its view is gone.
   */
  public void detachView() {
    if (weakContext != null) {
      weakContext.clear();
      weakContext = null;
    }
    callback = null;

    if (formModel != null) {
      formModel.onDestroyView();
    }

  }

  /**
   * Allows interaction with the form, if there is one.
   */
  public void allowInteraction() {
    if (formModel != null) {
      formModel.allowInteraction();
    }
  }

  /**
   * Disables interaction with the form, if there is one.
   */
  public void disableInteraction() {
    if(formModel != null) {
      formModel.disableInteraction();
    }
  }

  @Override
  public void willCreateForm() {
    Log.d(TAG, "willCreateForm: ");
    if (callback != null) {
      callback.willCreateForm();
    }
    // Unlike createFormModelIfEmpty, this always discards any earlier model; the callback is
    // notified before the new model exists.
    this.formModel = new TikFormModel();
  }

  @Override
  public void didCreateForm() {
    Log.d(TAG, "didCreateForm: ");
    // Nothing is reported when no model was created or no callback is attached.
    if (formModel != null && callback != null) {
      callback.didCreateForm(formModel);
    }

  }

  @Override
  public IFormFieldGroup createFormGroup(FormFieldGroupDescriptor formFieldGroupDescriptor) {
    Log.d(TAG, "createFormGroup: ");
    // Groups are added to the model in call order.
    createFormModelIfEmpty();
    TikFormGroup tikFormGroup = new TikFormGroup(formFieldGroupDescriptor);
    formModel.addFormGroup(tikFormGroup);
    return tikFormGroup;
  }

  @Override
  public IFormFieldGroup insertFormGroup(String beforePositionTitle, FormFieldGroupDescriptor formFieldGroupDescriptor) {
    Log.d("TIKFORM", "insertFormGroup");
    //TODO implement insert formgroup

    return null;
  }

  @Override
  public IFormFieldGroup removeFormGroup(String positionTitle) {
    Log.d("TIKFORM", "removeFormGroup");
    //TODO implement remove FormGroup

    return null;

  }

  @Override
  public void willUpdateForm() {
    Log.d("TIKFORM", "willUpdateForm");
    //TODO implement willUPdateForm

  }

  @Override
  public void didUpdateForm() {
    Log.d("TIKFORM", "didUpdateForm");
    //TODO implement didUpdateForm

  }

  @Override
  public ILocationPreviewElement createLocationPreview(IFormFieldGroup parent, FormLocationPreviewDescriptor formLocationPreviewDescriptor) {
    Log.d(TAG, "createLocationPreview: ");
    createFormModelIfEmpty();
    // parent must be a TikFormGroup, as the cast below requires; the item goes into that group
    // rather than straight into the model.
    TikLocationPreview tikLocationPreview = new TikLocationPreview(parent, formLocationPreviewDescriptor);
    ((TikFormGroup) parent).addFormItem(tikLocationPreview);
    return tikLocationPreview;
  }

  @Override
  public ITextParagraphElement createTextParagraph(IFormFieldGroup parent, FormTextParagraphDescriptor formTextParagraphDescriptor) {
    Log.d(TAG, "createTextParagraph: ");
    createFormModelIfEmpty();
    TikTextParagraph tikTextParagraph = new TikTextParagraph(parent, formTextParagraphDescriptor);
    ((TikFormGroup) parent).addFormItem(tikTextParagraph);

    return tikTextParagraph;
  }

  @Override
  public IFormElement createFormButton(IFormFieldGroup parent, FormButtonDescriptor formButtonDescriptor, IFormButtonDelegate formButtonDelegate) {
    Log.d(TAG, "createFormButton: ");
    createFormModelIfEmpty();
    TikButtonFormField buttonFormField = new TikButtonFormField(parent, formButtonDescriptor, formButtonDelegate);
    ((TikFormGroup) parent).addFormItem(buttonFormField);

    return buttonFormField;
  }

  @Override
  public IFormElement createSubmitButton(String buttonTitle) {
    Log.d(TAG, "createSubmitButton: ");
    // formModel must already exist here, since this method does not call createFormModelIfEmpty.
    TikButton submitButton = new TikButton(buttonTitle);
    formModel.setSubmitButton(submitButton);

    return submitButton;
  }

  @Override
  public IFormElement createCancelButton(String buttonTitle) {
    Log.d(TAG, "createCancelButton: ");
    TikButton cancelButton = new TikButton(buttonTitle);
    formModel.setCancelButton(cancelButton);
    return cancelButton;
  }

  @Override
  public void didFinishForm(IAbstractRef abstractReference) {
    Log.d(TAG, "didFinishForm: ");
    if (callback != null) {
      callback.didFinishForm(abstractReference);
    }
  }

  /**
   * Shows a fatal error as a toast, if a context is attached.
   */
  @Override
  public void showFatalError(String message) {
    Log.d(TAG, "showFatalError: " + message);
    // With no attached or still reachable context the message is only logged.
    if (weakContext != null && weakContext.get() != null) {
      Toast.makeText(weakContext.get(), message, Toast.LENGTH_LONG).show();
    }
  }


}
