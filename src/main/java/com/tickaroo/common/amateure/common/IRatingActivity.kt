package com.tickaroo.common.amateure.common

/**
 * Mark activity as 'can be rated'
 *
 */
interface IRatingActivity {
    /**
     * Called when the shown screen has actions, to get a rating prompt ready.
     */
    fun prepareReview()
}
