/*
 * Presenter for create forms, with one create method per field descriptor type; each method that
 * builds a field first calls createFormModelIfEmpty. Six field kinds are built here and added to
 * their group, which these methods cast to TikFormGroup. String, choice and segment-switch fields
 * come from FormPresenterHelper, and the location, time and table builders return null. A second
 * presenter, TikPopoverFormPresenter, drives popover forms: showPopoverForm starts a provider
 * against it, and didFinishForm tells a popover's finish from the form's own by whether a provider
 * is stored. Dialogs are built with MaterialDialog on the context held in weakContext.
 */
package com.tickaroo.rubik.mvp.presenter;

import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.rubik.mvp.form.FormPresenterHelper;
import com.tickaroo.rubik.mvp.form.TikAutoCompleteFormField;
import com.tickaroo.rubik.mvp.form.TikCheckBoxFormField;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.form.TikItemListFormField;
import com.tickaroo.rubik.mvp.form.TikSliderFormField;
import com.tickaroo.rubik.mvp.form.TikTagListFormField;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.ISliderFormFieldDelegate;
import com.tickaroo.rubik.ui.create.LocationFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.SliderFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.ILocationFormField;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;

public class TikCreateFormPresenter extends TikFormPresenter implements ICreateFormPresenter, TikPopoverFormPresenter.ITikPopoverFormPresenterCallback {

    /**
     * Created once with this presenter as its callback, so popover events come back here; the same
     * instance serves every popover.
     */
    private TikPopoverFormPresenter popoverFormPresenter;
    /**
     * Non-null only from showPopoverForm until the next didFinishForm, which is how a finish is
     * recognised as a popover's.
     */
    private IPopoverFormProvider popoverFormProvider;
    /**
     * The full class name serves as the log tag for every message in this presenter.
     */
    protected static final String TAG = TikCreateFormPresenter.class.getName();

    public TikCreateFormPresenter(ITikFormPresenterCallback callback) {
        super(callback);
        popoverFormPresenter = new TikPopoverFormPresenter(this);
    }

    @Override
    public IAutoCompleteFormField createAutoCompleteFormField(IFormFieldGroup group, AutoCompleteFieldDescriptor descriptor, IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> delegate) {
        Log.d(TAG, "createAutoCompleteFormField: ");
        // Runs before the field is built; the cast that follows requires the group to be a
        // TikFormGroup, or it throws ClassCastException.
        createFormModelIfEmpty();
        TikAutoCompleteFormField autoCompleteFormField = new TikAutoCompleteFormField(group, descriptor, delegate);
        // Only the auto-complete field gets setAnimateToolbar(true) among the fields built here.
        autoCompleteFormField.setAnimateToolbar(true);
        ((TikFormGroup) group).addFormItem(autoCompleteFormField);
        return autoCompleteFormField;
    }

    @Override
    public ILocationFormField createLocationFormField(IFormFieldGroup group, LocationFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createLocationFormField: ");
        return null;
    }

    @Override
    public ICheckBoxFormField createCheckBoxFormField(IFormFieldGroup group, CheckBoxFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createCheckBoxFormField: ");
        createFormModelIfEmpty();
        TikCheckBoxFormField checkBoxFormField = new TikCheckBoxFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(checkBoxFormField);
        return checkBoxFormField;
    }

    @Override
    public IStringFormField createStringFormField(IFormFieldGroup group, StringFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createStringFormField: ");
        createFormModelIfEmpty();
        // Unlike the fields built in this class, the helper's field is not added to the group by
        // this method.
        return FormPresenterHelper.INSTANCE.createStringFormField(group, descriptor, delegate);
    }

    @Override
    public IChoiceFormField createChoiceFormField(IFormFieldGroup group, ChoiceFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createChoiceFormField: ");
        createFormModelIfEmpty();
        return FormPresenterHelper.INSTANCE.createChoiceFormField(group, descriptor, delegate);
    }

    @Override
    public ISliderFormField createSliderFormField(IFormFieldGroup group, SliderFormFieldDescriptor descriptor, ISliderFormFieldDelegate delegate) {
        Log.d(TAG, "createSliderFormField: ");
        createFormModelIfEmpty();
        TikSliderFormField sliderFormField = new TikSliderFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(sliderFormField);
        return sliderFormField;
    }

    @Override
    public IDateTimeFormField createDateTimeFormField(IFormFieldGroup group, DateTimeFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createDateTimeFormField: ");
        createFormModelIfEmpty();
        TikDateTimeFormField dateTimeFormField = new TikDateTimeFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(dateTimeFormField);
        return dateTimeFormField;
    }

    @Override
    public IDateTimeFormField createTimeFormField(IFormFieldGroup group, TimeFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createTimeFormField");
        Log.e(TAG, "not implemented");
        return null;
    }

    @Override
    public void showPopoverForm(IPopoverFormProvider formProvider) {
        Log.d(TAG, "showPopoverForm: ");
        this.popoverFormProvider = formProvider;
        // The change-date flag is reset to false for every popover before its provider starts.
        popoverFormPresenter.setChangeDateEvent(false);
        // The provider is kept so didFinishForm can stop its updates. The popover's willCreateForm
        // reaches this presenter too and starts a new model, so the form's own model is put back.
        TikFormModel form = formModel;
        formProvider.startUpdatingForm(popoverFormPresenter, null);
        formModel = form;
        // The view is reported only when a tracking callback is configured, as a load of
        // "/android/PopoverForm".
        if (TikTrackConfig.getTrackCallback() != null) {
            TikTrackConfig.getTrackCallback().viewAppeared("/android/PopoverForm", false, ITikTrackCallback.LoadType.TYPE_LOAD, null);
        }
    }

    @Override
    public void updatePopoverActions(IRubikAction[] actions) {
    }

    @Override
    public void showDialog(IDialogDescriptor dialogDescriptor, final IDialogPresenterCallback dialogPresenterCallback) {
        Log.d(TAG, "showDialog: ");
        // If the context is gone, nothing is shown and neither okPressed nor cancelPressed is ever
        // called.
        if (weakContext != null && weakContext.get() != null) {
            // Title, message and button texts come from the descriptor; only the positive and
            // negative buttons report back, to okPressed and cancelPressed respectively.
            new MaterialDialog.Builder(weakContext.get()).title(dialogDescriptor.getTitle()).content(dialogDescriptor.getMessage()).positiveText(dialogDescriptor.getOkButtonTitle())
                    .negativeText(dialogDescriptor.getCancelButtonTitle()).onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							dialogPresenterCallback.okPressed();

						}
					}).onNegative(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							dialogPresenterCallback.cancelPressed();

						}
					}).show();
        }

    }

    @Override
    public IItemListFormField createItemListFormField(IFormFieldGroup group, ItemListFormFieldDescriptor descriptor, IItemListFormFieldDelegate delegate) {
        Log.d(TAG, "createItemListFormField: ");
        createFormModelIfEmpty();
        // The item-list field takes its delegate before the descriptor, unlike the checkbox,
        // slider and date-time fields.
        TikItemListFormField itemListFormField = new TikItemListFormField(group, delegate, descriptor);
        ((TikFormGroup) group).addFormItem(itemListFormField);
        return itemListFormField;
    }

    @Override
    public void onDateTimeFormFieldCreated(TikDateTimeFormField dateTimeFormField) {
    }

    @Override
    public ISegmentSwitchFormField createSegementSwitchFormField(IFormFieldGroup group, SegmentSwitchFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createSegmentSwitchFormField: ");
        createFormModelIfEmpty();
        return FormPresenterHelper.INSTANCE.createSegementSwitchFormField(group, descriptor, delegate);
    }

    @Override
    public ITagListFormField createTagListFormField(IFormFieldGroup group, TagListFormFieldDescriptor descriptor, ITagListFormFieldDelegate delegate) {
        Log.d(TAG, "createTagListFormField: ");
        createFormModelIfEmpty();
        TikTagListFormField tagListFormField = new TikTagListFormField(group, delegate, descriptor);
        ((TikFormGroup) group).addFormItem(tagListFormField);
        return tagListFormField;
    }

    @Override
    public void didCreateForm(TikFormModel formModel) {
        Log.d(TAG, "didCreateForm: ");
        // Forwards the finished model to the callback given to the constructor.
        callback.didCreateForm(formModel);
    }

    @Override
    public void didFinishForm(IAbstractRef ref) {
        // A popover form's finish shows the form again and then stops its provider (which hands its
        // result to the form): the redraw takes the focus from the popover's fields, whose listeners
        // still read them. Only the form's own finish goes to the base class. The provider is
        // cleared, so a later finish does not stop it twice.
        if (popoverFormProvider != null) {
            didCreateForm();
            popoverFormProvider.stopUpdatingForm();
        } else {
            super.didFinishForm(ref);
        }
        this.popoverFormProvider = null;
    }

    @Override
    public ITableFormField createTableFormField(IFormFieldGroup group, TableFormFieldDescriptor descriptor, ITableFormFieldDelegate delegate) {
        Log.d(TAG, "createTableFormField: ");
        return null;
    }

}
