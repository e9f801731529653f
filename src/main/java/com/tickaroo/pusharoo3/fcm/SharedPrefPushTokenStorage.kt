/*
 * Stores the current and previous push tokens in a private SharedPreferences file, writing both in
 * one edit so the pair stays consistent.
 */
package com.tickaroo.pusharoo3.fcm

import android.content.Context
import android.content.SharedPreferences

class SharedPrefPushTokenStorage(context: Context) : PushTokenStorage {

    private val SHARED_PREF_NAME = "PusharooRegistrar"
    private val SHARED_PREF_REG_ID = "regid"
    private val SHARED_PREF_PREVIOUS_REG_ID = "prevregid"
    private val sharedPrefs: SharedPreferences

    init {
        sharedPrefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Both keys go into a single synchronous commit. A null previousToken removes the stored
     * previous value rather than storing null.
     */
    override fun saveTokens(currentToken: String, previousToken: String?) {
        val sharedPrefsEditor = sharedPrefs.edit()
        sharedPrefsEditor?.let {
            sharedPrefsEditor.putString(SHARED_PREF_REG_ID, currentToken)
            sharedPrefsEditor.putString(SHARED_PREF_PREVIOUS_REG_ID, previousToken)
            sharedPrefsEditor.commit()
        }
    }

    /**
     * Returns null until saveTokens has run at least once.
     */
    override fun getCurrentToken(): String? {
        return sharedPrefs.getString(SHARED_PREF_REG_ID, null)
    }

    override fun getPreviousToken(): String? {
        return sharedPrefs.getString(SHARED_PREF_PREVIOUS_REG_ID, null)
    }
}
