/*
 * Subclasses TikMediaRowDynamicHigh and changes only the layout resource id the row supplies.
 */
package com.tickaroo.ui.views.media.row

import android.content.Context
import android.util.AttributeSet
import com.tickaroo.ui.R

/**
 * JvmOverloads generates both the one-argument and the two-argument constructors, and Android XML
 * inflation calls the two-argument form.
 */
class TikMediaRowDynamicHighRect @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TikMediaRowDynamicHigh(context, attrs) {

    override fun getLayoutRessource(): Int {
        return R.layout.row_media_dynamichigh_rect
    }

}
