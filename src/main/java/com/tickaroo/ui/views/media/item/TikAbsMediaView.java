/*
 * Base media cell that inflates the layout a subclass names into itself and then looks up five
 * child views by fixed ids, so any layout returned by getLayoutResource must hold all of them.
 * bind sets the play button, credit text, preview image, click handling and sync state from one
 * item, and always hides the overflow label. setMoreCount, called after bind, can reveal that
 * label and hide the play button again. Because bind sets the visibility of each view it touches,
 * a cell can be rebound to another item.
 */
package com.tickaroo.ui.views.media.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.utils.image.TikImageProxyUrlBuilder;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.views.TikSyncStateView;

/**
 * Abstrakte Basisklasse für ein Mediencontentelement. Alle anderen Views können auf dieser aufbauen.
 */
public abstract class TikAbsMediaView extends FrameLayout implements ITikMediaView {

    /**
     * Overflow label such as "+3"; bind hides it, and only setMoreCount with a positive count
     * shows it.
     */
    protected TextView moreImages;
    protected TextView mediaCredits;
    protected ImageView imageView;
    protected View playButton;
    protected TikSyncStateView syncStateView;

    public TikAbsMediaView(Context context) {
        super(context);
        init();
    }

    public TikAbsMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikAbsMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TikAbsMediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor, so the subclass's getLayoutResource is called before that
     * subclass's own fields are initialized; it should return a constant.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResource(), this, true); // Layout wird aufgeblasen
        moreImages = (TextView) findViewById(R.id.row_media_item_text);
        mediaCredits = (TextView) findViewById(R.id.row_media_item_credits);
        imageView = (ImageView) findViewById(R.id.row_media_item_image);
        playButton = findViewById(R.id.row_media_item_play);
        syncStateView = (TikSyncStateView) findViewById(R.id.row_media_item_sync);
    }

    @Override
    public void bind(final IRowMediaItem item, ITikImageLoader imageLoader, final ITikIntentStarter intentStarter) {
        // A later setMoreCount with a positive count hides the button even for a playable item.
        if (item.getIsPlayable()) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        // An empty or missing credit hides the credit line instead of leaving the previous item's
        // text.
        if (TikStringUtils.isNotEmpty(item.getCredit())) {
            mediaCredits.setText(item.getCredit());
            mediaCredits.setVisibility(View.VISIBLE);
        } else {
            mediaCredits.setVisibility(View.GONE);
        }
        // The preview is passed through the image proxy URL builder with the view's context before
        // the loader puts it into imageView.
        String imageUrl = TikImageProxyUrlBuilder.buildImageProxyUrl(item.getPreview(), getContext());
        imageLoader.loadImage(getContext(), imageUrl, imageView);
        // Reset here so a reused cell loses an old badge; setMoreCount must therefore come after
        // bind.
        moreImages.setVisibility(View.GONE);
        // The whole cell and the play button both report a click event carrying the item; with no
        // starter both are made non-clickable.
        if (intentStarter != null) {
            setOnClickListener(v -> intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item));
            playButton.setOnClickListener(v -> intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item));
        } else {
            setClickable(false);
            playButton.setClickable(false);
        }
        // Sync data is drawn with the same image loader; without it the sync view is hidden.
        if (item.getSync() != null) {
            syncStateView.bindView(item.getSync(), imageLoader);
            syncStateView.setVisibility(View.VISIBLE);
        } else {
            syncStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMoreCount(int moreCount) {
        // Example: a count of 3 shows "+3"; zero or a negative count hides the label.
        if (moreCount > 0) { // Falls noch mehr Medienelemente enthalten sind
            moreImages.setVisibility(View.VISIBLE);
            moreImages.setText("+" + moreCount);
            playButton.setVisibility(View.GONE); // Anzeige des Buttons wird ersetzt
        } else {
            moreImages.setVisibility(View.GONE); // Falls nicht wird die Zählung ausgeblendet
        }
    }

    // ----------------------------------------------------------------------------
    // Abstrakte Methoden
    // ----------------------------------------------------------------------------

    /**
     * Liefert den Ressourcen-Identifier des Layouts dieser View
     *
     * @return Ressourcen-Identifier des Layouts dieser View
     */
    protected abstract int getLayoutResource();
}
