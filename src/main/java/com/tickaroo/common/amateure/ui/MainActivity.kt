/*
 * The main screen: a pager of tabs built from a screen's flat navigation, a left drawer built from
 * a menu, and a logo and colours that follow the selected tab and the screen config. MainPresenter
 * drives it by calling setData, resetMenu, setDefaultScreenConfig and showError. The activity
 * keeps the selected tab, drawer menu and default config in MainViewState. The selected tab is
 * written by the page listener only while saveTab is true and is reset by setData when the
 * navigation changes. A TikUserSet event raises userChanged so that the next setData rebuilds even
 * an unchanged navigation.
 */
package com.tickaroo.common.amateure.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.christianbahl.appkit.viewstate.activity.CBActivityMvpToolbarTabsViewState
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IFlatNavigation
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.ILoginAction
import com.tickaroo.apimodel.ILogoutAction
import com.tickaroo.apimodel.IMenu
import com.tickaroo.apimodel.INavigateable
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.IScreenConfig
import com.tickaroo.common.amateure.BuildConfig
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.activityComponent
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.amateure.common.ref.RefHandler
import com.tickaroo.common.amateure.push.AmateurePushMessagingService
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.event.TikUserSet
import com.tickaroo.enterprisemodel.INavigationActionRef
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.tiklib.notifications.TikNotificationSaver
import com.tickaroo.ui.amateure.views.TikAmateureNavigationItem
import com.tickaroo.ui.amateure.views.TikNavigationItem

import java.io.Serializable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

import timber.log.Timber

/**
 * MVP activity with a retained view state; the presenter pushes data and dialogs into it through
 * the MainView methods below.
 */
class MainActivity : CBActivityMvpToolbarTabsViewState<IScreen, MainView, MainPresenter, MainTabAdapter>(), MainView {

    override val layoutRes: Int
        get() = layoutResource

    /**
     * Once set by showError it is never cleared. After that, every later error shows the killed
     * text and the home button no longer opens the drawer.
     */
    private var appKilled: Boolean = false

    @Inject
    override lateinit var refHandler: IRefHandler

    /**
     * Icon string last loaded into the logo; null while the default image is shown.
     */
    private var currentIcon: String? = null

    /**
     * Last screen accepted by setData; null before the first load. It is returned by getData and
     * searched by navigateToRef.
     */
    private var screen: IScreen? = null

    /**
     * Fallback config from setDefaultScreenConfig, used when the navigation carries no
     * targetScreenConfig.
     */
    private var screenConfig: IScreenConfig? = null

    /**
     * Set by onMessageEvent and cleared at the end of setData; while true, setData rebuilds even
     * an identical navigation.
     */
    private var userChanged = false

    /**
     * False only while the adapter is reset in setData, so page callbacks fired by that reset do
     * not overwrite the stored tab.
     */
    internal var saveTab = true

    /**
     * Makes the first onResume after creation skip loading; every later resume calls
     * presenter.loadData again.
     */
    private var ignoreNextLoadData = true

    protected val layoutResource: Int
        get() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so refHandler is set before any base-class setup.
        activityComponent.injectTo(this)
        super.onCreate(savedInstanceState)
        // Registered here for TikUserSet events and unregistered in onDestroy.
        EventBus.getDefault().register(this)

        if (BuildConfig.TRACKING) {
        }

        retainInstance = true
        title = ""
        toolbar.background = ColorDrawable(ContextCompat.getColor(this, R.color.controller))
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.tickaroo_primary_color))
        // The right-hand drawer is locked shut, so it cannot be swiped open.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)

        this.contentView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Each page change refreshes the logo and, unless saveTab is false, stores the
            // position for restoring.
            override fun onPageSelected(position: Int) {
                setNavigationIcon()
                if (saveTab) {
                    (viewState as MainViewState).selectedTab = position
                }
            }
        })

        navigation_cancel.setOnClickListener { drawer_layout.closeDrawer(Gravity.START) }
    }

    /**
     * Clears the notifications for the start ref and dispatches it. The extra is then removed from
     * the activity's intent so the same ref is not handled again from it.
     */
    override fun readExtras(bundle: Bundle) {
        super.readExtras(bundle)
        val ref = bundle.getSerializable(EXTRA_INITIAL_START_REF)
        if (ref is IAbstractRef) {
            TikNotificationSaver.instance(this).clearNotifications(AmateurePushMessagingService.idForRef(ref), AmateurePushMessagingService.categoryForRef(ref))
            // A ref whose _type is exactly the base type string only clears notifications and is
            // not dispatched.
            if (ref._type != "Tik::ApiModel::AbstractRef") {
                refHandler.handleRef(ref, "")
            }
            intent.removeExtra(EXTRA_INITIAL_START_REF)
        }
    }

    override fun createAdapter(): MainTabAdapter {
        return MainTabAdapter(supportFragmentManager)
    }

    override fun createPresenter(): MainPresenter {
        return activityComponent.mainPresenter()
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData()
    }

    override fun onResume() {
        super.onResume()
        if (ignoreNextLoadData) {
            ignoreNextLoadData = false
        } else {
            presenter.loadData()
        }
    }

    /**
     * Returns early when the navigation equals the current one and no user change is pending,
     * which keeps the adapter and tab intact. Replacing an existing screen resets the tab to 0. On
     * the first load after a restore the saved tab is kept, e.g. selectedTab 2 stays 2 when screen
     * is still null.
     */
    override fun setData(data: IScreen) {
        Timber.d("superchat, setData() userChanged: $userChanged")
        if (screen != null && screen?.navigation?.equals(data.navigation) == true && !userChanged) {
            return
        }

        if (screen != null) {
            (viewState as MainViewState).selectedTab = 0
        }

        screen = data
        this.title = data.title
        // The navigation must be an IFlatNavigation; the cast throws otherwise.
        adapter.navigationItems = (data.navigation as IFlatNavigation).items.asList()

        saveTab = false
        adapter.notifyDataSetChanged()
        saveTab = true
        this.contentView.currentItem = (viewState as MainViewState).selectedTab

        setNavigationIcon()

        // The navigation's own config wins over the default config; if both are null, no colours
        // are applied.
        val targetScreenConfig = screen?.navigation?.targetScreenConfig ?: screenConfig
        targetScreenConfig?.let { applyColors(it) }
        userChanged = false
    }

    /**
     * Color.parseColor throws on a malformed string, and the catch then skips every remaining
     * step. So a bad navColor leaves the tabs coloured but the toolbar unchanged.
     */
    private fun applyColors(screenConfig: IScreenConfig) {
        try {
            val mainColor = Color.parseColor(screenConfig.mainColor)
            val mainFontColor = Color.parseColor(screenConfig.mainFontColor)
            val secondaryColor = Color.parseColor(screenConfig.subColor)

            // Color the tabs.
            tabs.setBackgroundColor(mainColor)
            // subColor colours unselected tab labels and mainFontColor the selected one.
            tabs.setTabTextColors(secondaryColor, mainFontColor)
            tabs.setSelectedTabIndicatorColor(mainFontColor)
            tabs.tabRippleColor = ColorStateList.valueOf(mainFontColor)

            // Only enterprise configs carry toolbar colours; for plain configs the toolbar keeps
            // the colours set in onCreate.
            val enterpriseScreenConfig = screenConfig as? com.tickaroo.enterprisemodel.IScreenConfig
            enterpriseScreenConfig?.let {
                val toolbarTextColor = Color.parseColor(it.navFontColor)
                val toolbarColor = Color.parseColor(it.navColor)

                // Color the toolbar.
                toolbar.background = ColorDrawable(toolbarColor)
                toolbar.setTitleTextColor(toolbarTextColor)
                toolbar.navigationIcon?.setTint(toolbarTextColor)
            }
        } catch (t: Throwable) {
            // invalid colors are ignored
        }
    }

    /**
     * Kept in the view state for restoring and in the field for setData's fallback.
     */
    override fun setDefaultScreenConfig(config: IScreenConfig?) {
        if (viewState is MainViewState) {
            (viewState as MainViewState).screenConfig = config
        }
        screenConfig = config
    }

    /**
     * Stored before the drawer is built so a restored view state can rebuild the same menu.
     */
    override fun resetMenu(menu: IMenu?) {
        (viewState as MainViewState).drawerMenu = menu
        buildNavigationDrawerMenu(menu)
    }

    /**
     * Uses the icon of the current tab. The default team icon is shown when there are no items,
     * the index has no item, or the item has no icon.
     */
    private fun setNavigationIcon() {
        val navigationItems = adapter.navigationItems
        if (navigationItems != null) {
            val navigationItem = navigationItems.getOrNull(contentView.currentItem)
            if (navigationItem != null) {
                val icon = navigationItem.icon
                if (icon != null) {
                    // The image is loaded only when the icon changes, so page swipes between tabs
                    // sharing an icon cause no reload. Falling back to the default image clears
                    // currentIcon.
                    if (currentIcon != icon) {
                        Tickaroo.getHttpConfig().imageLoader.loadImage(this, icon, logo)
                        currentIcon = icon
                    }
                    return
                }
            }
        }
        currentIcon = null
        logo.setImageResource(R.mipmap.teamicon)
    }

    override fun createViewState(): MainViewState {
        return MainViewState()
    }

    override fun getData(): IScreen? {
        return screen
    }

    /**
     * Selects the tab whose ref is INavigateable with the same navigationId. It then hands any
     * actions to the fragment the adapter reports as current, and stops when the screen has no
     * flat navigation.
     */
    override fun navigateToRef(ref: INavigationActionRef) {
        val items = (screen?.navigation as? IFlatNavigation)?.items
        val index = items?.indexOfFirst { item -> item.ref.let { it is INavigateable && it.navigationId == ref.navigationId } } ?: return

        (viewState as MainViewState).selectedTab = index
        contentView.setCurrentItem(index)

        // Null or empty action lists end here without dispatching.
        val actions = ref.actions?.takeIf { it.isNotEmpty() } ?: return
        adapter.currentFragment?.dispatchPostNavigationActions(actions)
    }

    override fun getDrawerLayout(): DrawerLayout {
        return drawer_layout
    }

    /**
     * Back closes an open right drawer first, then an open left one, and only then leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerVisible(Gravity.END)) {
            drawer_layout.closeDrawer(Gravity.END)
        } else if (drawer_layout.isDrawerVisible(Gravity.START)) {
            drawer_layout.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The home click is consumed while the left drawer is closed, even when appKilled blocks
     * opening it. If the drawer is already visible, the click falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (!drawer_layout.isDrawerVisible(Gravity.START)) {
                    if (!appKilled) {
                        drawer_layout.openDrawer(Gravity.START)
                    }
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the dynamic navigation drawer menu
     *
     * @param menu navigation items
     */
    private fun buildNavigationDrawerMenu(menu: IMenu?) {
        // A null menu leaves the current drawer untouched; otherwise the drawer is cleared and
        // refilled.
        if (menu != null) {

            // remove all old items
            navigation_view.removeAllViews()

            // hide footer
            navigation_footer_title.setVisibility(View.GONE)
            navigation_footer_subline.setVisibility(View.GONE)
            navigation_footer_background.setVisibility(View.GONE)

            // Write the items
            val items = menu.items
            for (item in items) {

                // login and logout actions get no item
                if (item is ILoginAction || item is ILogoutAction) {
                    // Login and logout entries are dropped entirely.
                    continue
                }

                // navigation footer item
                if (item is ILinkAction && item.get_id() == "about") {
                    navigation_footer_title.text = item.title
                    navigation_footer_subline.text = item.subtitle
                    // If several items match, the last one's texts and listener win.
                    navigation_footer_background.setOnClickListener(NavigationFooterClickListener(item, this))
                    navigation_footer_title.setVisibility(View.VISIBLE)
                    navigation_footer_subline.setVisibility(View.VISIBLE)
                    navigation_footer_background.setVisibility(View.VISIBLE)
                } else { // regular navigation items
                    // A matching internal tag gets the special item view, which takes only the
                    // selected flag and no title or subtitle.
                    val internal = (item as? IRubikMenuAction)?.internal
                    val view: TikNavigationItem
                    if (internal == "kicker_amateure") {
                        view = TikAmateureNavigationItem(this, item.selected)
                    } else {
                        view = TikNavigationItem(this, item.title, item.subtitle, item
                                .selected)
                    }
                    view.setOnClickListener(NavigationItemClickListener(item, this))

                    navigation_view.addView(view)

                }
            }
        }
    }

    /**
     * In both branches super.onActivityResult still runs afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // REQUEST_ABSTRACT_EDIT carries a ref back in the "abstract_ref" extra; every other result
        // is forwarded to all fragments by hand.
        if (requestCode == RefHandler.REQUEST_ABSTRACT_EDIT && resultCode == RESULT_OK) {
            val ref: IAbstractRef? = data?.getSerializableExtra("abstract_ref") as? IAbstractRef
            ref?.let { refHandler.handleRef(it, "") }
        } else {
            // Null fragment entries are skipped by the safe call.
            supportFragmentManager.fragments.forEach { it?.onActivityResult(requestCode, resultCode, data) }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /*
     * -----------------------------------------------
     * Loading views
     * -----------------------------------------------
     */

    override fun animateLoadingViewIn() {
        // Only one of the loading, content and error views is visible at a time, with no
        // animation.
        loadingView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    override fun animateContentViewIn() {
        loadingView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }

    /**
     * The error is recorded in the view state first so a restore shows it again.
     */
    public override fun showError(e: Throwable, pullToRefresh: Boolean) {
        viewState.setStateShowError(e, pullToRefresh)

        val exception = e as? HttpException

        // kill app for 901, 903 and 904
        val code = exception?.code()
        // With code 903, for example, appKilled becomes true; a later unrelated error then takes
        // this branch as well. The error view stops being clickable and the toolbar loses its
        // navigation icon.
        if (appKilled || code == 901 || code == 903 || code == 904) {
            Timber.d("superchat, killing app because already killed? " + appKilled + " or because of code " + code);
            appKilled = true
            errorView.text = getString(R.string.app_killed)
            errorView.isClickable = false
            toolbar.navigationIcon = null
        }

        animateErrorViewIn()
    }

    /**
     * Both buttons report back through the presenter's callback, wrapped in the matching button
     * callback classes.
     */
    override fun showDialog(dialogDescriptor: IDialogDescriptor, dialogPresenterCallback: IDialogPresenterCallback) {
        MaterialDialog.Builder(this)
                .title(dialogDescriptor.title)
                .content(dialogDescriptor.message)
                .positiveText(dialogDescriptor.okButtonTitle)
                .negativeText(dialogDescriptor.cancelButtonTitle)
                .onPositive(DialogOkButtonCallback(dialogPresenterCallback))
                .onNegative(DialogCancelButtonCallback(dialogPresenterCallback))
                .show()
    }

    /**
     * Delivered on the main thread. Only a Rubik-originated event triggers a menu reset, and
     * repeats are ignored until setData clears userChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: TikUserSet) {
        Timber.d("superchat, user changed (already? $userChanged, fromRubik ${e.fromRubik})")
        if (!userChanged && e.fromRubik) {
            userChanged = true
            presenter.triggerMenuReset()
        }
    }

    /**
     * The registration check avoids unregistering a subscriber that is not registered.
     */
    override fun onDestroy() {

        super.onDestroy()

        val eventBus = EventBus.getDefault()
        if (eventBus?.isRegistered(this) == true) {
            eventBus.unregister(this)
        }
    }

    companion object {

        const val EXTRA_INITIAL_START_REF = "startRef"

        /**
         * The ref may be null; readExtras reads it back under EXTRA_INITIAL_START_REF.
         */
        fun getStartIntent(context: Context, ref: IAbstractRef?): Intent {
            return Intent(context, MainActivity::class.java)
                    .putExtra(EXTRA_INITIAL_START_REF, ref as Serializable?)
        }
    }
}
