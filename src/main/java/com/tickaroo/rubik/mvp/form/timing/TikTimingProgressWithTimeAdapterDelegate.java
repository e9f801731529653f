/*
 * Draws the timing rows that show a time label and accepts only TikTimingListWithTimeItem entries.
 * The holder tags the row view with the time and seconds under the same ids the small rows use. It
 * then sets the label text and picks the text size from how the time string ends.
 */
package com.tickaroo.rubik.mvp.form.timing;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.timing.model.ITikTimingListItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingListWithTimeItem;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

public class TikTimingProgressWithTimeAdapterDelegate extends AbstractRowAdapterDelegate<ITikTimingListItem, ITikTimingListItem, TikTimingProgressWithTimeAdapterDelegate.TikTimingWithTimeListViewHolder> {


    public TikTimingProgressWithTimeAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override protected boolean isForViewType(ITikTimingListItem item, List<ITikTimingListItem> items, int position) {
        return item instanceof TikTimingListWithTimeItem;
    }

    @Override public TikTimingWithTimeListViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TikTimingWithTimeListViewHolder(inflater.inflate(R.layout.row_timing_with_time, parent, false));
    }

    @Override public void onBindViewHolder(ITikTimingListItem item, TikTimingWithTimeListViewHolder viewHolder) {
        // This cast holds because isForViewType admits only items that carry a time label.
        viewHolder.bindView((TikTimingListWithTimeItem) item);
    }

    static class TikTimingWithTimeListViewHolder extends RecyclerView.ViewHolder {

        private TextView time;

        public TikTimingWithTimeListViewHolder(View v) {
            super(v);
            this.time = v.findViewById(R.id.timing_progress_time);

        }

        public void bindView(TikTimingListWithTimeItem item) {
            // The tag ids are the same as those of the small rows, so any row of the list answers
            // the same lookups.
            itemView.setTag(R.id.tickaroo_timing_time_string, item.getTime());
            itemView.setTag(R.id.tickaroo_timing_seconds, item.getSeconds());
            this.time.setText(item.getTime());
            // The time must not be null. A label ending in "00" gets 12sp and any other gets 10sp;
            // for example "2:00" is drawn at 12sp and "2:30" at 10sp.
            if (item.getTime().endsWith("00")) {
                this.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                this.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            }
        }
    }
}
