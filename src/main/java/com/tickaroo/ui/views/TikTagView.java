/*
 * A text view styled as a tag when constructed. setAction copies an action's title and selected
 * flag, so the view's selected state follows the action.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.ui.R;

/**
 * A tag (chip) that shows the title of a rubik menu action; a selected action shows selected.
 */
public class TikTagView extends AppCompatTextView {

    public TikTagView(Context context) {
        this(context, null);
    }

    public TikTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.rubik_tag_background);
        int h = getResources().getDimensionPixelSize(R.dimen.tags_minHorizontalSpacing);
        // Horizontal padding is twice the vertical, both taken from the same spacing dimension,
        // e.g. 4 px gives 8, 4, 8, 4.
        setPadding(h * 2, h, h * 2, h);
    }

    public void setAction(IRubikMenuAction action) {
        setText(action.getTitle());
        setSelected(action.getSelected());
    }
}
