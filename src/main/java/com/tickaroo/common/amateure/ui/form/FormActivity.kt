/*
 * Screen that shows a FormFragment built from the ref held by the activity.
 */
package com.tickaroo.common.amateure.ui.form

import com.tickaroo.common.amateure.common.BaseActivity

class FormActivity : BaseActivity() {


    override fun createFragmentToDisplay(): FormFragment {
        return FormFragmentBuilder(abstractRef).build()
    }

    companion object : BaseActivity.IBaseCompanion {
        /**
         * Hands this class to the base companion contract.
         */
        override val baseClass: Class<*> get() = FormActivity::class.java
    }
}
