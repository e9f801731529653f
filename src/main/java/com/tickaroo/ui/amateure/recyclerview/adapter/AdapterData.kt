package com.tickaroo.ui.amateure.recyclerview.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.tickaroo.ui.model.screen.TikScreenItem

/**
 * An extra delegate for [ScreenItemsAmateureAdapter], optionally pinned to a view type.
 */
data class AdapterData(val adapterDelegate: AdapterDelegate<MutableList<TikScreenItem>>, val viewType: Int? = null)
