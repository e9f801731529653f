/*
 * Keeps observers in registration order without duplicates and notifies each one through
 * observableChanged when fire is called.
 */
package com.tickaroo.rubik.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of observers that are all told when the owner fires a change.
 */
public class Observable {

    private final List<IObserver> observers = new ArrayList<>();

    public void addObserver(IObserver observer) {
        // contains compares with equals, so an observer added twice is registered, and told, only
        // once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(IObserver observer) {
        observers.remove(observer);
    }

    /**
     * Iterates over a copy, so an observer may remove itself while being told.
     */
    public void fire() {
        for (IObserver observer : new ArrayList<>(observers)) {
            observer.observableChanged();
        }
    }
}
