/*
 * Renders icon rows as a grid of icon-and-title cells inside a card. isForViewType claims items
 * whose row implements IIconsRow, and the holder then switches on the row's important flag.
 * Important rows hide the header title, use the wide column width and forward cell clicks to the
 * intent starter. Other rows show the first item's title above a grid of narrow cells with no
 * click handling. IconRowImageAdapter backs the grid: it reads cells straight from the row's item
 * array and picks a large or small cell layout by the same flag.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IIconsRow;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.views.TikGridView;

import java.util.List;

/**
 * Delegate to render IconRows
 */
public class IconsRowAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, IconsRowAdapterDelegate.IconsRowAdapterViewHolder> {

    /**
     * Passed to each bound holder and used only by cell clicks in important rows.
     */
    private ITikIntentStarter intentStarter;

    public IconsRowAdapterDelegate(Activity activity, ITikIntentStarter intentStarter) {
        super(activity);
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof IIconsRow;
    }

    @Override
    public IconsRowAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new IconsRowAdapterViewHolder(inflater.inflate(R.layout.row_icons, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, IconsRowAdapterViewHolder viewHolder) {
        // The cast holds because isForViewType accepted only IIconsRow rows.
        viewHolder.bindView((IIconsRow) item.getRow(), intentStarter);
    }

    static class IconRowImageAdapter extends BaseAdapter {

        private IIconsRow iconsRow;
        private Context context;
        private boolean isImportant;

        public IconRowImageAdapter(Context context, IIconsRow iconsRow, boolean isImportant) {
            this.context = context;
            this.iconsRow = iconsRow;
            this.isImportant = isImportant;
        }

        @Override
        public int getCount() {
            // Count and items are read from the row's array on every call, so the grid follows the
            // row passed to the constructor.
            return iconsRow.getItems().length;
        }

        @Override
        public Object getItem(int position) {
            return iconsRow.getItems()[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout convertLayout;
            // Important rows use the large cell layout and others the small one; the flag is fixed
            // for the life of this adapter.
            int rowIconsIconLayout = isImportant ? R.layout.row_icons_icon : R.layout.row_icons_icon_small;
            IRowIconItem item = iconsRow.getItems()[position];

            // A recycled cell is reused when it is a LinearLayout, and its icon and title are
            // overwritten below, so none of its earlier content is kept.
            if (convertView instanceof LinearLayout) {
                convertLayout = (LinearLayout) convertView;
            } else { // Do the inflating
                convertLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(rowIconsIconLayout, parent, false);
            }

            ImageView icon = (ImageView) convertLayout.findViewById(R.id.icon);
            TextView title = (TextView) convertLayout.findViewById(R.id.icon_title);
            TikIconPackLoader.getInstance().loadDrawable(item.getIcon(), icon);
            title.setText(item.getTitle());

            return convertLayout;
        }
    }

    static class IconsRowAdapterViewHolder extends TikCardViewHolder {
        private TextView iconsTitle;
        private TikGridView iconsHolder;

        public IconsRowAdapterViewHolder(View v) {
            super(v);
            iconsTitle = (TextView) v.findViewById(R.id.icons_title);
            iconsHolder = (TikGridView) v.findViewById(R.id.icons_holder);
        }

        public void bindView(final IIconsRow icons, final ITikIntentStarter intentStarter) {
            // Make sure we show the big icons
            if (icons.getImportant()) {
                iconsTitle.setVisibility(View.GONE);
                // getDimension returns pixels as a float, and the cast truncates it, e.g. 72.6
                // becomes 72.
                int columnWidth = (int) itemView.getContext().getResources().getDimension(R.dimen.row_icons_width_big);
                iconsHolder.setColumnWidth(columnWidth);
                iconsHolder.setAdapter(new IconRowImageAdapter(itemView.getContext(), icons, true));
                iconsHolder.setOnItemClickListener((parent, view, position, id) -> {
                    // position indexes the same array the adapter serves, so the clicked cell maps
                    // to its own item.
                    IRowIconItem item = icons.getItems()[position];
                    // intent starting:
                    intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item);
                });
            } else {
                // The header shows the first item's title, so a non-important row needs at least
                // one item.
                iconsTitle.setText(icons.getItems()[0].getTitle());
                iconsTitle.setVisibility(View.VISIBLE);
                int columnWidth = (int) itemView.getContext().getResources().getDimension(R.dimen.row_icons_width_small);
                iconsHolder.setColumnWidth(columnWidth);
                // The earlier click listener is cleared, so a holder reused from an important
                // row does not keep a listener that reads from the old icons array.
                iconsHolder.setOnItemClickListener(null);
                iconsHolder.setAdapter(new IconRowImageAdapter(itemView.getContext(), icons, false));
            }
        }
    }
}
