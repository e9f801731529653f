/*
 * Animator update listener that draws a progress line for a pushed event of the live-video
 * fragment. On each frame it records the event container's widest measured width in the shared
 * AtomicReference. It then sets the red line's width to the animated fraction of that width minus
 * padding, and on the final value it clicks the dismiss button. The animated value is read as a
 * Float, so the animator must run over floats that end at exactly 1.0. When the fragment reports
 * no pushed event, the listener cancels the animator it was given.
 */
package com.tickaroo.instantreplay.fragments

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tickaroo.instantreplay.R
import java.util.concurrent.atomic.AtomicReference

internal class PushedEventProgressListener(private val animator: ValueAnimator,
                                         private val fragment: LiveVideoRubikFragment,
                                         private val maxWidth: AtomicReference<Int?>,
                                         private val padding: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Updates must stop before the fragment's view is gone, because view is asserted non-null
        // on every frame.
        val eventContainer = fragment.view!!.findViewById<ConstraintLayout>(R.id.event_container)
        // The widest measured width seen so far is kept, so the red line scales to the container's
        // largest width, not a width taken mid-layout.
        if (eventContainer.measuredWidth > (maxWidth.get() ?: 0)) {
            maxWidth.set(fragment.view!!.findViewById<ConstraintLayout>(R.id.event_container).measuredWidth)
        }

        if (fragment.isEventPushed()) {
            // Skipped while no width has been measured yet, so the line is never sized from zero.
            if ((maxWidth.get() ?: 0) > 0) {
                val redLine = fragment.view!!.findViewById<View>(R.id.fragment_event_red_line)
                // Assigning layoutParams again, instead of only changing the object, makes the
                // view request a new layout so the new width takes effect.
                redLine.layoutParams = fragment.view!!.findViewById<View>(R.id.fragment_event_red_line).layoutParams.apply {
                    // Width grows with progress; e.g. at 0.5 with maxWidth 400 and padding 40 it
                    // is 180.
                    width = ((animation.animatedValue as Float) * ((maxWidth.get() ?: 0) - padding)).toInt()
                }
            }

            // On the final frame the event dismisses itself and the line is reset to 1 rather than
            // 0.
            if (animation.animatedValue == 1.0f) {
                fragment.view!!.findViewById<AppCompatImageView>(R.id.fragment_event_dismiss).callOnClick()
                val redLine = fragment.view!!.findViewById<View>(R.id.fragment_event_red_line)
                redLine.layoutParams = fragment.view!!.findViewById<View>(R.id.fragment_event_red_line).layoutParams.apply {
                    width = 1
                }
            }
        } else {
            // Once the event is no longer pushed, the animator stops itself instead of running on.
            animator.cancel()
        }
    }

}
