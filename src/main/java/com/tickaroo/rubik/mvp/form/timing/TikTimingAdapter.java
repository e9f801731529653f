/*
 * Builds the timing list adapter by registering two row delegates under fixed view-type numbers:
 * one for small tick rows and one for rows that show a time label.
 */
package com.tickaroo.rubik.mvp.form.timing;

import android.app.Activity;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.tickaroo.rubik.mvp.form.timing.model.ITikTimingListItem;

import java.util.List;

public class TikTimingAdapter extends ListDelegationAdapter<List<ITikTimingListItem>> {

    private static final int VIEW_TYPE_SMALL = 100;
    public static final int VIEW_TYPE_WITH_TIME = 101;

    /**
     * Each delegate picks items by their concrete class, so every list item should be one of the
     * two row item types.
     */
    public TikTimingAdapter(Activity activity) {
        delegatesManager.addDelegate(VIEW_TYPE_SMALL, new TikTimingProgressAdapterDelegate(activity));
        delegatesManager.addDelegate(VIEW_TYPE_WITH_TIME, new TikTimingProgressWithTimeAdapterDelegate(activity));
    }
}
