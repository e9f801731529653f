/*
 * Rebuilds one tennis game from its stored points and plays it forward. The constructor wraps each
 * stored point with its server and index, recomputes the score from the point winners, then
 * appends an empty point if the game is still open, so currentPoint is the next point to play.
 * applyPoint and applyFault copy the stored point into the original modification, change the
 * current point, then recompute the score and advance, in that order. The score and API view
 * follow the tiebreak type and advantage rules from the match options.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.sports.ScoreHelper;
import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.ITennisMatchGame;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A tennis match game is a group of points, each won by one party or the other.
 */
public class CalculatedTennisMatchGame {

   private final IRubikEnvironment environment;
   private final ITennisMatchGame game;
   private final ITennisMatchOptions matchOptions;
   private final TikEnums.TikModelMatchOptionsTennisTiebreakType tiebreakType;
   private final Serve firstServer;
   private final BallChange ballChange;
   /**
    * Position of this game, set once here and read back through getIndex.
    */
   private int index;

   private final List<CalculatedTennisMatchPoint> points;
   private CalculatedTennisMatchPoint currentPoint;
   /**
    * While the game is unfinished this is the last index in points, and it is the point that
    * applyPoint and applyFault change.
    */
   private int currentPointIndex;
   private IScore score;

   public CalculatedTennisMatchGame(final IRubikEnvironment environment, final ITennisMatchGame game, final ITennisMatchOptions matchOptions,
                                    final TikEnums.TikModelMatchOptionsTennisTiebreakType tiebreakType, final Serve firstServer, final BallChange ballChange,
                                    final int index) {
      this.environment = environment;
      this.game = game;
      this.matchOptions = matchOptions;
      this.tiebreakType = tiebreakType;
      this.firstServer = firstServer;
      // The passed BallChange is advanced once here, so the stored copy already counts this game
      // and the next game should be built from getCurrentBallChange().
      this.ballChange = ballChange.advanceGame(tiebreakType);
      this.index = index;

      points = new ArrayList<>();

      if (game.getPoints() != null) {
         for (int pointIndex = 0; pointIndex < game.getPoints().length; pointIndex++) {
            final ITennisMatchPoint point = game.getPoints()[pointIndex];
            // The stored point object is wrapped directly rather than copied, so later changes
            // through currentPoint also change game.getPoints().
            currentPoint = new CalculatedTennisMatchPoint(point, serverForPointIndex(pointIndex), pointIndex);
            currentPointIndex = pointIndex;
            points.add(currentPoint);
         }
      }

      recalculateScore();
      advanceIfNecessary();
   }

   /**
    * In tiebreak games the server changes after the first point and then every two points: index 0
    * keeps firstServer, indexes 1 and 2 advance by 1, and indexes 3 and 4 advance by 2. In other
    * games every point has the same server.
    */
   private Serve serverForPointIndex(final int pointIndex) {
      if (tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak || tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
         if (pointIndex == 0) {
            return firstServer;
         } else {
            return firstServer.advance((pointIndex + 1) / 2);
         }
      }

      return firstServer;
   }

   /**
    * Builds a fresh score from 0:0 on every call and feeds each point's winner to ScoreHelper,
    * including the open point whose winner is None.
    */
   private void recalculateScore() {
      score = environment.getWriteFactory().createScore();
      score.setHomeScore(0);
      score.setAwayScore(0);

      for (CalculatedTennisMatchPoint p : points) {
         ScoreHelper.applyToScore(p.winner(), score);
      }
   }

   /**
    * Does nothing once the game has a winner, so a finished game gets no empty trailing point.
    * Otherwise it reuses an unfinished last point or appends a new one after a decided point.
    */
   private void advanceIfNecessary() {
      if (winner() == TikEnums.TikModelOpponentSelect.None) {
         currentPointIndex = points.size() - 1;

         if (currentPointIndex == -1) {
            // no points yet, start with the first one
            currentPointIndex = 0;
            currentPoint = new CalculatedTennisMatchPoint(environment.getWriteFactory().createTennisMatchPoint(), serverForPointIndex(currentPointIndex), currentPointIndex);
            points.add(currentPoint);
         } else {
            currentPoint = points.get(currentPointIndex);
            if (currentPoint.winner() != TikEnums.TikModelOpponentSelect.None) {
               currentPointIndex++;
               currentPoint = new CalculatedTennisMatchPoint(environment.getWriteFactory().createTennisMatchPoint(), serverForPointIndex(currentPointIndex), currentPointIndex);
               points.add(currentPoint);
            }
         }
      }
   }

   public IScore getScore() {
      return score;
   }

   /**
    * Tiebreak needs 7 and a two-point lead: 7-5 wins, 7-6 does not. MatchTiebreak needs 10 and a
    * two-point lead. Classic needs more than 3 and a two-point lead: 4-2 wins, 4-3 does not. Any
    * other advantage type ends at exactly 4, so 4-3 wins.
    */
   public TikEnums.TikModelOpponentSelect winner() {
      if (tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak) {
         if (score.getHomeScore() >= 7 || score.getAwayScore() >= 7) {
            if (score.getHomeScore() - score.getAwayScore() >= 2) {
               return TikEnums.TikModelOpponentSelect.Home;
            } else if (score.getAwayScore() - score.getHomeScore() >= 2) {
               return TikEnums.TikModelOpponentSelect.Away;
            }
         }
      } else if (tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
         if (score.getHomeScore() >= 10 || score.getAwayScore() >= 10) {
            if (score.getHomeScore() - score.getAwayScore() >= 2) {
               return TikEnums.TikModelOpponentSelect.Home;
            } else if (score.getAwayScore() - score.getHomeScore() >= 2) {
               return TikEnums.TikModelOpponentSelect.Away;
            }
         }
      } else {
         if (TennisTeamScoring.MatchAdvantageType.valueOf(matchOptions.getAdvantageType()) == TennisTeamScoring.MatchAdvantageType.Classic) {
            if (score.getHomeScore() > 3 || score.getAwayScore() > 3) {
               if (score.getHomeScore() - score.getAwayScore() >= 2) {
                  return TikEnums.TikModelOpponentSelect.Home;
               } else if (score.getAwayScore() - score.getHomeScore() >= 2) {
                  return TikEnums.TikModelOpponentSelect.Away;
               }
            }
         } else {
            if (score.getHomeScore() == 4) {
               return TikEnums.TikModelOpponentSelect.Home;
            } else if (score.getAwayScore() == 4) {
               return TikEnums.TikModelOpponentSelect.Away;
            }
         }
      }

      return TikEnums.TikModelOpponentSelect.None;
   }

   public void applyPoint(final TikEnums.TikModelScoreInfoTennisMatchPointType gameState, final TikEnums.TikModelOpponentSelect opponent, final ITennisMatchUpdatePointModification update,
                          final ITennisMatchUpdatePointModification original) {
      // Points can only be applied while winner() is None, so a finished game rejects further
      // points.
      LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None, "Can not apply point on finished game");

      update.setPointIndex(currentPointIndex);
      original.setPointIndex(currentPointIndex);

      // A copy is required because currentPoint wraps the same stored object that is about to
      // change. A point appended by advanceIfNecessary has no stored entry, so original receives
      // null.
      if (game.getPoints() != null && currentPointIndex < game.getPoints().length) {
         original.setPoint(duplicatePoint(game.getPoints()[currentPointIndex]));
      } else {
         original.setPoint(null);
      }
      // The score must be recomputed before advancing, because advanceIfNecessary decides from
      // winner(), which reads the score.
      currentPoint.applyPoint(gameState, opponent, update);
      recalculateScore();
      advanceIfNecessary();
   }

   public void applyFault(final String opponent, final ITennisMatchUpdatePointModification update, final ITennisMatchUpdatePointModification original) {
      LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None, "Can not apply point on finished game");

      update.setPointIndex(currentPointIndex);
      original.setPointIndex(currentPointIndex);

      if (game.getPoints() != null && currentPointIndex < game.getPoints().length) {
         original.setPoint(duplicatePoint(game.getPoints()[currentPointIndex]));
      } else {
         original.setPoint(null);
      }

      // A first fault leaves the point undecided, so advanceIfNecessary keeps the same point. A
      // second fault decides the point and a new one is appended.
      currentPoint.applyFault(opponent, update);
      recalculateScore();
      advanceIfNecessary();
   }

   public com.tickaroo.apimodel.IScore toApiScore() {
      IScore score = getScore();
      TennisTeamScoring.MatchAdvantageType type = TennisTeamScoring.MatchAdvantageType.valueOf(matchOptions.getAdvantageType());

      final int homePoints = score.getHomeScore();
      final int awayPoints = score.getAwayScore();

      com.tickaroo.apimodel.IScore pointsScore = environment.getApiFactory().createScore();
      pointsScore.setTitle("Points");
      pointsScore.setActive(true);

      // Tiebreak games show raw counts such as 5:3 and do not use the tennis point names.
      if (tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak || tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
         pointsScore.setScore1(Integer.toString(homePoints));
         pointsScore.setScore2(Integer.toString(awayPoints));
      } else {
         if (type == TennisTeamScoring.MatchAdvantageType.NoAd) {
            pointsScore.setScore1(pointsToScore(homePoints));
            pointsScore.setScore2(pointsToScore(awayPoints));
         } else if (homePoints >= 3 && awayPoints >= 3) {
            if (homePoints == awayPoints) {
               pointsScore.setScore1("40");
               pointsScore.setScore2("40");
            } else if (homePoints > awayPoints) {
               pointsScore.setScore1("Ad");
               pointsScore.setScore2("40");
            } else {
               pointsScore.setScore1("40");
               pointsScore.setScore2("Ad");
            }
         } else {
            pointsScore.setScore1(pointsToScore(homePoints));
            pointsScore.setScore2(pointsToScore(awayPoints));
         }
      }

      return pointsScore;
   }

   public int getCurrentPointIndex() {
      return currentPointIndex;
   }

   public CalculatedTennisMatchPoint getCurrentPoint() {
      return currentPoint;
   }

   public TikEnums.TikModelMatchOptionsTennisTiebreakType getTiebreakType() {
      return tiebreakType;
   }

   public ITennisMatchGame getGame() {
      return game;
   }

   /**
    * Visits the game first, then every point in order, including an unplayed trailing point if the
    * game is still open.
    */
   public void buildMatchstatistics(final CalculatedTennisMatchSet set, final MatchStatistics statistics) {
      statistics.visit(set, this);
      for (CalculatedTennisMatchPoint p : points) {
         statistics.visit(set, this, p);
      }
   }

   public int getIndex() {
      return index;
   }

   /**
    * Copies only the two faults, the opponent and the point type into a new point from the write
    * factory.
    */
   protected ITennisMatchPoint duplicatePoint(final ITennisMatchPoint source) {
      final ITennisMatchPoint duplicate = environment.getWriteFactory().createTennisMatchPoint();
      duplicate.setFault1(source.getFault1());
      duplicate.setFault2(source.getFault2());
      duplicate.setOpponent(source.getOpponent());
      duplicate.setPoint(source.getPoint());

      return duplicate;
   }

   public CalculatedTennisMatchPoint getPoint(final int pointIndex) {
      return points.get(pointIndex);
   }

   public BallChange getCurrentBallChange() {
      return ballChange;
   }

   /**
    * Maps 0 to 3 points to 0, 15, 30 and 40. Any higher count gives an empty string.
    */
   private String pointsToScore(final int points) {
      switch (points) {
         case 0:
            return "0";
         case 1:
            return "15";
         case 2:
            return "30";
         case 3:
            return "40";

         default:
            return "";
      }
   }
}
