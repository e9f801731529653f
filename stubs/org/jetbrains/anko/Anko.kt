// Stand-in for the Anko library, which is not served: only the view helpers and layout DSL the app calls.
@file:Suppress("ClassName")

package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT

/**
 * Throws UnsupportedOperationException, where Anko's noGetter throws AnkoException.
 */
private fun noGetter(): Nothing = throw UnsupportedOperationException("Property has no getter")

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) { background = v }

var View.leftPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(v) = setPadding(paddingLeft, paddingTop, v, paddingBottom)

var View.horizontalPadding: Int
    get() = noGetter()
    set(v) = setPadding(v, paddingTop, v, paddingBottom)

var View.verticalPadding: Int
    get() = noGetter()
    set(v) = setPadding(paddingLeft, v, paddingRight, v)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.singleLine: Boolean
    get() = noGetter()
    set(v) = setSingleLine(v)

var LinearLayout.horizontalGravity: Int
    get() = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
    set(v) = setHorizontalGravity(v)

var LinearLayout.verticalGravity: Int
    get() = gravity and Gravity.VERTICAL_GRAVITY_MASK
    set(v) = setVerticalGravity(v)

fun ViewGroup.MarginLayoutParams.setMargin(v: Int) = setMargins(v, v, v, v)

/** A TableLayout of the DSL. */
open class _TableLayout(ctx: Context) : TableLayout(ctx)

/** A TableRow of the DSL: its children take TableRow layout params. */
open class _TableRow(ctx: Context) : TableRow(ctx) {
    fun <T : View> T.lparams(width: Int, height: Int): T {
        layoutParams = TableRow.LayoutParams(width, height)
        return this
    }
}

/** A LinearLayout of the DSL: its children take LinearLayout layout params. */
open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    inline fun <T : View> T.lparams(init: LinearLayout.LayoutParams.() -> Unit): T {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply(init)
        return this
    }
}

inline fun Context.tableLayout(init: _TableLayout.() -> Unit): TableLayout = _TableLayout(this).apply(init)

inline fun ViewManager.tableRow(init: _TableRow.() -> Unit): TableRow = ankoView({ _TableRow(it) }, 0, init)

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout = ankoView({ _LinearLayout(it) }, 0, init)

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView = ankoView({ ImageView(it) }, 0, init)

inline fun ViewManager.view(init: View.() -> Unit): View = ankoView({ View(it) }, 0, init)
