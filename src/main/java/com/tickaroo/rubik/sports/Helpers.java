/*
 * Static helpers that map a home/away selector to one of two values, swap home and away, and
 * perform an unchecked cast.
 */
package com.tickaroo.rubik.sports;

import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;

public class Helpers {

    /**
     * The string must be an exact enum constant name, since Enum.valueOf throws
     * IllegalArgumentException for anything else and NullPointerException for null; constants
     * other than Home and Away return null.
     */
    public static <T> T opponentSelect(String opponent_select, T home, T away) {
        T result = null;
        switch (TikModelOpponentSelect.valueOf(opponent_select)) {
            case Home:
                result = home;
                break;
            case Away:
                result = away;
        }
        return result;
    }

    /**
     * Same mapping for an enum value; a null selector makes the switch throw NullPointerException.
     */
    public static <T> T opponentSelect(TikModelOpponentSelect opponent_select, T home, T away) {
        T result = null;
        switch (opponent_select) {
            case Home:
                result = home;
                break;
            case Away:
                result = away;
        }
        return result;
    }

    public static TikModelOpponentSelect invertOpponent(String opponent_select) {
        TikModelOpponentSelect result = TikModelOpponentSelect.None;
        switch (TikModelOpponentSelect.valueOf(opponent_select)) {
            case Home:
                result = TikModelOpponentSelect.Away;
                break;
            case Away:
                result = TikModelOpponentSelect.Home;
                break;
        }
        return result;
    }

    /**
     * Swaps Home and Away; every other constant maps to None.
     */
    public static TikModelOpponentSelect invertOpponent(TikModelOpponentSelect opponent_select) {
        TikModelOpponentSelect result = TikModelOpponentSelect.None;
        switch (opponent_select) {
            case Home:
                result = TikModelOpponentSelect.Away;
                break;
            case Away:
                result = TikModelOpponentSelect.Home;
                break;
        }
        return result;
    }

    /**
     * The target type is inferred from the assignment, so a wrong type fails with
     * ClassCastException where the caller uses the result, not inside this method.
     */
    public static <T, O extends T> O dynamicCast(T obj) {
        return (O) obj;
    }

    /**
     * true picks home and false picks away.
     */
    public static <T> T opponentSelect(boolean b, T home, T away) {
        return b ? home : away;
    }
}
