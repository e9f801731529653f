/*
 * Scope annotation tying bindings to one ActivityComponent instance's lifetime.
 */
package com.tickaroo.common.amateure.di

import javax.inject.Scope

@Scope @Retention annotation class ActivityScope
