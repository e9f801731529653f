/*
 * A ViewGroup that wraps children into rows in two passes. onMeasure sums widths row by row to
 * find the size it needs, and onLayout repeats the same wrapping rule against its final width to
 * place each child. Both skip GONE children and read the three open hooks, so subclasses change
 * spacing and alignment only by overriding them.
 */
package com.tickaroo.ui.recyclerview.viewholder.tags

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in rows, wrapping to the next row when one is full; each row is aligned
 * to the [Gravity] the subclass gives, with the subclass' spacing between children and rows.
 */
abstract class FlowLayout(context: Context, attributes: AttributeSet?) : ViewGroup(context, attributes) {

    enum class Gravity { LEFT, RIGHT }

    open fun getMinimumHorizontalSpacing(): Int = 0

    open fun getVerticalSpacing(): Int = 0

    open fun getGravity(): Gravity = Gravity.LEFT

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width means there is no limit, so all children stay on one row.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
                       else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var height = 0
        for (child in visibleChildren()) {
            // Uses measureChild rather than measureChildWithMargins, so child margins are not part
            // of the widths summed here.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val add = (if (rowWidth > 0) getMinimumHorizontalSpacing() else 0) + child.measuredWidth
            // A row's first child is never wrapped, so a child wider than maxWidth sits alone on
            // its row. Example: maxWidth 100, spacing 8 and widths 40, 40, 30 give rows [40, 40]
            // of width 88 and [30].
            if (rowWidth > 0 && rowWidth + add > maxWidth) {
                height += rowHeight + getVerticalSpacing()
                rowWidth = child.measuredWidth
                rowHeight = child.measuredHeight
            } else {
                rowWidth += add
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            usedWidth = maxOf(usedWidth, rowWidth)
        }
        height += rowHeight
        setMeasuredDimension(resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        // Starts with one empty row so the first child has a row to join.
        val rows = mutableListOf(mutableListOf<View>())
        var rowWidth = 0
        for (child in visibleChildren()) {
            val add = (if (rowWidth > 0) getMinimumHorizontalSpacing() else 0) + child.measuredWidth
            if (rowWidth > 0 && rowWidth + add > maxWidth) {
                rows.add(mutableListOf())
                rowWidth = child.measuredWidth
            } else {
                rowWidth += add
            }
            rows.last().add(child)
        }
        var top = paddingTop
        for (row in rows) {
            val width = row.sumOf { it.measuredWidth } + getMinimumHorizontalSpacing() * (row.size - 1)
            // RIGHT pushes the row against the right padding; in the example above, the 88-wide
            // row starts at paddingLeft + 12.
            var left = if (getGravity() == Gravity.RIGHT) paddingLeft + maxWidth - width else paddingLeft
            var rowHeight = 0
            for (child in row) {
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                left += child.measuredWidth + getMinimumHorizontalSpacing()
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            top += rowHeight + getVerticalSpacing()
        }
    }

    private fun visibleChildren() = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
}
