/*
 * Hosts a default fragment in a screen with a toolbar and drawers, and asks for a Play in-app
 * review when the app's minor version differs from the one last stored. prepareReview must run
 * first: it compares the current minor version with the one saved in the "SETTINGS" preferences
 * and, if they differ, fetches review info asynchronously and records when it arrived.
 * onBackPressed then launches the review flow once that info exists and more than 30 seconds have
 * passed, and saves the current minor version when the flow completes.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.common.amateure.common.IRatingActivity
import com.tickaroo.ui.views.IDrawerActivity
import timber.log.Timber

open class DefaultActivity(): BaseActivity(), IDrawerActivity, IRatingActivity {

    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<out BaseActivity>
            get() = DefaultActivity::class.java
        private const val KEY_APP_RATING = "APP_RATING_LAST_SHOWN_MINOR"

        override fun getStartIntent(context: Context, abstractRef: IAbstractRef, extra: String?): Intent {
            return super.getStartIntent(context, abstractRef, extra)
        }
    }

    private var reviewManager : ReviewManager? = null
    private var reviewInfo : ReviewInfo? = null
    /**
     * Starting at Long.MAX_VALUE makes the elapsed time in onBackPressed negative, so no review
     * can launch until a fetch succeeds.
     */
    private var reviewPreparedTimestamp : Long = Long.MAX_VALUE
    private var minorVersion: String? = null

    override fun prepareReview() {
        // A non-null manager means a fetch was already started for this activity, so repeated
        // calls do nothing. When the versions match, the manager stays null and later calls read
        // the preferences again.
        if (reviewManager != null) {
            return
        }
        // Requires versionName to contain at least one dot; "3.7.2" yields "7".
        val currentMinor = packageManager.getPackageInfo(packageName, 0).versionName.split('.')[1]
        minorVersion = currentMinor

        val sharedPref = getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
        // With nothing stored the default "" never equals a minor version, so the first run always
        // prepares a review.
        val lastShownMinor = sharedPref.getString(KEY_APP_RATING, "")

        Timber.d("superchat, lastShownMinor: $lastShownMinor, currentMinor $currentMinor")

        if (currentMinor != lastShownMinor) {
            Timber.d("superchat, preparing review")
            reviewManager = ReviewManagerFactory.create(this)

            val request = reviewManager?.requestReviewFlow()
            request?.addOnCompleteListener( object: OnCompleteListener<ReviewInfo?> {
                override fun onComplete(task: Task<ReviewInfo?>) {
                    if (task.isSuccessful) {
                        reviewInfo = task.result
                        // Starts the 30-second wait checked in onBackPressed.
                        reviewPreparedTimestamp = System.currentTimeMillis()
                        Timber.d("superchat, reviewInfo fetched")
                    } else {
                        Timber.d("superchat, reviewInfo fetch failed")
                    }
                }
            })
        }
    }

    override val layoutRes: Int
        get() = R.layout.activity_default

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Closes the start drawer; the end drawer is closed by the back handling below.
        findViewById<AppCompatImageView>(R.id.navigation_cancel)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
                drawer?.closeDrawer(GravityCompat.START)
            }
        })
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The up arrow goes through onBackPressed, so drawer closing and the review check apply to
        // it too.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
    }

    override fun getDrawerLayout(): DrawerLayout? {
        return findViewById<DrawerLayout>(R.id.drawer_layout)
    }

    override fun createFragmentToDisplay(): Fragment {
        return DefaultFragmentBuilder.newDefaultFragment(abstractRef)
    }

    override fun onBackPressed() {
        // An open end drawer consumes the back press without checking for a review.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerVisible(GravityCompat.END)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            return
        }

        // 30 seconds need to pass until showing the review
        if (reviewInfo != null && reviewManager != null && System.currentTimeMillis() - reviewPreparedTimestamp > 30_000) {
            Timber.d("superchat, starting review flow")
            // Example: info fetched at 100000 ms and back pressed at 131000 gives 31000 > 30000,
            // so the flow launches; pressed at 125000 it is skipped.
            var flow = reviewManager?.launchReviewFlow(this, reviewInfo!!)
            flow?.addOnCompleteListener( object: OnCompleteListener<Void?> {
                override fun onComplete(task: Task<Void?>) {
                    // Stored whether or not the task succeeded, so this minor version skips
                    // preparation afterwards.
                    getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit()
                            .putString(KEY_APP_RATING, minorVersion).apply()
                    Timber.d("superchat, review flow completed")
                }
            })
        }

        // The review flow runs asynchronously, so normal back handling still happens right away.
        super.onBackPressed()
    }
}
