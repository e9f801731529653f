/*
 * Static helpers for arrays and lists, home/away selection by TikModelOpponentSelect, time
 * arithmetic, number and string formatting, and splitting a location into display parts. Generic
 * array results are built with Arrays.copyOf and cast back through dynamicCast, an unchecked cast.
 * Time values are int seconds since the epoch, as returned by now().
 */
package com.tickaroo.rubik.util;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Helpers {
    /**
     * Appends the game id to a fixed ticker URL prefix, without encoding it.
     */
    public static String makeTickerUrl(String _gameId) {
        return "https://www.tickaroo.com/ticker/" + _gameId;
    }

    /**
     * Returns the object cast to type only when the environment reports exactly that class for it,
     * compared by identity; a null object or any other reported type gives null.
     */
    public static <O extends INativeObject, T extends O> T nativeCast(IRubikEnvironment env, O object, Class<T> type) {
        if (object != null && env.typeOf(object) == type) {
            return dynamicCast(object);
        }

        return null;
    }

    /**
     * Moves non-null entries to the front of the given array in place, then returns a copy of that
     * prefix, so the caller's array changes: [a, null, b] becomes [a, b, b] and the result is [a,
     * b].
     */
    public static <T> T[] compact(T... _array) {
        int j = 0;
        for (int index = 0; index < _array.length; ++index) {
            if (_array[index] != null) {
                _array[j] = _array[index];
                ++j;
            }
        }
        return Arrays.copyOf(_array, j);
    }

    /**
     * The copy keeps the runtime component type of first, so the elements of second must fit that
     * type.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        Object[] result = Arrays.copyOf(first, first.length + second.length);
        for (int index = 0, j = first.length; index < second.length; index++, j++) {
            result[j] = second[index];
        }

        return dynamicCast(result);
    }

    /**
     * Drops every element equal to t and returns a trimmed copy; a null t drops nothing, so nulls
     * are kept.
     */
    public static <T> T[] without(T[] _items, T t) {
        Object[] filtered = Arrays.copyOf(_items, _items.length);
        int length = 0;
        for (T p : _items) {
            if (t == null || !t.equals(p)) {
                filtered[length++] = p;
            }
        }

        return dynamicCast(Arrays.copyOf(filtered, length));
    }


    /**
     * Returns a new array one element longer with t at its end; the input is left as it is.
     */
    public static <T> T[] concat(T[] _items, T t) {
        Object[] result = Arrays.copyOf(_items, _items.length + 1);
        result[_items.length] = t;
        return dynamicCast(result);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the argument array.
     */
    @SafeVarargs
    public static <T> List<T> list(T... _items)
    {
        return Arrays.asList(_items);
    }

    public interface Mapper<S, T> {
        public S map(T _o);
    }

    /**
     * Mapper variant that appends zero or more results to the shared output list.
     */
    public interface MultiMapper<S, T> {
        public void map(T _o, List<S> _list);
    }

    public static <S, T> List<S> map(List<T> input, Mapper<S, T> mapper) {
        List<S> output = new ArrayList<S>();
        for (T object : input) {
            output.add(mapper.map(object));
        }
        return output;
    }

    public static <S, T> List<S> map(List<T> input, MultiMapper<S, T> mapper) {
        List<S> output = new ArrayList<S>();
        for (T object : input) {
            mapper.map(object, output);
        }
        return output;
    }

    /**
     * A single inner array is returned as it is, not copied. Otherwise the result copies the first
     * inner array, taking its component type, and appends the rest at running offsets: [[a], [b,
     * c]] gives [a, b, c].
     */
    public static <T> T[] flatten(T[][] _data) {
        if (_data.length == 1) {
            return _data[0];
        } else if (_data.length > 1) {
            int total = 0;
            for (int k = 0; k < _data.length; k++) {
                total += _data[k].length;
            }

            T[] newArray = Arrays.copyOf(_data[0], total);
            for (int index = 1, offset = _data[0].length; index < _data.length; offset += _data[index].length, index++) {
                for (int j = 0, ni = offset; j < _data[index].length; j++, ni++) {
                    newArray[ni] = _data[index][j];
                }
            }
            return newArray;
        } else {
            return (T[]) new Object[0];
        }
    }

    @SafeVarargs
    public static <T> T[] array(T... _array) {
        return _array;
    }

    /**
     * Unchecked cast; because of erasure, a wrong type shows up as a ClassCastException where the
     * caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <O, T extends O> T dynamicCast(O o) {
        return (T) o;
    }

    public static <T> T opponentSelect(boolean useHome, T home, T away) {
        return useHome ? home : away;
    }

    /**
     * needle must not be null, as equals is called on it; -1 means not found.
     */
    public static <T> int indexOf(T[] array, T needle) {
        for (int index = 0; index < array.length; index++) {
            if (needle.equals(array[index])) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Enum valueOf throws for a name that matches no constant; a constant other than Home or Away
     * gives null.
     */
    public static <T> T opponentSelect(String select, T home, T away) {
        final TikModelOpponentSelect s = TikModelOpponentSelect.valueOf(select);
        switch (s) {
            case Home:
                return home;
            case Away:
                return away;
            default:
                return null;
        }
    }

    public static <T> T opponentSelect(TikModelOpponentSelect select, T home, T away) {
        switch (select) {
            case Home:
                return home;
            case Away:
                return away;
            default:
                return null;
        }
    }

    /**
     * Home and Away swap and any other constant maps to None; the string goes through valueOf as
     * above.
     */
    public static TikModelOpponentSelect invertOpponent(String select) {
        switch (TikModelOpponentSelect.valueOf(select)) {
            case Home:
                return TikModelOpponentSelect.Away;
            case Away:
                return TikModelOpponentSelect.Home;
            default:
                return TikModelOpponentSelect.None;
        }
    }

    public static TikModelOpponentSelect invertOpponent(TikModelOpponentSelect select) {
        switch (select) {
            case Home:
                return TikModelOpponentSelect.Away;
            case Away:
                return TikModelOpponentSelect.Home;
            default:
                return TikModelOpponentSelect.None;
        }
    }

    /**
     * Rounds up to the next hour boundary, strictly after now: 7250 gives 10800, and 7200 also
     * gives 10800.
     */
    public static int nextFullHour() {
        int now = now();
        return (((now / 3600) + 1) * 3600);
    }

    /**
     * Seconds since the epoch, truncated to int.
     */
    public static int now() {
        return (int)((new Date().getTime()) / 1000);
    }

    /**
     * Uses the deprecated local-time Date constructor, so midnight falls in the local time zone;
     * getYear already returns the year offset from 1900 that the constructor expects.
     */
    public static int beginningOfDay(int now) {
        Date date = new Date(now * 1000L);
        return (int) ((new Date(date.getYear(), date.getMonth(), date.getDate(), 0, 0)).getTime() / 1000);
    }

    /**
     * Same as beginningOfDay, but returns the last whole second, 23:59:59, of that local day.
     */
    public static int endOfDay(int now) {
        Date date = new Date(now * 1000L);
        return (int) ((new Date(date.getYear(), date.getMonth(), date.getDate(), 23, 59, 59)).getTime() / 1000);
    }


    /**
     * Formats an integer into a fixpoint Stringified number, using the given factor.
     */
    public static String formatFixpoint(int _value, int _factor) {
        // The fraction is zero-padded to the digits of the largest remainder: 1205 with factor 100
        // gives "12.05", and a negative value shows a single leading minus.
        return (_value < 0 ? "-" : "") + Math.abs(_value / _factor) + "."
                + formatDigits(Math.abs(_value % _factor), String.valueOf(_factor - 1).length());
    }

    /**
     * Left-pads with zeros up to _digits and keeps longer values whole: (5, 2) gives "05" and
     * (123, 2) gives "123".
     */
    public static String formatDigits(int _value, int _digits) {
        String value = "" + _value;
        while (value.length() < _digits) {
            value= "0" + value;
        }
        return value;
    }

    /**
     * The separator goes only between tokens, never before the first; null tokens are appended as
     * "null".
     */
    public static String join(String _seperator, Iterable<String> _tokens) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String token : _tokens) {
            if (first) {
                first = false;
            } else {
                sb.append(_seperator);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    /**
     * A null or empty array gives an empty string.
     */
    public static String join(String _seperator, String[] _tokens) {
        StringBuilder sb = new StringBuilder();
        if (_tokens != null && _tokens.length > 0) {
            for (int i = 0, len = _tokens.length; i < len; i++) {
                if (i > 0) {
                    sb.append(_seperator);
                }
                sb.append(_tokens[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Wraps an exception into a runtime one with the same message.
     */
    public static void rethrow(final Exception e) {
        throw new RuntimeException(e.getMessage(), e);
    }

    /**
     * Null, empty and unparsable input, including values outside int range, all give 0.
     */
    public static int safeParseInt(String str) {
        try {
            if (str != null && str.length() > 0) {
                return Integer.valueOf(str);
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two nulls count as equal here, unlike equalStrings below, where any null gives false.
     */
    public static <T> boolean isEqualNullable(T a, T b) {
        return (a == null && b == null) || (a != null && a.equals(b));
    }

    public static boolean isStringNotEmpty(String value) {
        return value != null && value.isEmpty() == false;
    }

    public static boolean isStringEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean equalStrings(String s1, String s2) {
        return s1 != null && s2 != null && s1.equals(s2);
    }

    /**
     * Null becomes an empty string rather than null.
     */
    public static String getTrimmedString(String value) {
        if (value != null) {
            return value.trim();
        }
        return "";
    }

    /**
     * Collects address, city, state and translated country in that order, skipping null or empty
     * fields; a null location gives an empty array.
     */
    public static String[] getLocationArray(ILocation loc, IRubikEnvironment env){
        List<String> locAsList = new ArrayList<String>();
        if(loc != null){
            if(isStringNotEmpty(loc.getAddress())){
                locAsList.add(loc.getAddress());
            }
            if(isStringNotEmpty(loc.getCity())){
                locAsList.add(loc.getCity());
            }
            if(isStringNotEmpty(loc.getState())){
                locAsList.add(loc.getState());
            }
            if(isStringNotEmpty(loc.getCountry())){
                String country = env.locale().getCountryTranslated(loc.getCountry());
                locAsList.add(country);
            }
        }
        String[] locAsArray = locAsList.toArray(new String[locAsList.size()]);
        return locAsArray;
    }
}
