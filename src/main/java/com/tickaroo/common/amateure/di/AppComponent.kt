/*
 * Root singleton component; plus derives an ActivityComponent that shares its bindings.
 */
package com.tickaroo.common.amateure.di

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class, WebServicesModule::class))
interface AppComponent {
    /**
     * A wrapper component for [ActivityModule].
     */
    operator fun plus(activityModule: ActivityModule): ActivityComponent
}
