package com.tickaroo.common.config.ad

import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.IAdRow

/**
 * Implementations supply the view placed in the list where an ad row sits.
 */
interface TikAdProvider {

    /**
     * Provide view which will be shown at the position of the given ad row.
     *
     * @param parent [ViewGroup]
     * @param row row where should ad be displayed
     * @param position index of row in adapter
     * @return View with ad
     */
    fun provideAdRow(parent: ViewGroup, row: IAdRow, position: Int): View
}
