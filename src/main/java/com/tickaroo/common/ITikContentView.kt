package com.tickaroo.common

/**
 * Interface for any object which manages different content views internally i.e replaces the "leberkas"
 */
interface ITikContentView {

    /**
     * @return true if content is present (specific view currently set which is not the leberkas)
     */
    fun isContentPresent(): Boolean

}
