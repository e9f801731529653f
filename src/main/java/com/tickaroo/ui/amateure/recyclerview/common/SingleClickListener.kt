package com.tickaroo.ui.amateure.recyclerview.common

import android.view.View

/**
 * Listener to handle single click on a view -> clicks following a handled click within [doubleTapTimeOut] are ignored
 *
 * If [tapDelay] > 0 the click function is invoked after waiting [tapDelay], otherwise it is invoked immediately
 *
 * By using [setClickFunction] the single click function is defined
 */
class SingleClickListener @JvmOverloads constructor(private val tapDelay: Long = 500, private val doubleTapTimeOut: Int = 500) : View.OnClickListener {

    private var click: ((View) -> Unit)? = null

    private var lastClick: Long = 0

    private val lastClickTimeOut: Long
        get() = System.currentTimeMillis() - lastClick

    override fun onClick(v: View) {
        // Compares against the last accepted click, not the last tap, so taps inside the window
        // are dropped without extending it; e.g. accepted at 1000 ms with the default 500, a tap
        // at 1400 is ignored and one at 1501 is accepted.
        if (lastClickTimeOut > doubleTapTimeOut) {
            lastClick = System.currentTimeMillis()
            if (tapDelay > 0) {
                // The delayed action reads click when it runs, so a function set during the delay
                // is the one invoked.
                v.postDelayed({
                    click?.invoke(v)
                }, tapDelay)
            } else {
                click?.invoke(v)
            }
        }
    }

    /**
     * Until this is set, accepted clicks still start the timeout window but invoke nothing.
     */
    fun setClickFunction(click: (View) -> Unit) {
        this.click = click
    }
}
