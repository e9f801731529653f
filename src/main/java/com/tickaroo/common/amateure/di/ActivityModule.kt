/*
 * Dagger module built per activity. Within an @ActivityScope component, every IRefHandler request
 * gets one shared RefHandler that wraps the constructor's activity.
 */
package com.tickaroo.common.amateure.di

import android.app.Activity

import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.amateure.common.ref.RefHandler

import dagger.Module
import dagger.Provides

/**
 * Provides what is bound to one activity: the ref handler that opens refs from it.
 */
@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    @ActivityScope
    fun provideRefHandler(): IRefHandler {
        return RefHandler(activity)
    }
}
