/*
 * Opens the link behind a drawer footer entry through the activity's ref handler. Unlike
 * NavigationItemClickListener, it checks no other action types and leaves the drawer as it is.
 */
package com.tickaroo.common.amateure.ui

import android.view.View
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.IMenuAction

/**
 * Click handler for a drawer entry; the cast throws ClassCastException unless the action is an
 * ILinkAction.
 */
internal class NavigationFooterClickListener(private val menuAction: IMenuAction, private val mainActivity: MainActivity) :
        View.OnClickListener {

    override fun onClick(v: View?) {

        // An empty title is passed to the ref handler.
        mainActivity.refHandler.handleRef((menuAction as ILinkAction).ref, "")

    }

}
