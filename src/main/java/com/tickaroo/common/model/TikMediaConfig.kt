/*
 * Process-wide holder of the IMediaPickerDelegateWrapper that receives picked media; it stays null
 * until something sets it.
 */
package com.tickaroo.common.model

object TikMediaConfig {
    @JvmStatic
    var callback: IMediaPickerDelegateWrapper? = null
}
