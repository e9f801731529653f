/*
 * Wraps a menu item used as a form's submit action. The title is fixed at construction,
 * setMenuItem attaches the menu item later, and visibility changes reach the item only while one
 * is attached.
 */
package com.tickaroo.rubik.mvp.form;

import android.view.MenuItem;

import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

public class TikSubmitButtonFormField implements IFormElement, ITikFormItem {

    private MenuItem menuItem;
    private String title;
    private IFormFieldGroup group;

    public TikSubmitButtonFormField(IFormFieldGroup group, String title) {
        this.title = title;
        this.group = group;
    }

    @Override
    public void onDestroyView() {
        // Detaches the click listener before dropping the reference, so the menu item no longer
        // calls back into the form.
        if (menuItem != null) {
            menuItem.setCheckable(false);
            menuItem.setOnMenuItemClickListener(null);
        }
        menuItem = null;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setVisible(boolean visible) {
        if(menuItem != null){
            menuItem.setVisible(visible);
        }
    }
}
