/*
 * Static helpers that turn synced game data (tags, events and comments) into API row objects made
 * by env.getApiFactory(). Each builder creates a fresh row, gives it a fixed id, group and
 * SortBuilder sort key, and fills it from its inputs. The highlight builder walks events backwards
 * to keep a running goal score, and the milestone builder maps every event to one item. The
 * comment builders show full content only for comments in the default local status and show
 * deleted text otherwise. Apart from the constant intMax, no state is kept between calls.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.HighlightItemAppearance;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.IGoalHighlightItem;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.apimodel.IMilestoneItem;
import com.tickaroo.apimodel.IMilestoneRow;
import com.tickaroo.apimodel.IMultiSelectFilterNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.ITeamGameHighlightRow;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.OwnGoalGameEvent;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IComment;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Helper Class to build row items conforming to the rubik api spec
 */
public class RowBuilder {
    /**
     * Upper bound used to invert comment timestamps into sort priorities.
     */
    private static final int intMax = Integer.MAX_VALUE;

    /**
     * Marks the given row for deletion in place and returns the same instance, so a caller can
     * pass it straight on.
     */
    public static IAbstractRow delete(IAbstractRow row) {
        row.set_delete(true);
        return row;
    }

    public static IMultiSelectFilterNavigation buildTagFilterNavigation(IRubikEnvironment env, IRenderingOptions opts, ITag[] tags, String[] activatedTags) {
        // A null list is treated as "no active tags", so the lookups and the toggle links below
        // work on an empty array.
        if (activatedTags == null) {
            activatedTags = new String[0];
        }
        IMultiSelectFilterNavigation navigation = env.getApiFactory().createMultiSelectFilterNavigation();

        List<INavigationItem> navItems = new ArrayList<>();

        // Each tag becomes one navigation item; tags must be non-null.
        for (ITag tag : tags) {
            // A tag counts as active when its id is in the activated list.
            boolean tagIsActive = Helpers.indexOf(activatedTags, tag.get_id()) != -1;

            INavigationItem item = env.getApiFactory().createNavigationItem();
            item.set_id(tag.get_id());

            item.setTitle(tag.getName());

            // The icon is set only when ImageBuilder yields an image for the tag.
            IImage image = ImageBuilder.buildImage(env, tag, MediaVersion.Row);
            if (image != null) {
                item.setIcon(image.getImageUrl());
            }

            item.setIsActive(tagIsActive);

            // The item's link toggles this tag. With activated tags a and b, tapping active tag b
            // links to "a", and tapping inactive tag c links to a comma-joined list of a, b and c.
            String newActiveTags;
            if (tagIsActive) {
                // tag is active so remove from list
                newActiveTags = Helpers.join(",", Helpers.without(activatedTags, tag.get_id()));
            } else {
                newActiveTags = Helpers.join(",", Helpers.concat(activatedTags, tag.get_id()));
            }
            item.setRef(opts.getTickerRefBuilder().refWithTagFilter(newActiveTags));

            navItems.add(item);
        }

        // Active tags come first, then titles compared without case. For active "Zebra" and
        // inactive "apple" and "Banana" the order is Zebra, apple, Banana. Every title must be
        // non-null.
        Collections.sort(navItems, new Comparator<INavigationItem>() {
            @Override
            public int compare(INavigationItem o1, INavigationItem o2) {
                if (o1.getIsActive() && !o2.getIsActive()) {
                    return -1; // my left item is active => left item comes first
                }

                if (!o1.getIsActive() && o2.getIsActive()) {
                    return 1; // my left item is not active => right item comes first
                }

                return o1.getTitle().compareToIgnoreCase(o2.getTitle());
            }
        });

        navigation.setItems(navItems.toArray(new INavigationItem[navItems.size()]));

        return navigation;
    }

    public static INavigationRow buildTagFilterNavigationRow(IRubikEnvironment env, IRenderingOptions opts, IGame game, String[] activeTags) {
        INavigationRow row = env.getApiFactory().createNavigationRow();
        row.set_id("tag_filter");
        row.set_group("tag_filter");
        // Fixed sort key for the tag filter row.
        row.set_sort(SortBuilder.createSort(136, 10, 0));

        // Navigation is attached only when the game's custom template has at least one tag.
        // Otherwise the row is returned with no navigation. The game must be non-null here.
        if (game.getCustomTemplate() != null && game.getCustomTemplate().getTags() != null && game.getCustomTemplate().getTags().length > 0) {
            row.setNavigation(buildTagFilterNavigation(env, opts, game.getCustomTemplate().getTags(), activeTags));
        }

        return row;
    }

    public static ITeamGameHighlightRow buildTeamGameHighlightRow(IRubikEnvironment env, IRubikSportstype sport, IRenderingOptions opts, IGame game, List<IEvent> events) {
        // Defaults appendToEnd to false, which keeps the items in the same order as the events.
        return buildTeamGameHighlightRow(env, sport, opts, game, events, false);
    }

    public static ITeamGameHighlightRow buildTeamGameHighlightRow(IRubikEnvironment env, IRubikSportstype sport, IRenderingOptions opts, IGame game, List<IEvent> events, Boolean appendToEnd) {
        int goalsHome = 0;
        int goalsAway = 0;

        List<IGoalHighlightItem> highlightItems = new ArrayList<>();

        if (events != null) {

            // Game state of the last goal that had state info, used to draw a border wherever the
            // state changes between goals.
            IGameState lastState = null;

            // loop events in reverse order
            for (int i = events.size() - 1; i >= 0; i--) {
                // Events are read from last to first, so each goal's score counts that goal and
                // every goal at a later index. For goals at indices 0 (home), 1 (away) and 2
                // (home), the scores are 1-0 at index 2, 1-1 at index 1 and 2-1 at index 0.
                IEvent event = events.get(i);
                IGameEvent gameEvent = sport.getGameEvent(env, event);
                // Only events that have event info and that the sport maps to a goal or an own
                // goal are counted. Own goals are credited by getIsHomeTeam as-is.
                if (event.getEventInfo() != null && (gameEvent instanceof GoalGameEvent || gameEvent instanceof OwnGoalGameEvent)) {

                    if (event.getEventInfo().getIsHomeTeam()) {
                        goalsHome = goalsHome + 1;
                    } else {
                        goalsAway = goalsAway + 1;
                    }

                    IGoalHighlightItem item = env.getApiFactory().createGoalHighlightItem();
                    item.set_id("highlights-" + event.getLocalId());

                    IAbstractState state = StateBuilder.buildEventState(env, sport, game, event);
                    // Any state that is not a live state is left off the item.
                    if (state instanceof ILiveState) {
                        item.setState(state);
                    }

                    // Opponent 1 is the home team.
                    item.setIsOpponent1(event.getEventInfo().getIsHomeTeam());

                    item.setScore(ScoreBuilder.makeScore(env, "", goalsHome, goalsAway, false));

                    if (event.getEventInfo().getPlayer() != null) {
                        item.setPlayer(RowPlayerBuilder.makePlayer(env, event.getEventInfo().getPlayer()));
                    }

                    item.setRef(opts.getTickerRefBuilder().refWithEventId(event.getLocalId()));

                    // Check state to show section header
                    if(event.getStateInfo() != null) {
                        // The first goal with state info only records its state and gets no
                        // border. After that, a goal whose state differs from the recorded one
                        // gets a border and becomes the new reference.
                        IGameState currentState = sport.getGameEventState(env, game, event);
                        if(lastState != null) {
                          if(!currentState.equals(lastState)) {
                              // Appending keeps the reversed walk order, so the border goes on
                              // top. Prepending flips the order back, so the border goes on the
                              // bottom. Either way it sits between the two states in the final
                              // list.
                              if(appendToEnd) {
                                  item.setAppearance(new String[]{HighlightItemAppearance.BorderTop.getInternalValue()});
                              } else {
                                  item.setAppearance(new String[]{HighlightItemAppearance.BorderBottom.getInternalValue()});
                              }
                              lastState = currentState;
                          }
                        } else {
                            lastState = currentState;
                        }
                    }

                    if (appendToEnd) {
                        highlightItems.add(item);
                    } else {
                        // Prepending undoes the backward walk. In the example above, the items end
                        // up as 2-1, 1-1, 1-0 in event order. Appending gives 1-0, 1-1, 2-1.
                        highlightItems.add(0, item);
                    }

                }
            }
        }

        // The row is built even when events is null, and then it has an empty item array.
        ITeamGameHighlightRow row = env.getApiFactory().createTeamGameHighlightRow();
        row.set_id("highlights");
        row.set_group("highlights");
        row.set_sort(SortBuilder.createSort(16, 21, 0));

        row.setItems(highlightItems.toArray(new IGoalHighlightItem[highlightItems.size()]));

        // Opponents are set only when there is a game and OpponentBuilder returns a result for its
        // meta info.
        if (game != null) {
            OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(env, opts, game.getMetaInfo());
            if (opponents != null) {
                row.setOpponent1(opponents.getHomeOpponent());
                row.setOpponent2(opponents.getAwayOpponent());
            }
        }

        return row;
    }

    public static IMilestoneRow buildMilestoneRow(IRubikEnvironment env, IRubikSportstype sport, IRenderingOptions opts, IGame game, List<IEvent> events) {
        // Defaults appendToEnd to false, which keeps the items in event order.
        return buildMilestoneRow(env, sport, opts, game, events, false);
    }

    /**
     * Every event becomes a milestone, with no filtering. The flag works the other way round from
     * the highlight row: true inserts each item at the front, so events e1, e2, e3 give items e3,
     * e2, e1, while false keeps e1, e2, e3.
     */
    public static IMilestoneRow buildMilestoneRow(IRubikEnvironment env, IRubikSportstype sport, IRenderingOptions opts, IGame game, List<IEvent> events, Boolean appendToEnd) {

        List<IMilestoneItem> milestones = new ArrayList<>();

        if (events != null) {
            for (IEvent event : events) {
                IMilestoneItem milestone = env.getApiFactory().createMilestoneItem();
                milestone.set_id("ms-item-" + event.getLocalId());
                milestone.setState(StateBuilder.buildEventState(env, sport, game, event));
                milestone.setHeadline(event.getHeadline());
                milestone.setRef(opts.getTickerRefBuilder().refWithEventId(event.getLocalId()));

                if (appendToEnd) {
                    milestones.add(0, milestone);
                } else {
                    milestones.add(milestone);
                }
            }
        }

        IMilestoneRow row = env.getApiFactory().createMilestoneRow();
        row.set_id("milestones");
        row.set_group("milestones");
        row.set_sort(SortBuilder.createSort(16, 10, 0));
        row.setItems(milestones.toArray(new IMilestoneItem[milestones.size()]));

        return row;
    }

    public static ILoadingIndicatorRow buildLoadingIndicatorRow(IRubikEnvironment env) {
        ILoadingIndicatorRow row = env.getApiFactory().createLoadingIndicatorRow();
        row.set_id("loading");
        // The loading rows share the id "loading", so deleteSyncLoadingIndicatorRow removes
        // whichever of them is shown.
        row.set_sort(SortBuilder.createSort(-1));

        row.setText(env.locale().general().loading());
        return row;
    }

    /**
     * Creates a "Syncing games" row with no delete property.
     * @param rubikEnvironment
     * @return LoadingIndicatorRow
     */
    public static ILoadingIndicatorRow buildSyncLoadingIndicatorRow(IRubikEnvironment rubikEnvironment) {
        ILoadingIndicatorRow row = rubikEnvironment.getApiFactory().createLoadingIndicatorRow();
        row.set_id("loading");
        row.set_sort(SortBuilder.createSort(-1));
        row.setText(rubikEnvironment.locale().general().listSyncingGames());
        return row;
    }

    /**
     * Creates a loading indicator row with delete property.
     * @param rubikEnvironment
     * @return LoadingIndicatorRow
     */
    public static ILoadingIndicatorRow deleteSyncLoadingIndicatorRow(IRubikEnvironment rubikEnvironment) {
        ILoadingIndicatorRow row = rubikEnvironment.getApiFactory().createLoadingIndicatorRow();
        row.set_id("loading");
        row.set_sort(SortBuilder.createSort(-1));
        // The delete row carries no text, only the id, the sort key and the delete flag.
        row.set_delete(true);
        return row;
    }

    /**
     * Builds a comment row item using the ICommentRow interface of Api.
     * @param env The Rubik environment
     * @param sportstype the sportstype of the ticker
     * @param opts render options
     * @param game The game of the ticker
     * @param comment The comment to be used in the row item.
     * @return returns a comment row item
     */
    public static ICommentRow buildCommentRow(IRubikEnvironment env,
                                              IRubikSportstype sportstype,
                                              IRenderingOptions opts,
                                              IGame game,
                                              IComment comment) {
        // Public entry point that delegates to makeCommentRow.
        return makeCommentRow(env, sportstype, opts, game, comment);
    }

    /**
     * Builds a row item containing one TWE comment.
     * @param env the Rubik environment
     * @param sportstype the sportstype of the ticker
     * @param game The game of the ticker
     * @param comment The comment to be used in the row item.
     * @return a CommentRowItem
     */
    private static ICommentRow makeCommentRow(IRubikEnvironment env,
                                              IRubikSportstype sportstype,
                                              IRenderingOptions opts,
                                              IGame game,
                                              IComment comment) {
        // Appearance values are collected here and set on the row only when at least one was
        // added.
        List<String> appearances = new ArrayList<>();


        ICommentRow row = env.getApiFactory().createCommentRow();
        // The row id is the comment id, so each comment maps to one row.
        row.set_id(comment.get_id());

        // newer comments get a lower sort priority
        int priority = intMax - comment.getCreatedAt();

        // Newer comments get a smaller second sort value: createdAt 1000 gives 2147482647 and
        // createdAt 2000 gives 2147481647. This assumes createdAt is not negative; a negative
        // value would overflow the int subtraction.
        row.set_sort(SortBuilder.createSort(0, priority));

        row.setTs(comment.getCreatedAt());

        // Without an editor, the row gets neither a user ref nor an owner.
        if (comment.getEditor() != null) {
            IUserRef ref = env.getApiFactory().createUserRef();
            ref.setUserId(comment.getEditor().get_id());
            row.setRef(ref);
        }

        if (comment.getEditor() != null) {
            row.setOwner(OwnerBuilder.buildOwner(env, comment.getEditor()));
        }

        // Only comments in the default local status show their content. Any other status gets the
        // deleted-comment text and the Light appearance.
        if(comment.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDefault.getInternalValue().intValue()) {

            IEvent event = comment.getEvent();
            IBasicEventInfo eventInfo = null;

            // State is set only when the event, the sports type and the game are all present. An
            // event without event info gets an empty live state with the value 0.
            if (event != null && sportstype != null && game != null) {
                eventInfo = event.getEventInfo();
                if (eventInfo != null) {
                    row.setState(StateBuilder.buildEventState(env, sportstype, game, event));
                } else {
                    row.setState(StateBuilder.makeLiveState(env, "", 0));
                }
            }

            // Event info is non-null only if the branch above ran, so sportstype is non-null here.
            if (eventInfo != null) {
                IGameEvent gameEvent = sportstype.getGameEvent(env, event);
                if (gameEvent != null) {
                    row.setIcon(gameEvent.getIcon());
                }
            }

            row.setText(comment.getText());
            IMedia[] tweMedia = comment.getMedia();

            // Each media entry maps to exactly one row media item, in the same order.
            if (tweMedia != null && tweMedia.length > 0) {
                List<IRowMediaItem> mediaItems = new ArrayList<>();

                for (IMedia media : tweMedia) {
                    mediaItems.add(RowMediaItemBuilder.buildRowMediaItem(env, opts, game, media));
                }

                row.setMedia(mediaItems.toArray(new IRowMediaItem[mediaItems.size()]));
            }
        } else {
                // Text is not set earlier in this branch, so any existing text would come from the
                // freshly created row itself.
                if(Helpers.isStringNotEmpty(row.getText())) {
                    row.setText(row.getText() + " " + env.locale().general().commentDeletedText());
                }else {
                    row.setText(env.locale().general().commentDeletedText());
                }

                appearances.add(Appearance.Light.getInternalValue());
        }

        if (!appearances.isEmpty()) {
            row.setAppearance(appearances.toArray(new String[appearances.size()]));
        }
        return row;
    }

    /**
     * Builds a comment row item using the IRowComment interface of Api.
     * @param env The Rubik environment
     * @param sportstype the sportstype of the ticker
     * @param opts render options
     * @param game The game of the ticker
     * @param comment The comment to be used in the row item.
     * @return returns a comment row item
     */
    public static IRowComment buildRowComment(IRubikEnvironment env,
                                              IRubikSportstype sportstype,
                                              IRenderingOptions opts,
                                              IGame game,
                                              IComment comment) {
        // Public entry point that delegates to makeRowComment.
        return makeRowComment(env, sportstype, opts, game, comment);
    }

    /**
     * Builds a row item containing one TWE comment.
     * @param env the Rubik environment
     * @param sportstype the sportstype of the ticker
     * @param game The game of the ticker
     * @param comment The comment to be used in the row item.
     * @return a CommentRowItem
     */
    private static IRowComment makeRowComment(IRubikEnvironment env,
                                              IRubikSportstype sportstype,
                                              IRenderingOptions opts,
                                              IGame game,
                                              IComment comment) {
        List<String> appearances = new ArrayList<>();

        // Unlike the comment row, this object gets no id and no sort key.
        IRowComment rowComment = env.getApiFactory().createRowComment();

        rowComment.setTs(comment.getCreatedAt());

        if (comment != null && comment.getEditor() != null) {
            IUserRef ref = env.getApiFactory().createUserRef();
            ref.setUserId(comment.getEditor().get_id());
            rowComment.setRef(ref);
        }

        if (comment.getEditor() != null) {
            rowComment.setOwner(OwnerBuilder.buildOwner(env, comment.getEditor()));
        }

        if(comment.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDefault.getInternalValue().intValue()) {

            IEvent event = comment.getEvent();
            IBasicEventInfo eventInfo = null;

            // State is built whenever the comment has an event, without the sports type and game
            // checks used in makeCommentRow.
            if (event != null) {
                eventInfo = event.getEventInfo();
                rowComment.setState(StateBuilder.buildEventState(env, sportstype, game, event));

                // Take over the text of a live state
                if (rowComment.getState().get_type().endsWith("LiveState")) {
                    // A live state is detected by the suffix of its type name, and its text is
                    // then copied onto the comment.
                    rowComment.setText(((ILiveState)rowComment.getState()).getText());
                }
            }

            if (eventInfo != null) {
                IGameEvent gameEvent = sportstype.getGameEvent(env, event);
                if (gameEvent != null) {
                    rowComment.setIcon(gameEvent.getIcon());
                }
            }

            rowComment.setText(comment.getText());

            IMedia[] tweMedia = comment.getMedia();
            if (tweMedia != null && tweMedia.length > 0) {
                List<IRowMediaItem> mediaItems = new ArrayList<>();

                for (IMedia media : tweMedia) {
                        // Media here are built with the TickerWrite slideshow ref type, unlike in
                        // makeCommentRow.
                        mediaItems.add(RowMediaItemBuilder.buildRowMediaItem(env, opts, game, media, SlideshowReftype.TickerWrite));
                }

                rowComment.setMedia(mediaItems.toArray(new IRowMediaItem[mediaItems.size()]));
            }
        } else {
            // For a comment not in the default status, the deleted notice is appended to any
            // existing text, or used alone.
            if(Helpers.isStringNotEmpty(rowComment.getText())) {
                rowComment.setText(rowComment.getText() + " " + env.locale().general().commentDeletedText());
            }else {
                rowComment.setText(env.locale().general().commentDeletedText());
            }

            appearances.add(Appearance.Light.getInternalValue());
        }

        return rowComment;
    }
}
