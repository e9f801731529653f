/*
 * Animates a sliding panel in and out horizontally, optionally with a dimming overlay. Each method
 * builds an AnimatorSet that first fades the overlay, when one is given, and only then moves the
 * panel. Each step lasts 300 ms, so a call with an overlay takes 600 ms. The caller's listener is
 * attached to the slide step alone, so its end callback fires once the panel has finished moving.
 */
package com.tickaroo.ticker.write.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class TikSlideInAnimationUtils {

    private static final int TRANSLATION_ANIMATION_TIME_IN_MILLIS = 300;

    public static void startOpenAnimation(View slidingContainer, View backgroundDarkenView, AnimatorListenerAdapter animListener){
        AnimatorSet parentSet = new AnimatorSet();

        // Translation 0 returns the panel to its laid-out position from wherever it was shifted.
        Animator slideAnimation = ObjectAnimator.ofFloat(slidingContainer, View.TRANSLATION_X, 0);
        slideAnimation.setDuration(TRANSLATION_ANIMATION_TIME_IN_MILLIS).addListener(animListener);

        Animator backgroundAnim = null;
        if (backgroundDarkenView != null) {
            backgroundAnim = ObjectAnimator.ofFloat(backgroundDarkenView, View.ALPHA, 1);
            backgroundAnim.setDuration(TRANSLATION_ANIMATION_TIME_IN_MILLIS);
        }


        if (backgroundAnim != null) {
            parentSet.playSequentially(backgroundAnim, slideAnimation);
        } else {
            parentSet.playSequentially(slideAnimation);
        }

        parentSet.start();

    }


    public static void startCloseAnimation(View slidingContainer, View backroundDarkenView, int containerWidth, AnimatorListenerAdapter animListener) {
        AnimatorSet parentSet = new AnimatorSet();
        // Shifting by containerWidth moves the panel one full width to the right, e.g. 400 px for
        // a 400 px wide container.
        Animator slideAnim = ObjectAnimator.ofFloat(slidingContainer, View.TRANSLATION_X, containerWidth);
        slideAnim.setDuration(TRANSLATION_ANIMATION_TIME_IN_MILLIS).addListener(animListener);

        Animator backgroundAnim = null;
        if (backroundDarkenView != null) {
            backgroundAnim = ObjectAnimator.ofFloat(backroundDarkenView, View.ALPHA, 0);
            backgroundAnim.setDuration(TRANSLATION_ANIMATION_TIME_IN_MILLIS);
        }

        if (backgroundAnim != null) {
            parentSet.playSequentially(backgroundAnim, slideAnim);
        } else {
            parentSet.playSequentially(slideAnim);
        }

        parentSet.start();
    }
}
