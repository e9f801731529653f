/*
 * Draws the small tick rows of the timing list and accepts only TikTimingListSmallItem entries.
 * Its holder puts the item's time string and seconds on the row view as tags. It then moves the
 * indicator's top margin so that rows whose seconds are a multiple of ten stand out.
 */
package com.tickaroo.rubik.mvp.form.timing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.timing.model.ITikTimingListItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingListSmallItem;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

public class TikTimingProgressAdapterDelegate extends AbstractRowAdapterDelegate<ITikTimingListItem, ITikTimingListItem, TikTimingProgressAdapterDelegate.TikTimingListViewHolder> {


    public TikTimingProgressAdapterDelegate(Activity activity) {
        super(activity);

    }

    @Override protected boolean isForViewType(ITikTimingListItem item, List<ITikTimingListItem> items, int position) {
        return item instanceof TikTimingListSmallItem;
    }

    @Override public TikTimingListViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TikTimingListViewHolder(inflater.inflate(R.layout.row_timing_small, parent, false));
    }

    @Override public void onBindViewHolder(ITikTimingListItem item, TikTimingListViewHolder viewHolder) {
        // This cast holds because isForViewType admits only small items.
        viewHolder.bindView((TikTimingListSmallItem) item);
    }

    public static class TikTimingListViewHolder extends RecyclerView.ViewHolder {

        private View indicator;
        /**
         * Top margins in pixels, worked out once per holder from 31dp and 28dp. The highlighted
         * margin is 3dp smaller, which lifts the indicator.
         */
        private int normalMargin = 0;
        private int highlightedMargin = 0;

        public TikTimingListViewHolder(View v) {
            super(v);
            indicator = v.findViewById(R.id.timing_progress_indicator);
            normalMargin = TikDimensionConverter.dpToPx(v.getContext(), 31);
            highlightedMargin = TikDimensionConverter.dpToPx(v.getContext(), 28);
        }

        public void bindView(TikTimingListSmallItem item) {
            // Keyed tags let the time and seconds be read back from the row view itself.
            itemView.setTag(R.id.tickaroo_timing_time_string, item.getTime());
            itemView.setTag(R.id.tickaroo_timing_seconds, item.getSeconds());

            // The indicator's parent must supply margin layout params, or this cast fails.
            // Example: 20 seconds is highlighted and gets 28dp, while 23 seconds gets 31dp.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.indicator.getLayoutParams();
            layoutParams.topMargin = item.isHighlighted() ? highlightedMargin : normalMargin;
        }
    }
}
