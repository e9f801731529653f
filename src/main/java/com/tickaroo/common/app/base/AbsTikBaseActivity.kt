/*
 * Base activity for screens opened with an IAbstractRef and a fan-mode flag. A subclass companion
 * implements IBaseCompanion to build the start intent, and readExtras reads the same two extras
 * back when the activity starts. onContentChanged installs the toolbar as action bar and makes the
 * system bars translucent. It then uses window insets to size a status bar replacement view and to
 * pad the toolbar and slide-in container, so content stays clear of the bars.
 */
package com.tickaroo.common.app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.christianbahl.appkit.core.activity.CBActivityToolbarFragment
import com.tickaroo.apimodel.IAbstractRef
import java.io.Serializable

abstract class AbsTikBaseActivity : CBActivityToolbarFragment() {

    companion object {
        @JvmStatic
        val KEY_ABSTRACT_REF = "abstract_ref"
        @JvmStatic
        val KEY_FAN_MODE = "fan_mode"
    }

    /**
     * Implementers only supply baseClass; getStartIntent writes the same keys that readExtras
     * later reads, so both must stay in step.
     */
    interface IBaseCompanion {
        val baseClass: Class<*>
            get

        fun getStartIntent(context: Context, abstractRef: IAbstractRef, isFanMode: Boolean): Intent {
            val intent = Intent(context, baseClass)
            intent.putExtra(KEY_ABSTRACT_REF, abstractRef as Serializable)
            intent.putExtra(KEY_FAN_MODE, isFanMode)

            // starting from a non-activity context needs a new task
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            return intent
        }
    }


    protected lateinit var abstractRef: IAbstractRef

    /**
     * Defaults to true, but readExtras overwrites it with false when the extra is missing.
     */
    protected var isFanMode: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.title = ""
    }

    override fun onContentChanged() {
        super.onContentChanged()

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        val insetsView = findViewById<View>(R.id.statusbar_replacement)
        insetsView.visibility = View.VISIBLE

        insetsView.setOnApplyWindowInsetsListener { insetsView, insets ->
            val params = insetsView.layoutParams
            // The replacement view takes the top inset as its height, and the toolbar takes the
            // left and right insets as padding while keeping its vertical padding.
            params.height = insets.systemWindowInsetTop
            val toolbar = toolbar
            toolbar?.setPadding(insets.systemWindowInsetLeft, toolbar.paddingTop, insets.systemWindowInsetRight, toolbar.paddingBottom)

            val slideinContainerView = findViewById<View>(R.id.dialog_slide_in_container)
            if (null != slideinContainerView) {
                val slideinLayoutParams = slideinContainerView.layoutParams
                if (slideinLayoutParams is ViewGroup.MarginLayoutParams) {
                    // Only the top margin changes, which pushes the slide-in container below the
                    // status bar; its right padding and the inner container's bottom padding take
                    // the matching insets.
                    slideinLayoutParams.setMargins(slideinLayoutParams.leftMargin, insets.systemWindowInsetTop, slideinLayoutParams.rightMargin, slideinLayoutParams.bottomMargin)
                }

                slideinContainerView.setPadding(slideinContainerView.paddingLeft, slideinContainerView.paddingTop, insets.systemWindowInsetRight, slideinContainerView.paddingBottom)

                val popupContainerView = slideinContainerView.findViewById<View>(R.id.container)
                if (null != popupContainerView) {
                    popupContainerView.setPadding(popupContainerView.paddingLeft, popupContainerView.paddingTop, popupContainerView.paddingRight, insets.systemWindowInsetBottom)
                }
            }
            // The insets are returned rather than consumed, so other listeners and child views
            // still receive them.
            insets
        }
    }

    abstract override val layoutRes: Int

    override fun readExtras(extras: Bundle) {
        super.readExtras(extras)
        // The cast is non-null, so a missing ref extra throws here; getStartIntent always sets
        // this extra.
        abstractRef = extras.getSerializable(KEY_ABSTRACT_REF) as IAbstractRef
        isFanMode = extras.getBoolean(KEY_FAN_MODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every attached fragment gets the result before the activity's own handling.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getAssets(): AssetManager {
        // Below API 24 the assets come from resources instead of the inherited implementation.
        return if (Build.VERSION.SDK_INT < 24) resources.assets else super.getAssets()
    }
}
