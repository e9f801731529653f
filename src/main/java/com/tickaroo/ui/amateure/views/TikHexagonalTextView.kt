/*
 * Text view whose background and text are cut to a pointy-top hexagon that fills its bounds.
 * onLayout recomputes the outline from the new size and keeps it in clipPath. draw clips the
 * canvas to it and only then lets AppCompatTextView paint. Because clipPath is assigned only in
 * onLayout, a layout pass has to come before drawing.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TikHexagonalTextView : AppCompatTextView {

    lateinit var clipPath: Path

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        clipPath = path
    }

    val path: Path
        get() {
            val mPath = Path()
            // Integer halving happens before the float conversion, so a 101-pixel width gives a
            // center of 50.
            val w = (width / 2).toFloat()
            val h = (height / 2).toFloat()

            // 86.36% width
            val tW = 0.8636364f * w
            // 50% height
            val tH = 0.50f * h

            // The six points run clockwise from the lower right: bottom tip, left edge, top tip,
            // right edge, ending where they began.
            mPath.moveTo(tW + w, h + tH)
            mPath.lineTo(w, 2f * h)
            mPath.lineTo(w - tW, h + tH)
            mPath.lineTo(w - tW, h - tH)
            mPath.lineTo(w, 0f)
            mPath.lineTo(w + tW, h - tH)
            mPath.lineTo(w + tW, h + tH)

            return mPath
        }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.draw(canvas)
    }

}
