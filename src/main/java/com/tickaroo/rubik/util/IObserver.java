/*
 * Listener contract with one notification method that takes no arguments and returns nothing.
 */
package com.tickaroo.rubik.util;

public interface IObserver {
      void observableChanged();
}
