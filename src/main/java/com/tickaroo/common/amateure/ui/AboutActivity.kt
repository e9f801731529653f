/*
 * Shows the about screen from the activity_about layout on top of DefaultActivity. The toolbar
 * becomes the action bar with its built-in home and up controls hidden, and a separate back image
 * closes the screen instead.
 */
package com.tickaroo.common.amateure.ui

import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.common.amateure.ui.defaults.DefaultActivity

class AboutActivity : DefaultActivity() {

    override val layoutRes: Int
        get() = R.layout.activity_about

    override fun setTitle(title: CharSequence?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Home and up stay disabled, so the toolbar_back image below is the only back control in
        // the toolbar.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false);
        supportActionBar?.setDisplayShowHomeEnabled(false);
        findViewById<AppCompatImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }
    }

    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<*> get() = AboutActivity::class.java
    }

    /**
     * Below Android N the assets come from the resources object; on N and later the inherited
     * lookup is used unchanged.
     */
    override fun getAssets(): AssetManager {
        return if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            resources.assets
        } else {
            super.getAssets()
        }
    }
}
