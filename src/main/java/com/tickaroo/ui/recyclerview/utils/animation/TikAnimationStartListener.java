/*
 * An adapter over Animator.AnimatorListener whose end, cancel and repeat callbacks do nothing, so
 * subclasses write only the start handler.
 */
package com.tickaroo.ui.recyclerview.utils.animation;

import android.animation.Animator;

/**
 * Animator listener for callers that only care about the start of an animation.
 */
public abstract class TikAnimationStartListener implements Animator.AnimatorListener {

    /**
     * Redeclared abstract so a subclass cannot compile without handling the start.
     */
    @Override
    public abstract void onAnimationStart(Animator animation);

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
