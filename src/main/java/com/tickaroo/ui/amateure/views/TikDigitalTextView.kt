/*
 * Text view that draws in one fixed condensed semibold font file, which it supplies through
 * TikTextView's getTypefaceName hook. All three constructors end in the three-argument one, with
 * textViewStyle as the default style.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.util.AttributeSet

import com.tickaroo.common.view.TikTextView

class TikDigitalTextView : TikTextView {
    constructor(context: Context) : this(context, null, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun getTypefaceName(): String = "ringside_condensed_semibold.otf"
}
