/*
 * Runnable that wraps an optional action and stops running it once kill is called.
 */
package com.tickaroo.instantreplay.util

class Killable(private val action: (() -> Unit)?) : Runnable {

  private var enabled: Boolean = true

  override fun run() {
    if(enabled) {
      action?.invoke()
    }
  }

  fun kill() {
    enabled = false
  }

}
