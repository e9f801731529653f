/*
 * An exception carrying an integer error code, visible only inside this module.
 */
package com.tickaroo.pusharoo3

internal class PlayServiceException(val errorCode: Int) : java.lang.Exception() {
}
