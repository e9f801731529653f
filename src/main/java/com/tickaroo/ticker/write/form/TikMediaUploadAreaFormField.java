/*
 * Backs a media upload form field with a RecyclerView adapter whose rows are add-media cards, one
 * row per media item, and an info row when there is no media. setDescriptor and setValue update a
 * count label, push the value to the callback and rebuild the rows. Added media is forwarded to
 * the delegate, and tapping a media row opens a popup of its menu actions, whose choice goes back
 * through the callback. setDescriptor must run before any rebuild, since building reads titles
 * from the descriptor.
 */
package com.tickaroo.ticker.write.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.onair.utils.TikCameraUtils;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;
import com.tickaroo.ticker.write.adapter.delegates.TikMediaInfoAdapterDelegate;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.media.TikAddMediaItem;
import com.tickaroo.ui.media.TikIMediaScreenItem;
import com.tickaroo.ui.media.TikMediaInfoItem;
import com.tickaroo.ui.media.TikMediaItem;
import com.tickaroo.ui.recyclerview.delegates.TikAddMediaAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.TikMediaItemAdapterDelegate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ticker specific implementation of the {@link com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField} that uses RecyclerView to render the media items and the
 * add item cards
 *
 */
public class TikMediaUploadAreaFormField extends ListDelegationAdapter<List<TikIMediaScreenItem>> implements
        IMediaUploadAreaFormField, TikMediaItemAdapterDelegate.MediaItemAdapterDelegateListener {

    /**
     * setMediaData receives every new value with the current delegate and descriptor, and
     * triggerRubikAction runs a chosen menu action.
     */
    public interface MediaUploadAreaFormFieldCallback {
        void setMediaData(IRowMediaItem[] mediaItems, IMediaUploadAreaFormFieldDelegate delegate, MediaUploadAreaFormFieldDescriptor descriptor);
        void triggerRubikAction(IRubikAction action);
    }

    private static String KEY_ACTION = "key_action";

    /**
     * Row count after the last rebuild, used to choose between a full refresh and a range refresh.
     */
    private int prevItemCount = 0;
    private Context context;
    private RecyclerView recyclerView;
    private TextView mediaItemCount;
    private MediaUploadAreaFormFieldCallback callback;

    private IRowMediaItem[] mediaItems;
    private IMediaUploadAreaFormFieldDelegate delegate;
    private MediaUploadAreaFormFieldDescriptor descriptor;


    public TikMediaUploadAreaFormField(Activity activity, RecyclerView recyclerView, TextView mediaItemCount, TikAddMediaAdapterDelegate
            .AddMediaAdapterDelegateListener listener,
            MediaUploadAreaFormFieldCallback callback, ITikImageLoader tikImageLoader) {
        super();
        // The application context is used for toasts, camera and permission checks and icon
        // loading.
        context = activity.getApplicationContext();
        this.mediaItemCount = mediaItemCount;
        this.callback = callback;
        this.recyclerView = recyclerView;
        // The info delegate is registered under the fixed view type 99, while the other two get
        // types assigned by the delegates manager.
        delegatesManager.addDelegate(99, new TikMediaInfoAdapterDelegate(activity));
        delegatesManager.addDelegate(new TikAddMediaAdapterDelegate(activity, listener));
        delegatesManager.addDelegate(new TikMediaItemAdapterDelegate(activity, tikImageLoader, this));
    }

    public void setDelegate(IMediaUploadAreaFormFieldDelegate delegate) {
        this.delegate = delegate;
        // Links both ways so the delegate can call back into this field, which means the delegate
        // must not be null.
        this.delegate.setFormField(this);
    }

    public void setDescriptor(MediaUploadAreaFormFieldDescriptor descriptor) {
        this.descriptor = descriptor;
        // The descriptor is assigned before setValue because the rebuild reads card titles and alt
        // text from it.
        setValue(descriptor.getDefaultValue());
    }

    @Override
    public void setValue(IRowMediaItem[] value) {
        this.mediaItems = value;
        if (callback != null) {
            // The callback receives every value, including null, together with the delegate and
            // descriptor current at this moment.
            callback.setMediaData(mediaItems, delegate, descriptor);
        }
        // The count label is hidden for null or empty input and otherwise shows the length, e.g.
        // three items show 3.
        if (value == null || value.length == 0) {
            mediaItemCount.setVisibility(View.GONE);
        } else {
            mediaItemCount.setVisibility(View.VISIBLE);
            mediaItemCount.setText(String.valueOf(value.length));
        }
        buildMediaScreenItems();
    }

    @Override
    public IRowMediaItem[] getValue() {
        return this.mediaItems;
    }

    @Override
    public void setError(String error) {
        // Null or empty errors are ignored; others are shown as a long toast and not kept on the
        // field.
        if (TikStringUtils.isNotEmpty(error)) {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the list's space in the layout, unlike GONE.
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    private void buildMediaScreenItems() {
        int addMenuItemCount = 0;
        // The same list is cleared and refilled so the adapter keeps its reference to it.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        // Cards are added in a fixed order with codes 0 to 3. Camera cards are added only when a
        // camera exists, and library cards only when storage read permission is granted.
        // addMenuItemCount counts how many cards were added.
        if(TikCameraUtils.hasCamera(context)) {
            items.add(new TikAddMediaItem(descriptor.getUseImageTitle(), 0));
            items.add(new TikAddMediaItem(descriptor.getUseVideoTitle(), 1));
            addMenuItemCount += 2;
        }
        if(RxPermissions.getInstance(context).isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
            items.add(new TikAddMediaItem(descriptor.getUseLibraryTitle(), 2));
            addMenuItemCount += 1;
        }
        if(RxPermissions.getInstance(context).isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
            items.add(new TikAddMediaItem(descriptor.getUseLatestTitle(), 3));
            addMenuItemCount += 1;
        }
        if (mediaItems != null && mediaItems.length > 0) {
            for (IRowMediaItem mediaItem : mediaItems) {
                items.add(new TikMediaItem(mediaItem));
            }
        }

        // An info row with the descriptor's alt text stands in for an empty media list.
        if (mediaItems == null || mediaItems.length == 0) {
            items.add(new TikMediaInfoItem(descriptor.getAltText()));
        }

        final int size = items.size();
        // If the row count changed, everything is refreshed; otherwise only the rows after the add
        // cards are. Example: with a camera and the permission granted there are 4 cards, and with
        // 3 media items the size is 7. If the size was 7 before as well, notifyItemRangeChanged(4,
        // 3) refreshes positions 4 to 6.
        if (prevItemCount != size) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(addMenuItemCount, size - addMenuItemCount);
        }

        prevItemCount = size;
    }

    public void addVideo(String assetUrl, String credit, String source) {
        // Nothing is forwarded before a delegate is set, or for a null or empty URL.
        if (delegate != null && TikStringUtils.isNotEmpty(assetUrl)) {
            delegate.addVideo(assetUrl, credit, source);
        }
    }

    public void addImage(String assetUrl, String credit, String source) {
        if (delegate != null && TikStringUtils.isNotEmpty(assetUrl)) {
            delegate.addImage(assetUrl, credit, source);
        }
    }

    /**
     * Passes empty credit and source strings.
     */
    public void addVideo(String videoUri) {
        addVideo(videoUri, "", "");
    }

    public void addImage(String imageUrl) {
        addImage(imageUrl, "", "");
    }

    @Override
    public void onMediaItemClicked(final View view, IRowMediaItem mediaItem) {
        // Tapping a row whose menu or menu items are null does nothing.
        if (mediaItem.getMenu() !=  null && mediaItem.getMenu().getItems() != null) {
            // The row is dimmed while the popup is open and restored to full opacity on a choice
            // or on dismiss.
            view.setAlpha(0.3f);
            PopupMenu popupMenu = new PopupMenu(recyclerView.getContext(), view);
            popupMenu.setOnMenuItemClickListener(item -> {
                view.setAlpha(1f);
                // Every item shares id 0, so the chosen action is read back from the Intent stored
                // on the menu item. Returning false leaves the click unhandled when the extra is
                // not an IRubikAction.
                Serializable rubikAction = item.getIntent().getSerializableExtra(KEY_ACTION);
                if (rubikAction instanceof IRubikAction) {
                    callback.triggerRubikAction((IRubikAction) rubikAction);
                    return true;
                }
                return false;
            });

            popupMenu.setOnDismissListener(menu -> {
                view.setAlpha(1f);
            });
            for (IMenuAction action : mediaItem.getMenu().getItems()) {
                Drawable actionIcon = TikIconPackLoader.getInstance().getDrawable(action.getIcon(), context);
                Intent extras = new Intent();
                // The action is stored as a Serializable extra under KEY_ACTION for the click
                // handler to read back.
                extras.putExtra(KEY_ACTION, action);
                MenuItem item = popupMenu.getMenu().add(0, 0, 0, action.getTitle());
                item.setIcon(actionIcon);
                item.setIntent(extras);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }

            popupMenu.show();
        }
    }


}
