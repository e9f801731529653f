/*
 * Shows a server-described screen (TikScreenModel) in a pull-to-refresh list, adds a floating
 * action button and a keyboard input bar built from the screen's actions and inputs, and passes
 * user events on to DefaultPresenter through didInteract. loadData asks the presenter for the
 * screen of abstractRef, and the model comes back through setData, which rebuilds the fab and the
 * bar and may track a page view. The presenter calls back into triggerAction, callUrl,
 * startMediaSelectSession and showMediaUploadForm to run actions. A media capture stores its
 * delegate in the global TikMediaConfig.callback before the capture intent starts, and
 * onActivityResult later reads it from there. The alreadyTracked flag is shared by the lifecycle,
 * refresh, drawer and visibility methods, and each of them clears it so the next visible screen is
 * tracked again.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.core.widget.doAfterTextChanged
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IBackRef
import com.tickaroo.apimodel.IBarAction
import com.tickaroo.apimodel.IKeyboardInput
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.ILoginAction
import com.tickaroo.apimodel.ILogoutAction
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction
import com.tickaroo.apimodel.IPostAction
import com.tickaroo.apimodel.IPullToRefreshInput
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction
import com.tickaroo.apimodel.ITrackAction
import com.tickaroo.apimodel.InputStatus
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.BaseFragmentRVPtr
import com.tickaroo.common.amateure.common.INavigatableView
import com.tickaroo.common.amateure.common.activityComponent
import com.tickaroo.common.amateure.tracking.TrackInfoAtInternet
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.config.TikLoginConfig
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikLoginCallback
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.TikMediaConfig
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.view.visible
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.onair.utils.TikCameraUtils
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.mvp.MvpLceContextView
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.ticker.write.TikWriteFragment
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils
import com.tickaroo.ui.model.media.SerializableMedia
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.recyclerview.adapter.TikMediaAdapter
import com.tickaroo.ui.views.IDrawerActivity

/**
 * Open so that subclasses can swap the layout through layoutResId while keeping the screen, fab
 * and keyboard handling.
 */
open class DefaultFragment : BaseFragmentRVPtr<DefaultView, DefaultPresenter>(), MvpLceContextView<TikScreenModel>,
    DefaultView, INavigatableView {

    /**
     * Rebuilt from abstractRef each time the fragment tracks, in setData and in
     * setUserVisibleHint.
     */
    override var atTrackingInfo: TrackInfoAtInternet? = null
    /**
     * This class only ever clears the flag: in onPause, onRefreshStarted, didFinishPopoverForm and
     * when the fragment is hidden.
     */
    override var alreadyTracked: Boolean = false
    /**
     * The view FabHelper returned last. It is passed back into the helper so the helper can reuse
     * it, and it is replaced by whatever the helper returns.
     */
    internal var fab: View? = null
    /**
     * When null, the fab goes into the parent of swipeRefreshLayout.
     */
    protected var fabParent: ViewGroup? = null
    /**
     * True while the current screen has a fab action that is not deleted. The overlay's cancel
     * button and setData use it to decide whether the fab may show.
     */
    internal var fabPresent: Boolean = false
    // The keyboard input the bar at the bottom shows, taken from each screen that comes in.
    private var keyboardInput: IKeyboardInput? = null

    protected open val layoutResId: Int
        get() = R.layout.fragment_default

    override fun getLayoutRes(): Int? = layoutResId

    override fun showDialog(
        dialogDescriptor: IDialogDescriptor,
        dialogPresenterCallback: IDialogPresenterCallback
    ) {
        // The explicit super<MvpLceContextView> picks that interface's implementation out of the
        // several this class inherits.
        super<MvpLceContextView>.showDialog(dialogDescriptor, dialogPresenterCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectTo(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val drawer = drawerLayoutFromActivity
        // Users cannot swipe the end drawer open; only setPopoverFormData opens it, by code.
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
        view.findViewById<EditText>(R.id.keyboard_text)?.doAfterTextChanged { text ->
            // Only typing reaches the input: a rebind sets the field to the input's own text.
            keyboardInput?.takeIf { (it.text ?: "") != text.toString() }?.let {
                it.text = text.toString()
                presenter.didInteract(IUIEventWrapper.VALUE_CHANGED_EVENT, it)
            }
        }
        // With no keyboard input on the current screen the send button does nothing.
        view.findViewById<ImageButton>(R.id.keyboard_send)?.setOnClickListener {
            keyboardInput?.let { presenter.didInteract(IUIEventWrapper.SUBMIT_EVENT, it) }
        }
        // A picked media's menu entry (delete) goes to didInteract of this fragment.
        view.findViewById<RecyclerView>(R.id.keyboard_medias)?.adapter =
            TikMediaAdapter(requireActivity(), Tickaroo.getHttpConfig().imageLoader, this)
    }

    override fun createPresenter(): DefaultPresenter {
        return activityComponent.defaultPresenter()
    }

    /**
     * setData casts viewState to DefaultViewState for the fab menu, so this must keep returning
     * that type.
     */
    override fun createViewState(): RetainingLceViewState<TikScreenModel, DefaultView> {
        return DefaultViewState()
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadScreen(abstractRef, pullToRefresh)
    }

    override fun setData(data: TikScreenModel?) {
        super.setData(data)
        this.view?.isFocusableInTouchMode = true
        // The fragment root takes focus after every new screen.
        this.view?.requestFocus()
        // The fab is reset to hidden and absent first, so a screen without fab actions leaves it
        // hidden.
        fab?.let { it.visible = false }
        fabPresent = false
        if (data != null && data.screen != null && data.screen.actions != null) {
            val screenActions = data.screen.actions
            val fabActions = screenActions.filterIsInstance<IMenuFloatingActionButtonAction>()
            // Takes the first menu fab action whose delete flag is false; for actions
            // [menu(delete=true), menu(delete=false)] the second one wins.
            val action = fabActions.firstOrNull { !it.get_delete() }
            if (action != null) {
                fab = FabHelper.setupFabMenu(
                    fab, this, action, fabParent ?: swipeRefreshLayout.parent as ViewGroup,
                    viewState as DefaultViewState, presenter
                )
                fabPresent = true
            }
        }

        // This block runs after the menu block. If a screen has both kinds of fab action, setupFab
        // gets the view that setupFabMenu returned, and the plain fab's result becomes the final
        // fab.
        if (data != null && data.screen != null && data.screen.actions != null) {
            val screenActions = data.screen.actions
            val fabActions = screenActions.filterIsInstance<IRubikFloatingActionButtonAction>()
            val fabAction = fabActions.firstOrNull { !it.get_delete() }
            if (fabAction != null) {
                fab = FabHelper.setupFab(
                    fab,
                    swipeRefreshLayout.context,
                    fabAction,
                    fabParent ?: swipeRefreshLayout.parent as ViewGroup,
                    presenter
                )
                fabPresent = true
            }
        }
        // the fab stays hidden while the media upload overlay is shown
        fab?.let {
            // Example: fabPresent is true but the upload overlay is VISIBLE, so the fab stays
            // hidden until the overlay's cancel button restores it.
            it.visible = fabPresent && requireView().findViewById<RelativeLayout>(R.id.support_overlay)?.visibility != View.VISIBLE
        }

        // The bar keeps its own copy: the provider holds the input it sends and compares the next
        // event's status with it.
        keyboardInput = data?.screen?.inputs?.filterIsInstance<IKeyboardInput>()?.firstOrNull()?.deepCopy() as IKeyboardInput?
        bindKeyboardBar()

        // Tracks only while the fragment is visible, once per visible stint, and only when it is
        // attached to a context.
        if (userVisibleHint && !alreadyTracked && context != null) {
            atTrackingInfo =
                TrackInfoAtInternet.createTrackInfoAtInternet(
                    requireContext(),
                    TrackInfoAtInternet.getTrackingInfoForRef(abstractRef)
                )
            track()
        }
    }

    /**
     * A screen whose inputs hold a keyboard input shows the bar: the input's picked medias, the
     * text field, a button per action of the input and send, which is enabled as the input allows.
     */
    private fun bindKeyboardBar() {
        // Returns at once when the view is gone, for example when the model arrives after the view
        // is destroyed.
        val bar = view?.findViewById<View>(R.id.keyboard_bar) ?: return
        val input = keyboardInput
        bar.visible = input != null
        if (input == null) return
        val text = bar.findViewById<EditText>(R.id.keyboard_text)
        text.hint = input.placeholder
        // setText runs only when the texts differ, so a rebind after the user's own typing leaves
        // the field and its cursor as they are.
        if (text.text.toString() != (input.text ?: "")) {
            text.setText(input.text)
        }
        val actions = bar.findViewById<LinearLayout>(R.id.keyboard_actions)
        // Old buttons are removed so that each rebind builds exactly one button per current
        // action.
        actions.removeAllViews()
        input.actions?.forEach { action ->
            val button = ImageButton(context)
            // An action that is not an IBarAction gets a null icon name and no content
            // description.
            button.setImageDrawable(TikIconPackLoader.getInstance().getDrawable((action as? IBarAction)?.icon, context))
            button.contentDescription = (action as? IBarAction)?.title
            button.setOnClickListener { presenter.didInteract(IUIEventWrapper.CLICK_EVENT, action) }
            actions.addView(button)
        }
        val medias = bar.findViewById<RecyclerView>(R.id.keyboard_medias)
        medias.visible = !input.pickedMedias.isNullOrEmpty()
        (medias.adapter as TikMediaAdapter).setData(input.pickedMedias ?: emptyArray())
        val send = bar.findViewById<ImageButton>(R.id.keyboard_send)
        send.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(input.icon, context))
        // Both conditions must hold: with submitEnabled true but a status other than
        // ReadyForSubmit, send stays disabled.
        send.isEnabled = input.submitEnabled && input.status == InputStatus.ReadyForSubmit
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while paused, and the reset flag lets the screen be tracked again after
        // resuming.
        presenter.stopUpdating()
        alreadyTracked = false
    }

    override fun onResume() {
        // Updates start before super.onResume runs.
        presenter.startUpdating()
        super.onResume()
    }

    override fun dispatchPostNavigationActions(actions: Array<IAbstractAction>) {
        for (action in actions) {
            // Each action goes to the presenter as an AUTO_EVENT, in array order; the cast assumes
            // every action is also an IApiObject.
            presenter.didInteract(IUIEventWrapper.AUTO_EVENT, action as IApiObject)
        }
    }

    /**
     * Builds the form into the end drawer and opens it. Cancel ends the form without a filter
     * change. Without a drawer activity nothing happens.
     */
    fun setPopoverFormData(formModel: TikFormModel) {
        val drawer = drawerLayoutFromActivity
        if (drawer != null) {
            TikCreateFormUIHelper.createPopoverFormUI(
                (activity as AppCompatActivity).supportActionBar,
                drawer,
                formModel,
                object : TikCreateFormUIHelper.ITikCreateFormUiHelperCallback {
                    override fun onCancelClicked() {
                        didFinishPopoverForm(null, false)
                    }
                })
            if (!drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.openDrawer(GravityCompat.END)
            }
        }
    }


    /**
     * Closes the drawer if it shows, clears tracking, hides the keyboard, and shows a
     * non-pull-to-refresh loading state only when filterChanged is true.
     */
    fun didFinishPopoverForm(abstractRef: IAbstractRef?, filterChanged: Boolean) {
        val drawerLayout = drawerLayoutFromActivity
        if (drawerLayout != null && drawerLayout.isDrawerVisible(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
        }
        alreadyTracked = false
        if (filterChanged) {
            showLoading(false)
        }
        TikKeyboardUtils.hideKeyboard(contentView)
    }

    /**
     * Null unless the host activity implements IDrawerActivity.
     */
    private val drawerLayoutFromActivity: DrawerLayout?
        get() {
            val activity = activity
            return if (activity is IDrawerActivity) {
                (activity as IDrawerActivity).drawerLayout
            } else null
        }

    override val activityContext: Context?
        get() = activity

    override fun callUrl(
        url: String,
        linkType: Int,
        map: MutableMap<String, Any>?
    ) {
        // Only LINK_TYPE_LOAD_META_INFO triggers a meta info load; every other type is ignored.
        if (linkType == ITikScreenActionDelegate.LINK_TYPE_LOAD_META_INFO) {
            // data is the screen model currently shown.
            presenter.loadMetaInfo(url, data)
        }
    }

    /**
     * Handles link, login, logout, post and track actions; any other action type is ignored.
     */
    override fun triggerAction(action: IAbstractAction) {
        if (action is ILinkAction) {
            refHandler.handleRef(action.ref, "")
        } else if (action is ILoginAction) {
            // With no login callback configured, a login action does nothing.
            val loginCreator = TikLoginConfig.loginCallback
            loginCreator?.onLoginCalled(activityContext, null, object :
                    ITikLoginCallback.ITikAfterLoginCallback {
                    override fun onLoginResult(success: Boolean) {
                        if (success) {
                            (action as ILoginAction?)?.let {
                                it.sucessActions?.forEach(
                                    {
                                        // Success actions go out as CLICK_EVENTs, while the
                                        // failure actions below go out as AUTO_EVENTs.
                                        presenter.didInteract(IUIEventWrapper.CLICK_EVENT, it as IApiObject)
                                    })
                            }
                        } else {
                            (action as ILoginAction?)?.let {
                                it.failureActions?.forEach {
                                    presenter.didInteract(IUIEventWrapper.AUTO_EVENT, it as IApiObject)
                                }
                            }
                        }
                    }
                })
        } else if (action is ILogoutAction) {
            // After logout any activity other than MainActivity is recreated, so its screens load
            // again.
            TikUserManagerProvider.getSingleton(activity).logout()
            if (activity !is MainActivity) {
                requireActivity().recreate()
            }
        } else if (action is IPostAction) {
            presenter.postAction(action)
        } else if (action is ITrackAction) {
            presenter.track(action.event)
        }
    }


    override fun startMediaSelectSession(
        initialMediaType: String?,
        allowedMediaTypes: Array<String>?,
        allowsMultiSelect: Boolean,
        delegate: IMediaPickerDelegate?
    ) {
        // The delegate is stored globally before the capture starts, since onActivityResult
        // reaches it only through TikMediaConfig.callback.
        TikMediaConfig.callback = MediaPickerDelegateAdapter(delegate)
        // Only "i" and "v" start a capture; any other value, including null, stores the callback
        // and starts nothing. The request codes REQUEST_IMAGE and REQUEST_VIDEO must match those
        // handled in onActivityResult.
        when (initialMediaType) {
            "i" -> TikCameraUtils.startImageCaptureIntent(activity, TikWriteFragment.REQUEST_IMAGE, allowedMediaTypes, allowsMultiSelect)
            "v" -> TikCameraUtils.startVideoCaptureIntent(activity, TikWriteFragment.REQUEST_VIDEO, allowedMediaTypes, allowsMultiSelect)
        }
    }

    override fun showMediaUploadForm(
        descriptor: MediaUploadFormDescriptor?,
        handler: Handler<Boolean>?
    ) {
        // The fab is hidden while the upload overlay is shown; the cancel button restores it.
        fab?.let { it.visible = false }
        requireView().findViewById<RelativeLayout>(R.id.support_overlay)?.visibility = View.VISIBLE
        val title = requireView().findViewById<AppCompatTextView>(R.id.photo_text)
        title.text = descriptor?.text
        val imageView = requireView().findViewById<ImageView>(R.id.photo_asset)
        // The bitmap is read from the content resolver at the URI given by the descriptor's
        // assetId.
        val mediaBitmap = MediaStore.Images.Media.getBitmap(
            requireActivity().contentResolver,
            Uri.parse(descriptor?.assetId)
        )
        imageView.setImageBitmap(mediaBitmap)
        requireView().findViewById<AppCompatTextView>(R.id.photo_cancel).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.support_overlay)?.visibility = View.GONE
            // Cancel hides the overlay, and the fab comes back only if the current screen has one.
            fab?.let { fabView -> fabView.visible = fabPresent }
        }
        // Saving is handed to MediaUploadSaveClickListener together with this fragment, the
        // descriptor and the handler.
        requireView().findViewById<AppCompatTextView>(R.id.photo_save)
            .setOnClickListener(MediaUploadSaveClickListener(this, descriptor, handler))
    }

    /**
     * Returns the path from the DATA column of the first row, or null when the query returns no
     * cursor or no rows. getColumnIndexOrThrow throws if that column is absent.
     */
    internal fun getContents(uri: Uri): String? {
        var file: String? = null
        requireActivity().contentResolver.query(uri, null, null, null, null)?.use { returnCursor ->
            if (returnCursor != null && returnCursor.moveToFirst()) {
                file =
                    Uri.parse(returnCursor.getString(returnCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))
                        .path
            }
        }
        return file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results that are not RESULT_OK are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Results for 1000, 2000 and 3000 stop here with no effect, so they never reach
                // the IBackRef check in the else branch.
                1000 -> {
                }
                2000 -> {
                }
                // image or video capture results
                TikWriteFragment.REQUEST_IMAGE,
                TikWriteFragment.REQUEST_VIDEO -> if (intent != null) {
                    val extras = intent.extras
                    // The capture screen returns its medias under "extra_media". Any other value,
                    // or a missing intent, only shows an error toast.
                    val serializableMedia = extras?.getSerializable("extra_media")

                    if (serializableMedia is SerializableMedia) {
                        val extra = serializableMedia.mediaItems
                        val iMedia = extra.map { it.writeIMedia() }
                        // Each picked item is converted with writeIMedia and handed to the stored
                        // delegate; with no callback stored, nothing receives them.
                        TikMediaConfig.callback?.mediaPicked(iMedia.toTypedArray())
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.video_unknown_error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(activity, R.string.video_unknown_error, Toast.LENGTH_LONG)
                        .show()
                }
                3000 -> {

                }
                else -> {
                    // A back ref with more than zero steps finishes the host activity unless it is
                    // MainActivity.
                    val ref = intent?.extras?.getSerializable("abstract_ref")
                    if (ref is IBackRef) {
                        if (ref.steps > 0 && activity !is MainActivity) {
                            activity?.finish()
                        }
                        return
                    }
                }
            }
        }
    }

    override fun onRefreshStarted() {
        // With no content yet a full reload runs. Otherwise the screen's first pull-to-refresh
        // input is submitted, and a screen without one sends nothing.
        if (!isContentPresent()) {
            loadData(true)
        } else {
            data?.let {
                it.screen?.let {
                    it.inputs?.filterIsInstance<IPullToRefreshInput>()?.firstOrNull()?.let {
                        presenter.didInteract(IUIEventWrapper.SUBMIT_EVENT, it as IApiObject)
                    }
                }
            }
        }
        alreadyTracked = false
    }

    override fun didInteract(wrapper: IUIEventWrapper, apiObject: IApiObject) {
        presenter.didInteract(wrapper, apiObject)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Same rule as in setData: track once when the fragment becomes visible and is attached.
        if (!alreadyTracked && isVisibleToUser && context != null) {
            atTrackingInfo =
                TrackInfoAtInternet.createTrackInfoAtInternet(
                    requireContext(),
                    TrackInfoAtInternet.getTrackingInfoForRef(abstractRef)
                )
            track()
        }
        // Hiding clears the flag so that the next show tracks again.
        if (!isVisibleToUser) alreadyTracked = false
    }

    override fun isContentPresent(): Boolean {
        // A list with no adapter counts as empty, the same as zero items.
        val itemCount = (contentView as RecyclerView).adapter?.itemCount ?: 0
        return itemCount != 0
    }

    override fun onErrorViewClicked() {
        super.onErrorViewClicked()
        // After the error view is tapped, loading shows as pull-to-refresh when content is already
        // present, and as a full loading state when it is not.
        showLoading(isContentPresent())
    }

    override fun showError(e: Throwable, isContentVisible: Boolean) {
        super.showError(e, isContentVisible)
    }
}
