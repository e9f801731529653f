package com.tickaroo.rubik.mvp.form

/**
 *  A form item that supports the delayed interaction using [allowInteraction] & [disableInteraction]
 */
interface IDelayedInteractionFormItem {

    /**
     * disables the interaction & will be enabled with [allowInteraction]
     */
    fun disableInteraction()

    /**
     * allows the interaction & will be disabled with [disableInteraction]
     */
    fun allowInteraction()

}
