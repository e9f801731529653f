/*
 * Binds an event row without media and adds a strip of clickable tags from the row's menu actions
 * plus six action menu slots filled by MenuBuilder. View lookups happen once in the constructor.
 * bindView binds the base row, rebuilds the tags, then passes the slots, the card background
 * container and the adapter position to MenuBuilder.createMenu.
 */
package com.tickaroo.ui.recyclerview.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.views.TikActionMenuView;
import com.tickaroo.ui.views.TikTagView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class EventViewHolderWithMenu extends EventViewHolder {


    protected LinearLayout menuContainer;
    /**
     * The six slots are added in layout order menu_1 to menu_6, and MenuBuilder gets the list in
     * that order.
     */
    protected List<TikActionMenuView> actionMenuViews;
    protected MenuBuilder menuBuilder;
    protected FlexboxLayout tagsContainer;

    public EventViewHolderWithMenu(View itemView) {
        super(itemView);
        menuContainer = (LinearLayout) itemView.findViewById(R.id.row_event_menu_container);


        actionMenuViews = new ArrayList<>(6);
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_1));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_2));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_3));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_4));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_5));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_6));

        // Depends on the context inherited from EventViewHolder, which must be set by the time
        // super(itemView) returns.
        menuBuilder = MenuBuilder.getSingleton(context);

        tagsContainer = (FlexboxLayout) itemView.findViewById(R.id.row_event_tags_container);
    }

    /**
     * Takes the delegate in addition to the superclass arguments; the super call runs first so
     * tags and menu are applied over an already bound row.
     */
    public void bindView(final TikScreenItem screenItem, ITikImageLoader imageLoader, ITikIntentStarter intentStarter, OkHttpClient httpClient, final ITikScreenActionDelegate screenActionDelegate) {
        super.bindView(screenItem, imageLoader, intentStarter, httpClient);
        // Throws ClassCastException if the bound item's row is not an IEventRow.
        final IEventRow eventRow = (IEventRow) screenItem.getRow();

        // Example: a row with null actions, or an array of length 0, sets the container to GONE
        // but leaves any old tag views inside it.
        if(eventRow.getActions() != null && eventRow.getActions().length > 0)
        {
            // Clears tags from whatever row this recycled holder showed before.
            tagsContainer.removeAllViews();
            for (final IAbstractAction abstractAction : eventRow.getActions()) {
                // Entries of other action types are skipped, so an array with none of this type
                // shows an empty visible container.
                if (abstractAction instanceof IRubikMenuAction) {
                    final TikTagView tagView = new TikTagView(context);
                    tagView.setAction((IRubikMenuAction) abstractAction);
                    // Each click sends CLICK_EVENT with the very action the tag was built from.
                    tagView.setOnClickListener(v -> screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, abstractAction));
                    tagsContainer.addView(tagView);
                } else {
                    continue;
                }
            }
            tagsContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            tagsContainer.setVisibility(View.GONE);
        }

        createMenuRows(screenItem, imageLoader, screenActionDelegate);
    }

    private void createMenuRows(final TikScreenItem screenItem, ITikImageLoader imageLoader, final ITikScreenActionDelegate screenActionDelegate) {
        // The position passed is the value returned by getAdapterPosition() at bind time, not at
        // click time.
        menuBuilder.createMenu(context, screenItem, cardBackgroundContainer, menuContainer, actionMenuViews, imageLoader, screenActionDelegate, itemView, getAdapterPosition());
    }


}
