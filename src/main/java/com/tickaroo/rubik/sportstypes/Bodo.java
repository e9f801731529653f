/*
 * Defines a novelty sport type with a linear chain of states, each running state built with the
 * next one as its successor: pre, "Durstig", "Angetrunken", "Sternhagelvoll", "Unterm Tisch".
 * Because of this, the states are constructed in reverse order. Two events with no team or player
 * selection, "Leberkas" and "Bier", are registered alongside start and end events and exposed as
 * creatable. All titles are hard-coded German strings. newGame attaches title meta info with an
 * empty title.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Bodo extends AbstractSportstype {

  public Bodo() {
    // Game states
    PostGameState pitchState =new PostGameState() {
      @Override
      public String getShortTitle(IRubikEnvironment env) {
        return "Unterm Tisch";
      }

      @Override
      public String getTitle(IRubikEnvironment env) {
        return "Unterm Tisch";
      }
    };

    // The first constructor arguments are 3, 2 and 1 from here back up the chain. Each constructor
    // call needs the state after it, so thirstiestState (1) is built last.
    SimpleRunningState scotchState =new SimpleRunningState(3, pitchState) {
      @Override
      public String getShortTitle(IRubikEnvironment env) {
        return "Sternhagelvoll";
      }

      @Override
      public String getTitle(IRubikEnvironment env) {
        return "Sternhagelvoll";
      }
    };

    SimpleRunningState beerState =new SimpleRunningState(2, scotchState) {


      @Override
      public String getShortTitle(IRubikEnvironment env) {
        return "Angetrunken";
      }

      @Override
      public String getTitle(IRubikEnvironment env) {
        return "Angetrunken";
      }
    };

    SimpleRunningState thirstiestState =new SimpleRunningState(1, beerState) {
      @Override
      public String getShortTitle(IRubikEnvironment env) {
        return "Durstig";
      }

      @Override
      public String getTitle(IRubikEnvironment env) {
        return "Durstig";
      }
    };

    // The pre-game state leads into thirstiestState, the head of the chain.
    PreGameState pre = new PreGameState(thirstiestState);

    // The registration order differs from the chain order: thirstiestState is listed after
    // beerState and scotchState.
    addGameStates(pre, beerState, scotchState, thirstiestState, pitchState);

    // Game events
    DefaultGameEvent leberkasEvent = new DefaultGameEvent(this, 100, "tik-iconpack://icon_event_leberkas.svg", TeamSelect.None,
        PlayerSelect.None, PlayerSelect.None) {
      // The Leberkas event reports Medium importance, while Bier below reports High. Neither lets
      // the user select a team or a player.
      @Override
      public GameEventImportance getImportance() {
        return GameEventImportance.Medium;
      }

      @Override
      public String getTitle(IRubikEnvironment env) {
        return "Leberkas";
      }
    };

    DefaultGameEvent beerEvent = new DefaultGameEvent(this, 101, "tik-iconpack://icon_event_beer.svg", TeamSelect.None,
        PlayerSelect.None, PlayerSelect.None) {
      @Override
      public GameEventImportance getImportance() {
        return GameEventImportance.High;
      }

      @Override
      public String getTitle(IRubikEnvironment env) {
        return "Bier";
      }
    };


    StartgameEvent startgameEvent = new StartgameEvent(this);

    // Endgame event
    EndgameEvent endgameEvent = new EndgameEvent(this);

    // Each custom event gets its own plain creatable wrapper. The start and end events get none.
    DefaultCreatableEvent leberkasCrEvent = new DefaultCreatableEvent(this, leberkasEvent);
    DefaultCreatableEvent beerCrEvent = new DefaultCreatableEvent(this, beerEvent);

    addGameEvents(startgameEvent, leberkasEvent, beerEvent, endgameEvent);
    addCreatableEvents(leberkasCrEvent, beerCrEvent);
  }

  @Override
  public IGame newGame(IRubikEnvironment environment) {
    IGame game = super.newGame(environment);

    ITitleGameMetaInfo meta = environment.getWriteFactory().createTitleGameMetaInfo();
    // The title is set to empty before the defaults are applied.
    meta.setTitle("");
    setMetaInfoDefaults(meta);

    game.setMetaInfo(meta);

    return game;
  }

  @Override
  public boolean isFastPaced() {
    // This returns false, unlike the other team sports, which return true.
    return false;
  }

  @Override
  public String getId() {
    return "bodo";
  }

  @Override
  public String getIcon() {
    return "tik-iconpack://icon_bodo.svg";
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return "Bodo";
  }

  @Override
  public boolean canHaveLineup() {
    return false;
  }
}
