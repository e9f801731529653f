/*
 * Base for game states that supplies default behaviour and routes the game, event and match
 * deriveState variants to the state-info variant. createModifications always emits an update of
 * the game's state info. When the state id changes, it may also add one match-end (type 1) or
 * match-start (type 2) event, each only if the sport type defines that event and the game does not
 * already hold one.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameStateModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGameState implements IGameState {

	@Override
	public String getTransitionTitle(IRubikEnvironment env, IGameState gameState) {
		// A target that is later by id, or has the same id and a higher recurrence, yields the
		// return title; any other target, including an equal state, yields the start title.
		if (getId() < gameState.getId() || (getId() == gameState.getId() && getRecurrence() < gameState.getRecurrence())) {
			return env.locale().general().gameStateTransitionReturnState(getTitle(env));
		} else {
			return env.locale().general().gameStateTransitionStartState(getTitle(env));
		}
	}

	@Override
	public boolean gameOverLikely() {
		return true;
	}

	@Override
	public boolean showScore() {
		return true;
	}

	@Override
	public IGameState deriveState(IRubikEnvironment env, IGame game) {
		// The three overloads differ only in where the state info comes from; the state-info
		// variant does the work.
		return deriveState(env, game, game.getStateInfo());
	}

	@Override
	public IGameState deriveState(IRubikEnvironment env, IGame game, IEvent event) {
		return deriveState(env, game, event.getStateInfo());
	}

	@Override
	public IGameState deriveState(IRubikEnvironment env, IGame game, IMatch match) {
		return deriveState(env, game, match.getStateInfo());
	}

	@Override
	public List<IBasicModification> createModifications(IRubikEnvironment env, IGame game, IRubikSportstype sportstype, IBasicGameStateInfo newStateInfo) {
		List<IBasicModification> result = new ArrayList<>();

		IUpdateGameStateModification gameStateModification = env.getWriteFactory().createUpdateGameStateModification();
		// Each modification gets a freshly generated id and uses the game's current version as its
		// base.
		gameStateModification.set_id(UniqueIdGenerator.generateGUID(env));
		gameStateModification.setBase(game.getVersion());
		gameStateModification.setStateInfo(newStateInfo);
		result.add(gameStateModification);

		// Only the state id is compared, so a change of recurrence alone produces just the update
		// modification.
		if (newStateInfo.getGamestate() != game.getStateInfo().getGamestate()) {
			// gamestate changed, check for starting and ending events
			if (!(sportstype.getGameState(env, game) instanceof PreGameState) || (newStateInfo != null && newStateInfo.getGamestate() == PostGameState.DefaultPostGameState && newStateInfo.getRecurrence() == 1)) {
				// not coming from pre game (or going straight to the default post game), we have to see if we have to add a matchend event
				if (sportstype.getGameStateByInfo(env, game, newStateInfo) instanceof PostGameState) {
					// matchend event (type 1) gameState is reached, but only if no matchend event has been added before (undo e.g.)
					if (sportstype.getGameEventById(env, 1) != null && !containsEventId(game.getEvents(), 1)) {
						// The event modification carries the new state info and its own generated
						// local id, separate from the modification id.
						IUpsertEventInfoModification matchEndEventModification = env.getWriteFactory().createUpsertEventInfoModification();
						matchEndEventModification.set_id(UniqueIdGenerator.generateGUID(env));
						matchEndEventModification.setBase(game.getVersion());
						matchEndEventModification.setStateInfo(newStateInfo);
						matchEndEventModification.setEventLocalId(UniqueIdGenerator.generateGUID(env));
						IBasicEventInfo basicEventInfo = env.getWriteFactory().createBasicEventInfo();
						basicEventInfo.setEventType(1);
						matchEndEventModification.setEventInfo(basicEventInfo);
						result.add(matchEndEventModification);
					}
				}
			} else {
				// we came from preMatch gameState and the target gamestate is not end of game, we have to add a matchstart event (type 2)
				if (sportstype.getGameEventById(env, 2) != null && !containsEventId(game.getEvents(), 2)) {
					IUpsertEventInfoModification matchStartEventModification = env.getWriteFactory().createUpsertEventInfoModification();
					matchStartEventModification.set_id(UniqueIdGenerator.generateGUID(env));
					matchStartEventModification.setBase(game.getVersion());
					matchStartEventModification.setStateInfo(newStateInfo);
					matchStartEventModification.setEventLocalId(UniqueIdGenerator.generateGUID(env));
					IBasicEventInfo basicEventInfo = env.getWriteFactory().createBasicEventInfo();
					basicEventInfo.setEventType(2);
					matchStartEventModification.setEventInfo(basicEventInfo);
					result.add(matchStartEventModification);
				}
			}
		}

		return result;
	}

	/**
	 * True if any event's info has the given type; a null or empty array and events without info
	 * count as no match.
	 */
	private boolean containsEventId(IEvent[] events, int searchedEventId) {
		if (events != null && events.length > 0) {
			for (IEvent event : events) {
				if (event.getEventInfo() != null && event.getEventInfo().getEventType() == searchedEventId) {
					return true;
				}
			}
		}
		return false;
	}
}
