package com.tickaroo.ui.recyclerview.viewholder

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.utils.animation.TikAnimationEndListener
import com.tickaroo.ui.recyclerview.utils.animation.TikMaterialInterpolator
import com.tickaroo.ui.views.TikActionMenuView
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds up the Menu ViewHolders with their animations
 */
class MenuBuilder private constructor(context: Context) {

    interface IMenuBuilderCallback {

        /**
         * Determines whether the menu for the given item is opened
         *
         * @param item
         * @return
         */
        fun isOpenedItem(item: TikScreenItem): Boolean

        /**
         * Sets the opened/closed state for the menu item with the given ID
         *
         * @param id
         */
        fun setId(id: String?)

        val lastEntryBottom: AtomicInteger
    }

    /**
     * Read once per instance; with the singleton this is fixed by the first context.
     */
    private val menuItemHeight: Int = context.resources.getDimension(R.dimen.row_event_menu_item_height).toInt()

    /**
     * Creates the menu based on the given [TikScreenItem]'s menu actions.
     *
     * @param context               the current context
     * @param item                  the [TikScreenItem] to generate the menu for
     * @param cardBackgroundContainer the card view to determine whether the item is selected or not
     * @param menuContainer         the linear layout that holds the menu acions
     * @param actionMenuViews       a set of reusable [TikActionMenuView]s
     * @param imageLoader           the [ITikImageLoader] that is used for loading the ikon images
     * @param screenActionDelegate  the [ITikScreenActionDelegate] will trigger the actions
     * @param rootView              the row's root view that toggles the menu when clicked
     * @param adapterPosition       the adapter position
     */
    fun createMenu(context: Context?, item: TikScreenItem, cardBackgroundContainer: View?, menuContainer: LinearLayout, actionMenuViews: MutableList<TikActionMenuView>, imageLoader: ITikImageLoader?,
                   screenActionDelegate: ITikScreenActionDelegate?, rootView: View, adapterPosition: Int) {
        val cardView = cardBackgroundContainer ?: rootView
        val menuActions = item.menuActions
        if (menuActions != null) {
            val menuActionSize = menuActions.size
            // Example: 3 actions at a 48px item height plus 8px bottom padding give a 152px target
            // height.
            val menuHeight = menuItemHeight * menuActionSize + menuContainer.paddingBottom
            // The menu is only built when the RecyclerView's adapter implements
            // IMenuBuilderCallback; otherwise nothing is bound and no click listeners are set.
            val menuBuilderCallback = screenActionDelegate?.recyclerView?.adapter as? IMenuBuilderCallback
            if (menuBuilderCallback != null) {
                val showMenu = menuBuilderCallback.isOpenedItem(item)
                // isMenuHidden records the state last drawn, so an animation runs only when the
                // wanted state differs from it; matching states are set directly.
                if (!showMenu) {
                    if (item.isMenuHidden) {
                        cardView.isSelected = false
                        menuContainer.visibility = View.GONE
                    } else {
                        cardView.isSelected = false
                        animateMenu(item, showMenu, cardView, screenActionDelegate, menuContainer, rootView, adapterPosition, menuHeight, menuBuilderCallback)
                    }
                } else {
                    if (!item.isMenuHidden) {
                        cardView.isSelected = true
                        menuContainer.visibility = View.VISIBLE
                    } else {
                        cardView.isSelected = true
                        animateMenu(item, showMenu, cardView, screenActionDelegate, menuContainer, rootView, adapterPosition, menuHeight, menuBuilderCallback)
                    }
                }

                if (menuActionSize > 0) {
                    var i = 0
                    val bounds = actionMenuViews.size
                    for (menuAction in menuActions) {
                        // Views are reused by index; new ones are created and added only when this
                        // item has more actions than the pool holds.
                        if (i >= bounds) {
                            val menuView = TikActionMenuView(context)
                            menuContainer.addView(menuView)
                            actionMenuViews.add(menuView)
                        }

                        val menuView = actionMenuViews[i]
                        menuView.visibility = View.VISIBLE
                        // The last flag is false only for the final action.
                        menuView.bindView(menuAction, imageLoader, i != menuActionSize - 1)
                        menuView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // The action is dispatched 300ms later, matching the animation
                                // duration, while the menu is closed and the list refreshed right
                                // away.
                                menuContainer.postDelayed(object : Runnable {

                                    override fun run() {
                                        menuAction.dispatchMenuAction(screenActionDelegate)
                                    }
                                }, 300)
                                // Clearing the id closes every menu; notifyDataSetChanged rebinds
                                // rows so the change is drawn.
                                menuBuilderCallback.setId(null)
                                val recyclerView = screenActionDelegate?.recyclerView
                                if (recyclerView != null) {
                                    recyclerView.adapter?.notifyDataSetChanged()
                                }
                            }
                        })
                        ++i
                    }

                    // hide the reusable views that are not needed for this item
                    while (i < bounds) {
                        actionMenuViews[i].visibility = View.GONE
                        i++
                    }

                    // The row click toggles this item's menu; set only when the item has at least
                    // one action.
                    rootView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (menuBuilderCallback.isOpenedItem(item)) {
                                menuBuilderCallback.setId(null)
                            } else {
                                menuBuilderCallback.setId(item.row._id)
                            }
                            val recyclerView = screenActionDelegate?.recyclerView
                            if (recyclerView != null) {
                                recyclerView.adapter?.notifyDataSetChanged()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Helper method for animating the menu
     */
    private fun animateMenu(item: TikScreenItem, showMenu: Boolean, itemView: View, screenActionDelegate: ITikScreenActionDelegate?, menuContainer: LinearLayout, rootView: View,
                            adapterPosition: Int, menuHeight: Int, finalCallback: IMenuBuilderCallback) {
        // Without a RecyclerView nothing is animated, and the container is left in its current
        // visibility.
        if (screenActionDelegate?.recyclerView == null) {
            return
        }
        itemView.isSelected = showMenu
        val animator: ValueAnimator
        if (showMenu) {
            // Bottom of the last visible child before opening, kept so closing can tell whether
            // the list ended above its bottom edge.
            val lastItem = screenActionDelegate.recyclerView!!.getChildAt(screenActionDelegate.recyclerView!!.childCount - 1) // Lookup for the last child of RecyclerView for future real-time calculations

            if (lastItem != null) {
                // An empty RecyclerView leaves the previous value in place.
                finalCallback.lastEntryBottom.set(lastItem.bottom)
            }

            animator = ValueAnimator.ofInt(0, menuHeight)
            animator.addListener(object : TikAnimationEndListener() {

                override fun onAnimationEnd(animation: Animator) {
                    // scroll the opened row into view and mark its menu as shown
                    if ((rootView.parent is RecyclerView)) {
                        // Checked on end because the row may have been detached or recycled during
                        // the animation; then isMenuHidden is not updated.
                        val linearLayoutManager = (rootView.parent as RecyclerView).getLayoutManager()
                        linearLayoutManager?.smoothScrollToPosition(rootView.getParent() as RecyclerView, null, adapterPosition)
                        // Only set here, so a detached row keeps its old state and animates again
                        // on the next bind.
                        item.isMenuHidden = !showMenu
                    }
                }
            })
        } else {
            if ((rootView.parent is RecyclerView)) {
                // the last entry ended above the bottom edge of the list, so scroll back to the top
                if (finalCallback.lastEntryBottom.get() < (rootView.parent as RecyclerView).measuredHeight - (rootView.parent as RecyclerView).paddingBottom) {
                    val layoutManager = (rootView.parent as RecyclerView).layoutManager
                    layoutManager?.smoothScrollToPosition(rootView.parent as RecyclerView, null, 0)
                }
            }

            // collapse the menu
            animator = ValueAnimator.ofInt(menuHeight, 0)
            animator.addListener(object : TikAnimationEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Set only at the end, since update frames keep the container visible while
                    // the height shrinks.
                    menuContainer.visibility = View.GONE
                    item.isMenuHidden = !showMenu
                }
            })
        }
        animator.duration = 300
        animator.interpolator = TikMaterialInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(animation: ValueAnimator) {

                // The container stays in its earlier state until the height reaches at least 1px,
                // so an opening menu does not show at zero height.
                if (animation.animatedValue as Int >= 1) {
                    menuContainer.visibility = View.VISIBLE
                }
                val layoutParams = menuContainer.layoutParams
                // The layout height is set directly each frame, and requestLayout applies it.
                layoutParams.height = animation.animatedValue as Int
                menuContainer.requestLayout()
            }
        })
        animator.start()
    }


    companion object {

        private var instance: MenuBuilder? = null

        @JvmStatic
        fun getSingleton(context: Context): MenuBuilder {
            if (instance == null) {
                instance = MenuBuilder(context)
            }
            // The first context passed wins: later calls reuse the instance and its
            // menuItemHeight, whatever context they pass.
            return instance!!
        }
    }
}
