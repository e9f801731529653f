/*
 * Horizontal row of four media cells inflated once, in init, from a fixed layout. Each cell is
 * found through an id name built from the base name and its index. The inherited bind shows one
 * cell per item up to four and hides the rest. Unlike the medium row, the overflow badge on the
 * fourth cell also counts items received beyond the four cells shown.
 */
package com.tickaroo.ui.views.media.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tickaroo.ui.R;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

public class TikMediaRowSimple extends TikMediaBaseRow {

    public TikMediaRowSimple(Context context) {
        super(context);
        init();
    }

    public TikMediaRowSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikMediaRowSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TikMediaRowSimple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected int getLayoutRessource() {
        return R.layout.row_media_simple;
    }

    /**
     * Example: 6 items with a more count of 2 give 2 + (6 − 4), so the fourth cell shows "+4".
     * With fewer than 4 items the last-cell branch in bind never runs, so a negative result is not
     * used.
     */
    @Override
    protected int getPlusDifference(int length) {
        return length - getMediaViewMaxCount();
    }

    @Override
    protected void init() {
        super.init();
        // Must be created before the lookup loop; its length sets how many cells bind walks.
        mediaViews = new TikAbsMediaView[getMediaViewMaxCount()];
        LayoutInflater.from(getContext()).inflate(getLayoutRessource(), this, true);
        for (int i = 0; i < getMediaViewMaxCount(); i++)
        {  //get the media view with id row_media_simple_media_(i)
            // Example: index 0 becomes "row_media_simple_media_0", which is resolved at run time
            // in this app's package.
            mediaViews[i] = (TikAbsMediaView) findViewById(findRessourceByString(getViewId(i))); // IDs der MediaViews
        }
    }

    @Override
    protected int getLayoutOrientation() {
        return LinearLayout.HORIZONTAL;
    }

    @Override
    protected int getMediaViewMaxCount() {
        return 4;
    }

    @Override
    protected String getViewBaseName() {
        return "row_media_simple_"; // Basis-View-id
    }


}
