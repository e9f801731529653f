/*
 * Vertical row of four media cells inflated once, in init, from a fixed layout. Each cell is found
 * by building an id name from the base name plus its index and resolving that name at run time.
 * The inherited bind then shows one cell per item up to four and hides the rest. The fourth cell
 * shows the row's more count unchanged, because the plus difference is zero.
 */
package com.tickaroo.ui.views.media.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tickaroo.ui.R;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

/**
 * Die Zeile schrumpft in höhe und Breite, je nachdem mehr Bilder vorhanden sind.
 */
public class TikMediaRowDynamicMedium extends TikMediaBaseRow {

    public TikMediaRowDynamicMedium(Context context) {
        super(context);
        init();
    }

    public TikMediaRowDynamicMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikMediaRowDynamicMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TikMediaRowDynamicMedium(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected int getLayoutRessource() {
        return R.layout.row_media_dynamicmedium;
    }

    @Override
    protected void init() {
        super.init();
        // The array must exist before the loop fills it; the inherited bind indexes it from 0 to
        // 3.
        mediaViews = new TikAbsMediaView[getMediaViewMaxCount()];
        LayoutInflater.from(getContext()).inflate(getLayoutRessource(), this, true);
        for (int i = 0; i < getMediaViewMaxCount(); i++)
        {  //get the media view with id row_media_dynamicmedium_media_(i)
            // Example: index 2 becomes "row_media_dynamicmedium_media_2", which getIdentifier
            // turns into an id in this app's package.
            mediaViews[i] = (TikAbsMediaView) findViewById(findRessourceByString(getViewId(i))); //IDs der MediaViews
        }
    }

    @Override
    protected int getLayoutOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected int getMediaViewMaxCount() {
        return 4;
    }

    @Override
    protected String getViewBaseName() {
        return "row_media_dynamicmedium_"; // IDs der MediaViews

    }

    @Override
    protected int getPlusDifference(int length) {
        // Items beyond the four cells are not added, so the badge shows only the row's own more
        // count.
        return 0;
    }
}
