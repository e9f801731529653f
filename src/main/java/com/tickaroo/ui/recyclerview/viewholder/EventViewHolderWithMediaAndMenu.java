/*
 * Binds an event row that has media, then adds a strip of clickable tags built from the row's menu
 * actions and fills a fixed set of six action menu slots through MenuBuilder. The constructor
 * looks up the menu container, its six TikActionMenuView slots and the tags container once per
 * holder. Each bindView runs the media binding of the superclass first, then rebuilds the tags,
 * then hands the slots to MenuBuilder.createMenu.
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

public class EventViewHolderWithMediaAndMenu extends EventViewHolderWithMedia {


    protected LinearLayout menuContainer;
    /**
     * Holds slots menu_1 to menu_6 in that order; MenuBuilder receives this list as is, so
     * changing the order of the adds changes which slot each index refers to.
     */
    protected List<TikActionMenuView> actionMenuViews;
    protected MenuBuilder menuBuilder;
    protected FlexboxLayout tagsContainer;

    public EventViewHolderWithMediaAndMenu(View itemView) {
        super(itemView);
        menuContainer = (LinearLayout) itemView.findViewById(R.id.row_event_menu_container);


        actionMenuViews = new ArrayList<>(6);
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_1));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_2));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_3));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_4));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_5));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_6));

        // Uses the inherited context, so it depends on super(itemView) having set it before this
        // line.
        menuBuilder = MenuBuilder.getSingleton(context);

        tagsContainer = (FlexboxLayout) itemView.findViewById(R.id.row_event_tags_container);
    }

    /**
     * The super call comes first so the base row and media are bound before tags and menu are
     * layered on.
     */
    public void bindView(final TikScreenItem screenItem, ITikImageLoader imageLoader, ITikIntentStarter intentStarter, OkHttpClient httpClient, final ITikScreenActionDelegate screenActionDelegate) {
        super.bindView(screenItem, imageLoader, intentStarter, httpClient);
        // Assumes every item bound here carries an IEventRow; any other row type throws
        // ClassCastException.
        final IEventRow eventRow = (IEventRow) screenItem.getRow();

        // On null or zero actions the container is only hidden, not cleared, so tag views from an
        // earlier bind stay as hidden children until the next non-empty bind.
        if(eventRow.getActions() != null && eventRow.getActions().length > 0)
        {
            // Holders are reused across rows, so without this clear each bind would append tags to
            // those of the previous row.
            tagsContainer.removeAllViews();
            for (final IAbstractAction abstractAction : eventRow.getActions()) {
                // Only IRubikMenuAction entries become tags. If no entry qualifies, the container
                // still becomes visible but holds no tags.
                if (abstractAction instanceof IRubikMenuAction) {
                    final TikTagView tagView = new TikTagView(context);
                    tagView.setAction((IRubikMenuAction) abstractAction);
                    // The listener captures this bind's delegate and action, so a click reports
                    // the original action with CLICK_EVENT.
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
        // getAdapterPosition() is read once at bind time and passed as a plain value.
        menuBuilder.createMenu(context, screenItem, cardBackgroundContainer, menuContainer, actionMenuViews, imageLoader, screenActionDelegate, itemView, getAdapterPosition());
    }


}
