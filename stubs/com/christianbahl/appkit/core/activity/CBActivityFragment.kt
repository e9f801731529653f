// Stand-in for the christianbahl appkit library, which is not served: only the members the app calls.
package com.christianbahl.appkit.core.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.christianbahl.appkit.R

/**
 * Activity showing [layoutRes], reading the intent's extras in [readExtras] and, on a fresh start,
 * putting the fragment of [createFragmentToDisplay] into the layout's fragmentContainer.
 */
abstract class CBActivityFragment : AppCompatActivity() {

    protected abstract val layoutRes: Int

    protected abstract fun createFragmentToDisplay(): Fragment

    protected open fun readExtras(bundle: Bundle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        intent.extras?.let { readExtras(it) }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, createFragmentToDisplay()).commit()
        }
    }
}
