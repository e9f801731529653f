/*
 * Assembles the rows and actions of a ticker's show screen: scoreboard and match lists, highlight
 * rows, lineup, meta info and a paged list of the game's events. It also produces incremental
 * updates, such as new or deleted event rows, replaced highlight rows and a rebuilt lineup. A
 * caller-owned TickerShowScreenBuilderState carries what earlier builds emitted (the last paged
 * event id and the versions of rendered aggregations) so later calls send only changes or
 * deletions. Event lists are read through a filter whose result is cached per game version. The
 * load-more methods resume from the lastEventId that addInitialEventList or an earlier page
 * recorded.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScoreboardListRow;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.events.SpecialEvents;
import com.tickaroo.rubik.games.events.SpecialEventsAggregator;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.EventRowBuilder;
import com.tickaroo.rubik.presenter.LineupBuilder;
import com.tickaroo.rubik.presenter.RankedScoreRowsBuilder;
import com.tickaroo.rubik.presenter.RowBuilder;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.rubik.ui.write.internal.filter.TickerEventFilter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TickerShowScreenBuilder extends ScreenBuilder<ITickerShowScreen> {
    /**
     * Number of events placed on the initial page and used as the count for later pages.
     */
    private final int PageSize = 100;
    private final IGame game;
    public static enum TickerShowScreenBuilderFilter {
        All, Published, UnPublished
    }
    /**
     * The cached filter result is recomputed only when the game's version exceeds this value, so
     * starting at 0 makes the first read filter any game whose version is positive.
     */
    private int currentFilteredGameVersion = 0;
    /**
     * Starts as an empty array, so callers get a non-null result before any filtering has
     * happened.
     */
    private IEvent[] filteredGameEvents = new ArrayList<IEvent>().toArray(new IEvent[0]);
    private TickerEventFilter activeFilter = new TickerEventFilter();

    /**
     * Shared with the caller and changed in place by the add methods, so it has to be kept across
     * builds of the same ticker for the version and paging checks to work.
     */
    private final TickerShowScreenBuilderState state;
    private final IRubikSportstype sportstype;

    private final SpecialEvents highlightSpecialEvents;
    private final SpecialEvents playerEvents;
    private final SpecialEvents goalSpecialEvents;

    /**
     * A null version means no row of that kind is on the screen. A number is the aggregation
     * version that was last rendered. hasMatches only ever becomes true here, once a match list
     * row is added.
     */
    public static class TickerShowScreenBuilderState {
        public String lastEventId;
        public Integer milestonesVersion;
        public Integer playerEventsVersion;
        public Integer gameHighlightsVersion;
        public boolean hasMatches;
    }

    /**
     * Resolves the sportstype from the game's sportstype key, then sorts the aggregated special
     * events by type. If several aggregations share a type, the last one wins. A type with no
     * aggregation leaves its field null, and addHighlights and addLineup read that as "nothing to
     * show".
     */
    public TickerShowScreenBuilder(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager,
            IRenderingOptions renderingOptions, IGame game, TickerShowScreenBuilderState state) {
        super(environment, sportstypeManager, renderingOptions,
                environment.getApiFactory().createTickerShowScreen());
        this.game = game;
        this.state = state;
        this.sportstype = sportstypeManager.findSportstype(game.getSportstype());

        SpecialEvents highlightSe = null;
        SpecialEvents goalSe = null;
        SpecialEvents playerSe = null;
        List<SpecialEvents> events = SpecialEventsAggregator.aggregate(environment, sportstype, game);
        for (SpecialEvents aggregation : events) {
            switch (aggregation.getAggregationType()) {
                case Highlight:
                    highlightSe = aggregation;
                    break;
                case PlayerEvent:
                    playerSe = aggregation;
                    break;
                case Goal:
                    goalSe = aggregation;
                    break;
            }
        }
        this.highlightSpecialEvents = highlightSe;
        this.goalSpecialEvents = goalSe;
        this.playerEvents = playerSe;
    }

    /**
     * Walks from start and counts events that are not marked deleted. It returns the index at
     * which the count reaches count, or stack.length if it never does. Example: start 0, count 2,
     * statuses [deleted, ok, ok] give num 0, 1, 2 at i = 0, 1, 2, so it returns 2. With count <= 0
     * it returns start at once, provided start is inside the array.
     */
    private static int findLastIndex(IEvent[] stack, int start, int count) {
        int num = 0;
        for (int i = start; i < stack.length; ++i) {
            if (stack[i].getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) ++num;
            if (num >= count) return i;
        }
        return stack.length;
    }

    /**
     * Replaces the filter used by filterEvents and therefore by every list method. It returns this
     * for chaining.
     */
    public TickerShowScreenBuilder setEventFilter(TickerEventFilter eventFilter) {
        this.activeFilter = eventFilter;
        return this; 
    }

    /**
     * Keeps input order and copies events that match the filter's status. All keeps every event,
     * deleted ones included. Published keeps the default local status and UnPublished keeps the
     * unpublished status. A null or empty input gives an empty array, not null.
     */
    private IEvent[] filterEvents(IEvent[] gameEvents) {
        List<IEvent> filteredEvents = new ArrayList<IEvent>();
        if (gameEvents != null && gameEvents.length > 0) {
            for (IEvent event : gameEvents) {
                switch (activeFilter.getEventStatusFilter()) {
                    case All:
                        filteredEvents.add(event);
                        break;
                    case UnPublished:
                        if (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished) {
                            filteredEvents.add(event);
                        }
                        break;
                    case Published:
                        if (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault) {
                            filteredEvents.add(event);
                        }
                        break;
                }
            }
        }
        return filteredEvents.toArray(new IEvent[filteredEvents.size()]);
    }

    /**
     * Filters again only when the game's version has grown past the cached one. Otherwise it
     * returns the same array instance, which lets the paging code compare events by reference.
     */
    private IEvent[] getFilteredEvents() {
        if (currentFilteredGameVersion < game.getVersion()) {
            filteredGameEvents = filterEvents(game.getEvents());
            currentFilteredGameVersion = game.getVersion();
        }
        return filteredGameEvents;
    }

    /**
     * Collects the local ids of the currently filtered events. Duplicate ids collapse, and an
     * empty filter result gives an empty set.
     */
    public Set<String> getFilteredEventsSet() {
        Set<String> gameEventsSet = new HashSet<String>();
        IEvent[] gameEvents = getFilteredEvents();
        if (gameEvents != null && gameEvents.length > 0) {
            for (IEvent event : gameEvents) {
                gameEventsSet.add(event.getLocalId());
            }
        }
        return gameEventsSet;
    }

    @Override
    public ITickerShowScreen build() {
        if (sportstypeManager.hasMoreScreenTitles()) {
            screen.setTitle(RowItemBuilder.buildTickerTitle(environment, renderingOptions, game));
        }
        screen.set_id(game.getLocalId());
        return super.build();
    }

    /**
     * Adds one floating action: the media variant when instant video is enabled, carrying the
     * video clip flag, otherwise the plain add message action. An empty state action follows whose
     * button writes a message, and an edit ticker action is added when the options allow it. The
     * edit action uses the game passed in, not the builder's field.
     */
    public TickerShowScreenBuilder addInitialActions(IGame game) {
        if (!sportstypeManager.featureInstantVideo()) {
            this.addAction(ActionBuilder.makeFloatingAddMessageAction(environment));
        } else {
            boolean writeVideoActionEnabled = renderingOptions.featureVideoClips();
            this.addAction(ActionBuilder.makeFloatingAddMediaAction(environment, writeVideoActionEnabled));
        }
        // empty ticker message
        IRubikMenuAction writeMessageAction = ActionBuilder.makeAddMessageAction(environment);
        // Attaches the add message action to the empty-list message, keyed by "events".
        this.addAction(ActionBuilder.makeEmptyMessageAction(environment, "events",
                environment.locale().general().tickerWriteEmptyMessage(), null, writeMessageAction));

        if (renderingOptions.showEditTickerActions()) {
            // edit ticker global action
            this.addAction(ActionBuilder.makeEditTickerAction(environment, game.getLocalId()));
        }
        return this;
    }

    public TickerShowScreenBuilder addAnchorAction(String localEventId) {
        this.addAction(ActionBuilder.makeAnchorAction(environment, localEventId));
        return this;
    }

    /**
     * Uses the id "loadmore", which makeDeleteLoadMoreButton also uses, so a later delete row with
     * that id removes this button. The button sorts at (0, 200) and triggers the action id
     * "action_load_more".
     */
    public IAbstractRow makeLoadMoreButton() {
        ILoadMoreRow row = environment.getApiFactory().createLoadNextRow();
        row.set_id("loadmore");
        row.set_sort(SortBuilder.createSort(0, 200));
        row.setTitle(environment.locale().general().loadMore());
        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id("action_load_more");
        IRubikActionRef ref = environment.getApiFactory().createRubikActionRef();
        ref.setAction(action);
        row.setRef(ref);
        return row;
    }

    /**
     * Carries only the shared "loadmore" id and the delete flag.
     */
    private IAbstractRow makeDeleteLoadMoreButton() {
        IButtonRow row = environment.getApiFactory().createButtonRow();
        row.set_id("loadmore");
        row.set_delete(true);
        return row;
    }

    /**
     * Handles two aggregations the same way: highlights, versioned by milestonesVersion, and
     * goals, versioned by gameHighlightsVersion. When the aggregation exists and its version
     * differs from the stored one, or nothing is stored yet, a fresh row is added and the version
     * is recorded. Example: stored 3 and current 3 adds nothing, while current 4 adds a row and
     * stores 4. When the aggregation is gone but a version is stored, a delete row is emitted and
     * the version is cleared.
     */
    public TickerShowScreenBuilder addHighlights() {
        if (highlightSpecialEvents != null) {
            // The (int) cast unboxes the stored Integer. The null check before it keeps that from
            // failing.
            if (state.milestonesVersion == null || highlightSpecialEvents.getVersion() != (int) state.milestonesVersion) {
                items.add(RowBuilder.buildMilestoneRow(environment, sportstype, renderingOptions, game, highlightSpecialEvents.getEvents()));
                state.milestonesVersion = highlightSpecialEvents.getVersion();
            }
        } else if (state.milestonesVersion != null) {
            // The row is rebuilt without game data and then wrapped by RowBuilder.delete, so the
            // client drops the milestone row that was sent earlier.
            items.add(RowBuilder.delete(RowBuilder.buildMilestoneRow(environment, null, renderingOptions, null, null)));
            state.milestonesVersion = null;
        }

        if (goalSpecialEvents != null) {
            if (state.gameHighlightsVersion == null || goalSpecialEvents.getVersion() != (int) state.gameHighlightsVersion) {
                items.add(RowBuilder.buildTeamGameHighlightRow(environment, sportstype, renderingOptions, game, goalSpecialEvents.getEvents()));
                state.gameHighlightsVersion = goalSpecialEvents.getVersion();
            }
        } else if (state.gameHighlightsVersion != null) {
            items.add(RowBuilder.delete(RowBuilder.buildTeamGameHighlightRow(environment, null, null, null, null)));
            state.gameHighlightsVersion = null;
        }

        return this;
    }

    /**
     * Emits rows for at most the first PageSize filtered events. It adds the load more button only
     * when events were left out, and it records the last shown event's id for the next page.
     * Example: 250 events give rows for indices 0 to 99, a button, and lastEventId set to event
     * 99. With 40 events all 40 are shown, no button is added, and lastEventId becomes event 39.
     */
    public TickerShowScreenBuilder addInitialEventList() {
        IEvent[] gameEvents = getFilteredEvents();
        if (gameEvents != null) {
            findLastIndex(gameEvents, 0, PageSize);
            IEvent events[] = gameEvents.length > PageSize ?
                    Arrays.asList(gameEvents).subList(0, PageSize).toArray(new IEvent[PageSize]) : gameEvents;
            if (events.length > 0) {
                List<IAbstractRow> rows = renderingOptions.getEventRowBuilder().buildEventRows(environment, sportstypeManager,
                        renderingOptions, game, events);
                items.addAll(rows);

                // only load next page if this is not the last page
                if (events.length != gameEvents.length) items.add(makeLoadMoreButton());
                state.lastEventId = events[events.length - 1].getLocalId();
            }
        }
        return this;
    }

    /**
     * Loads from just after lastEventId through the target event plus up to three more, clamped to
     * the list's end. Index 0 also means "not found", so nothing is added unless the target was
     * found after the last loaded event. Example: last loaded at 99 and target at 150 give endIdx
     * 153, then the range 100 to 153 inclusive. Afterwards it places the load-more or delete row
     * and an anchor action for the target.
     */
    public TickerShowScreenBuilder addLoadMoreUpToIdEventsList(String toGameId) {
        if (getFilteredEvents() != null) {
            String fromLoadedID = state.lastEventId;
            IEvent[] eventList = getFilteredEvents();
            int startIdx = 0, endIdx = 0;
            for (int index = 0; index < eventList.length; index++) {
                if (eventList[index].getLocalId().toString().equals(fromLoadedID)) startIdx = index;
                else if (eventList[index].getLocalId().toString().equals(toGameId)) {
                    endIdx = index;
                }
                // Stops scanning once both positions have been found at non-zero indices.
                if (startIdx != 0 && endIdx != 0) break;
            }
            if ((endIdx != 0) && (endIdx > startIdx)) {
                endIdx = endIdx + 3;
                // Clamps to the last valid index. Example: with 152 events, 153 becomes 151, so
                // the range ends at the last event.
                if (endIdx > getFilteredEvents().length - 1) endIdx = getFilteredEvents().length - 1;
                // Both bounds move up by one: the start skips the event already loaded, and the
                // end becomes exclusive for subList.
                startIdx = startIdx + 1;
                endIdx = endIdx + 1;
                IEvent events[] = Arrays.asList(eventList).subList(startIdx, endIdx).toArray(new IEvent[0]);
                if (events.length > 0) {
                    List<IAbstractRow> rows = renderingOptions.getEventRowBuilder().buildEventRows(environment, sportstypeManager,
                            renderingOptions, game, events);
                    items.addAll(rows);
                    // Compares by reference. This works because getFilteredEvents returns the same
                    // cached array that eventList was taken from.
                    if (events[events.length - 1] == getFilteredEvents()[getFilteredEvents().length - 1]) {
                        items.add(makeDeleteLoadMoreButton());
                    } else items.add(makeLoadMoreButton());

                    state.lastEventId = events[events.length - 1].getLocalId();
                    // Anchors on the requested event id, not on the last loaded one.
                    addAnchorAction(toGameId);
                }
            }
        }
        return this;
    }

    /**
     * Resumes one past the event whose id equals lastEventId. If that id is not found, startIndex
     * stays 0 and the page begins at index 1. Example: last loaded at 99 with nothing deleted
     * gives start 100, and findLastIndex returns 199, so events 100 to 198 are added. If the last
     * loaded event is the final one, the range is empty and nothing is added.
     */
    public TickerShowScreenBuilder addLoadMoreEventsList() {
        IEvent[] gameEvents = getFilteredEvents();
        if (gameEvents != null) {
            String fromLoadedID = state.lastEventId;
            int startIndex = 0;
            for (int index = 0; index < gameEvents.length; index++) {
                if (gameEvents[index].getLocalId().toString().equals(fromLoadedID)) {
                    startIndex = index;
                    break;
                }
            }
            startIndex = startIndex + 1;
            int endIdx = findLastIndex(gameEvents, startIndex, PageSize);
            IEvent events[] = Arrays.asList(gameEvents).subList(startIndex, endIdx).toArray(new IEvent[0]);

            if (events.length > 0) {
                List<IAbstractRow> rows = renderingOptions.getEventRowBuilder().buildEventRows(environment, sportstypeManager,
                        renderingOptions, game, events);
                items.addAll(rows);
                // Reaching the final filtered event replaces the load more button with its delete
                // row. Otherwise the button is sent again.
                if (events[events.length - 1] == gameEvents[gameEvents.length - 1]) {
                    items.add(makeDeleteLoadMoreButton());
                } else items.add(makeLoadMoreButton());
                state.lastEventId = events[events.length - 1].getLocalId();
            }
        }
        return this;
    }

    /**
     * Filters the given events directly, without the cache, and passes afterEvent to the row
     * builder as the position to insert after.
     */
    public TickerShowScreenBuilder addPartialEventList(IEvent[] gameEvents, IEvent afterEvent) {
        IEvent[] filteredEvents = filterEvents(gameEvents);
        List<IAbstractRow> rows = renderingOptions.getEventRowBuilder().buildEventRows(environment,
                sportstypeManager, renderingOptions, game, filteredEvents, afterEvent);
        items.addAll(rows);
        return this;
    }

    /**
     * Each id becomes a bare row that carries only that id and the delete flag. A null or empty
     * set adds nothing.
     */
    public TickerShowScreenBuilder addPartialDeleteEventSet(Set<String> gameEventIds) {
        // delete removed events
        if (gameEventIds != null && gameEventIds.size() > 0) {
            for (String eventLocalId : gameEventIds) {
                IAbstractRow delEventRow = environment.getApiFactory().createAbstractRow();
                delEventRow.set_id(eventLocalId);
                delEventRow.set_delete(true);
                items.add(delEventRow);
            }
        }
        return this;
    }

    /**
     * Treats an event as already sent when its version is non-zero and no greater than the given
     * version. Consecutive unsent events, including version 0 ones, form a run. Each run is
     * emitted through addPartialEventList after baseEvent, the last non-deleted sent event before
     * it, which is null for a run at the start. Example: versions [5, 9, 6, 10] with version 7: e0
     * becomes the base, e1 is collected, e2 flushes [e1] after e0 and becomes the base, and e3 is
     * flushed after e2 at the end.
     */
    public TickerShowScreenBuilder addEventList(int version) {
        IEvent[] gameEvents = getFilteredEvents();
        if (gameEvents != null) {

            // collect added rows

            IEvent baseEvent = null;
            List<IEvent> addedEvents = new ArrayList<IEvent>();
            boolean addedData = false;
            for (IEvent event : gameEvents) {
                // A sent event that is marked deleted neither ends the current run nor becomes an
                // anchor, so the runs on either side of it stay together.
                if (event.getVersion() <= version && event.getVersion() != 0) {

                    // only test for deleted
                    if (addedData && event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) {
                        // add all data before this event
                        addPartialEventList(addedEvents.toArray(new IEvent[addedEvents.size()]), baseEvent);
                        addedEvents = new ArrayList<IEvent>();
                        baseEvent = event;
                        addedData = false;
                    } else if (event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) {
                        baseEvent = event;
                    }
                } else {
                    addedEvents.add(event);
                    addedData = true;
                }
            }

            // Flushes the trailing run, which the loop never emits.
            if (addedData) {
                addPartialEventList(addedEvents.toArray(new IEvent[addedEvents.size()]), baseEvent);
            }
        }
        return this;
    }

    /**
     * Rebuilds the lineup when the lineup info is newer than the given version or still at version
     * 0. It also rebuilds when the player event aggregation changed since the last lineup and the
     * sportstype shows player events.
     */
    public TickerShowScreenBuilder addLineup(int version) {
        if (sportstype.canHaveLineup()) {
            IBasicLineupInfo basicLineupInfo = game.getLineupInfo();
            if (basicLineupInfo != null) {
                // whenever events change player events might change as well so refresh lineup just in case
                boolean updatePlayerEvents = (playerEvents != null
                        && (state.playerEventsVersion == null || playerEvents.getVersion() != (int) state.playerEventsVersion)
                        && sportstype.showEventsOfPlayers());
                if (basicLineupInfo.getVersion() > version || basicLineupInfo.getVersion() == 0 || updatePlayerEvents) { // add if new (want to update when
                                                                                                                         // version 0 comes ala I dont know if has lineup or not
                    addLineup();
                }
            }
        }
        return this;
    }

    /**
     * Adds a separator (sort 198), a headline (180) and the home (161) and away (160) lineup rows
     * with fixed ids, so a rebuild replaces the earlier rows. The playerEventsVersion recorded
     * here is what addLineup(int) compares against. Nothing is added unless a team lineup exists
     * or lineup editing is shown.
     */
    public TickerShowScreenBuilder addLineup() {
        if (sportstype.canHaveLineup()) {
            ITeamGameLineupInfo lineupInfo = Helpers.nativeCast(environment, game.getLineupInfo(), ITeamGameLineupInfo.class);
            if (lineupInfo != null || renderingOptions.showLineupEdit()) {
                if (playerEvents != null) state.playerEventsVersion = playerEvents.getVersion();

                ISeparatorRow separator = environment.getApiFactory().createSeparatorRow();
                separator.set_id("ticker-separator-row");
                separator.set_sort(SortBuilder.createSort(0, 198));
                items.add(separator);

                IHeadlineRow lineupHeader = environment.getApiFactory().createHeadlineRow();
                lineupHeader.set_id("lineup-headline");
                lineupHeader.set_sort(SortBuilder.createSort(0, 180));
                lineupHeader.setTitle(environment.locale().general().tickerRowLineupHeadline());
                items.add(lineupHeader);

                ILineupRow homeRow = null;
                ILineupRow awayRow = null;

                if (lineupInfo != null) {
                    IPositionInfo[] homePositions = lineupInfo.getHomeTeamPositions();
                    // This local shadows the playerEvents field and holds the aggregated events,
                    // or null when there is no aggregation.
                    List<IEvent> playerEvents = this.playerEvents != null ? this.playerEvents.getEvents() : null;
                    if (homePositions != null) {
                        homeRow = LineupBuilder
                                .buildLineupRow(environment, renderingOptions, sportstype, game, playerEvents, homePositions, true);
                    } else if (renderingOptions.showLineupEdit()) { // TODO better lineup ux for non players games
                        // With editing enabled, a team without positions still gets an empty,
                        // editable row without player events.
                        IPositionInfo[] missingPositions = new IPositionInfo[0];
                        homeRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype,
                                game, null, missingPositions, true);
                    }

                    IPositionInfo[] awayPositions = lineupInfo.getAwayTeamPositions();
                    if (awayPositions != null) {
                        awayRow = LineupBuilder
                                .buildLineupRow(environment, renderingOptions, sportstype, game, playerEvents, awayPositions, false);
                    } else if (renderingOptions.showLineupEdit()) {
                        IPositionInfo[] missingPositions = new IPositionInfo[0];
                        awayRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype,
                                game, null, missingPositions, false);
                    }
                } else {
                    // This branch runs only when showLineupEdit is true, because of the check
                    // above. Both rows are built empty so the user can enter a lineup.
                    IPositionInfo[] missingPositions = new IPositionInfo[0];
                    homeRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype, game, null, missingPositions, true);
                    awayRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype, game, null, missingPositions, false);
                }

                if (homeRow != null) {
                    homeRow.set_id("lineup_home");
                    homeRow.set_sort(SortBuilder.createSort(0, 161));

                    // The true argument marks the home team's edit action, and the away row below
                    // passes false.
                    if (renderingOptions.showLineupEdit()) {
                        IMenu rowMenu = environment.getApiFactory().createMenu();
                        IMenuAction menuAction = ActionBuilder.makeEditLineupAction(environment, true);
                        rowMenu.setItems(new IMenuAction[] { menuAction });
                        homeRow.setMenu(rowMenu);
                    }
                    items.add(homeRow);
                }
                if (awayRow != null) {
                    awayRow.set_id("lineup_away");
                    awayRow.set_sort(SortBuilder.createSort(0, 160));

                    if (renderingOptions.showLineupEdit()) {
                        IMenu rowMenu = environment.getApiFactory().createMenu();
                        IMenuAction menuAction = ActionBuilder.makeEditLineupAction(environment, false);
                        rowMenu.setItems(new IMenuAction[] { menuAction });
                        awayRow.setMenu(rowMenu);
                    }
                    items.add(awayRow);
                }
            }
        }
        return this;
    }

    /**
     * Adds meta info rows only when the rendering options enable them.
     */
    public TickerShowScreenBuilder addMetaInfoRows() {
        if (renderingOptions.showMetaInfoRows()) {
            items.addAll(EventRowBuilder.makeMetaInfoRows(environment, renderingOptions, sportstype, game));
        }
        return this;
    }

    /**
     * Chooses the scoreboard by sportstype key: tennis team scoring, the ranked ninepins and
     * triathlon types, or the generic builder. Extra rows use sort group 32 and count down from
     * 300, so earlier entries sort at higher numbers. The ranked branch leaves scoreboardMatches
     * null, so the match list loop is skipped for it.
     */
    public TickerShowScreenBuilder buildScoreboard() {
        int startIndexMatches = 300;
        List<Pair<String, IAbstractScoreboardList>> scoreboardMatches = null;
        if (game.getSportstype().equals("tennis_team_scoring")) {
            IMultiScoreboard abstractScoreboard = TennisTeamScoring.buildScoreboard(environment, renderingOptions, game);
            screen.setScoreboard(abstractScoreboard);
            scoreboardMatches = TennisTeamScoring.buildMatchesScoreboardLists(environment, renderingOptions, game);
        } else if (game.getSportstype().equals("ninepins120_ranked") || game.getSportstype().equals("ninepins120_team_ranked") ||game.getSportstype().equals("triathlon")) {
            IAbstractScoreboard abstractScoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstype, renderingOptions, game);
            screen.setScoreboard(abstractScoreboard);
            // Each ranked row takes the current sort index and its separator takes the index one
            // below it, then the index drops by 2. Example: two rows give rows at 300 and 298 and
            // separators at 299 and 297.
            List<IAbstractRow> rankedScoreRefreshRows = RankedScoreRowsBuilder.calculateRankedScoreRows(environment, game, startIndexMatches);
            if (rankedScoreRefreshRows != null && rankedScoreRefreshRows.size() > 0) {
                for (IAbstractRow abstractRow : rankedScoreRefreshRows) {
                    abstractRow.set_sort(SortBuilder.createSort(32, startIndexMatches, 0));
                    items.add(abstractRow);
                    ISeparatorRow separator = environment.getApiFactory().createSeparatorRow();
                    separator.set_id("scorelist-separator-row_" + (startIndexMatches - 1));
                    separator.set_sort(SortBuilder.createSort(32, startIndexMatches - 1, 0));
                    items.add(separator);
                    startIndexMatches = startIndexMatches - 2;
                }
            }
        } else {
            IAbstractScoreboard abstractScoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstype,
                    renderingOptions, game);
            screen.setScoreboard(abstractScoreboard);
            scoreboardMatches = ScoreboardBuilder.buildMatchesScoreboardLists(environment, renderingOptions, game, sportstype);
        }
        if (scoreboardMatches != null && scoreboardMatches.size() > 0) {
            for (Pair<String, IAbstractScoreboardList> pair : scoreboardMatches) {
                startIndexMatches = addScoreBoard(pair, startIndexMatches);
            }
        }
        return this;
    }

    /**
     * Skips null pairs and lists without scores and returns the index unchanged. Otherwise it
     * emits an optional section headline, the list row and a separator, and returns the next free
     * index. Example: named lists "A" and "B" from 300 give A's headline 300, row 299 and
     * separator 298, then B's headline 297, row 296 and separator 295. An unnamed list gets no
     * headline.
     */
    private int addScoreBoard(Pair<String, IAbstractScoreboardList> pair, int startIndexMatches) {
        if (pair != null && pair.getValue1() != null && pair.getValue1().getScores() != null && pair.getValue1().getScores().length > 0) {
            if (pair.getValue0() != null && !pair.getValue0().isEmpty()) {
                ISectionHeadlineRow sectionHeadline = environment.getApiFactory().createSectionHeadlineRow();
                sectionHeadline.setTitle(pair.getValue0());
                sectionHeadline.set_id("section_headline_" + pair.getValue0());
                sectionHeadline.set_sort(SortBuilder.createSort(32, startIndexMatches, 0));
                items.add(sectionHeadline);
                startIndexMatches = startIndexMatches - 1;
            }

            IScoreboardListRow row = environment.getApiFactory().createScoreboardListRow();
            // The id and group come from the list name, so rebuilding replaces the same row.
            row.set_id("matches_" + pair.getValue0());
            row.set_group("matches_" + pair.getValue0());
            row.set_sort(SortBuilder.createSort(32, startIndexMatches, 0));
            row.setList(pair.getValue1());
            items.add(row);
            ISeparatorRow separator = environment.getApiFactory().createSeparatorRow();
            separator.set_id("scorelist-separator-row_" + pair.getValue0());
            separator.set_sort(SortBuilder.createSort(32, startIndexMatches - 1, 0));
            items.add(separator);
            // Records that the screen shows at least one match list.
            state.hasMatches = true;
            startIndexMatches = startIndexMatches - 2;
        }
        return startIndexMatches;
    }
}
