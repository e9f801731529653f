// Stand-in for the christianbahl appkit library, which is not served: only the members the app calls.
package com.christianbahl.appkit.viewstate.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.christianbahl.appkit.R
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateActivity

/**
 * Mosby loading-content-error activity with view state, showing [layoutRes]: its toolbar is the
 * action bar, its content view is a ViewPager paging through the [adapter] of [createAdapter], and
 * its tabs follow the pager.
 */
abstract class CBActivityMvpToolbarTabsViewState<M, V : MvpLceView<M>, P : MvpPresenter<V>, A : PagerAdapter> :
        MvpLceViewStateActivity<ViewPager, M, V, P>() {

    protected abstract val layoutRes: Int

    protected lateinit var toolbar: Toolbar

    protected lateinit var adapter: A

    protected abstract fun createAdapter(): A

    protected open fun readExtras(bundle: Bundle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        intent.extras?.let { readExtras(it) }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        toolbar = requireViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        adapter = createAdapter()
        contentView.adapter = adapter
        requireViewById<TabLayout>(R.id.tabs).setupWithViewPager(contentView)
    }

    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String = getString(R.string.error_text_default)
}
