/*
 * Turns an array of sync events into display rows for a news feed, one pass in array order.
 * Deleted events become bare delete markers. Events with a title, media, or more than one
 * web-embed URL become news rows through makeNewsEventRow. Events whose only content is a single
 * embed URL become a web-embed row. Every row built this way is followed by its own separator row.
 * makeNewsEventRow fills in text, attributes, media, embeds and, when the rendering options allow,
 * an edit menu, using the remaining static helpers. Every model object is created through the
 * environment's API factory.
 */
package com.tickaroo.rubik.ui.amateur.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.INewsEventRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.apimodel.IWebEmbedRow;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.RowMediaItemBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewsEventRowBuilder {

    public static final String ActionSendSectionPush = "send_section_push_button";
    /**
     * Id given to the send-push menu action built by makeSendPushAction.
     */
    public static final String ActionSendEventPush = "send_news_push";

    public static List<IAbstractRow> buildEventRows(IRubikEnvironment rubikEnvironment, IRubikSportstypeManager sportTypeUIManager,
            IRenderingOptions renderingOptions, IGame game, IEvent[] events) {
        List<IAbstractRow> abstractRows = new ArrayList<IAbstractRow>();
        for (IEvent currentEvent : events) {
            // A deleted event yields a row that carries only the event's local id and the delete
            // flag, marking the row with that id for deletion; no separator is added for it.
            if (currentEvent.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDeleted.getInternalValue().intValue()) {
                IAbstractRow abstractRow = rubikEnvironment.getApiFactory().createAbstractRow();
                abstractRow.set_id(currentEvent.getLocalId());
                abstractRow.set_delete(true);
                abstractRows.add(abstractRow);
                continue;
            }

            IAbstractRow newsEventRow = null;
            String title = null;
            String[] webEmbedUrls = null;

            // Title and embed URLs stay null when the event has no event info, so only its media
            // can still select a row type below.
            if (currentEvent != null && currentEvent.getEventInfo() != null) {
                IBasicEventInfo basicEventInfo = currentEvent.getEventInfo();
                title = basicEventInfo.getTitle();
                webEmbedUrls = basicEventInfo.getWebEmbedUrls();
            }

            // The title tested here is the event info's title, not the headline. For example, one
            // embed URL with no title or media goes to makeWebEmbedRow, while two URLs, or one URL
            // plus a title, produce a news row that lists every URL as an embed item.
            if (title != null || (currentEvent.getMedia() != null && currentEvent.getMedia().length > 0)
                    || (webEmbedUrls != null && webEmbedUrls.length > 1)) {
                newsEventRow = NewsEventRowBuilder.makeNewsEventRow(rubikEnvironment, renderingOptions, game, currentEvent);
            } else if (webEmbedUrls != null && webEmbedUrls.length == 1) {
                newsEventRow = makeWebEmbedRow(rubikEnvironment, renderingOptions, game, currentEvent, webEmbedUrls[0]);
            }

            // An event with no title, no media and no embed URLs matches neither branch and
            // contributes no rows at all.
            if (newsEventRow != null) {
                abstractRows.add(newsEventRow);

                // The separator id is the row id plus "_sep", for example "e42" gives "e42_sep".
                // Its sort is derived from the row's sort by SortBuilder.makeLoadMoreSort.
                ISeparatorRow separatorRow = rubikEnvironment.getApiFactory().createSeparatorRow();
                separatorRow.set_id(newsEventRow.get_id() + "_sep");
                separatorRow.set_sort(SortBuilder.makeLoadMoreSort(newsEventRow.get_sort()));

                abstractRows.add(separatorRow);
            }
        }
        return abstractRows;
    }

    /**
     * selectedEvent is ignored, so this returns exactly what the five-argument overload returns.
     */
    public static List<IAbstractRow> buildEventRows(IRubikEnvironment rubikEnvironment, IRubikSportstypeManager sportTypeUIManager,
            IRenderingOptions renderingOptions, IGame game, IEvent[] events, IEvent selectedEvent) {
        return buildEventRows(rubikEnvironment, sportTypeUIManager, renderingOptions, game, events);
    }

    /**
     * Id and sort come from the event and the group is "events", which matches makeWebEmbedRow.
     * The headline becomes the row title, while the event info's title becomes the row's text.
     */
    public static INewsEventRow makeNewsEventRow(IRubikEnvironment rubikEnvironment, IRenderingOptions renderingOptions, IGame game,
            IEvent event) {
        INewsEventRow newsEventRow = rubikEnvironment.getApiFactory().createNewsEventRow();
        newsEventRow.set_id(event.getLocalId());
        newsEventRow.set_sort(event.getSort());
        newsEventRow.set_group("events");

        newsEventRow.setTitle(event.getHeadline());
        newsEventRow.setPublishedAt(event.getCreatedAt());

        IBasicEventInfo basicEventInfo = event.getEventInfo();
        if (basicEventInfo != null) {
            newsEventRow.setText(basicEventInfo.getTitle());

            // Only the attrs of the deserialized IAttributedText are copied onto the row. An
            // IOException from parsing is handed to Helpers.rethrow instead of being swallowed.
            String attrsJson = basicEventInfo.getAttributesJson();
            if (attrsJson != null) {
                try {
                    IAttributedText attrText = rubikEnvironment.getModelOperations().deserializeModel(attrsJson, IAttributedText.class);
                    newsEventRow.setAttrs(attrText.getAttrs());
                } catch (IOException e) {
                    Helpers.rethrow(e);
                }
            }
        }
        // The media array is set whenever the event has media, even if every item is filtered out,
        // in which case it is an empty array.
        IMedia[] localMedias = event.getMedia();
        if (localMedias != null && localMedias.length > 0) {

            List<IRowMediaItem> mediaItems = new ArrayList<IRowMediaItem>();
            for (IMedia localMedia : localMedias) {
                IRowMediaItem rowMediaItem = makeRowMediaItem(rubikEnvironment, renderingOptions, game, localMedia);
                if (rowMediaItem != null) {
                    // The first media that yields an item becomes the main item and the rest fill
                    // mediaItems in order. For example, with three media where the first is
                    // deleted, the second becomes main and the third is the only array entry.
                    if (newsEventRow.getMainMediaItem() == null) {
                        newsEventRow.setMainMediaItem(rowMediaItem);
                    } else {
                        mediaItems.add(rowMediaItem);
                    }
                }
            }
            newsEventRow.setMediaItems(mediaItems.toArray(new IRowMediaItem[mediaItems.size()]));
        }

        if (basicEventInfo != null) {
            String[] urls = basicEventInfo.getWebEmbedUrls();
            // Unlike the row-type choice in buildEventRows, a single URL is also listed here, as
            // one embed item per URL in array order.
            if (urls != null && urls.length > 0) {
                List<IRowWebEmbedItem> webEmbedItems = new ArrayList<IRowWebEmbedItem>();
                for (String url : urls) {
                    webEmbedItems.add(makeRowWebEmbedItem(rubikEnvironment, renderingOptions, game, url));
                }
                newsEventRow.setWebEmbedItems(webEmbedItems.toArray(new IRowWebEmbedItem[webEmbedItems.size()]));
            }
        }

        // Menu order is: edit message, then edit date (only when typeOf reports
        // IBasicGameStateInfo for the state info), then lock, send push, share and delete.
        if (renderingOptions.showEditEventActions()) {
            IMenu menu = rubikEnvironment.getApiFactory().createMenu();

            List<IMenuAction> items = new ArrayList<IMenuAction>();
            items.add(ActionBuilder.makeEditEventMessageAction(rubikEnvironment, event));
            if (event.getStateInfo() != null && rubikEnvironment.typeOf(event.getStateInfo()) == IBasicGameStateInfo.class) {
                items.add(ActionBuilder.makeEditEventDateAction(rubikEnvironment, event));
            }
            items.add(ActionBuilder.makeLockEventAction(rubikEnvironment, event));
            items.add(makeSendPushAction(rubikEnvironment, event));
            items.add(ActionBuilder.makeRubikShareAction(rubikEnvironment, renderingOptions, game, event));
            items.add(ActionBuilder.makeDeleteEventAction(rubikEnvironment, event));
            menu.setItems(items.toArray(new IMenuAction[items.size()]));
            newsEventRow.setMenu(menu);
        }
        return newsEventRow;
    }

    /**
     * The URL is stored twice, as the row's ref and inside its item, each through its own IUrlRef.
     * Id, sort and group mirror makeNewsEventRow, so buildEventRows gives both row kinds the same
     * separator handling.
     */
    public static IAbstractRow makeWebEmbedRow(IRubikEnvironment rubikEnvironment, IRenderingOptions renderingOptions, IGame game,
            IEvent event, String webEmbedUrl) {
        IWebEmbedRow webEmbedRow = rubikEnvironment.getApiFactory().createWebEmbedRow();

        IUrlRef webEmbedRef = rubikEnvironment.getApiFactory().createUrlRef();
        webEmbedRef.setUrl(webEmbedUrl);
        webEmbedRow.setRef(webEmbedRef);

        webEmbedRow.set_id(event.getLocalId());
        webEmbedRow.set_sort(event.getSort());
        webEmbedRow.set_group("events");

        IRowWebEmbedItem webEmbedItem = makeRowWebEmbedItem(rubikEnvironment, renderingOptions, game, webEmbedUrl);

        webEmbedRow.setItem(webEmbedItem);
        return webEmbedRow;
    }

    /**
     * A null result means the media is skipped by makeNewsEventRow. Pending uploads also return
     * null unless showIncompleteMedia is on.
     */
    public static IRowMediaItem makeRowMediaItem(IRubikEnvironment rubikEnvironment, IRenderingOptions renderingOptions, IGame game,
            IMedia media) {
        if (media == null || media.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
            // missing or deleted media yields no item
        } else if (media.getNeedsUploadFromDevice() == null) {
            // Existing media from server.
            return RowMediaItemBuilder.buildRowMediaItem(rubikEnvironment, renderingOptions, game, media);
        } else if (renderingOptions.showIncompleteMedia()) {
            // Media still to be uploaded is shown together with its upload state
            return RowMediaItemBuilder.buildRowMediaItem(rubikEnvironment, renderingOptions,
                    rubikEnvironment.getGameManager().getMediaUploadState(media.getLocalId()), game, media);
        }
        return null;
    }

    /**
     * Builds a new ref and item on every call; the URL is stored as given, without any checks.
     */
    public static IRowWebEmbedItem makeRowWebEmbedItem(IRubikEnvironment rubikEnvironment, IRenderingOptions renderingOptions, IGame game,
            String webEmbedUrl) {
        IUrlRef webEmbedItemRef = rubikEnvironment.getApiFactory().createUrlRef();
        webEmbedItemRef.setUrl(webEmbedUrl);
        IRowWebEmbedItem webEmbedItem = rubikEnvironment.getApiFactory().createRowWebEmbedItem();

        webEmbedItem.setRef(webEmbedItemRef);
        return webEmbedItem;
    }

    /**
     * The cast means a non-amateur environment fails with a ClassCastException. The event's local
     * id is stored in the action's internal field, and the action uses a fixed sort.
     */
    public static IRubikMenuAction makeSendPushAction(IRubikEnvironment rubikEnvironment, IEvent event) {
        IRubikAmateurEnvironment amateurEnvironment = (IRubikAmateurEnvironment) rubikEnvironment;
        IRubikMenuAction action = rubikEnvironment.getApiFactory().createRubikMenuAction();
        action.set_id(ActionSendEventPush);
        action.set_sort(SortBuilder.createSort(2, 0, 0, 0));
        action.setTitle(amateurEnvironment.amateurLocale().sendNewsPushMenuTitle());
        action.setIcon("tik-iconpack://action_send_push.png");
        action.setInternal(event.getLocalId());
        return action;
    }
}
