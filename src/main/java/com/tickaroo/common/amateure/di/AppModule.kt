/*
 * Dagger module that provides the application object, its resources and an optional push client,
 * each as a singleton.
 */
package com.tickaroo.common.amateure.di

import android.content.res.Resources

import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.AmateureBaseApplication
import com.tickaroo.pusharoo3.Pusharoo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: AmateureBaseApplication) {

        @Provides
        @Singleton
        fun provideAplication(): AmateureBaseApplication {
            return application
        }

    @Provides
    @Singleton
    fun provideResources(): Resources {
        return application.resources
    }

    @Provides
    @Singleton
    fun providePusharoo(): Pusharoo? {
        // When the push_enabled flag is false, null is bound, so every Pusharoo? consumer must
        // handle the absent case.
        if (application.resources.getBoolean(R.bool.push_enabled)) {
            return Pusharoo.with(application)
        } else {
            return null
        }
    }
}
