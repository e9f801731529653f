// Stand-in for the christianbahl appkit library, which is not served: only the members the app calls.
package com.christianbahl.appkit.core.activity

import androidx.appcompat.widget.Toolbar
import com.christianbahl.appkit.R

/** [CBActivityFragment] whose layout's toolbar is the action bar. */
abstract class CBActivityToolbarFragment : CBActivityFragment() {

    protected lateinit var toolbar: Toolbar

    override fun onContentChanged() {
        super.onContentChanged()
        toolbar = requireViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
    }
}
