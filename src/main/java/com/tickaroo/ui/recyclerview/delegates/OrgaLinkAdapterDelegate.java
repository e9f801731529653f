/*
 * Renders link rows (ILinkRow) as a clickable line with a title, an optional subtitle and image,
 * and an icon that shows whether access is unlocked. The holder finds its views once. Each bind
 * sets the visibility, text color and click listener anew, so a recycled holder does not carry
 * them over from its previous row. Clicks go through the intent starter, which the delegate
 * shares, together with its image loader, across all holders.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;

import java.util.List;

public class OrgaLinkAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, OrgaLinkAdapterDelegate.OrgaLinkRowViewHolder> {

    /**
     * Null is allowed; the holder then makes the row non-clickable.
     */
    private ITikIntentStarter intentStarter;
    private ITikImageLoader imageLoader;

    public OrgaLinkAdapterDelegate(Activity activity, ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {
        super(activity);
        this.intentStarter = intentStarter;
        this.imageLoader = imageLoader;
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        // Every ILinkRow is claimed here, with no further check on its contents.
        return item.getRow() instanceof ILinkRow;
    }

    @Override
    public OrgaLinkRowViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OrgaLinkRowViewHolder(inflater.inflate(R.layout.row_orga_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, OrgaLinkRowViewHolder viewHolder) {
        viewHolder.bindView((ILinkRow) item.getRow(), intentStarter, imageLoader);
    }

    static class OrgaLinkRowViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView subtitle;
        private ImageView image;
        private ImageView detailIcon;
        private ImageView stateIcon;
        private ViewGroup clickContainer;

        public OrgaLinkRowViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.row_orga_link_title);
            subtitle = (TextView) v.findViewById(R.id.row_orga_link_subtitle);
            image = (ImageView) v.findViewById(R.id.row_orga_link_image);
            detailIcon = (ImageView) v.findViewById(R.id.row_orga_link_detail_icon);
            stateIcon = (ImageView) v.findViewById(R.id.row_orga_link_state_icon);
            clickContainer = (ViewGroup) v.findViewById(R.id.click_container);
        }

        public void bindView(final ILinkRow linkRow, final ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {
            title.setText(linkRow.getTitle());
            // Shown by default; only the unlocked branch below hides it in favour of the state
            // icon.
            detailIcon.setVisibility(View.VISIBLE);

            // Image
            IImage imageObject = linkRow.getImage();
            // INVISIBLE rather than GONE keeps the image's space in the layout when a row has no
            // image URL.
            if (imageObject == null || TikStringUtils.isEmpty(imageObject.getImageUrl())) {
                image.setVisibility(View.INVISIBLE);
            } else {
                imageLoader.loadImage(itemView.getContext(), imageObject.getImageUrl(), image);
                image.setVisibility(View.VISIBLE);
            }

            // Subtitle
            if (TikStringUtils.isNotEmpty(linkRow.getText())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(linkRow.getText());
            } else {
                subtitle.setVisibility(View.GONE);
            }
            // underlined is actually the marker for unlocked access.
            if (linkRow.getAppearance() != null) {
                String[] appearances = linkRow.getAppearance();
                boolean isUnlocked = false;
                // Every entry is scanned, and any single entry equal to "u" marks the row
                // unlocked; for example {"b", "u"} counts as unlocked.
                for (int i = 0, l = appearances.length; i < l; i++) {
                    String app = appearances[i];
                    if (app.equals("u")) {
                        isUnlocked = true;
                    }
                }

                if (isUnlocked) {
                    // Unlocked rows use the light text color and swap the detail icon for a state
                    // icon loaded from the row's icon URL.
                    title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textColor_light));
                    stateIcon.setVisibility(View.VISIBLE);
                    detailIcon.setVisibility(View.GONE);
                    imageLoader.loadImage(itemView.getContext(), linkRow.getIcon(), stateIcon);
                } else {
                    // This branch and the one for a null appearance both restore the content color
                    // and hide the state icon, undoing unlocked styling left on a recycled holder.
                    title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textColor_content));
                    stateIcon.setVisibility(View.GONE);
                }
            } else {
                title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textColor_content));
                stateIcon.setVisibility(View.GONE);
            }

            // getRef must be non-null here whenever a starter exists. The listener is set only for
            // ref types the starter accepts, and it is cleared otherwise, so a recycled holder does
            // not keep an earlier row's listener.
            if (intentStarter != null && intentStarter.isValidReftype(linkRow.getRef().getClass())) {
                clickContainer.setOnClickListener(v -> {
                    // The row itself, not its ref, is handed to the starter.
                    intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, linkRow);
                });
            } else {
                clickContainer.setOnClickListener(null);
                // setOnClickListener marks the view clickable even when given null, so clickable
                // is reset afterwards.
                clickContainer.setClickable(false);
            }
        }
    }
}
