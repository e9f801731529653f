/*
 * Binds an autocomplete form field's views and keeps its selected ISuggestionItem value in step
 * with them. setViews wires an edit text, a suggestion RecyclerView and a clear button. Each text
 * change asks the IAutoCompleteFormFieldDelegate for suggestions, and the delegate answers through
 * updateAutoComplete, which fills the adapter. Picking an item, the plus button, Done/Next or
 * clearing sets the value and calls hideSearchUI. The isSearchUIVisible and ignoreNextFocusChange
 * flags are shared between the focus listener, the layout listener and showSearchUI/hideSearchUI.
 * setViews must run before the search UI is shown, and onDestroyView drops every view reference.
 */
package com.tickaroo.rubik.mvp.form;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.android.SuggestionItem;
import com.tickaroo.common.view.TikLockableScrollView;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.autocomplete.ITikSuggestionItem;
import com.tickaroo.rubik.mvp.form.autocomplete.TikSuggestionDelegate;
import com.tickaroo.rubik.mvp.form.autocomplete.TikSuggestionItem;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.display.TikDisplayUtils;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.views.TikViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * TIK representation of the autocomplete form field.
 * It performs the update of the UI {@link #updateAutoComplete(ISuggestionList)}
 * as well as updating the underlying model {@link #value} with the selected item
 * or the new items typed in
 *
 */
public class TikAutoCompleteFormField extends TikFormField<ISuggestionItem> implements IAutoCompleteFormField, TikSuggestionDelegate.ITikSuggestionDelegateCallback {

    /**
     * Container for the whole view
     */
    private View rootView;

    /**
     * Its height stays 0 while the search UI is hidden and is sized by hand to fill the space
     * above the keyboard while it is shown.
     */
    private RecyclerView searchSuggestionList;

    /**
     * Looked up in setViews; showSearchUI calls it without a null check, so setViews must have
     * found an edit text first.
     */
    private InputMethodManager inputMethodManager;

    /**
     * When this is a TikLockableScrollView, its scrolling is switched off while the search UI is
     * shown and back on when it is hidden.
     */
    private ScrollView scrollView;

    /**
     * Its measured height is subtracted from the suggestion list height, and its ancestors' tops
     * give the scroll offset in showSearchUI.
     */
    private View searchEditTextContainer;

    // Whether the ActionBar is hidden while the search UI is shown
    private boolean animateToolbar = false;

    /**
     * Hidden and shown again only when animateToolbar is true.
     */
    private ActionBar actionBar;

    private AppCompatEditText searchEditText;

    private TikAutoCompleteSuggestionListAdapter adapter;

    private AppCompatImageButton clearButton;

    /**
     * Holds a title passed to setTitle before setViews; setViews prefers it over the descriptor's
     * title.
     */
    private String title;

    /**
     * Remembers the last setVisible call so setViews can apply it once rootView exists.
     */
    private boolean isVisible = true;

    /**
     * The layout listener reads this to leave the list alone after hiding, and the focus listener
     * reads it to avoid showing the UI twice.
     */
    private boolean isSearchUIVisible = false;

    // Set when the search UI is shown, so the next focus change is skipped
    private boolean ignoreNextFocusChange = false;


    /**
     * Constructor
     *
     * @param descriptor    Descriptor
     * @param delegate      Delegate
     */
    public TikAutoCompleteFormField(IFormFieldGroup parent, AutoCompleteFieldDescriptor descriptor, IAutoCompleteFormFieldDelegate delegate) {
        // After construction value is never null: it is either the descriptor's default or an
        // empty SuggestionItem.
        super(parent, descriptor, delegate);
        if(descriptor != null && descriptor.getDefaultValue() != null) {
            this.value = descriptor.getDefaultValue();
        } else {
            this.value = new SuggestionItem();
        }
    }



    /**
     * Decides whether the toolbar should be animated or not. Useful for dialogs for example.
     *
     * @param animateToolbar True, toolbar will be animated, false if not
     */
    public void setAnimateToolbar(boolean animateToolbar) {
        this.animateToolbar = animateToolbar;
    }

    /**
     * Looks up children by resource id, then gives the edit text and the list generated ids, so
     * several autocomplete rows inflated from the same layout do not share ids.
     */
    public void setViews(LinearLayout autoCompleteRootView, ScrollView scrollView, ActionBar actionBar) {
        this.scrollView = scrollView;
        this.actionBar = actionBar;
        this.rootView = autoCompleteRootView;
        searchEditText = autoCompleteRootView.findViewById(R.id.row_form_autocomplete_edittext);
        searchEditText.setId(TikViewUtils.generateViewId());
        searchSuggestionList = autoCompleteRootView.findViewById(R.id.row_form_autocomplete_suggestion_list);
        searchSuggestionList.setId(TikViewUtils.generateViewId());
        clearButton = autoCompleteRootView.findViewById(R.id.row_form_autocomplete_clear);

        final TextView title = autoCompleteRootView.findViewById(R.id.row_form_autocomplete_edittext_title);
        searchEditTextContainer = autoCompleteRootView.findViewById(R.id.row_form_autocomplete_edittext_container);

        // The title view is optional, and a title stored by setTitle wins over the descriptor's.
        if(title != null) {
            if (TikStringUtils.isNotEmpty(this.title)) {
                title.setText(this.title);
            } else {
                title.setText(descriptor.getTitle());
            }
        }

        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setColorFilter(ContextCompat.getColor(clearButton.getContext(), R.color.tickaroo_corporate_orange));
            clearButton.setOnClickListener(v -> {
                // For a deletable field setValue(null) turns into a fresh empty SuggestionItem;
                // otherwise the field goes back to the descriptor's default.
                setValue(getDescriptor().isDeletable() ? null : getDescriptor().getDefaultValue());
                delegate.formFieldValueChanged();
                hideSearchUI();
            });
        }

        // The list's context is cast to Activity, so these views must be inflated with an Activity
        // context.
        if (searchSuggestionList != null) {
            searchSuggestionList.setHasFixedSize(true);
            searchSuggestionList.setNestedScrollingEnabled(false);
            adapter = new TikAutoCompleteSuggestionListAdapter((Activity) searchSuggestionList.getContext(), TikAutoCompleteFormField.this);
            searchSuggestionList.setAdapter(adapter);
            searchSuggestionList.setLayoutManager(new LinearLayoutManager(searchSuggestionList.getContext()));
        }

        // A title the utility reports as empty is replaced by "", so setText and isSameValue get a
        // non-null title.
        if(value != null && TikStringUtils.isEmpty(value.getTitle())) {
            value.setTitle("");
        }

        if (searchEditText != null) {
            inputMethodManager = (InputMethodManager) searchEditText.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if(value != null) {
                searchEditText.setText(value.getTitle());
            }
            searchEditText.setHint(descriptor.getAltText());

            // Required fields get the primary color for the hint and underline tint; optional ones
            // get the light and content text colors.
            if(descriptor.isRequired()) {
                searchEditText.setHintTextColor(ContextCompat.getColor(searchEditText.getContext(), R.color.tickaroo_reporter_primary_color));
                ViewCompat.setBackgroundTintList(searchEditText, ColorStateList.valueOf(ContextCompat.getColor(rootView.getContext(), R.color.tickaroo_reporter_primary_color)));
            } else {
                searchEditText.setHintTextColor(ContextCompat.getColor(searchEditText.getContext(), R.color.textColor_light));
                ViewCompat.setBackgroundTintList(searchEditText, ColorStateList.valueOf(ContextCompat.getColor(rootView.getContext(), R.color.textColor_content)));
            }

            searchEditText.setEnabled(descriptor.isEnabled());

            // With allowCreate, the typed text becomes the value's title and goes through
            // onSuggestionItemClicked, which notifies the delegate and hides the UI. Without it,
            // setText("") makes the watcher replace value with an empty-titled item (unless its
            // title was already ""). Returning true consumes the action.
            searchEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    if(((AutoCompleteFieldDescriptor) descriptor).allowCreate()) {
                        value.setTitle((searchEditText.getText() != null ? searchEditText.getText().toString() : ""));
                        onSuggestionItemClicked(new TikSuggestionItem(value));
                    } else {
                        // Reset EditText
                        searchEditText.setText("");
                        hideSearchUI();
                    }
                    return true;
                }
                return false;
            });

            searchEditText.setOnClickListener(v -> showSearchUI());
            searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
                // showSearchUI sets this flag before it requests focus itself, so the focus event
                // that follows is swallowed instead of reopening or closing the UI.
                if (ignoreNextFocusChange) {
                    ignoreNextFocusChange = false;
                    return;
                }

                if (!hasFocus) {
                    hideSearchUI();
                } else {
                    if (!isSearchUIVisible) {
                        showSearchUI();
                    }
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Empty
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty
                }

                // Every edit requests suggestions for the full text. If the text no longer equals
                // the value's title, value becomes a new item with just that title, so a picked
                // item's other data is dropped. When hideSearchUI or setValue writes back the same
                // title, the item is kept.
                @Override
                public void afterTextChanged(Editable s) {
                    ((IAutoCompleteFormFieldDelegate)delegate).requestAutoCompleteUpdate(s.toString());

                    if(!isSameValue(value, s.toString())) {
                        value = new SuggestionItem();
                        value.setTitle(s.toString());
                    }
                }
            });
        }

        // On bind the list is collapsed to height 0 unless the search UI is already open.
        if(!isSearchUIVisible) {
            hideSearchUI();
        }

        setVisible(isVisible);
        // Applied after setVisible; a null descriptor counts as enabled here.
        searchEditText.setEnabled(descriptor == null || descriptor.isEnabled());
    }

    /**
     * False for a null value or null title; the comparison is exact, with no trimming.
     */
    private boolean isSameValue(ISuggestionItem value, String text) {
        return value != null && value.getTitle() != null && value.getTitle().equals(text);
    }

    @Override
    public void setTitle(String titleText) {
        // Once views are bound, the title view is changed directly and nothing is stored; before
        // that, the text is kept for setViews.
        if(rootView != null) {
            final TextView title = rootView.findViewById(R.id.row_form_autocomplete_edittext_title);
            title.setText(titleText);
        } else {
            this.title = titleText;
        }
    }

    private void showSearchUI() {
        isSearchUIVisible = true;

        // The requestFocus calls below raise a focus change that the focus listener must skip.
        ignoreNextFocusChange = true;

        if (animateToolbar && actionBar != null) {
            actionBar.hide();
        }

        // Asks for suggestions for the current title so the list is filled as soon as it opens.
        if(value != null) {
            ((IAutoCompleteFormFieldDelegate)delegate).requestAutoCompleteUpdate(value.getTitle());
        }

        if (scrollView != null && scrollView instanceof TikLockableScrollView) {
            ((TikLockableScrollView)scrollView).setScrollingEnabled(false);
        }


        searchSuggestionList.requestFocus();
        // hideSearchUI makes the edit text non-focusable, so focusability is restored before focus
        // is requested.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();

        searchEditText.setOnKeyListener(
                (v, keyCode, event) -> {
                    // Back is handled on key-up and consumed, closing the search UI instead of
                    // leaving the screen; hideSearchUI removes this listener.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                hideSearchUI();
                                return true;
                            default:break;
                        }
                    }
                    return false;
                });

        inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);

        // The suggestion list height is set by hand so that it fills the space above the keyboard
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if(scrollView==null) {
                return;
            }
            // The space the scroll view does not cover, which with adjust-resize includes the
            // keyboard. For example, a display of 2000px, scroll view diff 900 and container 150
            // give a list height of 2000 - 150 - 900 = 950.
            int scrollViewDiff = scrollView.getRootView().getHeight() - scrollView.getHeight();
            // Layouts while the search UI is hidden keep the 0 height set by hideSearchUI.
            if(!isSearchUIVisible) return;

            int newHeight = TikDisplayUtils.getDisplayHeight(searchSuggestionList.getContext()) - searchEditTextContainer.getMeasuredHeight() - scrollViewDiff;
            // The height is only written when it changes, so the requestLayout calls do not keep
            // firing new global layouts with the same value.
            if(searchSuggestionList.getLayoutParams().height != newHeight ) {
                searchSuggestionList.getLayoutParams().height = newHeight;
                searchSuggestionList.requestLayout();
                // The parent and grandparent are relaid out so the new list height takes effect.
                if(searchSuggestionList.getParent() instanceof View) {
                    searchSuggestionList.getParent().requestLayout();
                }
                if(searchSuggestionList.getParent().getParent() instanceof View) {
                    searchSuggestionList.getParent().getParent().requestLayout();
                }
            }
        });
        // Runs 100ms later, after the layout settles. getTop is relative to each view's own
        // parent, so offset is the largest single top among up to seven ancestors, not their sum.
        // For example, tops 0, 120 and 640 give 640; with 8dp = 16px the view scrolls to 624.
        scrollView.postDelayed(() -> {
            if(searchEditTextContainer==null) {
                return;
            }
            View tmp = searchEditTextContainer;
            int offset = 0;
            for(int i=0; i< 7; i++) {
                if(tmp.getParent() instanceof ViewGroup)    {
                    if(((ViewGroup) tmp.getParent()).getTop() > offset) {
                        offset = ((ViewGroup) tmp.getParent()).getTop();
                    }
                }
                if(tmp.getParent() instanceof View) {
                    tmp = (View)tmp.getParent();
                } else {
                    break;
                }
            }
            scrollView.smoothScrollTo(0, offset - TikDimensionConverter.dpToPx(scrollView.getContext(), 8));

        }, 100);


        // Adjust-resize shrinks the window for the keyboard, which is what makes scrollViewDiff
        // include it. A wrapped context is unwrapped once and its base cast to Activity.
        Context context = searchEditText.getContext();
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            ((Activity) baseContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // The clear button is visible only while searching; hideSearchUI sets it to GONE.
        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideSearchUI() {
        isSearchUIVisible = false;
        if (searchSuggestionList != null) {
            // A height of 0 collapses the list while keeping it in the layout.
            searchSuggestionList.getLayoutParams().height = 0;
            searchSuggestionList.requestLayout();

            if(value != null) {
                // Writing the title back goes through the watcher: the title matches, so the value
                // is kept, and one more suggestion request is sent.
                searchEditText.setText(value.getTitle());
            }

            if (animateToolbar && actionBar != null) {
                actionBar.show();
            }

            if (scrollView != null && scrollView instanceof TikLockableScrollView) {
                ((TikLockableScrollView)scrollView).setScrollingEnabled(true);
                // After 100ms the scroll returns to 8dp above the container's grandparent, which
                // is cast to LinearLayout and so must be one.
                scrollView.postDelayed(() -> {
                    if(scrollView == null || searchEditTextContainer == null) {
                        return;
                    }
                    scrollView.smoothScrollTo(0, ((LinearLayout)searchEditTextContainer.getParent().getParent()).getTop() - TikDimensionConverter.dpToPx(scrollView.getContext(), 8));
                }, 100);
            }

            searchEditText.setOnKeyListener(null);
            // Making the edit text non-focusable lets it give up focus; a click calls
            // showSearchUI, which makes it focusable again.
            searchEditText.setFocusable(false);
            searchEditText.setFocusableInTouchMode(false);
            InputMethodManager imm = (InputMethodManager) searchSuggestionList.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
    }

    public AutoCompleteFieldDescriptor getDescriptor() {
        return (AutoCompleteFieldDescriptor)descriptor;
    }

    /**
     * Called back by the delegate after requestAutoCompleteUpdate; it replaces all adapter items,
     * so setViews must have created the adapter.
     */
    @Override
    public void updateAutoComplete(ISuggestionList suggestionList) {
        adapter.setItems(buildSuggestionItems(suggestionList));
        adapter.notifyDataSetChanged();
    }

    /**
     * Build suggestion items
     * @param finalSuggestionList List of {@link ISuggestionItem}s
     * @return List of {@link ITikSuggestionItem}s
     */
    private List<ITikSuggestionItem> buildSuggestionItems(final ISuggestionList finalSuggestionList) {
        // Given suggestions Berlin and Bern, typed text "Ber" and allowCreate, the result is
        // Berlin, Bern and a new item titled "Ber". The new item is added only when the text is
        // non-empty and matches no suggestion.
        final List<ITikSuggestionItem> suggestionItems =  new ArrayList<>();
        final AutoCompleteFieldDescriptor descriptor = (AutoCompleteFieldDescriptor)this.descriptor;

        // First add all the suggestions given
        if(finalSuggestionList != null && finalSuggestionList.getItems() != null) {
            for (final ISuggestionItem item : finalSuggestionList.getItems()) {
                suggestionItems.add(new TikSuggestionItem(item));
            }
        }

        // Then if it is allowed, we add the plus-Button
        if (descriptor.allowCreate()) {
            if (searchEditText != null && searchEditText.getText() != null && TikStringUtils.isNotEmpty(searchEditText.getText().toString())) {
                // The lookup trims the typed text, so "Bern " matches Bern and adds no new item. A
                // new item keeps the untrimmed text as its title.
                if(entryAlreadyExists(searchEditText.getText().toString(), finalSuggestionList) == null) {
                    ISuggestionItem currentSuggestionItem = new SuggestionItem();
                    currentSuggestionItem.setTitle(searchEditText.getText().toString());
                    TikSuggestionItem item = new TikSuggestionItem(currentSuggestionItem);
                    item.setIsNewSuggestionItem(true);
                    suggestionItems.add(item);
                }
            }
        }
        return suggestionItems;
    }

    /**
     * Checks whether an entry already exists
     *
     * @param title                 Title to check
     * @param finalSuggestionList   List to search in
     * @return {@link ISuggestionItem}, if present, null if not
     */
    private ISuggestionItem entryAlreadyExists(String title, final ISuggestionList finalSuggestionList) {
        if(finalSuggestionList != null && finalSuggestionList.getItems() != null) {
            for (final ISuggestionItem item : finalSuggestionList.getItems()) {
                // The first item whose title equals the trimmed text wins; case and the item's own
                // spacing must match exactly.
                if(item.getTitle().equals(title.trim())) return item;
            }
        }
        return null;
    }

    @Override
    public void setError(String errorMessage) {
        // An empty message leaves the field as it is; otherwise the error is shown on the edit
        // text and as a toast.
        if (TikStringUtils.isNotEmpty(errorMessage)) {
            if (searchEditText != null) {
                searchEditText.setError(errorMessage);
                showToastError(errorMessage, searchEditText.getContext());
                scrollToErrorMessage();
            }
        }
    }

    private void scrollToErrorMessage() {
        // Intentionally empty
    }

    @Override
    public void setVisible(boolean visible) {
        // Stored before the null check so a call made before setViews still takes effect there.
        isVisible = visible;
        if(visible) {
            if(rootView != null) {
                rootView.setVisibility(View.VISIBLE);
            }
        } else {
            if(rootView != null) {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Disables the views and drops references so the field can outlive them; setViews rebinds
        // new ones.
        if(searchEditTextContainer != null) {
            searchEditTextContainer.setEnabled(false);
        }
        searchEditTextContainer = null;
        if(searchEditText != null) {
            searchEditText.setEnabled(false);
        }
        searchEditText = null;
        if(searchSuggestionList != null) {
            searchSuggestionList.removeAllViews();
        }
        searchSuggestionList = null;
        actionBar = null;
        scrollView = null;
        rootView = null;
        if(clearButton != null) {
            clearButton.setClickable(false);
        }
        clearButton = null;

    }

    // ITikSuggestionDelegateCallback
    @Override
    public void onSuggestionItemClicked(ITikSuggestionItem suggestionItem) {
        // The wrapper item becomes the value; hideSearchUI then writes its title into the edit
        // text.
        value = suggestionItem;
        this.delegate.formFieldValueChanged();
        // We can immediately hide the searchUI when clicked on an item
        hideSearchUI();
    }

    @Override
    public void onPlusButtonClicked(ITikSuggestionItem suggestionItem) {
        // Unlike a normal pick, this asks the delegate to create an entry instead of calling
        // formFieldValueChanged.
        this.value = suggestionItem;
        ((IAutoCompleteFormFieldDelegate)this.delegate).create();
        // We can immediately hide the searchUI when clicked on plus button
        hideSearchUI();
    }

    @Override
    public void setValue(ISuggestionItem value) {
        // Null becomes an empty item, so value never becomes null.
        if(value == null) {
            value = new SuggestionItem();
        }
        super.setValue(value);
        // Displaying new value in search edit text
        if(searchEditText != null) {
            // Setting the text fires the watcher, which keeps this value since its title matches
            // and sends a suggestion request.
            searchEditText.setText(value.getTitle());
        }
    }

    @Override
    public ISuggestionItem getValue() {
        return super.getValue();
    }


    // Adapter for displaying suggestions in RecyclerView
    class TikAutoCompleteSuggestionListAdapter extends ListDelegationAdapter<List<ITikSuggestionItem>> {
        /**
         * Registers a single TikSuggestionDelegate with this field as its callback, so
         * onSuggestionItemClicked and onPlusButtonClicked are called on the field.
         */
        TikAutoCompleteSuggestionListAdapter(Activity activity, TikSuggestionDelegate.ITikSuggestionDelegateCallback iSuggestionDelegateCallback) {
            delegatesManager.addDelegate(new TikSuggestionDelegate(activity, iSuggestionDelegateCallback));
        }
    };
}
