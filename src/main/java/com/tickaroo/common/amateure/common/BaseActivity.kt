/*
 * Base screen that receives an IAbstractRef and an optional title through intent extras, while a
 * companion implementing IBaseCompanion builds the matching Intent for its activity class. The
 * toolbar is shown only for a non-empty title, activity results are forwarded to every fragment,
 * and below API 24 assets come from resources.
 */
package com.tickaroo.common.amateure.common

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.christianbahl.appkit.core.activity.CBActivityFragment
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.amateure.R
import com.tickaroo.common.view.visible
import java.io.Serializable

abstract class BaseActivity : CBActivityFragment() {

    companion object {
        @JvmStatic
        val KEY_ABSTRACT_REF = "abstract_ref"
        @JvmStatic
        val KEY_TITLE = "title"
    }

    interface IBaseCompanion {
        val baseClass: Class<*>

        /**
         * The cast throws ClassCastException if the reference's implementation is not
         * Serializable; a null title is stored as a null extra, which readExtras turns into a
         * hidden toolbar.
         */
        fun getStartIntent(context: Context, abstractRef: IAbstractRef, title: String? = null) = Intent(context, baseClass).run {
            putExtra(KEY_ABSTRACT_REF, abstractRef as Serializable)
            putExtra(KEY_TITLE, title)
            this
        }
    }

    protected lateinit var abstractRef: IAbstractRef

    override val layoutRes: Int get() = R.layout.activity_base

    override fun readExtras(bundle: Bundle) {
        super.readExtras(bundle)
        // abstractRef stays uninitialized when the key is missing, and any later read then throws
        // UninitializedPropertyAccessException.
        if (bundle.containsKey(KEY_ABSTRACT_REF)) {
            abstractRef = bundle.getSerializable(KEY_ABSTRACT_REF) as IAbstractRef
        }
        bundle.getString(KEY_TITLE).apply {
            title = this
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The lookup is nullable, so a layout without R.id.toolbar is simply skipped; for example,
        // a title of "" or null hides the toolbar.
        findViewById<Toolbar?>(R.id.toolbar)?.run {
            this.visible = title != null && title.isNotEmpty()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every fragment in the support fragment manager receives the result, whatever its request
        // code, before the activity's own handling runs.
        supportFragmentManager.fragments.let {
            it.forEach { fragment -> fragment.onActivityResult(requestCode, resultCode, data) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getAssets(): AssetManager = if (Build.VERSION.SDK_INT < 24) resources.assets else super.getAssets()
}
