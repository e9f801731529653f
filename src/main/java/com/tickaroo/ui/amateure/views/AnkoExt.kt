/*
 * Adds an Anko DSL builder that creates an AppCompatTextView without a theme override and runs the
 * caller's init block on it.
 */
package com.tickaroo.ui.amateure.views

import android.view.ViewManager
import androidx.appcompat.widget.AppCompatTextView
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.textViewCompat(init: AppCompatTextView.() -> Unit): AppCompatTextView = ankoView({ context -> AppCompatTextView(context) }, theme = 0) { init() }
