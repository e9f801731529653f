/*
 * Orders events by descending sort string, and ties are broken by descending local id. Null events
 * come after all non-null ones. comparePossibleNullStrings ranks null strings first, and compare
 * passes its arguments swapped, which reverses the order and also puts a null sort string after
 * the non-null ones.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.sync.IEvent;

import java.util.Comparator;

/**
 * Simple comparator of events that compares the sort strings of the events.
 *
 */
public class EventComparator implements Comparator<IEvent> {
  @Override
  public int compare(IEvent a, IEvent b) {
    if (a == null) {
      if (b == null) {
        return 0;
      } else {
        return 1;
      }
    } else {
      if (b == null) {
        return -1;
      } else {
        // Arguments are swapped (b before a) to get descending order.
        int result = comparePossibleNullStrings(b.getSort(), a.getSort());
        if (result == 0) {
          result = comparePossibleNullStrings(b.getLocalId(), a.getLocalId());
        }
        return result;
      }
    }
  }

  public static int comparePossibleNullStrings(String a, String b) {
    if (a == null) {
      if (b == null) {
        return 0;
      } else {
        return -1;
      }
    } else if (b == null) {
      return 1;
    } else {
      return a.compareTo(b);
    }
  }

}
