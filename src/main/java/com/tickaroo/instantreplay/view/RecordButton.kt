/*
 * A FrameLayout that inflates a record-button layout and drives its progress bar. setProgress
 * takes a fraction, scales it to percent, and starts a short animation from the last percent to
 * the new one. The inner animation interpolates between the two values and rounds the result on
 * each frame.
 */
package com.tickaroo.instantreplay.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tickaroo.instantreplay.R
import kotlin.math.roundToInt

class RecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last percent animated to; starting at -1 means a first call with any value from 0 upward
     * differs from it and animates.
     */
    private var oldPercentage = -1f

    init {
        inflate(context, R.layout.record_button, this)
    }

    fun setProgress(percentage: Float) {
        // Example: 0.25f becomes 25f; if the previous value was 10f, the bar animates from 10 to
        // 25 over 100 ms, and a repeated 0.25f is ignored.
        val actualPercentage = 100 * percentage
        if (actualPercentage != oldPercentage) {
            val progressBar = findViewById<ProgressBar>(R.id.progress)
            val anim = ProgressBarAnimation(progressBar,  oldPercentage, actualPercentage)
            anim.duration = 100
            progressBar.startAnimation(anim)
            oldPercentage = actualPercentage
        }
    }

    inner class ProgressBarAnimation(private val progressBar: ProgressBar, private val from: Float, private val to: Float) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // Linear blend: from 20 to 60 at interpolatedTime 0.5 gives 40; rounding is needed
            // because ProgressBar.progress is an Int.
            val value = (from + (to - from) * interpolatedTime).roundToInt()
            progressBar.progress = value
        }
    }
}
