/*
 * Shows a URL reference in a web view fragment and, for non-internal URLs, adds a share menu item.
 * Both paths cast the activity's abstractRef to IUrlRef, so the activity must be started with such
 * a ref or the cast throws. The companion supplies this class to the base activity handling.
 */
package com.tickaroo.common.amateure.ui.web

import android.content.Intent
import android.net.Uri
import android.view.Menu
import androidx.appcompat.widget.ShareActionProvider
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.common.amateure.ui.defaults.DefaultActivity
import com.tickaroo.ticker.web.R

class AmateureWebViewActivity : DefaultActivity() {

    override fun createFragmentToDisplay(): Fragment {
        val f = WebViewFragment()
        return f.withRef(abstractRef as IUrlRef)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Internal URLs get no menu items, yet true is still returned.
        if (!(abstractRef as IUrlRef).isInternal) {
            menuInflater.inflate(R.menu.menu_webview, menu)
            val shareItem = menu.findItem(R.id.menu_item_share)
            val mShareActionProvider = ShareActionProvider(this)
            mShareActionProvider.setShareHistoryFileName(ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME)
            MenuItemCompat.setActionProvider(shareItem, mShareActionProvider)
            // Resource id 0 removes the item's icon.
            shareItem.setIcon(0)
            val shareIntent = Intent()

            // The shared intent is a view action on the page URL, so the chosen target opens the
            // link.
            shareIntent.action = Intent.ACTION_VIEW
            shareIntent.data = Uri.parse((abstractRef as IUrlRef).url)
            mShareActionProvider.setShareIntent(shareIntent)

        }
        return true
    }

    companion object : BaseActivity.IBaseCompanion {

        override val baseClass: Class<*>
            get() = AmateureWebViewActivity::class.java!!

    }
}
