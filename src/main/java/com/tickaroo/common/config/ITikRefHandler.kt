/*
 * Declares two overloads that resolve a ref from a Context or an Activity, returning a Boolean;
 * title, fan mode and tracking info are optional.
 */
package com.tickaroo.common.config

import android.app.Activity
import android.content.Context
import com.tickaroo.apimodel.IAbstractRef

interface ITikRefHandler {

    fun handleRef(context: Context, ref: IAbstractRef?, title: String? = null, isFanMode: Boolean = true, trackInfo: String? = null): Boolean

    fun handleRef(activity: Activity, ref: IAbstractRef?, title: String? = null, isFanMode: Boolean = true, trackInfo: String? = null): Boolean
}
