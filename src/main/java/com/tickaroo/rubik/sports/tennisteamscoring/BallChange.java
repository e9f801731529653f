/*
 * Tracks when the balls are due to be changed, counted in games or sets. Each instance is
 * immutable: advanceGame and advanceSet return a new copy with updated counters, which the next
 * game or set receives. gamesTillChange reads those counters to say how many games remain before a
 * change.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.sync.TikEnums;

public class BallChange {

   private final TennisTeamScoring.MatchBallChangeType ballChangeType;
   private final int setsCount;
   private final int gamesCount;
   private final int ballChangeDelay;

   public BallChange(final TennisTeamScoring.MatchBallChangeType ballChangeType) {
      // Starts the game counter at 2, so gamesTillChange first sees one finished game (2 - 1 - 0)
      // after a single advanceGame.
      this(ballChangeType, 2, 0, 0);
   }

   private BallChange(final TennisTeamScoring.MatchBallChangeType ballChangeType, final int gamesCount, final int setsCount, final int ballChangeDelay) {
      this.ballChangeType = ballChangeType;
      this.gamesCount = gamesCount;
      this.setsCount = setsCount;
      this.ballChangeDelay = ballChangeDelay;
   }

   public BallChange advanceGame(final TikEnums.TikModelMatchOptionsTennisTiebreakType tiebreakType) {
      if (tiebreakType != null && tiebreakType != TikEnums.TikModelMatchOptionsTennisTiebreakType.None) {
         // A tiebreak game that falls one game before a scheduled change pushes the schedule back
         // by two games through ballChangeDelay.
         if (gamesTillChange(false) == 1) {
            return new BallChange(ballChangeType, gamesCount + 1, setsCount, ballChangeDelay + 2);
         }

         return new BallChange(ballChangeType, gamesCount + 1, setsCount, ballChangeDelay);
      } else {
         return new BallChange(ballChangeType, gamesCount + 1, setsCount, ballChangeDelay);
      }
   }

   public BallChange advanceSet() {
      return new BallChange(ballChangeType, gamesCount, setsCount + 1, ballChangeDelay);
   }

   public int gamesTillChange(final boolean fullRound) {
      if (ballChangeType.getGames() > 0) {
         // Example: gamesCount 9, delay 2 and getGames() 7 gives 6 finished games, so 7 - 6 = 1
         // game remains.
         final int finishedGames = gamesCount - 1 - ballChangeDelay;

         if (finishedGames % ballChangeType.getGames() == 0) {
            if (fullRound) {
               return ballChangeType.getGames();
            }

            return 0;
         }

         return ballChangeType.getGames() - finishedGames % ballChangeType.getGames();
      } else if (ballChangeType.getSets() > 0 && setsCount - 1 == ballChangeType.getSets()) {
         return 0;
      }

      // -1 signals that no change is due: no game-based interval, and not the set that matches
      // getSets().
      return -1;
   }
}
