/*
 * Turns synced game and event data into API row models for a ticker list: rich event rows, comment
 * event rows, single-media rows, simple rows, section headlines for game-state changes, share data
 * and the meta-info block of a game. The list entry point walks the events in the given order. For
 * each event it emits a delete marker, a state headline when the computed game state changes, and
 * then either a rich event row or a comment row. Both row kinds share the helpers for appearance
 * flags, tags, media, state and edit menus. One EventListCarryOver is passed through a single list
 * build so that editor attribution is only repeated when the author changes. All models come from
 * the environment's API factory and all labels from its locale.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.ICommentEventRow;
import com.tickaroo.apimodel.IEmptyState;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.ILocationMetaRow;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.IMediaEventRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMetaInfoRow;
import com.tickaroo.apimodel.IMetaInfoTimeRow;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ISimpleEventRow;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaUrlBuilder;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IComment;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IOfficial;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds {@link IEventRow}
 */
public class EventRowBuilder {

	/**
	 * Fixed compact options for scoreboards of referenced games that are embedded inside event
	 * rows: TLA player and team name formats, gray team placeholders, the Quad_128 media version,
	 * no affiliation, a single score and raw state. Because this object is static and built once,
	 * every embedded scoreboard renders the same way whatever options the caller passed for the
	 * surrounding ticker.
	 */
	public static final IRenderingOptions inlineScoreRenderingOptions	= new RenderingOptionsBuilder()
		.withPlayerNameFormat(PlayerNameFormat.TLA)
		.withTeamNameFormat(TeamNameFormat.TLA)
		.withTeamImagePlaceholderFormat(ImagePlaceholderFormat.Gray)
		.withMediaVersion(MediaVersion.Quad_128)
		.withAffiliationFormat(AffiliationFormat.None)
		.withScoreFormat(ScoreFormat.OneScore)
		.withUseRawState(true)
		.build();
	
	public static List<IAbstractRow> buildEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game, IEvent[] events) {
		// Delegates with a null pseudo event, so the list starts directly with the rows of the
		// real events.
		return buildEventRows(environment, sportstypeManager, options, game, events, null);
	}

	/**
	 * Rows are appended in the order of the events array, so callers must pass the events already
	 * sorted. The optional newEvent is rendered first as a plain event row, ahead of any state
	 * headline. It shares the carry-over with the real events, so its author counts as the last
	 * reporter when the first real event is built.
	 */
	public static List<IAbstractRow> buildEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game, IEvent[] events, IEvent newEvent) {
		List<IAbstractRow> list = new ArrayList<>();
		
		// The sportstype is resolved once here and reused for every event in the list.
		IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
		
		// One carry-over per list build, so reporter deduplication never spans two separate lists.
		EventListCarryOver carryOver = new EventListCarryOver();
		if (game != null && game.getEditors() != null) {
			// With zero or one editor, reporter attribution is switched off for the whole list.
			// When the editors array is absent the flag keeps its default of false, so attribution
			// stays on.
			carryOver.onlyHasOneEditor = game.getEditors().length <= 1;
		}
		
		// Add first-pseudo event if supplied
		if (newEvent != null) {
			IEventRow firstEvent = makeEventRow(environment, sportstype, sportstypeManager, options, game, newEvent, carryOver);
			list.add(firstEvent);
		}
		
		// The state of the last emitted headline. While it is null, the first event that qualifies
		// always gets a headline.
		IGameState lastGameState = null;
		
		for (IEvent event : events) {
			
			// A deleted event becomes a bare tombstone row with only its id and the delete flag,
			// so clients can drop the row. The continue skips the headline logic, so a deleted
			// event never opens or changes a state section.
			if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDeleted.getInternalValue()) {
				IEventRow row = environment.getApiFactory().createEventRow();
				row.set_id(event.getLocalId());
				row.set_delete(true);
				list.add(row);
				continue;
			}
			
			// Headlines are only derived for sportstypes with a ticker form and for events that
			// carry state info. Sticky events are excluded, so a pinned event cannot open a
			// section.
			if (event.getStateInfo() != null && sportstype.hasTickerForm() && !event.getIsSticky()) {
				IGameState gameState = sportstype.getGameEventState(environment, game, event); 
				// when a group of events was no state change, they all have the same state object
				// we only test for the first event
				if (lastGameState == null || !gameState.equals(lastGameState)) {
					// Example: qualifying events in states A, A, B, A produce headlines before the
					// first, third and fourth event. A state that returns after a change gets a
					// new headline.
					list.add(makeGamestateHeadline(environment, gameState, event));
					lastGameState = gameState;
				}
			}
			
			// An event is only treated as a comment when its info is exactly a comment event info
			// and it holds a comment object. A comment info without a comment falls through to the
			// plain event row.
			boolean eventIsComment = event != null
			&& event.getEventInfo() != null 
			&& environment.typeOf(event.getEventInfo()) == ICommentEventInfo.class
			&& ((ICommentEventInfo)event.getEventInfo()).getComment() != null;
			
			if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusUnpublished.getInternalValue()) {
				
				// Unpublished events are left out entirely unless the options ask for them. No
				// tombstone row is emitted for them.
				if (options.showUnpublishedEvents()) {
					if (!eventIsComment) {
						list.add(makeEventRow(environment, sportstype, sportstypeManager, options, game, event, carryOver));
					}
					else {
						list.add(makeCommentEventRow(environment, sportstype, options, game, event, ((ICommentEventInfo)event.getEventInfo()).getComment(), carryOver));
					}
				}
			}
			else {
				if (!eventIsComment) {
					list.add(makeEventRow(environment, sportstype, sportstypeManager, options, game, event, carryOver));
				}
				else {
					list.add(makeCommentEventRow(environment, sportstype, options, game, event, ((ICommentEventInfo)event.getEventInfo()).getComment(), carryOver));
				}
			}

		}
		
		return list;
	}

	/**
	 * Builds a row for one media item of an event. The base fields come from a full base fill with
	 * a fresh carry-over. Only the headline, state, title, sort, flags, tags and icon are copied
	 * over, so menus, actions, reporter, appearance, web embeds and the event's other media do not
	 * appear on this row.
	 */
	public static IMediaEventRow buildMediaEventRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game, IEvent event, IMedia media) {
		IEventRow baseRow = environment.getApiFactory().createEventRow();
		IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
		fillBaseEventRow(environment, sportstype, sportstypeManager, options, game, event, new EventListCarryOver(), baseRow);
		
		IMediaEventRow row = environment.getApiFactory().createMediaEventRow();
		row.setHeadline(baseRow.getHeadline());
		row.setState(baseRow.getState());
		row.setTitle(baseRow.getTitle());
		row.set_sort(baseRow.get_sort());
		// Example: event id "e42" and media id "m7" give "e42.m7". The id differs from the plain
		// event row's id, so both rows can exist in one list.
		row.set_id(baseRow.get_id() + "." + media.getLocalId());
		row.set_delete(baseRow.get_delete());
		row.set_hidden(baseRow.get_hidden());
		row.setTags(baseRow.getTags());
		row.setIcon(baseRow.getIcon());
		// Uses the TickerWriteSingle reftype instead of the TickerWrite reftype used in lists.
		// makeRowMediaItem returns null for deleted or pending media, and in that case the row's
		// media is set to null.
		row.setMedia(makeRowMediaItem(environment, options, game, media, SlideshowReftype.TickerWriteSingle));
		return row;
	}
	
	/**
	 * Builds a simple {@link ISimpleEventRow}
	 */
	public static ISimpleEventRow buildSimpleEventRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game, IEvent event) {
		// The full event row is built first, including media and menus when the options request
		// them, and is then reduced to a few fields.
		IEventRow rubikEventRow = buildEventRow(environment, sportstypeManager, options, game, event);
		ISimpleEventRow simpleEventRow = environment.getApiFactory().createSimpleEventRow();

		IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
		// The simple state is only set for sportstypes with a ticker form. Otherwise the row has
		// no state.
		if (sportstype.hasTickerForm()) {
			simpleEventRow.setState(StateBuilder.buildSimpleEventState(environment, sportstype, game, event));
		}
		// Falls back to the title when the headline is null or empty. Example: headline "" and
		// title "Goal" give the headline "Goal".
		simpleEventRow.setHeadline(Helpers.isStringEmptyOrNull(rubikEventRow.getHeadline()) ? rubikEventRow.getTitle() : rubikEventRow.getHeadline());
		simpleEventRow.setIcon(rubikEventRow.getIcon());
		simpleEventRow.set_id(rubikEventRow.get_id());
		simpleEventRow.set_sort(rubikEventRow.get_sort());
		return simpleEventRow;
	}
	
	public static IEventRow buildEventRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game, IEvent event) {
		// A fresh carry-over has onlyHasOneEditor false and lastUserId null. A reporter is
		// therefore attached whenever editors are shown and the event has a user id.
		return makeEventRow(environment, sportstypeManager, options, game, event, new EventListCarryOver());
	}
	
	private static IEventRow makeEventRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game, IEvent event, EventListCarryOver carryOver) {
		// Resolves the sportstype on every call, unlike the list builder, which resolves it once.
		IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
		return makeEventRow(environment, sportstype, sportstypeManager, options, game, event, carryOver);
	}
	
	/**
	 * Builds a rich, common {@link IEventRow} entity
	 */
	private static IEventRow makeEventRow(IRubikEnvironment environment, IRubikSportstype sportstype, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game, IEvent event, EventListCarryOver carryOver) {
		IEventRow row = environment.getApiFactory().createEventRow();
		// The base fill runs before media are added, so none of its checks see this row's media
		// items.
		fillBaseEventRow(environment, sportstype, sportstypeManager, options, game, event, carryOver, row);

		// add media
		if (options.showMedia()) {
			// addMedias leaves the media field untouched when the event has no media.
			addMedias(environment, options, game, row, event.getMedia());
		}
		return row;
	}

	/**
	 * Fills base properties of a IEventRow.
	 */
	private static void fillBaseEventRow(IRubikEnvironment environment, IRubikSportstype sportstype, IRubikSportstypeManager sportstypeManager, IRenderingOptions options, IGame game,
			IEvent event, EventListCarryOver carryOver, IEventRow rowTarget) {

		// Appearance flags are collected in the order Important, Unpublished, Highlighted. They
		// are only written when at least one is present, so rows without flags keep a null
		// appearance.
		List<String> appearance = new ArrayList<String>();

		// Row id and sort mirror the event's local id and sort. Other code relies on this, for
		// example the media row id and the headline sort.
		rowTarget.set_id(event.getLocalId());
		rowTarget.set_sort(event.getSort());
		rowTarget.set_group("events"); // TODO share constant group name
		IBasicEventInfo localEventInfo = event.getEventInfo();
		
		IGame referencedGame = null;
		IGameEvent gameEventInfo = null;
		
		// For a deleted event the content block and the menu are skipped. It still receives state,
		// appearance, tags and a possible reporter.
		boolean deleted = event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDeleted.getInternalValue();
		if (!deleted) {
			// add default message
			if (event.getHeadline() != null) {
				// An explicit event headline is set first. The game-event branch below either sets
				// it again or replaces it with a derived message.
				rowTarget.setHeadline(event.getHeadline());
			}

			if (localEventInfo != null) {
				rowTarget.setTitle(localEventInfo.getTitle());
				
				// set derived information about this event
				String inlineEventAttributes = localEventInfo.getAttributesJson();
				if (inlineEventAttributes != null) {
					try {
						// The attributes JSON is deserialized to attributed text and only its
						// attrs are copied to the row. An IOException is passed to
						// Helpers.rethrow, so malformed JSON aborts building the row instead of
						// being ignored.
						IAttributedText unpackedAttributes = environment.getModelOperations().deserializeModel(inlineEventAttributes, IAttributedText.class);
						rowTarget.setAttrs(unpackedAttributes.getAttrs());
					} catch (IOException e) {
						Helpers.rethrow(e);
					}
				}

				// set derived information based on event
				// type
				gameEventInfo = sportstype.getGameEvent(environment, event);
				// gameEventInfo is null when the sportstype does not map this event. In that case
				// the icon, the derived headline, the importance flag and later the follow-up
				// actions are all skipped.
				if (gameEventInfo != null) {
					// set default icon if present
					rowTarget.setIcon(gameEventInfo.getIcon());
					
					if (event.getHeadline() != null) {
						rowTarget.setHeadline(event.getHeadline());
					}
					else {
						// The derived post message is only used when the event has no headline of
						// its own.
						String derivedPostMessage = gameEventInfo.getPostMessage(environment, sportstype, game, event);
						rowTarget.setHeadline(derivedPostMessage);
					}

					// Only High importance marks the row as Important.
					if (gameEventInfo.getImportance() == GameEventImportance.High) {
						appearance.add(Appearance.Important.getInternalValue());
					}
				}
				
				// webembeds
				String[] webEmbeds = event.getEventInfo().getWebEmbedUrls();
				// Each URL becomes one url ref wrapped in one web embed item. Order and duplicates
				// are kept as given, and an empty array leaves the field unset.
				if (webEmbeds != null && webEmbeds.length > 0) {
					List<IRowWebEmbedItem> webEmbedItems = new ArrayList<>();
					for (String url : webEmbeds) {
						IUrlRef urlRef = environment.getApiFactory().createUrlRef();
						urlRef.setUrl(url);
						
						IRowWebEmbedItem webEmbedItem = environment.getApiFactory().createRowWebEmbedItem();
						webEmbedItem.setRef(urlRef);
						webEmbedItems.add(webEmbedItem);
					}
					rowTarget.setWebEmbeds(webEmbedItems.toArray(new IRowWebEmbedItem[webEmbedItems.size()]));
				}
			}
			
			// scoreboard if a referenced game exists
			if (event.getReference() != null) {
				// The reference is only used when it can be treated as a game. Any other reference
				// leaves referencedGame null, and no ticker or score action is added.
				referencedGame = Helpers.nativeCast(environment, event.getReference(), IGame.class);
				if (referencedGame != null) {
					IRubikSportstype referencedGameSportstype = sportstypeManager.findSportstype(referencedGame.getSportstype());

					// TODO share this with TickerBuilder in some way
					IRenderingOptions opts = inlineScoreRenderingOptions;
					IAbstractScoreboard referencedGameScoreboard = ScoreboardBuilder.buildScoreboard(environment, referencedGameSportstype, opts, referencedGame);

					// This synthetic event exists only to carry the referenced game's current
					// state info into StateBuilder, which takes its state from an event.
					IEvent stateEvent = environment.getWriteFactory().createEvent();
					stateEvent.setStateInfo(referencedGame.getStateInfo());
					referencedGameScoreboard.setState(StateBuilder.buildEventState(environment, referencedGameSportstype, referencedGame, stateEvent));

					// TODO maybe we also need the reference game color
					String tickerTitle = RowItemBuilder.buildTickerTitle(environment, opts, game);

					// The ticker title is built from the containing game, not from the referenced
					// one, using the same compact options as the scoreboard.
					IRowTicker rowTicker = environment.getApiFactory().createRowTicker();
					rowTicker.setScoreboard(referencedGameScoreboard);
					rowTicker.setTitle(tickerTitle);

					rowTarget.setTicker(rowTicker);
					
					// override default info from above
					IGameEvent referencedGameEvent = referencedGameSportstype.getGameEvent(environment, event);
					// An icon from the referenced game's sportstype replaces the one set from the
					// local sportstype. When there is no match, the earlier icon stays.
					if (referencedGameEvent != null) {
						rowTarget.setIcon(referencedGameEvent.getIcon());
					}
				}
			}
		}

		// Set publish appearance
		if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusUnpublished.getInternalValue()) {
			appearance.add(Appearance.Unpublished.getInternalValue());
		}
		// if event is starred
		if (isEventHighlighted(event)) {
			appearance.add(Appearance.Highlighted.getInternalValue());
		}
		
		// don't add event state on sticky event
		if (!event.getIsSticky() && (event.getHighlight() == null || !event.getHighlight().equals(TikEnums.TikModelEventHighlightType.Sticky.getInternalValue()))) {
			// A full state is only built when the event is neither sticky by flag nor highlighted
			// as Sticky. Example: an event highlighted StickyNoHighlight with the sticky flag off
			// still gets a full state, because only Sticky is compared here.
			rowTarget.setState(StateBuilder.buildEventState(environment, sportstype, game, event));
		}
		else {
			IEmptyState eventState = environment.getApiFactory().createEmptyState();
			// Both callers pass a newly created row and nothing earlier in this method sets a
			// state. The empty state therefore normally carries no activestate.
			if (rowTarget.getState() != null) {
				// sticky messages are sometimes linked to a time-based state, if so we use only the activestate
				eventState.setActivestate(rowTarget.getState().getActivestate());
			}
			rowTarget.setState(eventState);
		}

		if (!appearance.isEmpty()) {
			rowTarget.setAppearance(appearance.toArray(new String[appearance.size()]));
		}

		// add tags if available
		String[] tags = event.getTagIds();
		// Tags are only resolved against the game's custom template. See addTags.
		addTags(environment, options, game, rowTarget, tags);

		// add reporter if multiple users are available.
		if (options.showEditors() && !carryOver.onlyHasOneEditor && event.getUserId() != null && !event.getUserId().equals(carryOver.lastUserId)) {
			// lastUserId only changes when a reporter is actually emitted. Example: users u1, u1,
			// u2, u1 in one list get a reporter on the first, third and fourth row.
			carryOver.lastUserId = event.getUserId();

			IEditor editor = null;
			// Linear search by editor id. When no editor matches, null is passed on to
			// OwnerBuilder.
			for (IEditor e : game.getEditors() != null ? game.getEditors() : new IEditor[0]) {
				if (e.get_id().equals(event.getUserId())) {
					editor = e;
					break;
				}
			}

			// add reporter
			rowTarget.setReporter(OwnerBuilder.buildOwner(environment, editor));
		}

		// The edit menu and inline actions are only built when editing is enabled and the event is
		// not deleted.
		if (options.showEditEventActions() && !deleted) {
			boolean hasMedia = false;
			// hasMedia looks at the event's contents, not at getMedia. It only drives the extra
			// meta text below.
			if (event.getContents() != null && event.getContents().length > 0) {
				hasMedia = true;
			}
			IMenu menu = environment.getApiFactory().createMenu();
			List<IMenuAction> items = new ArrayList<>();

			// all events can be replaced with text messages
			items.add(ActionBuilder.makeEditEventMessageAction(environment, event));
			
			// add edit referenced score if available
			if (referencedGame != null) {
				// The score edit action is only offered when opponents can be built from the
				// referenced game's meta info with default options.
				if (OpponentBuilder.makeOpponents(environment, new RenderingOptionsBuilder().build(), referencedGame.getMetaInfo()) != null) {
					IMenuAction editScoreAction = ActionBuilder.makeEditEventReferencedScoresAction(environment, event);
					items.add(editScoreAction);
				}
				
			} 
			else if (localEventInfo != null
			    && Math.abs(localEventInfo.getEventType()) > 2 // 1 and 2 are reserved for raw messages
			    && options.showTickerForm()) {

				items.add(ActionBuilder.makeEditEventDataAction(environment, event));
			}
			
			if (event.getStateInfo() != null) {
				// State info types are compared exactly. Time-based info gets a game-state edit
				// action and basic info a date edit action. Other types get neither.
				if (environment.typeOf(event.getStateInfo()) == ITimeBasedGameStateInfo.class) {
						items.add(ActionBuilder.makeEditEventGamestateAction(environment, event));

				}
				else if(environment.typeOf(event.getStateInfo()) == IBasicGameStateInfo.class) {
					items.add(ActionBuilder.makeEditEventDateAction(environment, event));
				}
			}

			// if scheduled publish is enabled and a tag exists, we add a tag
			// action also
			if (sportstypeManager.featureScheduledPublish() && game.getCustomTemplate() != null) {
				// The tag edit action needs both the scheduled-publish feature and a custom
				// template on the game.
				items.add(ActionBuilder.makeEditEventTagsAction(environment, event));
			}

			// add sticky action for this event
			items.add(ActionBuilder.makeStickyEventAction(environment, event));
			items.add(ActionBuilder.makeLockEventAction(environment, event));
			items.add(ActionBuilder.makeRubikShareAction(environment, options, game, event));

			// Delete is offered for every event when the option allows deleting others' events,
			// otherwise only for the current user's own events. Objects.equals also matches when
			// both ids are null.
			if (options.showDeleteNotOwnedEventActions() || Objects.equals(event.getUserId(), environment.getUserId())) {
				items.add(ActionBuilder.makeDeleteEventAction(environment, event));
			}
			menu.setItems(items.toArray(new IMenuAction[items.size()]));
			rowTarget.setMenu(menu);

			if (event.getPublishAt() > 0) { // TODO use named constant, for example EVENT_PUBLISH_DATE_NONE
				// A publishAt above zero marks the event as scheduled.
				rowTarget.setMetaText(environment.locale().general().tickerEventIsScheduledPostMessage());
			}

			if (hasMedia) {
				String metaText = rowTarget.getMetaText();
				// Example: a scheduled event with contents gets the scheduled message, a space,
				// then the newer-editor message. Without scheduling only the newer-editor message
				// is set.
				metaText = (Helpers.isStringNotEmpty(metaText) ? metaText + " " : "") + environment.locale().general().tickerEventNewerEditorMessage();
				rowTarget.setMetaText(metaText);
			}

			// Inline actions are kept apart from the menu items and are always set, even as an
			// empty array, whenever the menu is built.
			List<IAbstractAction> actions = new ArrayList<>();

			if (gameEventInfo != null && options.showTickerForm()) { // only show follow ups actions for full forms
				
				// One follow-up action for each creatable event that the game event offers for
				// this event.
				for (ICreatableEvent creatableEvent : gameEventInfo.getPossibleFollowUpEvents(game, event)) {
					IAbstractAction action = ActionBuilder.makeFollowUpEventAction(environment, event, creatableEvent);
					actions.add(action);
				}
				
				// if actual event-data can be upgrade for the corresponding game-event-type. we show add enrich-action
				if (gameEventInfo.getEventTeam() != null && gameEventInfo.getEventTeam().isUpgradable(event)) {
					// At most one enrich action is added. The team, the player and the other
					// player are checked in that order, and only the first one that can be
					// upgraded is used.
					IAbstractAction action = ActionBuilder.makeEditEventDataAction(environment, event, gameEventInfo.getEventTeam());
					actions.add(action);
				}
				else if (gameEventInfo.getEventPlayer() != null && gameEventInfo.getEventPlayer().isUpgradable(event)) {
					IAbstractAction action = ActionBuilder.makeEditEventDataAction(environment, event, gameEventInfo.getEventPlayer());
					actions.add(action);
				}
				else if (gameEventInfo.getEventOtherPlayer() != null && gameEventInfo.getEventOtherPlayer().isUpgradable(event)) {
					IAbstractAction action = ActionBuilder.makeEditEventDataAction(environment, event, gameEventInfo.getEventOtherPlayer());
					actions.add(action);
				}

			}
			
			
			// mark this message as inline if it has no other attachments
			// which means it is only the messsage
			if (localEventInfo != null
					&& (localEventInfo.getTitle() == null || localEventInfo.getTitle().equals(""))
					&& (event.getMedia() == null || event.getMedia().length == 0)
					&& (localEventInfo.getWebEmbedUrls() == null || localEventInfo.getWebEmbedUrls().length == 0)
				) {
				// Inline message editing is only offered when the event is just text: an empty
				// title, no media and no web embeds. Events without event info never get it.
				IAbstractAction action = ActionBuilder.makeEditEventMessageInlineAction(environment, event);
				actions.add(action);
			}
			
			rowTarget.setActions(actions.toArray(new IAbstractAction[actions.size()]));
		}

	}

	/**
	 * Returns the first tag with a matching id, or null. Callers must pass a non-null tags array.
	 */
	private static ITag findTag(ITag[] tags, String tagId) {
		ITag tag = null;
		for (ITag t : tags) {
			if (t.get_id().equals(tagId)) {
				tag = t;
				break;
			}
		}
		return tag;
	}

	/**
	 * Resolves event tag ids against the game's custom template tags. Each known id becomes an API
	 * tag with its image and a ticker ref that filters by that tag.
	 */
	static void addTags(IRubikEnvironment environment, IRenderingOptions options, IGame game, IEventRow rowTarget, String[] tags) {
		List<com.tickaroo.apimodel.ITag> rowTags = new ArrayList<>();
		
		if (game.getCustomTemplate() != null) {
			ITag[] templateTags = game.getCustomTemplate().getTags();
			// The row's tags are only set when the game has a custom template and both arrays are
			// non-empty. Ids that are missing from the template are skipped. If none match, an
			// empty array is set.
			if (tags != null && tags.length >0 && templateTags != null && templateTags.length > 0) {
				for (String tagId : tags) {
					ITag tag = findTag(templateTags, tagId);
					if (tag != null) {
						com.tickaroo.apimodel.ITag rowTag = environment.getApiFactory().createTag();
						rowTag.set_id(tag.get_id());
						rowTag.setSlug(tag.getSlug());
						rowTag.setName(tag.getName());
						rowTag.setImage(ImageBuilder.buildImage(environment, tag, options.getMediaVersion()));
						rowTag.setRef(options.getTickerRefBuilder().refWithTagFilter(tag.get_id()));
						rowTags.add(rowTag);
					}
				}
				rowTarget.setTags(rowTags.toArray(new com.tickaroo.apimodel.ITag[rowTags.size()]));
			}
		}

	}
	
	/**
	 * List rows use the TickerWrite reftype. The single-media row passes TickerWriteSingle.
	 */
	private static IRowMediaItem makeRowMediaItem(IRubikEnvironment environment, IRenderingOptions options, IGame game, IMedia media) {
		return makeRowMediaItem(environment, options, game, media, SlideshowReftype.TickerWrite);
	}

	private static IRowMediaItem makeRowMediaItem(IRubikEnvironment environment, IRenderingOptions options, IGame game, IMedia media, String reftype) {
		IRowMediaItem mediaItem = null;
		// Returns null for deleted media, and for media still waiting for upload from the device
		// unless incomplete media are shown.
		if(media.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted && (media.getNeedsUploadFromDevice() == null || options.showIncompleteMedia())) {
			
			if (media.getNeedsUploadFromDevice() == null) {
				mediaItem = RowMediaItemBuilder.buildRowMediaItem(environment, options, game, media, reftype);
			}
			else {
				// Media pending upload are built with the current upload state from the game
				// manager, so clients can show progress.
				mediaItem = RowMediaItemBuilder.buildRowMediaItem(environment, options, environment.getGameManager().getMediaUploadState(media.getLocalId()), game, media);
			}
		}
		
		return mediaItem;
	}
	
	// TODO Maybe returns a copy of the given EventRow, do you avoid side-effects?
	private static void addMedias(IRubikEnvironment environment, IRenderingOptions options, IGame game, IEventRow rowTarget, IMedia[] mediaItems) {
		// Null items from makeRowMediaItem are dropped. If every item is dropped, an empty array
		// is set. Null or empty input leaves the row untouched.
		if (mediaItems != null && mediaItems.length > 0) {
			List<IRowMediaItem> rowMediaItems = new ArrayList<>();
			for (IMedia media : mediaItems) {
				IRowMediaItem rowMediaItem = makeRowMediaItem(environment, options, game, media);
				if(rowMediaItem != null) {
					rowMediaItems.add(rowMediaItem);
				}
				
			}
			rowTarget.setMedia(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
		}
	}

	private static ISectionHeadlineRow makeGamestateHeadline(IRubikEnvironment environment, IGameState git, IEvent event) {
		ISectionHeadlineRow row = environment.getApiFactory().createSectionHeadlineRow();
		// The id comes from the state's toString, so equal states produce equal headline ids.
		String id = "gs_head_" + git.toString();
		row.set_id(id);
		// The headline sort is derived from the sort of the event that opens the section, which
		// places it next to that event.
		row.set_sort(SortBuilder.makeHeadlineSort(event.getSort()));
		row.setTitle(git.getTitle(environment));
		return row;
	}

	/**
	 * Builds share data from the event's title, its first web embed URL, the game's title meta
	 * info and the first image media.
	 */
	public static IShareData makeEventShareDate(IRubikEnvironment environment, IGame game, IEvent event) {
		IShareData shareData = environment.getApiFactory().createShareData();

		IBasicEventInfo eventInfo = event.getEventInfo();
		if (eventInfo != null) {
			shareData.setText(eventInfo.getTitle());

			String[] webEmbeds = eventInfo.getWebEmbedUrls();
			if (webEmbeds != null && webEmbeds.length > 0) {
				shareData.setUrl(webEmbeds[0]);
			}
		}

		// add game info
		if (game.getMetaInfo() != null && environment.typeOf(game.getMetaInfo()) == ITitleGameMetaInfo.class) {
			// The title is only set when the game meta info is exactly of the title type.
			shareData.setTitle(Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class).getTitle());
		}

		// add first found image
		IMedia[] medias = event.getMedia();
		if (medias != null) {

			for (IMedia media : medias) {
				// Only media with a URL and subtype "i" qualify, and the first one found wins.
				if (media.getUrl() != null && media.getSubtype().equals("i")) {
					// The image URL is routed through the media proxy in the Slideshow version.
					shareData.setImageUrl(MediaUrlBuilder.makeMediaproxyUrl(MediaVersion.Slideshow, media.getUrl()));
					break;
				}
			}
		}

		return shareData;
	}

	/**
	 * Creates the rows with meta information about the game
	 */
	public static List<IAbstractRow> makeMetaInfoRows(IRubikEnvironment environment, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {
		// Rows are sorted with descending numbers from 160 down, so the separator and the headline
		// come first, followed by the info rows in the order they are added.
		List<IAbstractRow> rows = new ArrayList<IAbstractRow>();

		// seperator row
		ISeparatorRow separator = environment.getApiFactory().createSeparatorRow();
		separator.set_id("info-separator-row");
		separator.set_sort(SortBuilder.createSort(0, 160));
		rows.add(separator);

		// headliner
		{
			IHeadlineRow headline = environment.getApiFactory().createHeadlineRow();
			headline.set_id("info-headline-row");
			headline.setTitle(environment.locale().general().tickerRowMetaHeadline());
			headline.set_sort(SortBuilder.createSort(0, 159));
			rows.add(headline);
		}

		IBasicGameMetaInfo gameMetaInfo = game.getMetaInfo();
		// Every row that is added consumes one sort value. Example: with all rows present, start
		// date 158, tournament 157, location 156, spectators 155, officials 154, last-updated 153.
		// Without a tournament, each later row moves up by one.
		int sort = 158;
		{
			{
				IMetaInfoTimeRow metaInfo = environment.getApiFactory().createMetaInfoTimeRow();
				metaInfo.set_id("start-date");
				metaInfo.set_group("info");
				metaInfo.set_sort(SortBuilder.createSort(0, sort));
				metaInfo.setKey(environment.locale().general().tickerRowMetaStartsAt());
				// The start date row is always added, with the edit action when meta info editing
				// is enabled.
				metaInfo.setValue(gameMetaInfo.getStartsAt());

				if(options.showEditMetaInfoActions()) {
					IAbstractAction editStartTimeAction = ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_starts_at");
					metaInfo.setActions(new IAbstractAction[] { editStartTimeAction });
				}
				
				rows.add(metaInfo);
			}

			sort--;

			// info is null when the meta info is not team-based, and then there is no tournament
			// row. With editing enabled, the row is still shown without a tournament so the
			// tournament can be set.
			ITeamGameMetaInfo info = Helpers.nativeCast(environment, gameMetaInfo, ITeamGameMetaInfo.class);
			if (info != null && (info.getTournament() != null || options.showEditMetaInfoActions())) {
				IMetaInfoRow tournament = environment.getApiFactory().createMetaInfoRow();
				tournament.set_id("tournament");
				tournament.set_group("info");
				tournament.set_sort(SortBuilder.createSort(0, sort));
				tournament.setKey(environment.locale().general().tickerRowMetaTournament());
				if(info.getTournament() != null) {
					String tournamentName = options.getTournamentNameFormatter().formatTournamentObject(info.getTournament());
					tournament.setValue(tournamentName);
					
					tournament.setRef(RefBuilder.makeTournamentRef(environment, info.getTournament()));
				}

				if(options.showEditMetaInfoActions()) {
					IAbstractAction editTournamentAction = ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_tournament");
					tournament.setActions(new IAbstractAction[] { editTournamentAction });
				}
				
				rows.add(tournament);
				sort--;
			}
			
			if (gameMetaInfo != null) {
				ILocation location = gameMetaInfo.getLocation();
				IAbstractRow loc0 = null;

				if (location != null) {
					// Latitude and longitude must both be non-empty for a map-capable location
					// row. Otherwise a plain key/value row is used.
					if (Helpers.isStringNotEmpty(location.getLatitude()) && Helpers.isStringNotEmpty(location.getLongitude())) {
						loc0 = environment.getApiFactory().createLocationMetaRow();
						ILocationMetaRow loc1 = (ILocationMetaRow) loc0;
						loc1.setKey(environment.locale().general().tickerRowMetaLocation());
						loc1.setTitle(location.getName());
						loc1.setSubtitle(Helpers.join(", ", Helpers.getLocationArray(location, environment)));
						loc1.setLat(location.getLatitude());
						loc1.setLng(location.getLongitude());
						
						// A location ref is only attached when the location has a non-empty id.
						if (location.get_id() != null && !location.get_id().isEmpty()) {
							ILocationRef locationRef = environment.getApiFactory().createLocationRef();
							locationRef.setLocationId(location.get_id());
							loc1.setRef(locationRef);
						}
					}
					else {
						loc0 = environment.getApiFactory().createMetaInfoRow();
						IMetaInfoRow loc1 = (IMetaInfoRow) loc0;
						loc1.setKey(environment.locale().general().tickerRowMetaLocation());
						loc1.setValue(location.getName());
						// The sub value is only set when the joined location parts are non-empty.
						String locStr = Helpers.join(", ", Helpers.getLocationArray(location, environment));
						if(Helpers.isStringNotEmpty(locStr)) {
							loc1.setSubValue(locStr);
						}
					}
					
				}
				else if(options.showEditMetaInfoActions()) {
					// Without a location, an empty keyed row is still shown when editing is
					// enabled, so the location can be added.
					loc0 = environment.getApiFactory().createMetaInfoRow();
					IMetaInfoRow loc1 = (IMetaInfoRow) loc0;
					loc1.setKey(environment.locale().general().tickerRowMetaLocation());
				}

				// The location edit action is gated by the ticker edit option, not the meta info
				// option used for the other rows. The cast expects both location row types to be
				// actionable.
				if(options.showEditTickerActions() && loc0 != null) {
					IAbstractAction editAction = ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_location");
					IActionable loc1 = (IActionable) loc0;
				
					loc1.setActions(new IAbstractAction[] { editAction });	
				}

				// The id, group and sort are applied to whichever location row type was chosen,
				// and a sort value is only consumed when a row exists.
				if(loc0 != null) {
					loc0.set_id("location");
					loc0.set_group("info");
					loc0.set_sort(SortBuilder.createSort(0, sort));
					rows.add(loc0);
					sort--;
				}
			}

			// spectator count
			if (sportstype.canHaveSpectators() && (game.getSpectatorCount() > 0 || options.showEditMetaInfoActions())) {
				// A spectator row needs a sportstype that allows spectators and either a positive
				// count or editing enabled.
				IMetaInfoRow spectators = environment.getApiFactory().createMetaInfoRow();
				spectators.set_id("spectators");
				spectators.set_group("info");
				// The postfix decrement uses the current sort value and then lowers it for the
				// next row.
				spectators.set_sort(SortBuilder.createSort(0, sort--));
				spectators.setKey(environment.locale().general().tickerRowMetaSpectators());
				if (game.getSpectatorCount() > 0) {
					// A count of zero or less leaves the value empty, so the edit-only row shows
					// just its key.
					spectators.setValue(Integer.toString(game.getSpectatorCount()));
				}
				if(options.showEditMetaInfoActions()) {
					IAbstractAction editAction = ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_spectator_count");
					spectators.setActions(new IAbstractAction[] { editAction });
				}
				rows.add(spectators);
			}
			
			// officials
			if (sportstype.canHaveOfficials()
					) {
				
				IBasicLineupInfo lineupInfo = game.getLineupInfo();
				// Officials only count as present when the lineup has at least one official
				// position entry.
				boolean hasOfficials = lineupInfo != null && lineupInfo.getOfficials() != null && lineupInfo.getOfficials().length > 0;
				
				if (hasOfficials || options.showEditMetaInfoActions()) {
					IMetaInfoRow officials = environment.getApiFactory().createMetaInfoRow();
					officials.set_id("officials");
					officials.set_group("info");
					officials.set_sort(SortBuilder.createSort(0, sort--));
					officials.setKey(environment.locale().general().tickerRowMetaOfficials());
					
					if (hasOfficials) {
						// Format -> <Official.Name> (<OfficialPosition.Name>)
						officials.setValue(Helpers.join("\n", Helpers.map(Helpers.list(lineupInfo.getOfficials()), new Helpers.MultiMapper<String, IOfficialsPositionInfo>() {

							@Override
							public void map(IOfficialsPositionInfo item, List<String> output) {
								// The position name is looked up through the sportstype from the
								// position entry's name.
								String positionName = sportstype.getGameOfficial(environment, item.getName()).getName(environment);
								
								if (item.getOfficials() != null) {
									for (IOfficial official : item.getOfficials()) {
										// Each official becomes one line. Example: two officials
										// at one position give two lines "X (P)" and "Y (P)",
										// which are joined with newlines.
										output.add(official.getName() + " (" + positionName + ")");
									}
								}
							}
						
						})));
					}

					if(options.showEditMetaInfoActions()) {
						IAbstractAction editAction = ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_officials");
						officials.setActions(new IAbstractAction[] { editAction });
					}
					
					
					rows.add(officials);
				}
			}
		}

		// last-updated
		{
			IMetaInfoTimeRow last_updated = environment.getApiFactory().createMetaInfoTimeRow();
			last_updated.set_id("last-updated");
			// The last sort value is used for the last-updated row, so it sorts after every other
			// info row. Unlike the other info rows it gets no group.
			int dropSort = sort--;
			last_updated.set_sort(SortBuilder.createSort(0, dropSort));
			last_updated.setKey(environment.locale().general().tickerRowMetaLastUpdated());
			last_updated.setValue(game.getUpdatedAt());

			rows.add(last_updated);
		}

		return rows;
	}
	
	public static ICommentEventRow buildCommentEventRow(IRubikEnvironment environment, IRubikSportstype sportstype, IRenderingOptions options, IGame game, IEvent event, IComment comment) {
		// Public entry point for a single comment row. It passes no carry-over.
		return makeCommentEventRow(environment, sportstype, options, game, event, comment, null);
	}	
	
	private static ICommentEventRow makeCommentEventRow(IRubikEnvironment environment, IRubikSportstype sportstype, IRenderingOptions options, IGame game, IEvent event, IComment comment, EventListCarryOver carryOver) {
		List<String> appearance = new ArrayList<String>();
		
		ICommentEventRow commentEventRow = environment.getApiFactory().createCommentEventRow();
		commentEventRow.set_id(event.getLocalId());
		commentEventRow.set_sort(event.getSort());
		commentEventRow.set_group("events"); // TODO share constant group name
	
		// The comment body comes from RowBuilder. The event's state is then attached to that
		// comment, not to the outer row.
		IRowComment rowComment = RowBuilder.buildRowComment(environment, sportstype, options, game, comment);
		
		rowComment.setState(StateBuilder.buildEventState(environment, sportstype, game, event));
		
		commentEventRow.setComment(rowComment);
		
		IBasicEventInfo eventInfo = event.getEventInfo();
		if(eventInfo != null){
			if(environment.typeOf(eventInfo) == ICommentEventInfo.class){
				ICommentEventInfo commentEventInfo = (ICommentEventInfo) eventInfo;
				if(!commentEventInfo.getDisplayImage()){
					// Display flags on the comment event info blank the media or the text of an
					// already built comment. Setting an empty value hides that part without
					// rebuilding the comment.
					commentEventRow.getComment().setMedia(new IRowMediaItem[0]);
				}
				if(!commentEventInfo.getDisplayText()){
					commentEventRow.getComment().setText("");
				}
			}
			
			 // scoreboard if a referenced game exists
			if (event.getReference() != null) {
				IGame referencedGame = Helpers.nativeCast(environment, event.getReference(), IGame.class);
				
				if(referencedGame != null) {
					// TODO share this with TickerBuilder in some way
					IRenderingOptions opts = inlineScoreRenderingOptions;
					// The referenced game's scoreboard is built with the sportstype passed in and
					// the compact inline options. No state is set on it here.
					IAbstractScoreboard referencedGameScoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstype, opts, referencedGame);
					
					String tickerTitle = RowItemBuilder.buildTickerTitle(environment, opts, game);
					
					IRowTicker rowTicker = environment.getApiFactory().createRowTicker();
					rowTicker.setScoreboard(referencedGameScoreboard);
					rowTicker.setTitle(tickerTitle);
					
					commentEventRow.setTicker(rowTicker);
				}
			}
			
			// Appearance and menus are only applied when the event has event info.
			if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusUnpublished
					.getInternalValue()) {
				appearance.add(Appearance.Unpublished.getInternalValue());
			}
			// if event is starred
			if (isEventHighlighted(event)) {
				appearance.add(Appearance.Highlighted.getInternalValue());
			}

			if (!appearance.isEmpty()) {
				commentEventRow.setAppearance(appearance.toArray(new String[appearance
						.size()]));
			}


			// Edit menus need options to be present and editing to be enabled.
			if (options != null && options.showEditEventActions()) {
				IMenu menu = environment.getApiFactory().createMenu();
				List<IMenuAction> items = new ArrayList<>();
				
				if(eventInfo != null
					    && Math.abs(eventInfo.getEventType()) > 0
					    && options.showTickerForm()) {
					// Here any non-zero event type gets the data edit action, while plain event
					// rows require a type whose absolute value is above 2.
					items.add(ActionBuilder.makeEditEventDataAction(environment, event));
				}
				
				if (event.getStateInfo() != null) {
					if (environment.typeOf(event.getStateInfo()) == ITimeBasedGameStateInfo.class) {
							items.add(ActionBuilder.makeEditEventGamestateAction(environment, event));
					}
					else if(environment.typeOf(event.getStateInfo()) == IBasicGameStateInfo.class) {
						items.add(ActionBuilder.makeEditEventDateAction(environment, event));
					}
				}
				
				items.add(ActionBuilder.makeStickyEventAction(environment, event));
				items.add(ActionBuilder.makeLockEventAction(environment, event));
				items.add(ActionBuilder.makeRubikShareAction(environment, options, game, event));
				
				// The same delete rule as for plain event rows: the option, or the current user's
				// own event.
				if (options.showDeleteNotOwnedEventActions() || Objects.equals(event.getUserId(), environment.getUserId())) {
					items.add(ActionBuilder.makeDeleteEventAction(environment, event));
				}
				
				menu.setItems(items.toArray(new IMenuAction[items.size()]));
				commentEventRow.setMenu(menu);

				

				List<IAbstractAction> actions = new ArrayList<>();
				// mark this message as inline if it has no other attachments
				// which means it is only the messsage
				if (eventInfo != null
						&& (eventInfo.getTitle() == null || eventInfo.getTitle().equals(""))
						&& (event.getMedia() == null || event.getMedia().length == 0)
						&& (eventInfo.getWebEmbedUrls() == null || eventInfo.getWebEmbedUrls().length == 0)
					) {
					// The same inline rule as for plain event rows: no title, no media and no web
					// embeds.
					IAbstractAction action = ActionBuilder.makeEditEventMessageInlineAction(environment, event);
					actions.add(action);
				}
				commentEventRow.setActions(actions.toArray(new IAbstractAction[actions.size()]));
			}
		}
		
		return commentEventRow;
	}
	
	/**
	 * Any highlight other than None and StickyNoHighlight counts as highlighted, including Sticky.
	 * Null means not highlighted.
	 */
	private static boolean isEventHighlighted(IEvent event) {
		return event.getHighlight() != null && !event.getHighlight().equals(TikEnums.TikModelEventHighlightType.None.getInternalValue()) && !event
		    .getHighlight().equals(TikEnums.TikModelEventHighlightType.StickyNoHighlight.getInternalValue());
	}

	/**
	 * Holds some global state between every event row building. This way we speed
	 * up certain information about all events
	 */
	private static class EventListCarryOver {
		/** True if the game has at most one editor */
		public boolean onlyHasOneEditor;

		/** The userId of the last processed event */
		public String lastUserId;

	}

}
