/*
 * An adapter over Animator.AnimatorListener whose start, cancel and repeat callbacks do nothing,
 * so subclasses write only the end handler.
 */
package com.tickaroo.ui.recyclerview.utils.animation;

import android.animation.Animator;

/**
 * Animator listener for callers that only care about the end of an animation.
 */
public abstract class TikAnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Redeclared abstract so a subclass cannot compile without handling the end.
     */
    @Override
    public abstract void onAnimationEnd(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
