/*
 * Builds the action objects a screen offers, such as menu entries, floating buttons, share, link,
 * comment, empty-state and header items, each through a static factory method that creates the
 * object from env.getApiFactory() and fills it in. Most methods set an id from the string
 * constants at the top, a sort from SortBuilder.createSort, a localized title from
 * env.locale().general(), a tik-iconpack icon and an internal payload, usually a local id.
 * Composite results nest other factory objects: empty-message actions hold a row, the add-media
 * floating button holds a menu of add actions, and link actions hold refs from the factory or
 * RefBuilder. The class keeps no mutable state, so its methods can be called in any order.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.IEmptyMessageAction;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IOfflineUrlRef;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEventPlayer;
import com.tickaroo.rubik.games.events.IGameEventTeam;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;

/**
 * Holds no instance state; every member is a static constant or a static factory method, so
 * callers use it without creating an instance.
 */
public class ActionBuilder {

    /**
     * The builders below pass these values to set_id. The value, not the constant name, is what a
     * built action carries, so editing a value changes the id of every action built with it.
     * ActionAddMessage is set by three builders: the floating add-message button, the first entry
     * of the add-media menu and the plain menu action.
     */
    public static final String ActionAddMessage = "add_message";
    public static final String ActionAddPhoto = "add_photo";
    public static final String ActionAddVideo = "add_video";
    public static final String ActionAddVideoClip = "add_video_clip";
    public static final String ActionAddOnAir = "add_onair";
    /**
     * Three builders (full, short and inline edit) set this same id and differ in title and icon
     * file, so the id alone does not tell which variant produced an action; the update variant
     * uses ActionUpdateEditMessage instead.
     */
    public static final String ActionEventEditMessage = "event_edit_message";
    public static final String ActionUpdateEditMessage = "event_update_message";
    public static final String ActionEventReferencedScoresEdit = "event_referenced_scores_edit";

    /**
     * Within this class it is set by makeEditEventDateAction, while the gamestate builder uses
     * ActionEventEditGamestate even though both actions share the same title and icon.
     */
    public static final String ActionEventEditDate = "event_edit_state";
    public static final String ActionEventEditTags = "event_edit_tags";
    public static final String ActionEventEditData = "event_edit_data";
    public static final String ActionEventEditGamestate = "event_edit_gamestate";

    /**
     * Sticky/unsticky and lock/unlock come in pairs; makeStickyEventAction and makeLockEventAction
     * pick one id of each pair from the event's current state, so the chosen id names the change
     * the action offers.
     */
    public static final String ActionEventSticky = "event_sticky";
    public static final String ActionEventUnsticky = "event_unsticky";
    public static final String ActionEventLock = "event_lock";
    public static final String ActionEventUnlock = "event_unlock";
    public static final String ActionEventDelete = "event_delete";
    public static final String ActionCreateMatch = "create_match";
    public static final String ActionCreateTicker = "create_ticker";
    /**
     * Shared by makeShareAction and makeRubikShareAction, whose results differ in type: one
     * carries share data, the other only the event's local id.
     */
    public static final String ActionEventShare = "event_share";

    public static final String ActionMediaEdit = "media_edit";
    public static final String ActionMediaDelete = "media_delete";

    public static final String ActionEditLocation = "action_edit_location";
    public static final String ActionEditStartsAt = "action_edit_starts_at";
    public static final String ActionEditOfficials = "action_edit_officials";
    public static final String ActionEditTournament = "action_edit_tournament";
    public static final String ActionEditSpectatorCount = "action_edit_spectator_count";
    public static final String ActionEditTicker = "edit-link-action";

    public static final String ActionFilterPublishedEvents = "action_filter_published_events";
    public static final String ActionFilterUnpublishedEvents = "action_filter_enpublished_events";
    public static final String ActionFilterAllEvents = "action_filter_all_events";

    /**
     * Set by makeAddScoreAction and makeRemoveScoreAction, which keep the id fixed and only swap
     * between the regular and inactive icon.
     */
    public static final String ActionAddScore = "action_add_score";
    public static final String ActionRemoveScore = "action_remove_score";

    /**
     * Each comment builder below pairs one of these ids with the caller-supplied local id in
     * internal.
     */
    public static final String ActionCommentShow = "comment_show";
    public static final String ActionCommentHide = "comment_hide";
    public static final String ActionCommentPostUser = "comment_post_user";
    public static final String ActionCommentPostUserMedia = "comment_post_user_media";

    /**
     * makeReportContentAction pairs this id with an internal value of the form type:id.
     */
    public static final String ActionReportContent = "report_content";

    public static final String ActionRefresh = "refresh";
    public static final String ActionLogin = "action_login";

    public static final String ActionLoadMore = "action_load_more";
    public static final String ActionLoadMoreUpToId = "action_load_more_up_to_id";

    public static final String ActionItemAdd = "action_item_add";
    public static final String ActionItemDelete = "action_item_delete";

    public static final String ActionToggleEventFilter = "action_toggle_event_filter";

    public static final String ActionCreateFollowUpEvent = "action_create_follow_up_event";

    /**
     * These and the match constants below are set by the scoreboard, opponents and lineup builders
     * near the end of the class.
     */
    public static final String ActionEditRankedTeams = "edit_ranked_teams";
    public static final String ActionEditRankedParticipants = "edit_ranked_participants";

    public static final String ActionEditMatchOpponents = "edit_match_opponents";
    public static final String ActionEditMatchScoreboard = "edit_match_scoreboard";
    public static final String ActionEditLineup = "edit_lineup";

    /**
     * Delegates with smallIcon false, so the result gets the large share icon and no sort value is
     * set on it.
     */
    public static IShareAction makeShareAction(IRubikEnvironment env, IRenderingOptions options, IGame game, IEvent event) {
        return makeShareAction(env, options, game, event, false);
    }

    /**
     * Menu variant of the share action: instead of share content it stores the event's local id in
     * internal, and of its arguments it reads only env and event. Its sort (1, 20, 0, 0) and small
     * icon match the smallIcon branch of makeShareAction.
     */
    public static IRubikMenuAction makeRubikShareAction(IRubikEnvironment env, IRenderingOptions options, IGame game, IEvent event) {

        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventShare);
        action.set_sort(SortBuilder.createSort(1, 20, 0, 0));
        action.setIcon("tik-iconpack://action_share_smaller.png");
        action.setTitle(env.locale().general().actionShareTitle());
        action.setInternal(event.getLocalId());

        return action;
    }

    /**
     * Builds the share action with its id, title and an icon chosen by smallIcon. Only the
     * smallIcon branch sets a sort; with smallIcon false no sort is set in this method.
     */
    public static IShareAction makeShareAction(IRubikEnvironment env, IRenderingOptions options, IGame game, IEvent event, boolean smallIcon) {
        final IShareAction action = env.getApiFactory().createShareAction();
        action.set_id(ActionEventShare);
        if (smallIcon) {
            // If the small icon is set the Action is forced to a fix location
            action.set_sort(SortBuilder.createSort(1, 20, 0, 0));
            action.setIcon("tik-iconpack://action_share_smaller.png");
        } else {
            action.setIcon("tik-iconpack://action_share.png");
        }
        action.setTitle(env.locale().general().actionShareTitle());

        // The share payload comes from EventRowBuilder using both game and event, the only step
        // here that reads them.
        action.setShare(EventRowBuilder.makeEventShareDate(env, game, event));

        return action;
    }


    /**
     * Builds an empty-state placeholder for targetGroup as a plain text row. The row goes into
     * group targetGroup + ".empty" and the action points back at targetGroup; for targetGroup
     * "events" that gives row group "events.empty" and action id "events-empty-message-action".
     */
    public static IEmptyMessageAction makeEmptyMessageActionWithTextRow(IRubikEnvironment env, String targetGroup, String text) {
        final ITextRow item = env.getApiFactory().createTextRow();
        item.setText(text);
        // The row sort uses four values, while the action sort below uses the single-value
        // createSort(-1).
        item.set_sort(SortBuilder.createSort(-1, 0, 0, 0));
        // The row id is the fixed "emptymessage" for every target group, so rows from different
        // groups differ only by their group.
        item.set_id("emptymessage");
        item.set_group(targetGroup + ".empty");

        final IEmptyMessageAction action = env.getApiFactory().createEmptyMessageAction();
        action.set_id(targetGroup + "-empty-message-action");
        action.set_sort(SortBuilder.createSort(-1));
        action.setTargetGroup(targetGroup);
        action.setItem(item);
        return action;
    }


    /**
     * Convenience form with no icon and no tap action, passing null for both.
     */
    public static IEmptyMessageAction makeEmptyMessageAction(IRubikEnvironment env, String targetGroup, String text) {
        return makeEmptyMessageAction(env,targetGroup,text,null,null);
    }

    /**
     * Same ids, groups and sorts as makeEmptyMessageActionWithTextRow, but the row is an
     * empty-message row whose text goes into its title and which can also carry an icon and a tap
     * target.
     */
    public static IEmptyMessageAction makeEmptyMessageAction(IRubikEnvironment env, String targetGroup, String text, String icon, IRubikMenuAction action) {

        final IEmptyMessageRow item = env.getApiFactory().createEmptyMessageRow();
        item.setTitle(text);
        // A null icon leaves the row's icon unset instead of setting it to null.
        if (icon != null) {
            item.setIcon(icon);
        }
        item.set_sort(SortBuilder.createSort(-1, 0, 0, 0));
        item.set_id("emptymessage");
        item.set_group(targetGroup + ".empty");

        // A given action is wrapped in a RubikActionRef and attached as the row's ref; with null
        // the row gets no ref at all.
        if (action != null) {
            final IRubikActionRef ref = env.getApiFactory().createRubikActionRef();
            ref.setAction(action);
            item.setRef(ref);
        }


        final IEmptyMessageAction emptyAction = env.getApiFactory().createEmptyMessageAction();
        emptyAction.set_id(targetGroup + "-empty-message-action");
        emptyAction.set_sort(SortBuilder.createSort(-1));
        emptyAction.setTargetGroup(targetGroup);
        emptyAction.setItem(item);
        return emptyAction;
    }

    /**
     * The id is derived from the anchor, e.g. anchor "top" gives "anchor-action-top", so two
     * anchor actions for the same anchor share an id.
     */
    public static IAnchorAction makeAnchorAction(IRubikEnvironment env, String anchor) {

        final IAnchorAction action = env.getApiFactory().createAnchorAction();
        action.set_id("anchor-action-" + anchor);
        action.setAnchor(anchor);
        return action;
    }

    /**
     * Points the meta-info action at the ticker meta-info screen endpoint, with the ticker's local
     * id attached under the parameter name local_id by ApiEndpoint's path builder.
     */
    public static IMetaInfoAction makeMetaInfoActionWithLocalId(IRubikEnvironment env, String tickerLocalId) {
        ParamsBuilder params = new ParamsBuilder()
                .addParam("local_id", tickerLocalId);

        String tickerInfoUrl = ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(params);

        final IMetaInfoAction action = env.getApiFactory().createMetaInfoAction();
        action.set_id("meta-info-action");
        action.setInterval(0);
        action.setUrl(tickerInfoUrl);

        return action;
    }

    /**
     * Standalone floating button for writing a message, right-aligned and with the highlighted
     * appearance. It shares id ActionAddMessage and sort (0, 8, 0, 0) with makeAddMessageAction
     * but uses a different icon.
     */
    public static IRubikFloatingActionButtonAction makeFloatingAddMessageAction(IRubikEnvironment env) {
        final IRubikFloatingActionButtonAction action = env.getApiFactory().createRubikFloatingActionButtonAction();
        action.set_id(ActionAddMessage);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(env.locale().general().tickerWriteAddMessage());
        action.setIcon("tik-iconpack://action_add_message.png");
        // Appearance is passed as an array of internal string values; here it holds only the
        // highlighted value.
        action.setAppearance(new String[]{Appearance.Highlighted.getInternalValue()});
        action.setGravity(Gravity.Right);
        return action;
    }

    /**
     * Floating button that opens a menu of create options. Its id is the fixed "fab", while the
     * menu entries carry the ActionAdd* ids, so the chosen entry's id, not the button's, names
     * what to create.
     */
    public static IMenuFloatingActionButtonAction makeFloatingAddMediaAction(IRubikEnvironment env, boolean isClipPermitted) {
        final IMenuFloatingActionButtonAction action = env.getApiFactory().createMenuFloatingActionButtonAction();
        action.set_id("fab");
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(env.locale().general().tickerWriteAddMedia());
        action.setIcon("tik-iconpack://create_start.png");
        action.setGravity(Gravity.Right);

        final IMenu menu = env.getApiFactory().createMenu();

        final IRubikMenuAction addMessage = env.getApiFactory().createRubikMenuAction();
        addMessage.set_id(ActionAddMessage);
        addMessage.set_sort(SortBuilder.createSort(0, 0, 0, 0));
        addMessage.setTitle(env.locale().general().tickerWriteAddMessage());
        addMessage.setIcon("tik-iconpack://create_message.png");

        final IRubikMenuAction addVideo = env.getApiFactory().createRubikMenuAction();
        addVideo.set_id(ActionAddVideo);
        addVideo.set_sort(SortBuilder.createSort(0, 1, 0, 0));
        addVideo.setTitle(env.locale().general().tickerWriteAddVideo());
        addVideo.setIcon("tik-iconpack://create_video.png");

        final IRubikMenuAction addPhoto = env.getApiFactory().createRubikMenuAction();
        addPhoto.set_id(ActionAddPhoto);
        addPhoto.set_sort(SortBuilder.createSort(0, 2, 0, 0));
        addPhoto.setTitle(env.locale().general().tickerWriteAddPhoto());
        addPhoto.setIcon("tik-iconpack://create_photo.png");

        final IRubikMenuAction addOnAir = env.getApiFactory().createRubikMenuAction();
        addOnAir.set_id(ActionAddOnAir);
        addOnAir.set_sort(SortBuilder.createSort(0, 3, 0, 0));
        addOnAir.setTitle(env.locale().general().tickerWriteAddOnAir());
        addOnAir.setIcon("tik-iconpack://create_onair.png");

        // The array order (message, photo, video, on air) differs from the sort values (message 0,
        // video 1, photo 2, on air 3); the clip entry takes slot 4.
        menu.setItems(new IMenuAction[]{addMessage, addPhoto, addVideo, addOnAir});

        // With isClipPermitted true the four-entry array set above is replaced by a five-entry one
        // that appends the clip entry; with false the menu keeps its four entries.
        if (isClipPermitted) {
            final IRubikMenuAction addClip = env.getApiFactory().createRubikMenuAction();
            addClip.set_id(ActionAddVideoClip);
            addClip.set_sort(SortBuilder.createSort(0, 4, 0, 0));
            addClip.setTitle(env.locale().general().tickerWriteAddVideoClip());
            addClip.setIcon("tik-iconpack://create_onair.png");

            menu.setItems(new IMenuAction[]{addMessage, addPhoto, addVideo, addOnAir, addClip});
        }
        action.setMenu(menu);

        return action;
    }

    /**
     * Plain menu form of the add-message action with a grey SVG icon and none of the floating
     * button's appearance or gravity.
     */
    public static IRubikMenuAction makeAddMessageAction(IRubikEnvironment env) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionAddMessage);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(env.locale().general().tickerWriteAddMessage());
        action.setIcon("tik-iconpack://action_add_message_grey.svg");
        return action;
    }

    /**
     * Full edit-message action for an event, carrying the event's local id in internal; it uses
     * the PNG icon where the short and inline variants use an SVG.
     */
    public static IRubikMenuAction makeEditEventMessageAction(IRubikEnvironment env, IEvent event) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventEditMessage);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(env.locale().general().actionEventEditMessage());
        action.setIcon("tik-iconpack://action_edit_message.png");
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * Uses the same title and icon as makeEditEventDataAction but its own id
     * ActionEventReferencedScoresEdit and sort (0, 8, 0, 0), so the two are told apart by id.
     */
    public static IRubikMenuAction makeEditEventReferencedScoresAction(IRubikEnvironment env, IEvent event) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventReferencedScoresEdit);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(env.locale().general().actionEventEditData());
        action.setIcon("tik-iconpack://action_edit_eventdata.png");
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * Short variants take a bare local id rather than an IEvent and use SVG icons.
     */
    public static IRubikMenuAction makeEditEventMessageShortAction(IRubikEnvironment env, String localId) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventEditMessage);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(env.locale().general().actionEventEditMessageShort());
        action.setIcon("tik-iconpack://event_edit_message.svg");
        action.setInternal(localId);
        return action;
    }

    /**
     * Same shape as the short edit action, but with id ActionUpdateEditMessage and its own title
     * and icon.
     */
    public static IRubikMenuAction makeUpdateEventMessageShortAction(IRubikEnvironment env, String localId) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionUpdateEditMessage);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(env.locale().general().actionEventUpdateMessageShort());
        action.setIcon("tik-iconpack://event_update_message.svg");
        action.setInternal(localId);
        return action;
    }

    /**
     * Same id, sort and SVG icon as the short variant, with the inline title; it reads the local
     * id from the event.
     */
    public static IRubikMenuAction makeEditEventMessageInlineAction(IRubikEnvironment env, IEvent event) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventEditMessage);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(env.locale().general().actionEventEditMessageInline());
        action.setIcon("tik-iconpack://event_edit_message.svg");
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * Sort (0, 9, 0, 0) is shared with the edit-data and gamestate actions.
     */
    public static IRubikMenuAction makeEditEventDateAction(IRubikEnvironment env, IEvent event) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventEditDate);
        action.set_sort(SortBuilder.createSort(0, 9, 0, 0));
        action.setTitle(env.locale().general().actionEventEditDate());
        action.setIcon("tik-iconpack://action_edit_gamestate.png");
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * Its second sort value is 10, one above the date action's 9.
     */
    public static IRubikMenuAction makeEditEventTagsAction(IRubikEnvironment env, IEvent event) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventEditTags);
        action.set_sort(SortBuilder.createSort(0, 10, 0, 0));
        action.setTitle(env.locale().general().actionEventEditTags());
        action.setIcon("tik-iconpack://action_edit_tags.png");
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * Offers sticky or unsticky depending on the event's state; the sort is set before the branch
     * so both outcomes share (1, 8, 0, 0).
     */
    public static IRubikMenuAction makeStickyEventAction(IRubikEnvironment env, IEvent event) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 8, 0, 0));
        // Sticky is offered only when the event is not sticky and its highlight is null or equals
        // the None internal value. A non-sticky event whose highlight is anything else gets the
        // unsticky action, the same as a sticky event.
        if (!event.getIsSticky() && (event.getHighlight() == null || event.getHighlight().equals(TikEnums.TikModelEventHighlightType.None.getInternalValue()))) {
            action.set_id(ActionEventSticky);
            action.setIcon("tik-iconpack://action_sticky.png");
            action.setTitle(env.locale().general().actionEventSticky());
        } else {
            action.set_id(ActionEventUnsticky);
            action.setIcon("tik-iconpack://action_unsticky.png");
            action.setTitle(env.locale().general().actionEventUnsticky());
        }
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * Unlike makeStickyEventAction it never chooses unsticky, whatever the event's state, and sets
     * no sort.
     */
    public static IRubikMenuAction makeStickyEventShortAction(IRubikEnvironment env, String localId) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventSticky);
        action.setIcon("tik-iconpack://action_edit_star.svg");
        action.setTitle(env.locale().general().actionEventStickyShort());
        action.setInternal(localId);
        return action;
    }

    /**
     * isLock true yields the unlock action with the invisible icon and false yields the lock
     * action with the visible icon. No sort is set, unlike makeLockEventAction.
     */
    public static IRubikMenuAction makeLockEventShortAction(IRubikEnvironment env, String localId, boolean isLock) {

        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();

        if (!isLock) {
            action.set_id(ActionEventLock);
            action.setInternal(localId);
            action.setIcon("tik-iconpack://action_visible.svg");
            action.setTitle(env.locale().general().actionEventLock());
        } else {
            action.set_id(ActionEventUnlock);
            action.setInternal(localId);
            action.setIcon("tik-iconpack://action_invisible.svg");
            action.setTitle(env.locale().general().actionEventUnlock());
        }
        return action;
    }

    /**
     * Treats the event as unpublished exactly when its local status equals the unpublished
     * constant; any other status yields the lock action.
     */
    public static IRubikMenuAction makeLockEventAction(IRubikEnvironment env, IEvent event) {

        return makeLockEventAction(env,event.getLocalId(),event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished);

    }
    /**
     * isUnpublished false yields ActionEventLock with the visible icon, true yields
     * ActionEventUnlock with the invisible icon. Both share sort (1, 9, 0, 0) and use PNG icons,
     * where the short variant uses SVG.
     */
    public static IRubikMenuAction makeLockEventAction(IRubikEnvironment env, String eventLocalId, boolean isUnpublished) {

        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 9, 0, 0));

        if (!isUnpublished) {
            action.set_id(ActionEventLock);
            action.setInternal(eventLocalId);
            action.setIcon("tik-iconpack://action_visible.png");
            action.setTitle(env.locale().general().actionEventLock());
        } else {
            action.set_id(ActionEventUnlock);
            action.setInternal(eventLocalId);
            action.setIcon("tik-iconpack://action_invisible.png");
            action.setTitle(env.locale().general().actionEventUnlock());
        }
        return action;
    }

    /**
     * Its first sort value 2 is above the edit actions' 0 and the sticky and lock actions' 1.
     */
    public static IRubikMenuAction makeDeleteEventAction(IRubikEnvironment env, IEvent event) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventDelete);
        action.set_sort(SortBuilder.createSort(2, 0, 0, 0));
        action.setTitle(env.locale().general().actionEventDelete());
        action.setIcon("tik-iconpack://action_delete.png");
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * Media actions key on the media's local id rather than an event's. Edit has sort (0, 0, 0, 1)
     * and delete (0, 0, 0, 0), differing only in the last value.
     */
    public static IRubikMenuAction makeEditMediaAction(IRubikEnvironment env, IMedia media) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionMediaEdit);
        action.set_sort(SortBuilder.createSort(0, 0, 0, 1));
        action.setTitle(env.locale().general().actionEventMediaMessage());
        action.setIcon("tik-iconpack://action_write.png");
        action.setInternal(media.getLocalId());
        return action;
    }

    public static IRubikMenuAction makeDeleteMediaAction(IRubikEnvironment env, IMedia media) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionMediaDelete);
        action.set_sort(SortBuilder.createSort(0, 0, 0, 0));
        action.setTitle(env.locale().general().actionMediaDelete());
        action.setIcon("tik-iconpack://action_delete.png");
        action.setInternal(media.getLocalId());
        return action;
    }

    /**
     * The four comment actions share sort (1, 1, 0, 0) and put the caller's local id into
     * internal; they differ only in id, icon and title.
     */
    public static IRubikMenuAction makePostUserCommentAction(IRubikEnvironment env, String localId) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 1, 0, 0));
        action.set_id(ActionCommentPostUser);
        action.setInternal(localId);
        action.setIcon("tik-iconpack://post_text_and_media.png");
        action.setTitle(env.locale().general().actionCommentPostUserComment());
        return action;
    }

    public static IRubikMenuAction makePostUserMediaCommentAction(IRubikEnvironment env, String localId) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 1, 0, 0));
        action.set_id(ActionCommentPostUserMedia);
        action.setInternal(localId);
        action.setIcon("tik-iconpack://post_only_media.png");
        action.setTitle(env.locale().general().actionCommentPostUserMedia());
        return action;
    }

    public static IRubikMenuAction makeHideCommentAction(IRubikEnvironment env, String localId) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 1, 0, 0));
        action.set_id(ActionCommentHide);
        action.setInternal(localId);
        action.setIcon("tik-iconpack://action_invisible.png");
        action.setTitle(env.locale().general().actionCommentHide());
        return action;
    }

    public static IRubikMenuAction makeShowCommentAction(IRubikEnvironment env, String localId) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 1, 0, 0));
        action.set_id(ActionCommentShow);
        action.setInternal(localId);
        action.setIcon("tik-iconpack://action_visible.png");
        action.setTitle(env.locale().general().actionCommentShow());
        return action;
    }

    /**
     * Opens comments for refId with the reftype fixed to "Ticker"; the action id is the fixed
     * "comments-action" for every ref.
     */
    public static ICommentsAction makeCommentsAction(IRubikEnvironment env, String refId) {
        final ICommentsAction action = env.getApiFactory().createCommentsAction();
        action.set_id("comments-action");
        action.set_sort(SortBuilder.createSort(1, 0, 0, 0));
        action.setTitle(env.locale().general().actionComments());
        action.setIcon("tik-iconpack://action_comments.png");

        final ICommentsRef ref = env.getApiFactory().createCommentsRef();
        ref.setRefid(refId);
        ref.setReftype("Ticker");
        action.setRef(ref);
        return action;
    }

    /**
     * Packs both arguments into internal joined by a colon, e.g. ref_type "Ticker" and refid "42"
     * give "Ticker:42".
     */
    public static IRubikMenuAction makeReportContentAction(IRubikEnvironment env, String ref_type, String refid) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 10, 0, 0));
        action.set_id(ActionReportContent);
        action.setInternal(ref_type + ":" + refid);
        action.setIcon("tik-iconpack://action_report_content.png");
        action.setTitle(env.locale().general().actionReportContent());
        return action;
    }


    /**
     * The three makeLinkAction overloads chain down to the five-argument form, filling in a null
     * subtitle and a null id.
     */
    public static ILinkAction makeLinkAction(IRubikEnvironment env, String title, IAbstractRef ref) {
        return makeLinkAction(env, title, null, ref);
    }

    public static ILinkAction makeLinkAction(IRubikEnvironment env, String title, String loadingTitle, IAbstractRef ref) {
        return makeLinkAction(env, title, loadingTitle, ref, null);
    }

    /**
     * Sets every field it receives, nulls included: loadingTitle becomes the subtitle and actionId
     * the id, so the shorter overloads produce links with a null id and subtitle.
     */
    public static ILinkAction makeLinkAction(IRubikEnvironment env, String title, String loadingTitle, IAbstractRef ref, String actionId) {
        ILinkAction action = env.getApiFactory().createLinkAction();
        action.setTitle(title);
        action.setSubtitle(loadingTitle);
        action.setRef(ref);
        action.set_id(actionId);
        return action;
    }

    /**
     * Defaults external to false.
     */
    public static ILinkAction makeUrlLinkAction(IRubikEnvironment env, String title, String url) {
        return makeUrlLinkAction(env,title,url,false);
    }

    /**
     * Wraps the URL together with the HTML content in an offline URL ref, then builds a link with
     * no subtitle and no id.
     */
    public static ILinkAction makeOfflineUrlLinkAction(IRubikEnvironment env, String title, String url, String htmlContent) {

        final IOfflineUrlRef ref = env.getApiFactory().createOfflineUrlRef();
        ref.setUrl(url);
        ref.setHtmlContent(htmlContent);

        return makeLinkAction(env, title, null, ref, null);
    }

    /**
     * Uses a support-page ref marked internal, then the three-argument link form.
     */
    public static ILinkAction makeSupportPageLinkAction(IRubikEnvironment env, String title, String url) {
        final IUrlRef ref = env.getApiFactory().createSupportPageRef();
        ref.setUrl(url);
        ref.setIsInternal(true);

        return makeLinkAction(env, title, ref);
    }

    /**
     * The ref comes from RefBuilder.makeUrlRef, which receives the external flag.
     */
    public static ILinkAction makeUrlLinkAction(IRubikEnvironment env, String title, String url, boolean external) {
        return makeLinkAction(env, title, RefBuilder.makeUrlRef(env, url, external));
    }

    /**
     * Create-ticker action with first sort value 3 and no internal payload.
     */
    public static IRubikMenuAction makeCreateTickerAction(IRubikEnvironment env) {
        IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionCreateTicker);
        action.set_sort(SortBuilder.createSort(3, 0, 0, 0));
        action.setTitle(env.locale().general().actionCreateTicker());
        action.setIcon("tik-iconpack://action_create.png");
        return action;
    }

    /**
     * The link's ref is an enter-process ref whose initial ref is a ticker-edit ref for localId,
     * so the action holds the process ref and the edit ref sits one level inside it.
     */
    public static ILinkAction makeEditTickerAction(IRubikEnvironment env, String localId) {
        ILinkAction action = env.getApiFactory().createLinkAction();
        action.set_id(ActionEditTicker);
        action.set_sort(SortBuilder.createSort(4, 0, 0, 0));
        action.setIcon("tik-iconpack://action_gear.png");
        action.setTitle(env.locale().general().actionEditTicker());

        ITickerEditRef tickerEditRef = env.getApiFactory().createTickerEditRef();
        tickerEditRef.setLocalId(localId);

        IEnterProcessRef enterProcessRef = env.getApiFactory().createEnterProcessRef();
        enterProcessRef.setInitialRef(tickerEditRef);
        action.setRef(enterProcessRef);

        return action;
    }

    /**
     * Builds the home-screen menu header from reporter meta infos. With null meta infos it returns
     * a header holding only a gray profile placeholder image, with no title or subtitle.
     */
    public static IMenuHeader createHomeScreenMenuHeader(IRubikEnvironment env, IReporterMetaInfos metainfos) {
        if (metainfos == null) {
            IMenuHeader header = env.getApiFactory().createMenuHeader();
            header.setImage(ImageBuilder.buildImage(env, null, "tik-iconpack://icon_profile_user_gray.svg", null));
            return header;
        }

        final IMenuHeader header = env.getApiFactory().createMenuHeader();

        final IEditor editor = metainfos.getEditor();
        // A null editor leaves both title and image unset, while the subtitle below is still
        // filled in.
        if (editor != null) {
            header.setTitle(editor.getName());

            // The image comes from the editor in the row media version with a gray placeholder
            // format.
            header.setImage(ImageBuilder.buildImage(env, editor, MediaVersion.Row, ImagePlaceholderFormat.Gray));
        }

        final IOrganization[] organizations = metainfos.getOrganizations();
        // Organization names are joined with ", " and no trailing separator: names "A" and "B"
        // give "A, B", and a single name gives just that name.
        if (organizations != null && organizations.length > 0) {
            final StringBuilder subtitleBuilder = new StringBuilder();
            boolean first = true;

            for (IOrganization organization : organizations) {
                // The first flag suppresses the separator before the first name only.
                if (first) {
                    first = false;
                } else {
                    subtitleBuilder.append(", ");
                }
                subtitleBuilder.append(organization.getName());
            }

            header.setSubtitle(subtitleBuilder.toString());
        } else {
            // A null or empty organization array sets an empty subtitle instead of leaving it
            // unset.
            header.setSubtitle("");
        }
        return header;
    }

    /**
     * Id and internal both derive from the creatable item's id: parent local id "p1" and item id
     * "goal" give id "followup_goal" and internal "p1:goal". Title and icon come from the item,
     * and no sort is set.
     */
    public static IRubikMenuAction makeFollowUpEventAction(IRubikEnvironment env, IEvent parent, ICreatableEvent item) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id("followup_" + item.getId());
        action.setInternal(parent.getLocalId() + ":" + item.getId());
        action.setTitle(item.getTitle(env));
        action.setIcon(item.getIcon());
        return action;
    }

    /**
     * Builds the base edit-data action, then replaces only its title with the team's title; id,
     * sort, icon and internal are kept.
     */
    public static IRubikMenuAction makeEditEventDataAction(IRubikEnvironment env, IEvent event, IGameEventTeam team) {
        final IRubikMenuAction action = makeEditEventDataAction(env, event);
        action.setTitle(team.getTitle(env));
        return action;
    }

    /**
     * Like the team overload, but also swaps the base PNG icon for the SVG version before setting
     * the player's title.
     */
    public static IRubikMenuAction makeEditEventDataAction(IRubikEnvironment env, IEvent event, IGameEventPlayer player) {
        final IRubikMenuAction action = makeEditEventDataAction(env, event);
        action.setIcon("tik-iconpack://action_edit_eventdata.svg");
        action.setTitle(player.getTitle(env));
        return action;
    }

    /**
     * Base edit-data action used directly and by both overloads above, carrying the event's local
     * id in internal.
     */
    public static IRubikMenuAction makeEditEventDataAction(IRubikEnvironment env, IEvent event) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventEditData);
        action.set_sort(SortBuilder.createSort(0, 9, 0, 0));
        action.setTitle(env.locale().general().actionEventEditData());
        action.setIcon("tik-iconpack://action_edit_eventdata.png");
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * Keyed on the individual match's local id, with sort (0, 2, 0, 0) next to the opponents
     * action's (0, 1, 0, 0).
     */
    public static IMenuAction makeEditMatchScoreboardAction(IRubikEnvironment env, IIndividualMatch individualMatch) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEditMatchScoreboard);
        action.set_sort(SortBuilder.createSort(0, 2, 0, 0));
        action.setTitle(env.locale().general().actionEventEditMatchScoreboard());
        action.setIcon("tik-iconpack://action_edit_match_scoreboard.png");
        action.setInternal(individualMatch.getLocalId());
        return action;
    }

    /**
     * substitution only changes the title; id, sort, icon and internal are the same either way.
     */
    public static IMenuAction makeEditMatchOpponentsAction(IRubikEnvironment env, IIndividualMatch individualMatch, boolean substitution) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEditMatchOpponents);
        action.set_sort(SortBuilder.createSort(0, 1, 0, 0));

        if (substitution) {
            action.setTitle(env.locale().general().actionEditMatchOpponentsSubstitute());
        } else {
            action.setTitle(env.locale().general().actionEditMatchOpponents());
        }

        action.setIcon("tik-iconpack://action_edit_match_opponents.png");
        action.setInternal(individualMatch.getLocalId());
        return action;
    }

    /**
     * Internal is the literal "home" or "away" instead of a local id, chosen by the home flag
     * together with the matching title.
     */
    public static IRubikMenuAction makeEditLineupAction(IRubikEnvironment env, boolean home) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEditLineup);
        action.set_sort(SortBuilder.createSort(0, 1, 0, 0));
        if (home) {
            action.setTitle(env.locale().general().actionEditHomeLineup());
            action.setInternal("home");
        } else {
            action.setTitle(env.locale().general().actionEditAwayLineup());
            action.setInternal("away");
        }

        action.setIcon("tik-iconpack://action_edit_lineup.png");
        return action;
    }

    /**
     * Sets no title; active only picks the regular or inactive icon, so an inactive action still
     * carries id ActionAddScore and the same sort.
     */
    public static IRubikMenuAction makeAddScoreAction(IRubikEnvironment env, boolean active) {

        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 9, 0, 0));
        action.set_id(ActionAddScore);

        if (active) {
            action.setIcon("tik-iconpack://action_plus.png");
        } else {
            action.setIcon("tik-iconpack://action_plus_inactive.png");
        }

        return action;
    }

    /**
     * Mirror of makeAddScoreAction with first two sort values (1, 0) instead of (1, 9).
     */
    public static IRubikMenuAction makeRemoveScoreAction(IRubikEnvironment env, boolean active) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_sort(SortBuilder.createSort(1, 0, 0, 0));
        action.set_id(ActionRemoveScore);

        if (active) {
            action.setIcon("tik-iconpack://action_substract.png");
        } else {
            action.setIcon("tik-iconpack://action_substract_inactive.png");
        }

        return action;
    }

    /**
     * Reuses the edit-date title and icon and sort (0, 9, 0, 0); only its id differs from
     * makeEditEventDateAction.
     */
    public static IRubikMenuAction makeEditEventGamestateAction(IRubikEnvironment env, IEvent event) {

        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventEditGamestate);
        action.set_sort(SortBuilder.createSort(0, 9, 0, 0));
        action.setTitle(env.locale().general().actionEventEditDate());
        action.setIcon("tik-iconpack://action_edit_gamestate.png");
        action.setInternal(event.getLocalId());

        return action;
    }

    /**
     * The id comes from the caller, the sort uses the single-value createSort(0) and the title is
     * the generic edit text; no icon or internal payload is set.
     */
    public static IRubikMenuAction makeGenericRubikEditAction(IRubikEnvironment env, String genericEditAction) {
        final IRubikMenuAction action = env.getApiFactory().createRubikMenuAction();
        action.set_id(genericEditAction);
        action.set_sort(SortBuilder.createSort(0));
        action.setTitle(env.locale().general().edit());

        return action;

    }

    /**
     * Only the URL is set on the action; no id, sort or title.
     */
    public static IGetAction makeGetAction(IRubikEnvironment env, String url) {
        final IGetAction action = env.getApiFactory().createGetAction();
        action.setUrl(url);

        return action;
    }

}
