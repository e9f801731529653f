/*
 * Adds to the suggestion contract a settable flag that the suggestion row reads to choose between
 * its new-item and ordinary layouts.
 */
package com.tickaroo.rubik.mvp.form.autocomplete;

import com.tickaroo.apimodel.ISuggestionItem;

public interface ITikSuggestionItem extends ISuggestionItem {


    void setIsNewSuggestionItem(boolean isNewSuggestionItem);

    boolean isNewSuggestionItem();
}
