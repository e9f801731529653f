/*
 * String utilities for the name formatters: take a name's first letters or digits, test text for
 * being only letters and digits, and cut long names.
 */
package com.tickaroo.rubik.names;

public class Helpers {

  /**
   * Skips any other character, e.g. ("F.C. Köln", 3) gives "FCK"; a name with too few letters or
   * digits yields fewer, ("A-1", 3) gives "A1".
   */
  static String getNameCharacters(String name, int count) {
    char[] chars = new char[count];
    int length = name.length();
    int i = 0;
    int added = 0;
    while (i < length && added < count) {
      char c = name.charAt(i);
      if (Character.isLetterOrDigit(c)) {
        chars[added++] = c;
      }
      i++;
    }
    return new String(chars, 0, added);
  }


  /**
   * Empty text returns true, as the loop never runs.
   */
  static boolean isName(String text) {
    for (int i = 0; i < text.length(); i++) {
      if (!Character.isLetterOrDigit(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  static String shortenOrNot(String name) {
    // Exactly 10 characters stay unchanged; "Championship" (12) becomes "Champions…", ten
    // characters in total.
    if (name.length() > 10) {
      return name.substring(0, 9) + "\u2026";
    } else {
      return name;
    }
  }
}
