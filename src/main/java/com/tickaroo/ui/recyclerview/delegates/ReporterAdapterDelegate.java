/*
 * Renders owner rows (IOwnerMetaRow) as a card with the owner's name, an avatar and a row of
 * meta-info columns. The holder loads the avatar through the image loader with a default user
 * drawable as fallback. On each bind it rebuilds the meta-info container from scratch, adding one
 * equal-width column per entry. A click on the click container reports the owner to the intent
 * starter when the owner has a ref.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IOwnerMetaRow;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.List;

public class ReporterAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ReporterAdapterDelegate.ReporterViewHolder> {

    private ITikImageLoader imageLoader;
    private ITikIntentStarter intentStarter;

    public ReporterAdapterDelegate(Activity activity, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {
        super(activity);
        this.imageLoader = imageLoader;
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof IOwnerMetaRow;
    }

    @Override
    public ReporterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ReporterViewHolder(inflater.inflate(R.layout.row_reporter, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, ReporterViewHolder viewHolder) {
        viewHolder.bind((IOwnerMetaRow) item.getRow(), imageLoader, intentStarter);
    }

    static class ReporterViewHolder extends TikCardViewHolder {

        private ImageView userImage;
        private TextView name;
        private LinearLayout infoContainer;

        public ReporterViewHolder(View itemView) {
            super(itemView);
            userImage = (ImageView) itemView.findViewById(R.id.ticker_row_reporter_image);
            name = (TextView) itemView.findViewById(R.id.ticker_row_reporter_name);
            infoContainer = (LinearLayout) itemView.findViewById(R.id.ticker_row_reporter_info_container);
        }

        public void bind(IOwnerMetaRow item, ITikImageLoader imageLoader, final ITikIntentStarter intentStarter) {
            IOwner owner = item.getOwner();
            name.setText(owner.getName());
            // TODO add getImageUrl and handle null
            imageLoader.loadImage(itemView.getContext(), owner.getImage() != null ? owner.getImage().getImageUrl() : null, userImage, R.drawable.ic_tickaroo_user_default);
            // Cleared first because holders are recycled and addView would otherwise append to the
            // previous row's columns.
            infoContainer.removeAllViews();
            // Only owners with a ref get a click listener, and the owner object itself is handed
            // to the starter.
            if (owner.getRef() != null) {
                clickContainer.setOnClickListener(v -> intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, owner));
            }
            // A null array hides the container; an empty array leaves it visible but with no
            // columns.
            if (item.getMetaInfos() != null) {
                infoContainer.setVisibility(View.VISIBLE);
                IProfileHeaderMetaInfo[] metaInfos = item.getMetaInfos();
                for (IProfileHeaderMetaInfo metaInfo : metaInfos) {
                    infoContainer.addView(getLayoutForMetaInfo(metaInfo));
                }
            } else {
                infoContainer.setVisibility(View.GONE);
            }
        }

        private LinearLayout getLayoutForMetaInfo(IProfileHeaderMetaInfo metaInfo) {
            LinearLayout metaInfoLayout = new LinearLayout(itemView.getContext());
            metaInfoLayout.setOrientation(LinearLayout.VERTICAL);
            // Width 0 with weight 1 splits the container's width evenly; for example, three meta
            // infos each get a third.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1f;
            metaInfoLayout.setLayoutParams(layoutParams);
            // Wrapping the context with the style lets a view created in code pick up that style's
            // attributes.
            TextView info = new TextView(new ContextThemeWrapper(itemView.getContext(), R.style.ticker_row_reporter_meta_info_title));
            // The first TextView, styled as the title, shows the meta info's subtitle; the second
            // shows its title.
            info.setText(metaInfo.getSubtitle());
            metaInfoLayout.addView(info);
            TextView subtitle = new TextView(new ContextThemeWrapper(itemView.getContext(), R.style.ticker_row_reporter_meta_info_subtitle));
            subtitle.setText(metaInfo.getTitle());
            metaInfoLayout.addView(subtitle);
            return metaInfoLayout;
        }
    }
}
