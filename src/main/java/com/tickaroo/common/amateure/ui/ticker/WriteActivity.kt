/*
 * WriteActivity hosts a TikWriteFragment for an edit ref and routes the Up and Back actions to it.
 * getStartIntent rejects any ref that is not an IAbstractEditRef, which is what lets
 * createFragmentToDisplay cast abstractRef later. Back closes the write fragment's open layers one
 * at a time before leaving the screen.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.content.Context
import android.content.Intent
import android.view.MenuItem

import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.TikDeveloperOutOfLeberkasException
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.ticker.write.TikWriteFragment

class WriteActivity : BaseActivity() {

    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<out BaseActivity>
            get() = WriteActivity::class.java

        override fun getStartIntent(
            context: Context,
            abstractRef: IAbstractRef,
            title: String?
        ): Intent {
            // Failing here, while the intent is built, stops a wrong ref before the activity
            // starts.
            if(abstractRef !is IAbstractEditRef){
                throw TikDeveloperOutOfLeberkasException("Wrong ref! Please provide IAbstractEditRef.")
            }
            return super.getStartIntent(context, abstractRef, title)
        }

    }

    /**
     * This cast holds only for intents built through the companion; an intent made another way
     * with a non-edit ref throws here.
     */
    override fun createFragmentToDisplay() = WriteFragmentBuilder(abstractRef as IAbstractEditRef).build()


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up finishes the activity directly, so the layer-by-layer closing done for Back
                // does not happen.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {

        // The first fragment must be the TikWriteFragment; an empty list or a different fragment
        // type throws.
        val writeFragment = supportFragmentManager.fragments[0] as TikWriteFragment<*, *>
        // Each press closes only the first open layer in this order: right drawer, write
        // container, interstitial screen, fab menu. The activity closes only when none of them is
        // open.
        if (writeFragment.isDrawerRightVisible()) writeFragment.didFinishPopoverForm(null)
        else if (writeFragment.isWriteContainerVisible()) writeFragment.layoutWriteDialog(false, true)
        else if (writeFragment.isInterstitialScreenVisible()) writeFragment.closeInterstitialScreen()
        else if (writeFragment.isMenuOpen()) writeFragment.closeFabMenu()
        else super.onBackPressed()
    }

}
