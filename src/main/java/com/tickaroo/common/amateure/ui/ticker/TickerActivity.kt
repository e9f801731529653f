/*
 * TickerActivity is a ticker screen that hosts a fragment built from the activity's abstractRef.
 * Its companion supplies the class and start intent that BaseActivity.IBaseCompanion needs.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.content.Context
import android.content.Intent

import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.common.amateure.ui.defaults.DefaultActivity

class TickerActivity : DefaultActivity() {

    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<out BaseActivity>
            get() = TickerActivity::class.java

        override fun getStartIntent(
            context: Context,
            abstractRef: IAbstractRef,
            title: String?
        ): Intent {
            // Passes straight through to the interface's default implementation, with no checks on
            // abstractRef.
            return super.getStartIntent(context, abstractRef, title)
        }

    }

    /**
     * Called by the base activity to obtain its single content fragment; the ref comes from the
     * start intent.
     */
    override fun createFragmentToDisplay() = TickerFragmentBuilder(abstractRef).build()

}
