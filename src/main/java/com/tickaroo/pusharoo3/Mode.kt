package com.tickaroo.pusharoo3

import androidx.annotation.IntDef

/**
 * The sync strategies Pusharoo accepts.
 */
@IntDef(Pusharoo.SYNC_STRATEGY_OPTIMISTIC, Pusharoo.SYNC_STRATEGY_REVERT)
@Retention(AnnotationRetention.SOURCE)
annotation class Mode
