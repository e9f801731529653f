/*
 * Turns a TikFormModel into an Android view tree. Each TikFormGroup becomes an inflated group row,
 * and each form item inside it becomes a row view chosen by its runtime type. There are two entry
 * points. One fills a plain container inside a ScrollView. The other fills a slide-in
 * DrawerLayout, whose scroll view, container and cancel button it looks up by id. Both end in
 * buildFormElements, which clears the container first, so calling them again replaces the whole
 * form. Each per-type builder inflates or creates its views detached, passes them to the matching
 * form item, and returns the root for buildFormElements to attach. The drawer path also wires the
 * cancel button to close the drawer and notify an ITikCreateFormUiHelperCallback.
 */
package com.tickaroo.rubik.mvp.ui;

import android.animation.LayoutTransition;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.ITikFormItem;
import com.tickaroo.rubik.mvp.form.TikAutoCompleteFormField;
import com.tickaroo.rubik.mvp.form.TikButtonFormField;
import com.tickaroo.rubik.mvp.form.TikCheckBoxFormField;
import com.tickaroo.rubik.mvp.form.TikChoiceFormField;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.form.TikInlineGroupedMenuFormElement;
import com.tickaroo.rubik.mvp.form.TikInlineMenuFormElement;
import com.tickaroo.rubik.mvp.form.TikItemListFormField;
import com.tickaroo.rubik.mvp.form.TikLocationPreview;
import com.tickaroo.rubik.mvp.form.TikScoreEditFormField;
import com.tickaroo.rubik.mvp.form.TikSegmentSwitchFormField;
import com.tickaroo.rubik.mvp.form.TikSelectItemListFormField;
import com.tickaroo.rubik.mvp.form.TikSliderFormField;
import com.tickaroo.rubik.mvp.form.TikStringFormField;
import com.tickaroo.rubik.mvp.form.TikSubmitButtonFormField;
import com.tickaroo.rubik.mvp.form.TikTagListFormField;
import com.tickaroo.rubik.mvp.form.TikTextParagraph;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikSimpleActionPanel;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikSplitActionPanel;
import com.tickaroo.rubik.mvp.form.actionPanel.recyclerView.TikSimpleActionPanelAdapterDelegate;
import com.tickaroo.rubik.mvp.form.actionPanel.recyclerView.TikSplitActionPanelAdapterDelegate;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.rubik.mvp.form.timing.recyclerview.TikTimingAdapterDelegate;
import com.tickaroo.rubik.mvp.maps.ITikMapFormFieldProxy;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.views.TikViewUtils;
import com.tickaroo.ui.views.TikSpinner;

/**
 * The class can be used to create the necessary views for the UI. It gets a TikFormModel object by the module and then sets all needed
 * views to the fields of the @TikFormModel
 * <p>
 */
public class TikCreateFormUIHelper {


    /**
     * Builds the form inside a drawer layout that must contain a scroll view with id
     * dialog_slide_in_scrollview and a view with id container. If the drawer, the model or its
     * group list is null, the method does nothing at all, and the cancel button is not wired
     * either. The noFormGroupTopPadding flag is passed unchanged to every group's setView call.
     */
    public static void createPopoverFormUI(final ActionBar actionBar, final DrawerLayout drawerLayout, TikFormModel formModel, Boolean noFormGroupTopPadding, final ITikCreateFormUiHelperCallback callback) {
        if (drawerLayout != null && formModel != null && formModel.getFormGroups() != null) {
            // Both views are looked up in the drawer. A missing scroll view gives null here, and
            // that null is then handed on to the string, auto-complete and grouped-menu fields.
            ScrollView scrollView = drawerLayout.findViewById(R.id.dialog_slide_in_scrollview);
            ViewGroup container = drawerLayout.findViewById(R.id.container);

            // The drawer is passed down so that inline menu elements receive it. The plain
            // createFormUI path passes null instead.
            buildFormElements(actionBar, scrollView, container, formModel, drawerLayout, noFormGroupTopPadding);

            // Wiring needs two things: the model must declare a cancel button, and the drawer
            // layout must contain a view with id cancel_button. If either is missing, no listener
            // is set, and onCancelClicked can never fire from this UI.
            if (formModel.getCancelButton() != null) {
                TextView cancel = drawerLayout.findViewById(R.id.cancel_button);

                if (cancel != null) {
                    // The model's cancel button gets a reference to the TextView before the
                    // listener is attached, so it can, for example, set its label.
                    formModel.getCancelButton().setTextView(cancel);
                    cancel.setOnClickListener(v -> {
                        // The drawer is closed only when it is showing at the END edge. This
                        // avoids a close call on a hidden drawer, and the callback still runs
                        // either way.
                        if (drawerLayout.isDrawerVisible(Gravity.END)) {
                            drawerLayout.closeDrawer(Gravity.END);
                        }
                        // The callback may be null. In that case a click only closes the drawer.
                        if (callback != null) {
                            callback.onCancelClicked();
                        }
                    });
                }
            }
        }
    }

    /**
     * Convenience overload that always passes false for noFormGroupTopPadding.
     */
    public static void createPopoverFormUI(final ActionBar actionBar, final DrawerLayout drawerLayout, TikFormModel formModel, final ITikCreateFormUiHelperCallback callback) {
        createPopoverFormUI(actionBar, drawerLayout, formModel, false, callback);
    }

    /**
     * Begins the creation process of the form Views
     *
     * @param formModel           Holds all the relevant data like TextViews etc pp
     * @param noFormGroupTopPadding passed on to every form group view
     */
    public static void createFormUI(final ActionBar actionBar, final ScrollView scrollView, final ViewGroup container, TikFormModel formModel, Boolean noFormGroupTopPadding) {
        // A null container, model or group list makes this a no-op, and the existing views in the
        // container are left untouched.
        if (container != null && formModel != null && formModel.getFormGroups() != null) {
            // A null drawer is passed, so inline menu elements built by this path get no
            // DrawerLayout.
            buildFormElements(actionBar, scrollView, container, formModel, null, noFormGroupTopPadding);
        }
    }

    /**
     * Convenience overload that always passes false for noFormGroupTopPadding.
     */
    public static void createFormUI(final ActionBar actionBar, final ScrollView scrollView, final ViewGroup container, TikFormModel formModel) {
        createFormUI(actionBar, scrollView, container, formModel, false);
    }

    /**
     * Creates the View Hierarchy for the current form
     */
    private static void buildFormElements(final ActionBar actionBar, final ScrollView scrollView, final ViewGroup container, TikFormModel formModel, final DrawerLayout drawerLayout, Boolean noFormGroupTopPadding) {
        // View.findViewById also checks the view it is called on, so when the passed container
        // itself has id container, which is the case on the drawer path, this returns the
        // container itself. Otherwise a descendant with that id must exist, or the next line
        // throws a NullPointerException.
        ViewGroup contentViewGroup = container.findViewById(R.id.container);

        // Clearing first makes a rebuild idempotent: calling createFormUI twice with the same
        // model shows one form, not two stacked copies.
        contentViewGroup.removeAllViews();  // Remove all views before adding new views

        // Every row is inflated with the container's context, so theme attributes resolve the same
        // way for all form items.
        final LayoutInflater inflater = LayoutInflater.from(contentViewGroup.getContext());

        // Groups are added in list order, and every group row is attached before its items are
        // added to it.
        for (TikFormGroup formGroup : formModel.getFormGroups()) {
            LinearLayout rowFormGroup = getViewForFormGroup(formGroup, contentViewGroup, inflater, noFormGroupTopPadding);
            contentViewGroup.addView(rowFormGroup);

            // Non-collapsable groups take their items directly into the group row. Collapsable
            // ones put them into the inner row_form_group_items_container, so the group can hide
            // them as a unit.
            ViewGroup formItemContainer = rowFormGroup;
            if (formGroup.isCollapsable()) {
                formItemContainer = rowFormGroup.findViewById(R.id.row_form_group_items_container);
            }

            if (formGroup.getFormItems() != null) {
                // The first matching instanceof branch wins, so the order of these checks matters
                // if one form item type extends another. An item that matches none of the listed
                // types produces no view and is skipped without error.
                for (ITikFormItem formItem : formGroup.getFormItems()) {
                    // If Text Field
                    if (formItem instanceof TikStringFormField) {
                        formItemContainer.addView(getViewForStringFormField((TikStringFormField) formItem, formItemContainer, inflater, scrollView));
                    } else if (formItem instanceof TikCheckBoxFormField) {      // if other formItems
                        formItemContainer.addView(getViewForCheckBoxFormField((TikCheckBoxFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikDateTimeFormField) {
                        formItemContainer.addView(getViewForDateTimeFormField((TikDateTimeFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikTextParagraph) {
                        formItemContainer.addView(getViewForTextParagraph((TikTextParagraph) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikButtonFormField) {
                        formItemContainer.addView(getViewForButtonFormField((TikButtonFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikSubmitButtonFormField) {
                        // Only the title is used here. The submit button view is never passed back
                        // to the TikSubmitButtonFormField, unlike the other item types.
                        formItemContainer.addView(getViewForSubmitButtonFormField(((TikSubmitButtonFormField) formItem).getTitle(), formItemContainer, inflater));
                    } else if (formItem instanceof TikSliderFormField) {
                        formItemContainer.addView(getViewForSliderFormField((TikSliderFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikChoiceFormField) {
                        formItemContainer.addView(getViewForChoiceFormField((TikChoiceFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikAutoCompleteFormField) {
                        formItemContainer.addView(getViewForAutoCompleteFormField((TikAutoCompleteFormField) formItem, formItemContainer, scrollView, actionBar, inflater));
                    } else if (formItem instanceof TikInlineMenuFormElement) {
                        formItemContainer.addView(getViewForInlineMenuFormElement((TikInlineMenuFormElement) formItem, formItemContainer, drawerLayout, inflater));
                    } else if (formItem instanceof TikSegmentSwitchFormField) {
                        formItemContainer.addView(getViewForSegmentSwitchFormField((TikSegmentSwitchFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikScoreEditFormField) {
                        formItemContainer.addView(getViewForScoreFormField((TikScoreEditFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikTimingFormField) {
                        formItemContainer.addView(getViewForTimingFormField((TikTimingFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikLocationPreview) {
                        formItemContainer.addView(getViewForLocationPreviewField((TikLocationPreview) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikInlineGroupedMenuFormElement) {
                        formItemContainer.addView(getViewForInlineGroupedMenuFormElement((TikInlineGroupedMenuFormElement) formItem, formItemContainer, drawerLayout, scrollView, inflater));
                    } else if (formItem instanceof TikItemListFormField) {
                        formItemContainer.addView(getViewForItemListFormField((TikItemListFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikTagListFormField) {
                        formItemContainer.addView(getViewForTagListFormField((TikTagListFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof ITikMapFormFieldProxy.AbsTikMapFormField) {
                        formItemContainer.addView(getViewForMapFormField((ITikMapFormFieldProxy.AbsTikMapFormField) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikSplitActionPanel) {
                        formItemContainer.addView(getViewForSplitActionPanelFormField((TikSplitActionPanel) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikSimpleActionPanel) {
                        formItemContainer.addView(getViewForSimpleActionPanelFormField((TikSimpleActionPanel) formItem, formItemContainer, inflater));
                    } else if (formItem instanceof TikSelectItemListFormField) {
                        // The image loader comes from the global HTTP config at build time. Every
                        // select-item list in this form therefore shares the loader configured
                        // when the form is built.
                        formItemContainer.addView(getViewForSelectItemListFormField((TikSelectItemListFormField) formItem, formItemContainer, inflater, Tickaroo.getHttpConfig().getImageLoader()));
                    }
                }
            }
        }
    }

    /**
     * Inflates the location preview row and passes its image, text and container views to the form
     * item. The form item, not this helper, fills them with content.
     */
    private static View getViewForLocationPreviewField(TikLocationPreview formItem,
                                                       ViewGroup viewToAttachTo,
                                                       LayoutInflater inflater) {

        // Inflate view
        View rowView = inflater.inflate(R.layout.row_form_location_preview,
                viewToAttachTo,
                false);

        // Get views
        ImageView locationPreviewImage = rowView.findViewById(R.id.row_form_location_preview_image);
        // All three lookups use the layout's static ids, so they must happen before the ids are
        // replaced below. After setId, findViewById with the old id no longer finds these views.
        TextView locationPreviewText = rowView.findViewById(R.id.row_form_location_preview_text);
        View previewContainer = rowView.findViewById(R.id.preview_container);

        // Set generated IDs
        locationPreviewImage.setId(TikViewUtils.generateViewId());
        // Fresh ids keep two location previews in one form from sharing an id. Android's per-id
        // view state saving depends on ids being distinct.
        locationPreviewText.setId(TikViewUtils.generateViewId());
        previewContainer.setId(TikViewUtils.generateViewId());

        // reference views in form field
        formItem.setViews(locationPreviewImage, locationPreviewText, previewContainer);

        return rowView;

    }

    /**
     * Picks the collapsable or plain group layout from the group's flag, then lets the group
     * configure the row. Both layouts must have a LinearLayout root, or the cast throws a
     * ClassCastException.
     */
    private static LinearLayout getViewForFormGroup(TikFormGroup formGroup, ViewGroup viewToAttachTo, LayoutInflater inflater, Boolean noFormGroupTopPadding) {
        LinearLayout rowFormGroup;
        if (formGroup.isCollapsable()) {
            rowFormGroup = (LinearLayout) inflater.inflate(R.layout.row_form_group_collapsable, viewToAttachTo, false);
        } else {
            rowFormGroup = (LinearLayout) inflater.inflate(R.layout.row_form_group, viewToAttachTo, false);
        }

        // Inflate never returns null for a valid layout, so setView runs in practice. The check
        // only guards the call on the group.
        if (rowFormGroup != null) {
            formGroup.setView(rowFormGroup, noFormGroupTopPadding);
        }

        return rowFormGroup;
    }

    private static FlexboxLayout getViewForTagListFormField(final TikTagListFormField tagListFormField, final ViewGroup viewToAttachTo, final LayoutInflater inflater) {
        // The tags container is inflated detached. The inflater is passed on as well, so the field
        // can inflate one view per tag into the flexbox later.
        FlexboxLayout flexboxLayout = (FlexboxLayout) inflater.inflate(R.layout.row_event_tags_container, viewToAttachTo, false);
        tagListFormField.setViews(flexboxLayout, inflater);
        return flexboxLayout;
    }

    /**
     * Builds a TextInputLayout row with an EditText, both given fresh ids so several string fields
     * can coexist in one form. The scroll view is passed to the field along with the views and may
     * be null on the drawer path.
     */
    private static TextInputLayout getViewForStringFormField(TikStringFormField stringFormField, ViewGroup viewToAttachTo, LayoutInflater inflater, ScrollView scrollView) {

        // Inflate view
        TextInputLayout rowTextInputLayout = (TextInputLayout) inflater.inflate(R.layout.row_form_string, viewToAttachTo, false);

        rowTextInputLayout.setId(TikViewUtils.generateViewId());

        // Looked up by its static id before that id is replaced. The reverse order would return
        // null.
        EditText appCompatEditText = rowTextInputLayout.findViewById(R.id.row_form_string_edittext);
        appCompatEditText.setId(TikViewUtils.generateViewId());

        stringFormField.setViews(rowTextInputLayout, appCompatEditText, scrollView);

        return rowTextInputLayout;
    }

    /**
     * Inflates the map row, gives the root and its image view unique ids, and passes both to the
     * map form field.
     */
    private static LinearLayout getViewForMapFormField(final ITikMapFormFieldProxy.AbsTikMapFormField mapFormField, final ViewGroup viewToAttachTo, LayoutInflater inflater) {

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.row_form_map, viewToAttachTo, false);
        linearLayout.setId(TikViewUtils.generateViewId());

        // The image view is found through its static id before setId replaces it.
        ImageView mapImageView = linearLayout.findViewById(R.id.row_form_map_imageView);
        mapImageView.setId(TikViewUtils.generateViewId());

        mapFormField.setViews(linearLayout, mapImageView);

        return linearLayout;
    }

    /**
     * The paragraph layout's root must be an AppCompatTextView. It is re-identified and handed to
     * the paragraph item.
     */
    private static AppCompatTextView getViewForTextParagraph(TikTextParagraph textParagraph, ViewGroup viewToAttachTo, LayoutInflater inflater) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflater.inflate(R.layout.row_form_textparagraph, viewToAttachTo, false);

        appCompatTextView.setId(TikViewUtils.generateViewId());
        textParagraph.setViews(appCompatTextView);
        return appCompatTextView;
    }

    /**
     * @param checkBoxFormField The {@link TikCheckBoxFormField} object to relate to the SwitchCompat
     * @return SwitchCompat to be inflated
     */
    private static SwitchCompat getViewForCheckBoxFormField(TikCheckBoxFormField checkBoxFormField, ViewGroup viewToAttachTo, LayoutInflater inflater) {
        // The switch layout's root must itself be a SwitchCompat. A unique id lets several
        // check-box fields keep separate saved checked states.
        SwitchCompat s = (SwitchCompat) inflater.inflate(R.layout.row_form_switch, viewToAttachTo, false);
        s.setId(TikViewUtils.generateViewId());

        checkBoxFormField.setSwitchCompat(s);

        return s;
    }

    /**
     * Builds a read-only date/time input. The title becomes the floating hint, the descriptor's
     * enabled flag is copied to the EditText, and a non-zero default value is preformatted as
     * text.
     */
    private static TextInputLayout getViewForDateTimeFormField(TikDateTimeFormField dateTimeFormField, ViewGroup viewToAttachTo, LayoutInflater inflater) {
        // Inflate view
        TextInputLayout rowTextInputLayout = (TextInputLayout) inflater.inflate(R.layout.row_form_date_time, viewToAttachTo, false);
        rowTextInputLayout.setId(TikViewUtils.generateViewId());

        EditText appCompatEditText = rowTextInputLayout.findViewById(R.id.row_form_date_time_edittext);
        appCompatEditText.setId(TikViewUtils.generateViewId());
        // Not focusable, so tapping never puts the field into text-entry mode or raises the
        // keyboard. Still clickable, so click listeners on the EditText keep receiving taps.
        appCompatEditText.setFocusable(false);
        appCompatEditText.setClickable(true);
        // The field receives the EditText before the hint and text are set here. It holds the same
        // instance, so the later changes are visible to it.
        dateTimeFormField.setEditText(appCompatEditText);

        // The descriptor is typed as AbstractFormFieldDescriptor here but is cast to
        // DateTimeFormFieldDescriptor below. That cast succeeds only if the form field always
        // carries a DateTimeFormFieldDescriptor.
        AbstractFormFieldDescriptor descriptor = dateTimeFormField.getDateTimeFormFieldDescriptor();
        rowTextInputLayout.setHint(descriptor.getTitle());
        appCompatEditText.setEnabled(descriptor.isEnabled());
        //Set default value if present
        if (descriptor.getDefaultValue() != null) {
            // The default value must implement IIntValue, or this cast throws. Zero is treated as
            // "no value", so a stored 0 leaves the field empty, showing only the hint.
            int defaultValue = ((IIntValue) descriptor.getDefaultValue()).getValue();
            if (defaultValue != 0) {
                DateTimeFormFieldDescriptor dateTimeDescriptor = (DateTimeFormFieldDescriptor) descriptor;
                // Formatting follows the descriptor flags. With both date and time set, the full
                // date-time is used. With only date set, the full date is used. In every other
                // case the short time is used, and that includes a descriptor with neither flag
                // set.
                if (dateTimeDescriptor.showDate() && dateTimeDescriptor.showTime()) {
                    appCompatEditText.setText(TikDateUtils.getFullDateTime(defaultValue));
                } else if (dateTimeDescriptor.showDate()) {
                    appCompatEditText.setText(TikDateUtils.getFullDate(defaultValue));
                } else {
                    appCompatEditText.setText(TikDateUtils.getShortTime(defaultValue));
                }
            }
        }
        return rowTextInputLayout;
    }

    private static AppCompatButton getViewForButtonFormField(TikButtonFormField buttonFormField, ViewGroup viewToAttachTo, LayoutInflater inflater) {

        AppCompatButton formButton;
        // The button type selects one of four layouts. Destructive, Secondary and Tertiary each
        // have their own layout, and any other value, including null, gets the default primary
        // layout.
        if (buttonFormField.getFormButtonType() == FormButtonType.Destructive) {
            formButton = (AppCompatButton) inflater.inflate(R.layout.row_form_button_destructive, viewToAttachTo, false);
        } else if (buttonFormField.getFormButtonType() == FormButtonType.Secondary) {
            formButton = (AppCompatButton) inflater.inflate(R.layout.row_form_button_secondary, viewToAttachTo, false);
        } else if (buttonFormField.getFormButtonType() == FormButtonType.Tertiary) {
            formButton = (AppCompatButton) inflater.inflate(R.layout.row_form_button_tertiary, viewToAttachTo, false);
        } else {
            formButton = (AppCompatButton) inflater.inflate(R.layout.row_form_button, viewToAttachTo, false);
        }
        // Unlike most builders, this one assigns no generated id, so the button keeps whatever id
        // its layout gives it.
        buttonFormField.setView(formButton);
        return formButton;
    }

    /**
     * Uses the default primary button layout with the given title and a fresh id. The returned
     * button is attached by the caller but not linked to any form item, so any click handling must
     * be set up elsewhere.
     */
    private static AppCompatButton getViewForSubmitButtonFormField(String title, ViewGroup viewToAttachTo, LayoutInflater inflater) {

        AppCompatButton submitButton = (AppCompatButton) inflater.inflate(R.layout.row_form_button, viewToAttachTo, false);
        submitButton.setId(TikViewUtils.generateViewId());
        submitButton.setText(title);
        return submitButton;
    }

    private static LinearLayout getViewForSliderFormField(TikSliderFormField sliderFormField, ViewGroup viewToAttachTo, LayoutInflater inflater) {
        // The slider row is inflated detached, and the form field is left to find and drive its
        // inner views.
        LinearLayout rowSlider = (LinearLayout) inflater.inflate(R.layout.row_form_slider, viewToAttachTo, false);
        sliderFormField.setViews(rowSlider);

        return rowSlider;
    }

    /**
     * The choice row's title and spinner are re-identified after lookup, so repeated choice fields
     * do not collide. The row, title and spinner are then given to the field together.
     */
    private static LinearLayout getViewForChoiceFormField(TikChoiceFormField choiceFormField, ViewGroup viewToAttachTo, LayoutInflater inflater) {
        LinearLayout rowChoice = (LinearLayout) inflater.inflate(R.layout.row_form_choice, viewToAttachTo, false);

        AppCompatTextView title = rowChoice.findViewById(R.id.row_form_choice_title);
        title.setId(TikViewUtils.generateViewId());

        TikSpinner spinner = rowChoice.findViewById(R.id.row_form_choice_spinner);
        spinner.setId(TikViewUtils.generateViewId());

        choiceFormField.setViews(rowChoice, title, spinner);

        return rowChoice;
    }

    private static LinearLayout getViewForAutoCompleteFormField(TikAutoCompleteFormField autoCompleteFormField, ViewGroup viewToAttachTo, ScrollView scrollView, ActionBar actionBar, LayoutInflater inflater) {

        // The row is handed to the field together with the scroll view and action bar, which the
        // field receives for its own later use. The builder itself uses neither.
        LinearLayout autoCompleteContainer = (LinearLayout) inflater.inflate(R.layout.row_form_autocomplete, viewToAttachTo, false);
        autoCompleteFormField.setViews(autoCompleteContainer, scrollView, actionBar);

        return autoCompleteContainer;
    }

    /**
     * Builds a vertical list of menu rows in code, one per menu action from the descriptor, and
     * gives the container to the element before the rows are added. Each row reports its own
     * action to the element's delegate when clicked.
     */
    private static LinearLayout getViewForInlineMenuFormElement(final TikInlineMenuFormElement inlineMenuFormElement, ViewGroup viewToAttachTo, final DrawerLayout drawerLayout, LayoutInflater inflater) {
        LinearLayout inlineMenuContainer = new LinearLayout(viewToAttachTo.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The LinearLayout.LayoutParams are set directly because this container is created in code
        // rather than inflated. It fills the parent's width and wraps its content's height.
        inlineMenuContainer.setLayoutParams(layoutParams);
        inlineMenuContainer.setOrientation(LinearLayout.VERTICAL);
        inlineMenuFormElement.setViews(inlineMenuContainer);

        InlineMenuFormElementDescriptor descriptor = inlineMenuFormElement.getDescriptor();

        // count mirrors the loop index of the for-each loop, so a row is marked as selected when
        // its position equals the descriptor's selected index.
        int count = 0;

        for (final IRubikMenuAction action : descriptor.getMenuActions()) {
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params to the row without attaching it. The row is added to inlineMenuContainer
            // instead.
            View view = inflater.inflate(R.layout.row_inline_menu, viewToAttachTo, false);

            // The lambda captures this iteration's action, so each row reports the action it
            // shows. The delegate is read at click time, not at build time.
            view.setOnClickListener(v -> inlineMenuFormElement.getDelegate().menuEntrySelected(action));

            TextView title = view.findViewById(R.id.row_inline_menu_title);
            title.setText(action.getTitle());
            // Example: with three actions and selected index 1, only the second row gets a bold
            // title and a visible selection marker. A selected index outside 0..2 highlights no
            // row.
            if (descriptor.getSelectedIndex() == count) {
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                view.findViewById(R.id.row_inline_menu_selected).setVisibility(View.VISIBLE);
            } else {
                title.setTypeface(title.getTypeface(), Typeface.NORMAL);
                view.findViewById(R.id.row_inline_menu_selected).setVisibility(View.INVISIBLE);
            }

            // A row without an icon hides the icon as INVISIBLE rather than GONE. The icon slot
            // keeps its space, so titles in rows with and without icons stay aligned.
            if (TikStringUtils.isNotEmpty(action.getIcon())) {
                view.findViewById(R.id.row_inline_menu_icon).setVisibility(View.VISIBLE);
                TikIconPackLoader.getInstance().loadDrawable(action.getIcon(), (ImageView) view.findViewById(R.id.row_inline_menu_icon));
            } else {
                view.findViewById(R.id.row_inline_menu_icon).setVisibility(View.INVISIBLE);
            }

            // A row without a subtitle hides it as GONE, so the row collapses to a single line
            // instead of leaving a blank gap.
            if (TikStringUtils.isNotEmpty(action.getSubtitle())) {
                TextView subtitle = view.findViewById(R.id.row_inline_menu_subtitle);
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(action.getSubtitle());
            } else {
                view.findViewById(R.id.row_inline_menu_subtitle).setVisibility(View.GONE);
            }

            inlineMenuContainer.addView(view);
            count++;
        }

        return inlineMenuContainer;
    }

    private static RecyclerView getViewForItemListFormField(final TikItemListFormField itemListFormField, final ViewGroup viewToAttachTo, final LayoutInflater inflater) {
        // The RecyclerView is created in code with match-parent width and wrap-content height. Its
        // layout manager and adapter are left to the form field it is given to.
        RecyclerView recyclerView = new RecyclerView(viewToAttachTo.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        itemListFormField.setViews(recyclerView);

        return recyclerView;
    }


    /**
     * Builds a two-level menu. Each top-level entry becomes a row, and an entry with sub-actions
     * also gets a collapsible sub container below it. An arrow on the entry row toggles that
     * container. Clicking any row reports its action to the element's delegate. Only the drawer
     * layout is passed to the element, not the built container.
     */
    private static LinearLayout getViewForInlineGroupedMenuFormElement(final TikInlineGroupedMenuFormElement inlineGroupedMenuFormElement, final ViewGroup viewToAttachTo, final DrawerLayout drawerLayout, final ScrollView scrollView, LayoutInflater inflater) {
        LinearLayout linearLayout = new LinearLayout(viewToAttachTo.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        // A LayoutTransition animates children appearing and disappearing. Toggling a sub
        // container's visibility therefore animates the rows below it instead of letting them
        // jump.
        linearLayout.setLayoutTransition(new LayoutTransition());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        inlineGroupedMenuFormElement.setViews(drawerLayout);

        InlineGroupedMenuFormElementDescriptor descriptor = inlineGroupedMenuFormElement.getDescriptor();

        int count = 0;
        // The first pass only checks whether any entry or sub-action in the whole menu has an
        // icon. The second pass uses the answer to decide how rows without icons hide theirs.
        boolean iconAvailableInList = false;
        for (InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry entry : descriptor.getMenuEntries()) {
            if (TikStringUtils.isNotEmpty(entry.getAction().getIcon())) {
                iconAvailableInList = true;
            }
            if (entry.getSubActions() != null && entry.getSubActions().length > 0) {
                for (IRubikMenuAction subAction : entry.getSubActions()) {
                    if (TikStringUtils.isNotEmpty(subAction.getIcon())) {
                        iconAvailableInList = true;
                    }

                }
            }
        }

        // In the second pass, count is the index of the top-level entry. Sub-rows do not advance
        // it.
        for (final InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry entry : descriptor.getMenuEntries()) {
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.row_grouped_inline_menu, viewToAttachTo, false);

            // A click on the entry row itself reports the entry's own action, never one of its
            // sub-actions.
            view.setOnClickListener(v -> inlineGroupedMenuFormElement.getDelegate().menuEntrySelected(entry.getAction()));

            TextView title = view.findViewById(R.id.row_grouped_inline_menu_title);
            title.setText(entry.getAction().getTitle());
            // The top-level entry at the descriptor's selected index gets a bold title and a
            // visible marker, just like the flat inline menu.
            if (descriptor.getSelectedIndex() == count) {
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                view.findViewById(R.id.row_grouped_inline_menu_selected).setVisibility(View.VISIBLE);
            } else {
                title.setTypeface(title.getTypeface(), Typeface.NORMAL);
                view.findViewById(R.id.row_grouped_inline_menu_selected).setVisibility(View.INVISIBLE);
            }

            if (TikStringUtils.isNotEmpty(entry.getAction().getIcon())) {
                view.findViewById(R.id.row_grouped_inline_menu_icon).setVisibility(View.VISIBLE);
                TikIconPackLoader.getInstance().loadDrawable(entry.getAction().getIcon(), (ImageView) view.findViewById(R.id.row_grouped_inline_menu_icon));
            } else {
                // Example: if one sub-action anywhere has an icon, every row without an icon uses
                // INVISIBLE so all titles line up. If no row has an icon, GONE removes the empty
                // slot and titles move left.
                view.findViewById(R.id.row_grouped_inline_menu_icon).setVisibility(iconAvailableInList ? View.INVISIBLE : View.GONE);
            }

            if (TikStringUtils.isNotEmpty(entry.getAction().getSubtitle())) {
                TextView subtitle = view.findViewById(R.id.row_grouped_inline_menu_subtitle);
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(entry.getAction().getSubtitle());
            } else {
                view.findViewById(R.id.row_grouped_inline_menu_subtitle).setVisibility(View.GONE);
            }

            linearLayout.addView(view);

            // Entries with a null or empty sub-action array get no sub container and keep the
            // arrow in its layout default state.
            if (entry.getSubActions() != null && entry.getSubActions().length > 0) {
                LinearLayout subLayout = (LinearLayout) inflater.inflate(R.layout.row_grouped_inline_menu_subcontainer, viewToAttachTo, false);
                // The sub container is added directly after its entry row, so it sits under the
                // entry it belongs to. Its starting visibility comes from its layout.
                linearLayout.addView(subLayout);

                ImageView arrow = view.findViewById(R.id.row_grouped_inline_menu_arrow);
                arrow.setVisibility(View.VISIBLE);

                // The click toggles the sub container's visibility. The arrow rotates 0 to 180
                // degrees when collapsing and 180 back to 0 when expanding, over 300 ms at a
                // constant speed. Because fillAfter is true, the arrow keeps its final angle
                // between clicks.
                arrow.setOnClickListener(v -> {
                    if (subLayout.getVisibility() == View.VISIBLE) {
                        subLayout.setVisibility(View.GONE);
                        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(300);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setFillAfter(true);
                        arrow.startAnimation(rotateAnimation);
                    } else {
                        subLayout.setVisibility(View.VISIBLE);
                        RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(300);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setFillAfter(true);
                        arrow.startAnimation(rotateAnimation);
                    }
                });

                // An indexed loop is used because the index is compared with the entry's selected
                // sub-index.
                for (int i = 0; i < entry.getSubActions().length; i++) {
                    final IRubikMenuAction action = entry.getSubActions()[i];
                    RelativeLayout viewSub = (RelativeLayout) inflater.inflate(R.layout.row_inline_sub_menu, viewToAttachTo, false);

                    TextView titleSub = viewSub.findViewById(R.id.row_inline_menu_title);
                    titleSub.setText(action.getTitle());

                    // Only the sub-row at the entry's selected sub-index gets a bold title. The
                    // scroll toward it is posted with a 500 ms delay, so layout has run and getTop
                    // returns a measured position.
                    if (entry.getSelectedSubIndex() == i) {
                        titleSub.setTypeface(titleSub.getTypeface(), Typeface.BOLD);
                        scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, viewSub.getTop()), 500);

                    } else {
                        titleSub.setTypeface(titleSub.getTypeface(), Typeface.NORMAL);
                    }

                    // Every sub-row of the selected top-level entry shows the selection marker.
                    // Sub-rows of other entries hide it, whatever their own sub-index.
                    viewSub.findViewById(R.id.row_inline_menu_selected).setVisibility(descriptor.getSelectedIndex() == count ? View.VISIBLE : View.INVISIBLE);

                    if (TikStringUtils.isNotEmpty(action.getIcon())) {
                        viewSub.findViewById(R.id.row_inline_menu_icon).setVisibility(View.VISIBLE);
                        TikIconPackLoader.getInstance().loadDrawable(action.getIcon(), (ImageView) viewSub.findViewById(R.id.row_inline_menu_icon));
                    } else {
                        // Sub-rows follow the same menu-wide rule as top-level rows: INVISIBLE if
                        // any icon exists anywhere in the menu, otherwise GONE.
                        viewSub.findViewById(R.id.row_inline_menu_icon).setVisibility(iconAvailableInList ? View.INVISIBLE : View.GONE);
                    }

                    if (TikStringUtils.isNotEmpty(action.getSubtitle())) {
                        TextView subtitle = viewSub.findViewById(R.id.row_inline_menu_subtitle);
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(action.getSubtitle());
                    } else {
                        viewSub.findViewById(R.id.row_inline_menu_subtitle).setVisibility(View.GONE);
                    }

                    // The lambda captures this sub-action, so the delegate receives the sub-action
                    // itself rather than its parent entry's action.
                    viewSub.setOnClickListener(v -> inlineGroupedMenuFormElement.getDelegate().menuEntrySelected(action));

                    subLayout.addView(viewSub);
                }
            }

            count++;
        }

        return linearLayout;
    }

    private static LinearLayout getViewForSegmentSwitchFormField(final TikSegmentSwitchFormField segmentSwitchFormField, ViewGroup viewToAttachTo, LayoutInflater inflater) {
        LinearLayout rowChoice = (LinearLayout) inflater.inflate(R.layout.row_segment, viewToAttachTo, false);
        // setViews runs first, so the field already holds the segment row when updateChoices gives
        // it the descriptor's choices.
        segmentSwitchFormField.setViews(rowChoice);

        SegmentSwitchFormFieldDescriptor descriptor = segmentSwitchFormField.getDescriptor();

        // A null descriptor or null choice list skips updateChoices, and the row is returned
        // without any segments added here.
        if (descriptor != null && descriptor.getChoices() != null) {
            segmentSwitchFormField.updateChoices(descriptor.getChoices());
        }

        return rowChoice;
    }

    private static LinearLayout getViewForTimingFormField(final TikTimingFormField timingFormField, final ViewGroup viewToAttachTo, final LayoutInflater inflater) {
        // The timing row reuses the RecyclerView view holder from the timing adapter delegate
        // outside a RecyclerView, so the form and the list share one binding code path.
        TikTimingAdapterDelegate.TimingViewHolder timingViewHolder = new TikTimingAdapterDelegate.TimingViewHolder(inflater.inflate(R.layout.row_timing_form_field, viewToAttachTo, false));
        // The holder is registered as the field's callback before binding. This lets the field
        // notify the same holder that displays it.
        timingFormField.setCallback(timingViewHolder);
        // Popover mode is set before bindView, so the binding already runs in that mode.
        timingViewHolder.setPopoverMode();

        // The field is wrapped in a TikTimingItem because bindView takes the list item model, not
        // the field itself.
        TikTimingItem timingItem = new TikTimingItem(timingFormField);
        timingViewHolder.bindView(timingItem);

        // The holder's container is returned and attached to the form. The holder is kept only
        // through the callback registration above.
        return timingViewHolder.getContainer();
    }

    private static LinearLayout getViewForScoreFormField(final TikScoreEditFormField scoreEditFormField, final ViewGroup viewToAttachTo, final LayoutInflater inflater) {
        LinearLayout scoreEditContainer = (LinearLayout) inflater.inflate(R.layout.row_score_edit, viewToAttachTo, false);
        // The score row is inflated detached and handed to the field, which drives its inner
        // views.
        scoreEditFormField.setViews(scoreEditContainer);

        return scoreEditContainer;
    }

    private static View getViewForSplitActionPanelFormField(final TikSplitActionPanel splitActionPanel, final ViewGroup viewToAttachTo, final LayoutInflater inflater) {
        // Reuses the split action panel's RecyclerView view holder. The holder gets the inflater
        // so it can inflate its action views during bindView.
        TikSplitActionPanelAdapterDelegate.SplitActionPanelViewHolder splitActionPanelViewHolder =
                new TikSplitActionPanelAdapterDelegate.SplitActionPanelViewHolder(inflater.inflate(R.layout.row_split_action_panel, viewToAttachTo, false), inflater);
        splitActionPanelViewHolder.bindView(splitActionPanel);

        // itemView is the root the holder was constructed with, so this is the inflated
        // row_split_action_panel.
        return splitActionPanelViewHolder.itemView;
    }

    private static View getViewForSimpleActionPanelFormField(final TikSimpleActionPanel simpleActionPanel, final ViewGroup viewToAttachTo, final LayoutInflater inflater) {
        // Same reuse pattern as the split panel: a RecyclerView view holder bound once, with its
        // itemView placed straight into the form.
        TikSimpleActionPanelAdapterDelegate.SimpleActionPanelViewHolder actionPanelViewHolder =
                new TikSimpleActionPanelAdapterDelegate.SimpleActionPanelViewHolder(inflater.inflate(R.layout.row_simple_action_panel, viewToAttachTo, false), inflater);
        actionPanelViewHolder.bindView(simpleActionPanel);

        return actionPanelViewHolder.itemView;
    }

    private static LinearLayout getViewForSelectItemListFormField(final TikSelectItemListFormField selectItemListFormField,
                                                                  final ViewGroup viewToAttachTo, final LayoutInflater inflater, final ITikImageLoader imageLoader) {
        // A vertical container created in code with match-parent width and wrap-content height.
        // The field receives the inflater and image loader, so it can inflate and fill its own
        // item rows into it.
        LinearLayout selectItemList = new LinearLayout(viewToAttachTo.getContext());
        selectItemList.setOrientation(LinearLayout.VERTICAL);
        selectItemList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selectItemListFormField.setView(selectItemList, inflater, imageLoader);
        return selectItemList;
    }


    /**
     * Implemented by the caller of createPopoverFormUI to learn when the drawer's cancel button
     * was tapped. It is called after the drawer has been asked to close.
     */
    public interface ITikCreateFormUiHelperCallback {

        void onCancelClicked();
    }
}
