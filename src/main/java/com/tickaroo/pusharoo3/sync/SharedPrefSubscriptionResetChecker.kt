package com.tickaroo.pusharoo3.sync

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Stores the reset-requested flag in SharedPreferences and mirrors it in a subject for observers.
 */
class SharedPrefSubscriptionResetChecker(context: Context) : SubscriptionResetChecker {

    private val SHARED_PREF_NAME = "PusharooResetRequired"
    private val SHARED_PREF_RESET_REQUESTED = "resetRequested"

    private val sharedPrefs: SharedPreferences

    private val subject: io.reactivex.subjects.BehaviorSubject<Boolean>

    // Will be used for any calls where we're writing the new value to shared preferences + putting it to the subject.
    // This lock ensures that these two operations are synchronized.
    private val writeLock = Object()

    init {
        sharedPrefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

        // Starts with the stored value, so new observers get the last written state, false if
        // none.
        subject = BehaviorSubject.createDefault(sharedPrefs.getBoolean(SHARED_PREF_RESET_REQUESTED, false))
    }

    /**
     * Fails with a RuntimeException if the value could not be written; the subject then keeps its
     * old value.
     */
    override fun setResetSubscriptionRequested(reset: Boolean): Completable {

        return Completable.fromAction {
            synchronized(writeLock) {
                val sharedPrefsEditor = sharedPrefs.edit()
                sharedPrefsEditor.putBoolean(SHARED_PREF_RESET_REQUESTED, reset)

                if (!sharedPrefsEditor.commit()) { // We use commit and not apply to know whether the value was written.
                    throw RuntimeException("Couldn't save value $reset to shared preferences")
                }

                // only push after the value was written to the shared prefs
                subject.onNext(reset)
            }
        }
    }

    /**
     * Emits the current value first, then only changes.
     */
    override fun isResetSubscriptionRequested(): Observable<Boolean> {
        return subject.distinctUntilChanged()
    }
}
