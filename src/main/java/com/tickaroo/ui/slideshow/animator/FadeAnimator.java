/*
 * Fades the incoming view in over the outgoing one in 600 ms: it starts transparent, moves to the
 * front and becomes visible when the animation starts, and the outgoing view is hidden with GONE
 * only at the end.
 */
package com.tickaroo.ui.slideshow.animator;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

public class FadeAnimator implements Animator {


    @Override
    public void animate(final ImageView in, final ImageView out) {
        in.setAlpha(0f);
        in.animate().alpha(1f).setDuration(600).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                out.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                in.bringToFront();
                in.setVisibility(View.VISIBLE);
            }
        }).start();
    }
}
