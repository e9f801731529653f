/*
 * Shows a single line of text for media info rows in a media list. isForViewType claims only
 * TikMediaInfoItem instances, onCreateViewHolder inflates the info row, and onBindViewHolder
 * writes the item's info string into that row's text view.
 */
package com.tickaroo.ticker.write.adapter.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.ticker.write.R;
import com.tickaroo.ui.media.TikIMediaScreenItem;
import com.tickaroo.ui.media.TikMediaInfoItem;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

public class TikMediaInfoAdapterDelegate extends AbstractRowAdapterDelegate<TikIMediaScreenItem, TikIMediaScreenItem, TikMediaInfoAdapterDelegate.MediaInfoViewHolder> {


    public TikMediaInfoAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isForViewType(TikIMediaScreenItem item, List<TikIMediaScreenItem> items, int position) {
        // Matching by concrete class means the cast in onBindViewHolder cannot fail for rows this
        // delegate claimed.
        return item instanceof TikMediaInfoItem;
    }

    @Override public MediaInfoViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MediaInfoViewHolder(inflater.inflate(R.layout.row_media_info, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikIMediaScreenItem item,  MediaInfoViewHolder viewHolder) {
        viewHolder.bindView((TikMediaInfoItem) item);
    }

    static class MediaInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView info;


        public MediaInfoViewHolder(View v) {
            super(v);
            // The text view is looked up once here, so binding a recycled row only sets its text.
            info = (TextView) v.findViewById(R.id.row_media_info_text);
        }

        public void bindView(TikMediaInfoItem mediaInfoItem) {
            info.setText(mediaInfoItem.getInfo());
        }
    }
}
