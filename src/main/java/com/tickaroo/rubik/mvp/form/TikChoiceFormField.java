/*
 * Binds a form field whose value is the id of one suggestion item to a title view and a spinner
 * that lists the item titles. setViews builds the adapter, picks the starting value and installs
 * the selection listener. A user pick then flows through setValue to the delegate, while setValue
 * called from code moves the spinner without reporting a change. The wasDataUpdated flag, shared
 * by setValue and the listener, tells these two cases apart. updateChoices swaps the list and
 * refills the adapter only while views are bound, and onDestroyView drops every view reference.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.views.TikSpinner;

import java.util.ArrayList;
import java.util.List;

public class TikChoiceFormField extends TikFormField<String> implements IChoiceFormField {

    private LinearLayout ll;
    private AppCompatTextView title;
    private TikSpinner spinner;
    private ISuggestionList suggestionList;
    private Context context;
    private ArrayAdapter<String> spinnerAdapter;
    private String titleString;
    /**
     * Starts true so the selection callback caused by the first setSelection in setViews is
     * swallowed rather than reported as a user change; the listener clears it after every
     * callback.
     */
    private boolean wasDataUpdated = true;


    public TikChoiceFormField(IFormFieldGroup group, ChoiceFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        super(group, descriptor, delegate);
        suggestionList = descriptor.getChoices();
    }


    public void setViews(LinearLayout row, AppCompatTextView title1, TikSpinner spinner) {

        this.ll = row;
        this.title = title1;
        // A title handed to setTitle before the views existed wins over the descriptor title.
        if (TikStringUtils.isNotEmpty(titleString)) {
            title1.setText(titleString);
        } else {
            this.title.setText(descriptor.getTitle());
        }
        this.spinner = spinner;
        spinner.setEnabled(descriptor.isEnabled());
        // Adapter positions follow the suggestion item order, which getPositionForId and
        // getSelectedValueForPosition rely on.
        spinnerAdapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_list_item_1, getSpinnerList());
        this.spinner.setAdapter(spinnerAdapter);

        // The starting value falls back in order: the current value, then the descriptor default,
        // then the id of the first suggestion; it stays empty if the list has no items.
        if (TikStringUtils.isEmpty(value)) {
            value = descriptor.getDefaultValue();
            if (TikStringUtils.isEmpty(value)) {
                if (suggestionList != null && suggestionList.getItems() != null && suggestionList.getItems().length > 0) {
                    value = suggestionList.getItems()[0].get_id();
                }
            }
        }

        this.spinner.setSelection(getPositionForId(value));
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Only user-driven changes update the value and notify the delegate; because the
                // flag is reset on every callback, it suppresses at most one callback.
                if (!wasDataUpdated) {
                    setValue(getSelectedValueForPosition(pos));
                    delegate.formFieldValueChanged();
                }
                wasDataUpdated = false;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Kept for the Toast in setError, which therefore needs setViews to have run with a
        // non-null title view.
        if (title1 != null) {
            context = title1.getContext().getApplicationContext();
        }
    }

    @Override
    public void setTitle(String newTitle) {
        if (title != null) {
            title.setText(newTitle);
        } else {
            titleString = newTitle;
        }
    }

    private List<String> getSpinnerList() {
        return getSpinnerList(suggestionList);
    }

    private List<String> getSpinnerList(ISuggestionList list) {
        List<String> spinnerTitles = new ArrayList<>();
        if (list != null && list.getItems() != null) {
            ISuggestionItem[] items = list.getItems();
            for (ISuggestionItem suggestion : items) {
                spinnerTitles.add(suggestion.getTitle());
            }
        }
        return spinnerTitles;
    }

    /**
     * Linear search by id that returns 0 when the list is missing or no id matches; for example,
     * ids a, b, c give 1 for b and 0 for z.
     */
    private int getPositionForId(String id) {
        if (suggestionList == null || suggestionList.getItems() == null) {
            return 0;
        }
        ISuggestionItem[] items = suggestionList.getItems();
        int pos = 0;
        for (ISuggestionItem item : items) {
            if (item.get_id().equals(id)) {
                return pos;
            }
            pos++;

        }
        return 0;
    }

    private String getSelectedValueForPosition(int pos) {
        // A position at or past the end of the item array yields an empty id.
        if (pos < suggestionList.getItems().length) {
            return suggestionList.getItems()[pos].get_id();
        } else {
            return "";
        }
    }

    @Override
    public void setError(String errorMessage) {
        if (TikStringUtils.isNotEmpty(errorMessage)) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (ll != null) {
            if (visible) {
                ll.setVisibility(View.VISIBLE);
            } else {
                ll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        ll = null;
        title = null;
        if (spinner != null) {
            spinner.setEnabled(false);
        }
        spinner = null;
        context = null;
    }

    @Override
    public void updateChoices(ISuggestionList list) {
        // The adapter exists only once views are bound; the list is stored either way, so a later
        // setViews builds from it. The spinner selection is not matched to the current value here.
        if (ll != null) {
            spinnerAdapter.clear();
            spinnerAdapter.addAll(getSpinnerList(list));
            spinnerAdapter.notifyDataSetChanged();
        }
        suggestionList = list;
    }

    /**
     * Sets the flag before moving the spinner to a different position so the resulting selection
     * callback does not re-enter setValue or notify the delegate.
     */
    @Override
    public void setValue(String itemId) {
        super.setValue(itemId);
        if (spinner != null) {
            int pos = getPositionForId(itemId);
            // The flag is raised only when the position actually changes, since an unchanged
            // selection fires no callback and would leave the flag set to swallow the next user
            // pick.
            if (pos != spinner.getSelectedItemPosition()) {
                wasDataUpdated = true;
                spinner.setSelection(pos);
            }
        }
    }
}
