/*
 * Routes a tap on a drawer entry by the action's type: Rubik menu actions go to the presenter,
 * link actions to the ref handler, and other abstract actions are logged.
 */
package com.tickaroo.common.amateure.ui

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.IMenuAction
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.amateure.R
import timber.log.Timber

/**
 * Click handler for a drawer entry, dispatched on the action's runtime type.
 */
internal class NavigationItemClickListener(val menuAction: IMenuAction, val mainActivity: MainActivity) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        // Rubik actions go to the presenter and close the drawer.
        if(menuAction is IRubikMenuAction) {
            // The cast throws ClassCastException if the Rubik menu action is not also an
            // IAbstractAction.
            mainActivity.presenter.triggerAction(menuAction as IAbstractAction)
            mainActivity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        } else if(menuAction is ILinkAction) {
            mainActivity.refHandler.handleRef(menuAction.ref, menuAction.title)
        } else if(menuAction is IAbstractAction) {
            Timber.w("AMATEUR MAIN, Unknown action!")
            mainActivity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }
    }
}
