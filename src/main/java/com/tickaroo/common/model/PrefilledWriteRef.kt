package com.tickaroo.common.model

import com.tickaroo.apimodel.android.TickerWriteRef

/**
 * Reference to backend item which needs prefilled data
 */
data class PrefilledWriteRef(val event: String, val gameId: String, val finishOnClose: Boolean) : TickerWriteRef()
