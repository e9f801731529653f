/*
 * Builds or reuses floating action buttons from action models: setupFab yields a single Material
 * button, and setupFabMenu yields a FloatingActionMenu with one button per menu item. Both take a
 * previously returned view for reuse, detach it from any old parent, append it as the last child
 * of the given container, and send clicks to presenter.didInteract as click events. The menu
 * mirrors its open state into viewState, so a rebuilt menu reopens without animation, and it
 * closes on the back key.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.content.Context
import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.tickaroo.apimodel.Gravity
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.amateure.R
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.ui.ext.toPx
import org.jetbrains.anko.setMargin
import android.view.Gravity as AndroidGravity

object FabHelper {

    fun setupFab(view: View?, context: Context, action: IRubikFloatingActionButtonAction, parent: ViewGroup, presenter: DefaultPresenter): View {

        // Reuses the given view only if it already is a FloatingActionButton; null or any other
        // view type gets a new button.
        val fab: FloatingActionButton = view as? FloatingActionButton ?: FloatingActionButton(context)

        fab.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(action.icon, context))
        fab.setRippleColor(ContextCompat.getColor(context, R.color.fab_color_ripple))
        fab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fab_color_normal))

        fab.setOnClickListener { presenter.didInteract(IUIEventWrapper.CLICK_EVENT, action as IApiObject) }

        // Detaching first is required because addView throws if the view still has a parent, which
        // is the case for a reused button.
        fab.parent?.let {
            (it as ViewGroup).removeView(fab)
        }

        // Adding at childCount puts the button last, so it draws above earlier children.
        parent.addView(fab, parent.childCount)

        // The cast holds only if parent produced FrameLayout.LayoutParams during addView;
        // otherwise it throws ClassCastException.
        val params = fab.layoutParams as FrameLayout.LayoutParams
        // horizontal position from the action, always anchored at the bottom; defaults to the right side
        params.gravity = when (action.gravity) {
            Gravity.Left -> AndroidGravity.LEFT
            Gravity.Center -> AndroidGravity.CENTER
            else -> AndroidGravity.RIGHT
        } or AndroidGravity.BOTTOM
        // 20 dp converted to pixels, applied to all four sides.
        params.setMargin(20.toPx(context))
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
        fab.layoutParams = params

        return fab
    }


    fun setupFabMenu(view: View?, fragment: DefaultFragment, action: IMenuFloatingActionButtonAction, coordinator_layout: ViewGroup, viewState: DefaultViewState, presenter: DefaultPresenter): View {

        // Inflating with coordinator_layout but attachToRoot false gives the menu matching params
        // without adding it yet; it is added at the end.
        val fab_menu_view = view as? com.github.clans.fab.FloatingActionMenu ?: LayoutInflater.from(fragment.context).inflate(R.layout.fab_menu, coordinator_layout, false) as com.github.clans.fab.FloatingActionMenu

        fab_menu_view.setOnMenuButtonClickListener {
            fab_menu_view.toggle(true)
            if (fab_menu_view.isOpened.not()) {
                fab_menu_view.menuIconView.setImageResource(R.drawable.action_add)
            }
        }

        // Cleared while rebuilding, since the previous lambda captured an older viewState and
        // action; it is set again below.
        fab_menu_view.setOnMenuToggleListener(null)
        fab_menu_view.setAnimationDelayPerItem(0)
        // Dropping existing buttons lets a reused menu be filled again without duplicates.
        fab_menu_view.removeAllMenuButtons()
        val params = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT)
        params.gravity = when (action.gravity) {
            Gravity.Left -> AndroidGravity.LEFT
            Gravity.Center -> AndroidGravity.CENTER
            else -> AndroidGravity.RIGHT
        } or AndroidGravity.BOTTOM
        fab_menu_view.layoutParams = params
        fab_menu_view.menuIconView.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(action.icon, fragment.context))
        fab_menu_view.setClosedOnTouchOutside(true)

        val menu = action.menu


        for (sub_action in menu.items) {

            val button = com.github.clans.fab.FloatingActionButton(fragment.context)

            // One specific icon reference is swapped for another before loading; every other
            // reference passes through unchanged.
            button.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(sub_action.icon.replace("tik-iconpack://action_write.png", "tik-iconpack://create_message.png"), fragment.context))
            button.setColorRippleResId(R.color.fab_color_ripple)
            button.buttonSize = 0
            button.labelText = sub_action.title
            button.setOnClickListener {
                // Clicks on items that are not IAbstractAction do nothing; otherwise the menu
                // closes without animation and viewState is marked closed before the presenter is
                // told.
                if (sub_action is IAbstractAction) {
                    fab_menu_view.close(false)
                    viewState.isMenuOpen = false
                    presenter.didInteract(IUIEventWrapper.CLICK_EVENT,sub_action as IApiObject)

                }
            }

            when {
                // A null id falls through to the else branch via ?: false. An item with id
                // add_onair only gets a white normal color, while its pressed color stays at the
                // button default.
                sub_action is IRubikMenuAction && sub_action.get_id()?.contentEquals("add_message") ?: false -> button.setColorNormalResId(R.color.tickaroo_reporter_primary_color)
                sub_action is IRubikMenuAction && sub_action.get_id()?.contentEquals("add_onair") ?: false -> button.setColorNormalResId(R.color.white)
                else -> {
                    button.setColorNormalResId(R.color.fab_color_normal)
                    button.setColorPressedResId(R.color.fab_color_pressed)
                    button.setColorRippleResId(R.color.fab_color_ripple)
                }
            }

            // Inserting at index 0 each time reverses the child order, so items A, B, C end up as
            // C, B, A.
            fab_menu_view.addMenuButton(button, 0)

        }

        if (viewState.isMenuOpen) {
            // Deferred with post so the menu opens once the view is attached; the zero delay makes
            // all items appear together before the normal 50 delay is restored.
            fab_menu_view.post {
                fab_menu_view.setAnimationDelayPerItem(0)
                fab_menu_view.menuIconView.setImageResource(R.drawable.action_add)
                fab_menu_view.open(false)
                fab_menu_view.setAnimationDelayPerItem(50)
            }

        }

        // Keeps viewState in step so the next rebuild can restore an open menu; on close, the
        // action's own icon replaces the add icon.
        fab_menu_view.setOnMenuToggleListener { opened ->
            viewState.isMenuOpen = opened
            if (opened.not()) {
                fab_menu_view.menuIconView.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(action.icon, fragment.context))
            }
        }
        fab_menu_view.setAnimationDelayPerItem(50)

        fab_menu_view.parent?.let {
            (it as ViewGroup).removeView(fab_menu_view)
        }
        // Replaces any key listener on the fragment's root view; back consumes the event only
        // while the menu is open, and all other keys pass through.
        fragment.view?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && fab_menu_view.isOpened) {
                fab_menu_view.toggle(true)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        coordinator_layout.addView(fab_menu_view, coordinator_layout.childCount)

        return fab_menu_view
    }


}
