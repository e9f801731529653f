/*
 * Merges the events of one ticker game with unpublished copies of events from other conference
 * games into a single game for the write screen. A DefaultTickerWriteScreenDataSource loads the
 * own game. On each of its updates this class refreshes gameEvents, clears the merged cache,
 * pushes getGame() into a SimpleTickerWriteScreenDataSource and then informs the outer handler.
 * setConferenceGame feeds in conference games the same way, and gameRendered records which events
 * the screen last showed. getGame() rebuilds the merged list only when the cache is empty, and
 * version maps filled from both sides decide when an own event taken from a conference event has
 * fallen behind.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.screen.internal.EventComparator;
import com.tickaroo.rubik.ui.write.internal.ConferenceTickerWriteProxyScreenProvider;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConferenceDataSource implements ITickerWriteScreenDataSource
{
    private DefaultTickerWriteScreenDataSource inputDataSource;
    /**
     * When true, only conference events whose event type is above zero are merged.
     */
    private boolean onlyImportantEvents = false;
    /**
     * Events of the own game with a version above zero, refilled by updateEvents.
     */
    private List<IEvent> gameEvents = new ArrayList<IEvent>();
    /**
     * Cached merge result; an empty list means rebuild on the next getGame(), so every change that
     * must show has to reset it.
     */
    private List<IEvent> mergedGameEvents = new ArrayList<IEvent>();
    /**
     * Conference games by id; only a game that delivered at least one latest event is stored or
     * replaced.
     */
    private Map<String,ConferenceGame> conferenceGameMap = new HashMap<String, ConferenceGame>();
    // key: createdAt, value: sort
    private Map<Integer, String> sorts = new HashMap<Integer, String>();
    private SimpleTickerWriteScreenDataSource outputDataSource;
    private IRubikEnvironment environment;
    // key: eventLocalId, value: sourceVersion
    private Map<String, Integer> eventSourceVersionMap = new HashMap<String, Integer>();
    // key: eventLocalId, value: currentVersion
    private Map<String, Integer> eventVersionMap = new HashMap<String, Integer>();
    /**
     * Local ids from the last rendered game; a conference copy gets the own game's version only if
     * its id is here, otherwise version 0.
     */
    private Set<String> renderedEvents = new HashSet<String>();
    /**
     * Maps an own event's local id to the id of the conference event it was taken from.
     */
    private Map<String, String> eventMappingMap = new HashMap<String, String>();
    private IRubikSportstypeManager sportstypeManager;

    public ConferenceDataSource(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String gameLocalId, boolean onlyImportantEvents)
    {
        inputDataSource = new DefaultTickerWriteScreenDataSource(environment, gameLocalId);
        // The input source has loaded nothing yet, because its game starts as null, so gameEvents
        // starts empty until the first update.
        updateEvents(inputDataSource);
        outputDataSource = new SimpleTickerWriteScreenDataSource(gameLocalId);
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.onlyImportantEvents = onlyImportantEvents;
    }

    public DefaultTickerWriteScreenDataSource getInputDataSource()
    {
        return inputDataSource;
    }

    public SimpleTickerWriteScreenDataSource getOutputDataSource()
    {
        return outputDataSource;
    }

    /**
     * The rendered set is replaced only when the game has events; a game without events leaves the
     * previous set in place.
     */
    public void gameRendered(IGame game)
    {
        IEvent[] renderedEvents = game.getEvents();
        if(renderedEvents != null && renderedEvents.length > 0)
        {
            this.renderedEvents = new HashSet<>();
            for(IEvent renderedEvent : renderedEvents)
            {
                this.renderedEvents.add(renderedEvent.getLocalId());
            }
        }
    }

    /**
     * The merged cache is reset and the output refreshed even when the conference game brought no
     * new events, always passing true as updatedFromLocal.
     */
    public void setConferenceGame(String conferenceGameId, ConferenceGame conferenceGame)
    {
        List<IEvent> latestEvents = conferenceGame.getLatestEvents();
        if(latestEvents.size() > 0)
        {
            this.conferenceGameMap.put(conferenceGameId, conferenceGame);

            // Updating event version map
            for(IEvent event : latestEvents)
            {
                // The latest version per conference event lets isNewerVersionAvailable find own
                // copies that lag behind. Removing the id from the rendered set makes the next
                // merge give that copy version 0.
                eventVersionMap.put(event.getLocalId(), event.getVersion());
                renderedEvents.remove(event.getLocalId());
            }
        }

        resetMergedGameEvents();
        outputDataSource.setGame(getGame(), true);
    }

    private void resetMergedGameEvents()
    {
        mergedGameEvents = new ArrayList<IEvent>();
    }

    private void updateEvents(DefaultTickerWriteScreenDataSource inputDataSource)
    {
        resetMergedGameEvents();
        gameEvents = new ArrayList<IEvent>();
        if(inputDataSource != null)
        {
            IGame game = inputDataSource.getGame();
            if(game != null)
            {
                IEvent[] events = game.getEvents();
                if(events != null && events.length > 0)
                {
                    for(IEvent event : events)
                    {
                        // Events with version 0 are left out of gameEvents and therefore out of
                        // the merge.
                        if(event.getVersion() > 0)
                        {
                            gameEvents.add(event);
                        }
                    }
                }
            }
        }
    }

    public List<IEvent> getGameEvents()
    {
        return gameEvents;
    }

    @Override
    public String getGameLocalId()
    {
        return inputDataSource.getGameLocalId();
    }

    private IGame getGameConference()
    {
        boolean hasConferenceGames = this.conferenceGameMap != null && this.conferenceGameMap.size() > 0;

        IGame result = null;
        // When no conference games are set return original game
        if (!hasConferenceGames)
        {
            // Without conference games the input game object itself is returned, not a copy, and
            // the cache is not touched.
            result = inputDataSource.getGame();
            return result;
        }

        // An empty merge result is rebuilt again on every call, because emptiness is what triggers
        // the rebuild.
        if(mergedGameEvents != null && mergedGameEvents.size() == 0)
        {
            List<IEvent> tempEvents = new ArrayList<>();
            Set<String> existingEventLocalIds = new HashSet<>();
            Set<String> sourceEventIdsToUnpublish = new HashSet<>();
            if(gameEvents != null && gameEvents.size() > 0)
            {
                for(IEvent event : gameEvents)
                {
                    // All own events are kept, deleted ones included; deletion only keeps their
                    // ids out of the sets below.
                    tempEvents.add(event);
                    // Ignoring the deleted events
                    if( event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted)
                    {

                        if(Helpers.isStringNotEmpty(event.getSourceEventId()))
                        {
                            // Example: the own event was taken from version 3 of a conference
                            // event that has since reached 5. Its version is then set to 0 on the
                            // very object held by the input game.
                            if(isNewerVersionAvailable(event.getLocalId()))
                            {
                                event.setVersion(0);
                            }
                            // Listing the source id as existing keeps the conference original from
                            // being merged a second time beside its own copy.
                            existingEventLocalIds.add(event.getSourceEventId());

                            sourceEventIdsToUnpublish.add(event.getSourceEventId());
                        }

                        if (Helpers.isStringNotEmpty(event.getLocalId()))
                        {
                            existingEventLocalIds.add(event.getLocalId());
                        }
                    }
                }
            }
            if(hasConferenceGames)
            {
                // This is the version given to conference copies that are already on screen; it is
                // 1 while the input game is not loaded.
                int myVersion = (inputDataSource != null && inputDataSource.getGame() != null) ? inputDataSource.getGame().getVersion() : 1;
                for (ConferenceGame conferenceGame : conferenceGameMap.values())
                {
                    IGame game = conferenceGame.getGame();
                    if(game != null)
                    {
                        IEvent[] events = conferenceGame.getGame().getEvents();

                        if (events != null && events.length > 0)
                        {
                            for (IEvent event : events)
                            {
                                // Skips ids already present and deleted events. With
                                // onlyImportantEvents it also skips events whose event type is 0
                                // or below.
                                if (!existingEventLocalIds.contains(event.getLocalId())
                                        && event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted
                                        && (!onlyImportantEvents
                                        || (onlyImportantEvents && event.getEventInfo().getEventType() > 0)))
                                {
                                    IEvent tempEvent = copyEvent(event, game);
                                    if(renderedEvents.contains(event.getLocalId()))
                                    {
                                        //  The version number is the same as the version number of the input data source
                                        tempEvent.setVersion(myVersion);
                                    }
                                    else
                                    {
                                        tempEvent.setVersion(0);
                                    }
                                    // Every conference copy is marked unpublished, which keeps it
                                    // apart from the own events.
                                    tempEvent.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);
                                    tempEvents.add(tempEvent);
                                }
                            }
                        }
                    }
                }

                Set<String> unpublishedSourcedId = new HashSet<String>();

                List<IEvent> eventsTobeSorted = new ArrayList<IEvent>();

                if (tempEvents != null && tempEvents.size() > 0)
                {
                    for (IEvent event : tempEvents)
                    {
                        // A sort derived from createdAt overwrites the sort a copy took from its
                        // conference event, so own and conference events share one ordering scale.
                        event.setSort(getSort(event.getCreatedAt()));
                        // An event whose local id is one of the collected source ids is kept but
                        // marked deleted, and its id is noted.
                        if (!sourceEventIdsToUnpublish.contains(event.getLocalId()))
                        {
                            eventsTobeSorted.add(event);
                        } else
                        {
                            event.setLocalStatus(TikConstants.TikModelLocalStatusStatusDeleted);
                            eventsTobeSorted.add(event);
                            unpublishedSourcedId.add(event.getLocalId());
                        }
                    }
                }

                if(sourceEventIdsToUnpublish.size() > 0)
                {
                    // For each source id without a matching event, a new deleted event with that
                    // id, createdAt now and version 0 is added. The merged game therefore carries
                    // a deletion for every conference event that an own event was taken from.
                    for(String unpublishedSourceId : sourceEventIdsToUnpublish)
                    {
                        if(!unpublishedSourcedId.contains(unpublishedSourceId))
                        {
                            IEvent wrongVersionEvent = environment.getWriteFactory().createEvent();
                            wrongVersionEvent.setLocalStatus(TikConstants.TikModelLocalStatusStatusDeleted);
                            wrongVersionEvent.setLocalId(unpublishedSourceId);
                            wrongVersionEvent.setCreatedAt(Helpers.now());
                            wrongVersionEvent.setVersion(0);
                            eventsTobeSorted.add(wrongVersionEvent);
                        }
                    }
                }

                this.mergedGameEvents = eventsTobeSorted;
            }
            else
            {
                List<IEvent> eventsTobeSorted = new ArrayList<IEvent>();

                if (tempEvents != null && tempEvents.size() > 0)
                {
                    for (IEvent event : tempEvents)
                    {
                        eventsTobeSorted.add(event);
                    }
                }
                this.mergedGameEvents = eventsTobeSorted;
            }
            if(mergedGameEvents != null && mergedGameEvents.size() > 0)
            {
                Collections.sort(this.mergedGameEvents, new EventComparator());
            }
        }

        // A serialize and deserialize round trip copies the own game, so setting the merged events
        // leaves the input game alone. If serialization yields an empty string, the result is
        // null.
        String serializedGame = environment.getGameManager().serializeObject(inputDataSource.getGame());

        if(Helpers.isStringNotEmpty(serializedGame))
        {
            IGame copiedGame = environment.getGameManager().deserializeObject(serializedGame, IGame.class);
            copiedGame.setEvents(mergedGameEvents.toArray(new IEvent[mergedGameEvents.size()]));
            result = copiedGame;
        }

        return result;
    }

    /**
     * Caches one sort string per createdAt, so events with equal timestamps always get the
     * identical string built by SortBuilder.createSort(0, createdAt).
     */
    private String getSort(int createdAt)
    {
        String result = sorts.get(createdAt);
        if(Helpers.isStringEmptyOrNull(result))
        {
            result = SortBuilder.createSort(0, createdAt);
            sorts.put(createdAt, result);
        }
        return result;
    }

    @Override
    public IGame getGame()
    {
        IGame result = getGameConference();
        return result;
    }

    /**
     * Builds a detached copy of a conference event. Its reference is a fresh game with the
     * conference game's id, sportstype, meta, score, editors and options, but with the event's own
     * state info and updatedAt. updateEventTexts receives both the original and the copy.
     */
    private IEvent copyEvent(IEvent conferenceEvent, IGame conferenceGame)
    {
        IGame copiedGame = environment.getWriteFactory().createGame();
        copiedGame.setLocalId(conferenceGame.getLocalId());
        copiedGame.setSportstype(conferenceGame.getSportstype());
        copiedGame.setMetaInfo(conferenceGame.getMetaInfo());
        copiedGame.setScoreInfo(conferenceGame.getScoreInfo());
        copiedGame.setStateInfo(conferenceEvent.getStateInfo());
        copiedGame.setEditors(conferenceGame.getEditors());
        copiedGame.setUpdatedAt(conferenceEvent.getUpdatedAt());
        copiedGame.setOptions(conferenceGame.getOptions());

        IEvent copiedEvent = environment.getWriteFactory().createEvent();
        copiedEvent.setLocalId(conferenceEvent.getLocalId());
        copiedEvent.setHighlight(conferenceEvent.getHighlight());
        copiedEvent.setSort(conferenceEvent.getSort());
        copiedEvent.setCreatedAt(conferenceEvent.getCreatedAt());
        copiedEvent.setUpdatedAt(conferenceEvent.getUpdatedAt());
        copiedEvent.setUserId(conferenceEvent.getUserId());
        copiedEvent.setStateInfo(conferenceEvent.getStateInfo());

        copiedEvent.setReference(copiedGame);

        IRubikSportstype rubikSportstype = sportstypeManager.findSportstype(conferenceGame.getSportstype());
        ConferenceTickerWriteProxyScreenProvider.updateEventTexts(environment, rubikSportstype, conferenceGame, conferenceEvent, copiedEvent);

        // Only media with a non-empty url, no pending device upload and default local status are
        // copied, and only their title, subtype and url carry over. When the original has null
        // media, the copy's media stays unset.
        if(conferenceEvent.getMedia() != null)
        {
            ArrayList<IMedia> tempMediaList = new ArrayList<>();
            for(IMedia media : conferenceEvent.getMedia())
            {
                String url = media.getUrl();
                if(url != null && !url.equals("") && media.getNeedsUploadFromDevice() == null && media.getLocalStatus() ==  TikConstants.TikModelLocalStatusStatusDefault)
                    tempMediaList.add(copyMediaFormConference(media));
            }

            copiedEvent.setMedia(tempMediaList.toArray(new IMedia[tempMediaList.size()]));
        }
        return copiedEvent;
    }

    private IMedia copyMediaFormConference(IMedia media)
    {
        IMedia copiedMedia = environment.getWriteFactory().createMedia();
        copiedMedia.setTitle(media.getTitle());
        copiedMedia.setSubtype(media.getSubtype());
        copiedMedia.setUrl(media.getUrl());

        return copiedMedia;
    }

    @Override
    public IReporterMetaInfos getReporterMetaInfos()
    {
        return inputDataSource.getReporterMetaInfos();
    }

    @Override
    public void startUpdating(ITickerWriteScreenDataSourceUpdatedHandler updatedHandler)
    {
        // Stopping first removes the earlier observers, so a restart does not register them twice.
        inputDataSource.stopUpdating();
        inputDataSource.startUpdating(new ITickerWriteScreenDataSourceUpdatedHandler()
        {
            @Override
            public void dataSourceGameUpdated(boolean updatedFromLocal, String eventId)
            {
                // For each non-deleted own event taken from a conference event, this records its
                // source version and source id for isNewerVersionAvailable. Entries are only added
                // or overwritten, never removed.
                IEvent[] events = inputDataSource.getGame().getEvents();

                if (events != null && events.length > 0)
                {
                    for (IEvent event : events)
                    {
                        if (Helpers.isStringNotEmpty(event.getSourceEventId()) && event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted)
                        {
                            eventSourceVersionMap.put(event.getLocalId(), event.getSourceEventVersion());
                            eventMappingMap.put(event.getLocalId(), event.getSourceEventId());
                        }
                    }
                }

                // The maps are filled before updateEvents and getGame run, so the merge already
                // sees them.
                updateEvents(inputDataSource);
                outputDataSource.setGame(getGame(), updatedFromLocal);
                // The outer handler gets the game local id rather than the eventId that was
                // received.
                updatedHandler.dataSourceGameUpdated(updatedFromLocal, inputDataSource.getGameLocalId());
            }

            @Override
            public void dataSourceMetaInfosUpdated()
            {
                outputDataSource.setReporterMetaInfos(inputDataSource.getReporterMetaInfos());
                updatedHandler.dataSourceMetaInfosUpdated();
            }

            @Override
            public void dataSourceError(String errorMessage)
            {
                outputDataSource.setError(errorMessage);
                updatedHandler.dataSourceError(errorMessage);
            }
        });
    }

    @Override
    public void stopUpdating()
    {
        inputDataSource.stopUpdating();
    }


    /**
     * The own event id leads through eventMappingMap to the conference event id, which keys
     * eventVersionMap. The result is true only if both versions are known and the conference one
     * is higher, e.g. 5 against a recorded 3.
     */
    public boolean isNewerVersionAvailable(String eventLocalId)
    {
        String sourceId = eventMappingMap.get(eventLocalId);
        Integer sourceVersion = eventSourceVersionMap.get(eventLocalId);
        Integer currentVersion = eventVersionMap.get(sourceId);


        return currentVersion != null && sourceVersion != null && currentVersion > sourceVersion;
    }

    /**
     * Null for events not taken from a conference event, or not yet seen in an update.
     */
    public String getEventSourceId(String localEventId)
    {
        return eventMappingMap.get(localEventId);
    }
}
