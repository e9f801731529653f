package com.tickaroo.rubik.i18n;

import com.tickaroo.rubik.IRubikEnvironment;

public class I18nHelpers {
  
  /** ₍ */
  public static final String SUBSCRIPT_LEFT_PARENTHESIS = "₍";
  /** ₎ */
  public static final String SUBSCRIPT_RIGHT_PARENTHESIS = "₎";
  
  /**
   * Month is zero-based, 0 for January to 11 for December; any other value returns null.
   */
  public static String translateMonth(IRubikEnvironment env, int month) {

    switch (month) {
      case 0:
        return env.locale().general().monthJanuary();
      case 1:
        return env.locale().general().monthFebruary();
      case 2:
        return env.locale().general().monthMarch();
      case 3:
        return env.locale().general().monthApril();
      case 4:
        return env.locale().general().monthMay();
      case 5:
        return env.locale().general().monthJune();
      case 6:
        return env.locale().general().monthJuly();
      case 7:
        return env.locale().general().monthAugust();
      case 8:
        return env.locale().general().monthSeptember();
      case 9:
        return env.locale().general().monthOctober();
      case 10:
        return env.locale().general().monthNovember();
      case 11:
        return env.locale().general().monthDecember();
      default:
        return null;
    }

  }
  
  /**
   * Year is an offset from 1900, e.g. month 2 and year 124 give "March 2024". A month outside 0 to
   * 11 yields "null 2024".
   */
  public static String monthYear(IRubikEnvironment env, int month, int year) {
    return translateMonth(env, month) + " " + (year + 1900);
  }
  
  /**
   * Fromats the time given in seconds to minutes:seconds
   * 
   * @return String with the text representation
   */
  public static String formatGameTimeMinutesAndSeconds(int seconds) {
    // 125 seconds gives "2" minutes and "5" seconds; minutes are not padded.
    String minutes = Integer.toString(seconds / 60);
    String secondsString = Integer.toString(seconds % 60);
    
    // Pads one-digit seconds, so 125 becomes "2:05". Negative input gives a "-" sign in both
    // parts.
    if (secondsString.length() == 1) {
      secondsString = "0" + secondsString;
      return minutes + ":" + secondsString;
    } else {
      return minutes + ":" + secondsString;
    }
    
  }
  
  /**
   * Formats the game time to minutes. The full duration is rounded up to whole minutes. While it
   * exceeds the current minute, the current minute plus the remaining minutes is shown, otherwise
   * the full duration.
   * 
   * @param currentTimeInSeconds Time gone so far
   * @param minuteWithOverTime Number of seconds until half time. (including over time)
   * @return Time in minutes
   */
  public static String formatGameTimeMinutes(int currentTimeInSeconds, int minuteWithOverTime) {
    
    // Zero is bumped to one second so the rounding below yields one minute rather than zero.
    if (minuteWithOverTime == 0)
      minuteWithOverTime = 1;
    
    // Rounds seconds up to whole minutes, e.g. 2710 seconds gives 45 + 1 = 46.
    int roundedUpMinutesWithOverTime = minuteWithOverTime / 60;
    if (minuteWithOverTime % 60 != 0)
      roundedUpMinutesWithOverTime++;
    
    int currentMinute = currentTimeInSeconds / 60;
    
    // At 2400 seconds with a limit of 2710, the minute is 40 and the result is "40'+6"; once the
    // current minute reaches 46, only "46'" is shown.
    if (roundedUpMinutesWithOverTime > currentMinute) {
      return currentMinute + "'+" + (roundedUpMinutesWithOverTime - currentMinute);
    } else {
      return roundedUpMinutesWithOverTime + "'";
    }
    
  }
  
  /**
   * This method is used, to calculate how much time is left to the second half or full time (e.g.
   * HT–5, FG–3, ...)
   * 
   * @param gameStatus the prefix, e.g. "HT" or "FG" or even "P" for penalty
   * @param timeInSeconds, the time left to the relevant game status
   * @return e.g. HT–5, FG–3, P–2
   */
  public static String formatGameTimeMinutesDown(String gameStatus, int timeInSeconds) {
    
    // Rounds up, so 61 seconds counts as 2 minutes and 1 to 60 seconds as 1.
    int roundedUpMinutes = timeInSeconds / 60;
    if (timeInSeconds % 60 != 0)
      roundedUpMinutes++;
    
    // At exactly zero, or from -59 to -1 seconds, only the prefix is returned, e.g. "HT".
    if (roundedUpMinutes == 0)
      return gameStatus;
    
    // The separator is an en dash, not a hyphen, e.g. "FG–3".
    return gameStatus + "–" + Integer.toString(roundedUpMinutes);
  }
  
  /**
   * Converts ints to subscript ints
   */
  public static String intToSubscriptString(int regularInt) {
    String asString = Integer.toString(regularInt);
    
    char[] subscriptint = asString.toCharArray();
    
    // Each ASCII digit maps to its Unicode subscript counterpart; a minus sign is left unchanged,
    // so -12 gives "-₁₂".
    for (int i = 0; i < subscriptint.length; i++) {
      switch (subscriptint[i]) {
        case '0':
          subscriptint[i] = '₀';
          break;
        case '1':
          subscriptint[i] = '₁';
          break;
        case '2':
          subscriptint[i] = '₂';
          break;
        case '3':
          subscriptint[i] = '₃';
          break;
        case '4':
          subscriptint[i] = '₄';
          break;
        case '5':
          subscriptint[i] = '₅';
          break;
        case '6':
          subscriptint[i] = '₆';
          break;
        case '7':
          subscriptint[i] = '₇';
          break;
        case '8':
          subscriptint[i] = '₈';
          break;
        case '9':
          subscriptint[i] = '₉';
          break;
        default:
          break;
      }
    }

    return new String(subscriptint);
  }
  
}
