/*
 * Keeps one global, replaceable push callback, null by default.
 */
package com.tickaroo.common.config

import com.tickaroo.common.config.callback.ITikPushCallback

object TikPushConfig {
    @JvmStatic var callback: ITikPushCallback? = null

}
