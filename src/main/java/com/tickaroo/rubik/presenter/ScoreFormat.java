/*
 * Names two score formats: Full and OneScore.
 */
package com.tickaroo.rubik.presenter;

public enum ScoreFormat {
    Full,
    OneScore
}
