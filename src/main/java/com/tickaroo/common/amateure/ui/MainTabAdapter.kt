/*
 * Feeds a ViewPager with one fragment per navigation item. The ref type of each item decides the
 * fragment: a header fragment for about-us and squad refs, a web view for URL refs, and the
 * default fragment otherwise. It also tracks the page currently in front so callers can reach it
 * as an INavigatableView.
 */
package com.tickaroo.common.amateure.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tickaroo.apimodel.INavigationItem
import com.tickaroo.apimodel.ITeamAboutUsRef
import com.tickaroo.apimodel.ITeamSquadRef
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.apimodel.android.TeamHomeRef
import com.tickaroo.common.amateure.common.INavigatableView
import com.tickaroo.common.amateure.ui.defaults.DefaultFragmentBuilder
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragmentBuilder
import com.tickaroo.common.amateure.ui.web.WebViewFragment

class MainTabAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Becomes null when the primary page is not an INavigatableView.
     */
    var currentFragment: INavigatableView? = null
        private set

    /**
     * Assigning a list does not notify the pager by itself; the pages only change after
     * notifyDataSetChanged is called.
     */
    var navigationItems: List<INavigationItem>? = null

    override fun getItem(position: Int): Fragment {
        val ref = navigationItems?.get(position)?.ref

        if(ref is ITeamAboutUsRef || ref is ITeamSquadRef) {
            return DefaultWithHeaderFragmentBuilder(ref).build()
        } else if (ref is IUrlRef){
            return (WebViewFragment()).withRef(ref)
        }

        // A missing list or missing ref falls back to the team home page.
        val refOrTeamHome = navigationItems?.get(position)?.ref ?: TeamHomeRef()
        return DefaultFragmentBuilder(refOrTeamHome).build()
    }

    override fun getCount(): Int {
        // With no list the pager shows no pages.
        return navigationItems?.size ?: 0
    }

    override fun getPageTitle(position: Int): String {
        return navigationItems?.get(position)?.title ?: "unknown"
    }

    /**
     * The cast only runs when the primary page actually changes.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        if (currentFragment != `object`) {
            currentFragment = `object` as? INavigatableView
        }
        super.setPrimaryItem(container, position, `object`);
    }

    override fun getItemPosition(`object`: Any): Int {
        // pages are always recreated when the data set changes
        return POSITION_NONE
    }

}
