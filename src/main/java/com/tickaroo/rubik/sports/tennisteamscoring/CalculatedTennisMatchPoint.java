/*
 * Wraps one stored point together with its server and its position in the game. Its winner is read
 * from the stored opponent value. applyPoint sets the winner directly, while applyFault records a
 * first fault and, on a second fault, awards the point against the server. Each change is written
 * into the stored point and handed to the update modification.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;

/**
 * A point in a tennis game; has a winner and a 2 tries to hit the ball into the opponents halfplane.
 */
public class CalculatedTennisMatchPoint {

   private final ITennisMatchPoint point;
   private final Serve server;
   private final int index;

   public CalculatedTennisMatchPoint(final ITennisMatchPoint point, final Serve server, final int index) {
      this.point = point;
      this.server = server;
      this.index = index;
   }

   /**
    * A null or unrecognised opponent value means the point is still open.
    */
   public TikEnums.TikModelOpponentSelect winner() {
      if (point.getOpponent() != null) {
         if (point.getOpponent().equals(TikEnums.TikModelOpponentSelect.Home.getInternalValue())) {
            return TikEnums.TikModelOpponentSelect.Home;
         } else if (point.getOpponent().equals(TikEnums.TikModelOpponentSelect.Away.getInternalValue())) {
            return TikEnums.TikModelOpponentSelect.Away;
         }
      }

      return TikEnums.TikModelOpponentSelect.None;
   }

   public Serve getServer() {
      return server;
   }

   public void applyPoint(final TikEnums.TikModelScoreInfoTennisMatchPointType gameState, final TikEnums.TikModelOpponentSelect opponent, final ITennisMatchUpdatePointModification
         update) {
      LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None, "Point already taken");
      point.setOpponent(opponent.getInternalValue());
      point.setPoint(gameState.getInternalValue());

      update.setPoint(point);
   }

   public void applyFault(final String opponent, final ITennisMatchUpdatePointModification update) {
      LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None, "Point already taken");

      // A null or empty first fault means no fault has been recorded yet, so the first call only
      // records a fault and leaves the point open.
      if (point.getFault1() == null || point.getFault1().equals("")) {
         point.setFault1(opponent);
      } else {
         point.setFault2(opponent);
         point.setPoint("D");
         // The second fault sets the point type to "D" and gives the point to the opposite side of
         // the server's current opponent, as computed by Helpers.invertOpponent.
         point.setOpponent(Helpers.invertOpponent(server.getCurrentOpponent()).getInternalValue());
      }

      update.setPoint(point);
   }

   /**
    * Stays true after a second fault, because the first fault is never cleared.
    */
   public boolean isFault() {
      return point.getFault1() != null && !point.getFault1().equals("");
   }

   public ITennisMatchPoint getPoint() {
      return point;
   }

   public int getIndex() {
      return index;
   }
}
