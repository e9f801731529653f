package com.tickaroo.common.amateure.ui.defaults

import com.tickaroo.common.amateure.common.BaseActivity

/**
 * Display default screen with a header view, using a [DefaultWithHeaderFragment]
 * instead of the fragment of [DefaultActivity].
 */
class DefaultWithHeaderActivity : DefaultActivity() {

    /**
     * Start intent comes from the [BaseActivity.IBaseCompanion] defaults;
     * this activity is provided as base class.
     */
    companion object : BaseActivity.IBaseCompanion {

        /**
         * Class the shared companion defaults use to build the start intent.
         */
        override val baseClass: Class<DefaultWithHeaderActivity>
            get() = DefaultWithHeaderActivity::class.java

    }

    override fun createFragmentToDisplay(): DefaultWithHeaderFragment {
        // The fragment is built from the same ref the activity was started with.
        return DefaultWithHeaderFragmentBuilder(abstractRef).build()
    }

}
