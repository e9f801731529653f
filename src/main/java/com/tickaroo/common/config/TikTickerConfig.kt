/*
 * Gathers shared request codes and intent keys for ticker flows, plus a global, replaceable ref
 * handler.
 */
package com.tickaroo.common.config

import android.app.Activity
import android.content.Context
import com.tickaroo.apimodel.IAbstractRef

class TikTickerConfig {
    companion object {

        const val REQUEST_CREATE_TICKER = 1000
        const val REQUEST_EDIT_TICKER = 4000

        const val REQUEST_NEXT_REF = 7001
        const val NEXT_REF = "com.tickaroo.common.config.exit_process_ref"
        const val INTENT_EXTRA_ABSTRACT_REF = "abstract_ref"

        /**
         * The default handler ignores every ref and always returns false from both overloads, so a
         * real handler must be assigned for refs to be resolved.
         */
        @JvmStatic
        var refHandler: ITikRefHandler = object : ITikRefHandler {
            override fun handleRef(context: Context, ref: IAbstractRef?, title: String?, isFanMode: Boolean, trackInfo: String?) = false
            override fun handleRef(activity: Activity, ref: IAbstractRef?, title: String?, isFanMode: Boolean, trackInfo: String?) = false
        }
    }
}
