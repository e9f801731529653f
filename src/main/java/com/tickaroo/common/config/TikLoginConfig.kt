/*
 * Holds process-wide mutable login settings that any code may read or change; @JvmStatic exposes
 * them as static members to Java. Registration, third-party login, account prompts, preflight
 * login and forgotten password are enabled by default, and the callbacks and post-login activity
 * start as null.
 */
package com.tickaroo.common.config

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.tickaroo.common.R
import com.tickaroo.common.config.callback.ITikLoginCallback

object TikLoginConfig {
    @JvmStatic var isRegisterEnabled: Boolean = true
    @JvmStatic var isThirdPartyLoginEnabled: Boolean = true
    @JvmStatic var askForAccountEnabled: Boolean = true
    @JvmStatic var isPreflightLoginEnabled: Boolean = true
    @JvmStatic @DrawableRes var logoResId: Int = R.drawable.tickaroo_logo
    @JvmStatic var subtitle: String? = null
    @JvmStatic var drawablesInAdapter: IntArray = intArrayOf(R.drawable.default_resource_adapter_drawable)
    /**
     * Opaque white as a packed ARGB int.
     */
    @JvmStatic @ColorInt var statusBarColor: Int = 0xFFFFFFFF.toInt()
    @JvmStatic var afterLoginCallback: ITikLoginCallback.ITikAfterLoginCallback? = null
    @JvmStatic var loginCallback: ITikLoginCallback? = null
    @JvmStatic var enableForgotPassword: Boolean = true
    @JvmStatic var activityToStartAfterSuccess: Class<*>? = null
}
