// Stand-in for the Anko library, which is not served: only the view helpers and layout DSL the app calls.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * Creates a view with [factory] in the context of this view group (themed with [theme] unless 0),
 * runs [init] on it and adds it to this group.
 */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    // Managers that are not a ViewGroup fail here with ClassCastException, while Anko also accepts
    // its AnkoContext.
    val group = this as ViewGroup
    val ctx = if (theme == 0) group.context else ContextThemeWrapper(group.context, theme)
    val view = factory(ctx)
    view.init()
    group.addView(view)
    return view
}
