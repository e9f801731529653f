/*
 * Declares the per-activity Dagger subcomponent, created from an ActivityModule via
 * AppComponent.plus; it injects the listed fragments and MainActivity and hands out the main and
 * default presenters.
 */
package com.tickaroo.common.amateure.di

import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.amateure.ui.MainPresenter
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment
import com.tickaroo.common.amateure.ui.defaults.DefaultPresenter
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment
import com.tickaroo.common.amateure.ui.form.FormFragment
import com.tickaroo.common.amateure.ui.ticker.WriteFragment

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = arrayOf(ActivityModule::class))
interface ActivityComponent {

    /**
     * Injections that depend on the instance of an activity and their parent classes.
     */
    fun injectTo(fragment: DefaultFragment)
    /**
     * Dagger picks the overload by declared parameter type, so a subclass passed here gets only
     * the members this type and its supertypes declare.
     */
    fun injectTo(fragment: FormFragment)
    fun injectTo(fragment: WriteFragment)
    fun injectTo(fragment: DefaultWithHeaderFragment)
    fun injectTo(activity: MainActivity)

    /**
     * Object graph for this activity
     */
    fun mainPresenter(): MainPresenter
    fun defaultPresenter(): DefaultPresenter
}
