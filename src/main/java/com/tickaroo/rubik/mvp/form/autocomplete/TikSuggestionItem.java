/*
 * Copies the title, subtitle, id and type of any suggestion into the concrete model class. It also
 * holds the mutable new-item flag that the suggestion row checks when it binds.
 */
package com.tickaroo.rubik.mvp.form.autocomplete;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.android.SuggestionItem;

import java.util.Map;

public class TikSuggestionItem extends SuggestionItem implements ITikSuggestionItem {

    /**
     * Starts false, so a copied suggestion shows as an ordinary row until the flag is set.
     */
    private boolean isNewSuggestionItem;

    public TikSuggestionItem(ISuggestionItem suggestionItem) {
        this.title = suggestionItem.getTitle();
        this.subtitle = suggestionItem.getSubtitle();
        this._id = suggestionItem.get_id();
        this._type = suggestionItem.get_type();
    }

    @Override
    public void setIsNewSuggestionItem(boolean isNewSuggestionItem) {
        this.isNewSuggestionItem = isNewSuggestionItem;
    }

    @Override
    public boolean isNewSuggestionItem() {
        return this.isNewSuggestionItem;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        return null;
    }
}
