/*
 * Persists the current push token alongside the one it replaced.
 */
package com.tickaroo.pusharoo3.fcm

interface PushTokenStorage {

    fun saveTokens(currentToken: String, previousToken: String?)

    fun getCurrentToken(): String?

    fun getPreviousToken(): String?
}
