/*
 * Extension properties that reach the app's dependency graph from an activity or a fragment by
 * casting the application context to AmateureBaseApplication. The cast throws if the application
 * is of another type, and the fragment variants throw when the fragment has no activity.
 */
package com.tickaroo.common.amateure.common

import android.app.Activity
import androidx.fragment.app.Fragment

import com.tickaroo.common.amateure.di.ActivityComponent
import com.tickaroo.common.amateure.di.ActivityModule
import com.tickaroo.common.amateure.di.AppComponent

val Activity.amateureApplication: AmateureBaseApplication
    get() = this.applicationContext as AmateureBaseApplication

val Activity.appComponent: AppComponent
    get() = this.amateureApplication.appComponent

/**
 * Builds a new activity subcomponent on every read, so callers that need one instance should keep
 * the result.
 */
val Activity.activityComponent: ActivityComponent
    get() = this.amateureApplication.appComponent.plus(ActivityModule(this))

val Fragment.amateureApplication: AmateureBaseApplication
    get() = this.activity!!.amateureApplication

val Fragment.appComponent: AppComponent
    get() = this.amateureApplication.appComponent

val Fragment.activityComponent: ActivityComponent
    get() = this.amateureApplication.appComponent.plus(ActivityModule(this.activity!!))
