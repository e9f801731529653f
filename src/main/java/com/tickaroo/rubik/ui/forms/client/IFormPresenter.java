package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.ui.IPresenter;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;

/**
 * Defines everything which is needed to display a rubik form.
 * <p>
 * A rubik form consists of several groups. A group combines related fields. When a rubik form is constructed, all form groups as well as the fields they contain are passed to this interface
 * before anything is displayed.
 */
@JsType
public interface IFormPresenter extends IPresenter {

    /**
     * Call before you create any {@link IFormFieldGroup}s.
     */
    void willCreateForm();

    /**
     * Create a new group within a rubik form.
     */
    IFormFieldGroup createFormGroup(FormFieldGroupDescriptor descriptor);

    /**
     * Call after you created all fields, buttons and filled the groups with the respective data.
     */
    void didCreateForm();

    /**
     * Buttons are returned as plain IFormElement, so only visibility can be changed afterwards.
     */
    IFormElement createSubmitButton(String title);

    /**
     * Like the submit button, only visibility can be changed on the returned element.
     */
    IFormElement createCancelButton(String title);

    /**
     * Insert a new form group after the given, already existing group id. If the given id cannot be found, it will be added as last group.
     */
    IFormFieldGroup insertFormGroup(String previousGroupId, FormFieldGroupDescriptor descriptor);

    /**
     * Remove a previously displayed rubik form group.
     */
    IFormFieldGroup removeFormGroup(String id);

    /**
     * Call before updating the group or it's fields
     */
    void willUpdateForm();

    /**
     * Call after finished updating the group and it's fields
     */
    void didUpdateForm();

    /**
     * Call when the form was successfully submitted
     */
    void didFinishForm(IAbstractRef ref);

    /**
     * Text and location elements are created inside a group passed in, so that group must exist
     * first.
     */
    ITextParagraphElement createTextParagraph(IFormFieldGroup group, FormTextParagraphDescriptor descriptor);
    /**
     * The returned element is refreshed later through updateValue rather than being rebuilt.
     */
    ILocationPreviewElement createLocationPreview(IFormFieldGroup group, FormLocationPreviewDescriptor descriptor);

    /**
     * Unlike submit and cancel buttons, this button belongs to a group and reports presses to its
     * delegate.
     */
    IFormElement createFormButton(IFormFieldGroup group, FormButtonDescriptor descriptor, IFormButtonDelegate delegate);
}
