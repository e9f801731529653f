/*
 * Three importance levels, lowest first; DefaultGameEvent reports Low.
 */
package com.tickaroo.rubik.games.events;

public enum GameEventImportance {
    Low, Medium, High
}
