/*
 * Holds a form's groups plus optional cancel and submit buttons, and fans lifecycle calls out to
 * them. onDestroyView reaches both buttons and every group, while disableInteraction and
 * allowInteraction reach only the groups.
 */
package com.tickaroo.rubik.mvp.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TikFormModel implements Serializable {

    private List<TikFormGroup> formGroups;
    private TikButton cancelButton;
    private TikButton submitButton;

    public TikFormModel() {
    }

    public TikFormModel(List<TikFormGroup> formGroups) {
        this.formGroups = formGroups;
    }

    public void setFormGroups(List<TikFormGroup> formGroups) {
        this.formGroups = formGroups;
    }

    public List<TikFormGroup> getFormGroups() {
        return formGroups;
    }

    public void addFormGroup(TikFormGroup formGroup) {
        // The group list is created on the first add; setFormGroups replaces it.
        if (formGroups == null) {
            formGroups = new ArrayList<>();
        }
        formGroups.add(formGroup);
    }

    public TikButton getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(TikButton cancelButton) {
        this.cancelButton = cancelButton;
    }

    public TikButton getSubmitButton() {
        return submitButton;
    }

    public void setSubmitButton(TikButton submitButton) {
        this.submitButton = submitButton;
    }

    public void onDestroyView() {
        // Buttons are released first, then each group, which in turn releases its own items; null
        // buttons or a null list are skipped.
        if (submitButton != null) {
            submitButton.onDestroyView();
        }
        if (cancelButton != null) {
            cancelButton.onDestroyView();
        }
        if (formGroups != null) {
            for (TikFormGroup formGroup : formGroups) {
                formGroup.onDestroyView();
            }
        }
    }

    public void disableInteraction() {
        // Buttons take no part in interaction toggling; each group passes the toggle on to its
        // items.
        if (formGroups != null) {
            for (TikFormGroup formGroup : formGroups) {
                formGroup.disableInteraction();
            }
        }
    }

    public void allowInteraction() {
        if (formGroups != null) {
            for (TikFormGroup formGroup : formGroups) {
                formGroup.allowInteraction();
            }
        }
    }
}
