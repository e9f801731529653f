/*
 * Shows the "add media" tiles of a media list, choosing TikAddMediaItem entries and binding them
 * by their type. Types 0, 1 and 2 show a text tile with the media_camera_add, media_video_add or
 * media_library_add icon, and a tap reports that type. Type 3 instead shows a container for the
 * last used media, read from TikMediaUtils on each bind, and a tap reports that media's content
 * URI and video flag. All clicks go to the listener given at construction.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.ui.R;
import com.tickaroo.ui.media.TikAddMediaItem;
import com.tickaroo.ui.media.TikIMediaScreenItem;
import com.tickaroo.ui.model.media.TikContentBitmap;
import com.tickaroo.ui.utils.TikMediaUtils;

import java.util.List;

public class TikAddMediaAdapterDelegate extends AbstractRowAdapterDelegate <TikIMediaScreenItem, TikIMediaScreenItem, TikAddMediaAdapterDelegate.AddMediaViewHolder>{

    /**
     * May be null; tiles are then drawn but no click listeners are attached.
     */
    private AddMediaAdapterDelegateListener listener;

    public TikAddMediaAdapterDelegate(Activity activity, AddMediaAdapterDelegateListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(TikIMediaScreenItem item, List<TikIMediaScreenItem> items, int position) {
        // Only these items reach onBindViewHolder, so the cast to TikAddMediaItem there is safe.
        return (item instanceof TikAddMediaItem);
    }

    @Override
    public AddMediaViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AddMediaViewHolder(inflater.inflate(R.layout.row_add_media_single, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikIMediaScreenItem item, AddMediaViewHolder viewHolder) {
        viewHolder.bindView((TikAddMediaItem) item, listener);
    }

    /**
     * onAddMediaItemClicked receives the tile's type (0, 1 or 2), and onUseLastItemClicked
     * receives the stored media's content URI and its isVideo flag as productVideo.
     */
    public static interface AddMediaAdapterDelegateListener{
        public void onAddMediaItemClicked(int type);

        void onUseLastItemClicked(String contentUri, boolean productVideo);
    }

    static class AddMediaViewHolder extends RecyclerView.ViewHolder{

        private TextView text;
        private TextView lastText;
        private ImageView lastUsedImage;
        private View lastContainer;
        private View lastVideoIcon;

        public AddMediaViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.row_add_media_text);
            lastText = (TextView) v.findViewById(R.id.row_media_last);
            lastUsedImage = (ImageView) v.findViewById(R.id.row_media_last_image);
            lastContainer = v.findViewById(R.id.row_media_last_container);
            lastVideoIcon = v.findViewById(R.id.row_media_last_video_icon);
        }

        /**
         * Both branches set the visibility of the two views, because a recycled holder may last
         * have shown the other kind of tile.
         */
        public void bindView(final TikAddMediaItem addMediaItem, final AddMediaAdapterDelegateListener listener) {
            // type 3: last used media
            if (addMediaItem.getType() == 3){
                lastContainer.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
                lastText.setText(addMediaItem.getText());
                // The lookup runs with the holder's context on every bind of a type 3 tile.
                final TikContentBitmap lastUsedMedia = TikMediaUtils.getLastUsedMedia(itemView.getContext());
                if (lastUsedMedia == null){
                    // With no stored media the container still shows the label, but the listener,
                    // image and video icon keep whatever an earlier bind left on them.
                    return;
                }
                if (listener != null){
                    // The lambda captures the media found at bind time, so a tap reports that
                    // media even if a newer one is stored later.
                    lastText.setOnClickListener(v -> listener.onUseLastItemClicked(lastUsedMedia.getContentUri(), lastUsedMedia.isVideo()));
                }
                // A null bitmap leaves the image view showing whatever it held before.
                if (lastUsedMedia.getBitmap() != null) {
                    lastUsedImage.setImageBitmap(lastUsedMedia.getBitmap());
                }
                if (lastUsedMedia.isVideo()){
                    lastVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    lastVideoIcon.setVisibility(View.GONE);
                }
            } else {
                lastContainer.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                text.setText(addMediaItem.getText());
                // A type outside 0 to 3 gets its text but keeps any compound drawable an earlier
                // bind set.
                if (addMediaItem.getType() == 0) {
                    text.setCompoundDrawablesWithIntrinsicBounds(null,
                            ContextCompat.getDrawable(
                                    itemView.getContext(), R.drawable.media_camera_add), null, null);
                } else if (addMediaItem.getType() == 1) {
                    text.setCompoundDrawablesWithIntrinsicBounds(null,
                            ContextCompat.getDrawable(
                                    itemView.getContext(), R.drawable.media_video_add), null, null);
                } else if (addMediaItem.getType() == 2) {
                    text.setCompoundDrawablesWithIntrinsicBounds(null,
                            ContextCompat.getDrawable(
                                    itemView.getContext(), R.drawable.media_library_add), null, null);
                }
                if (listener != null && addMediaItem.getType() != 3){
                    // The tap passes the tile's own type, so tapping a type 1 tile calls
                    // onAddMediaItemClicked(1).
                    text.setOnClickListener(v -> listener.onAddMediaItemClicked(addMediaItem.getType()));
                }
            }
        }
    }
}
