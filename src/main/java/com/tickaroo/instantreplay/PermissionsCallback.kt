/*
 * A single-method callback that reports granted permissions to a listener.
 */
package com.tickaroo.instantreplay

interface PermissionsCallback {
  fun onPermissionsGranted()
}
