/*
 * Write screen fragment: loadData sends editRef to the presenter, which pushes screen models to
 * setData to fill the list, the toolbar menu and the floating button. Inside the write container,
 * the rich text, link and media fields are wired to a TikWriteMessageScreenPresenter; popover
 * forms are built into the end drawer, and an interstitial screen is laid over the list. Every
 * open or close goes through TikWriteViewState setters so a recreated view can restore it, and the
 * presenter starts updating on resume and stops on pause. Picked media come back through
 * onActivityResult or through a one-time callback in TikMediaConfig.
 */
package com.tickaroo.ticker.write

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IBackRef
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.IMenuAction
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction
import com.tickaroo.apimodel.IOEmbed
import com.tickaroo.apimodel.IRowMediaItem
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.text.IAttributedText
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.model.IMediaPickerDelegateWrapper
import com.tickaroo.common.model.IMediaWrapper
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.TikMediaConfig
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.model.action.ITikToolbarAction
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.onair.TikQuickStreamActivity
import com.tickaroo.onair.utils.TikCameraUtils
import com.tickaroo.rubik.model.MediaHelper
import com.tickaroo.rubik.mvp.MvpLceContextView
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.mvp.form.TikTextButtonFormField
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate
import com.tickaroo.rubik.ui.write.IPopoverFormProvider
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate
import com.tickaroo.ticker.write.animation.TikSlideInAnimationUtils
import com.tickaroo.ticker.write.form.TikMediaUploadAreaFormField
import com.tickaroo.ticker.write.form.TikRichTextAreaFormField
import com.tickaroo.ticker.write.form.TikWebEmbedAreaFormField
import com.tickaroo.ticker.write.rubik.TikWriteMessageScreenPresenter
import com.tickaroo.ticker.write.rx.TikScreenItemsToScreenModelMergeFunc
import com.tickaroo.ticker.write.viewstate.TikWriteViewState
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils
import com.tickaroo.ui.model.media.SerializableMedia
import com.tickaroo.ui.recyclerview.delegates.TikAddMediaAdapterDelegate
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc
import com.tickaroo.ui.model.screen.TikScreenModel

/**
 * Write screen of a ticker: the list of the ticker (with the ticker form's action panels), the
 * floating write actions, the write message dialog (rich text, links, media) over the list and the
 * popover forms in the end drawer.
 */
abstract class TikWriteFragment<P : TikWritePresenter, A : TikWriteAdapter> :
    MvpLceViewStateFragment<RecyclerView, TikScreenModel, TikWriteView, P>(), MvpLceContextView<TikScreenModel>, TikWriteView,
    TikWriteMessageScreenPresenter.IWriteMessageScreenPresenterCallback,
    TikWebEmbedAreaFormField.WebEmbedAreaFormFieldCallback,
    TikMediaUploadAreaFormField.MediaUploadAreaFormFieldCallback,
    TikAddMediaAdapterDelegate.AddMediaAdapterDelegateListener {

    /**
     * Injected from the fragment arguments by FragmentArgs.inject in onCreate; loadData reads it,
     * so it must be passed as an argument.
     */
    @Arg
    lateinit var editRef: IAbstractEditRef

    /**
     * Set by setForceCloseKeyboard and consumed once by onResume.
     */
    protected var closeKeyboardOnResume = false

    /**
     * The layout must hold drawer_layout, writeContainer and the list; toolbar and
     * coordinator_layout may be missing, which only skips the menu and the floating button.
     */
    protected abstract val layoutRes: Int

    /**
     * Recreated with every view; its type comes from the subclass.
     */
    protected lateinit var adapter: A

    /**
     * Last model from setData, kept for getData, for merging form items and for callUrl requests;
     * null until the first data arrives.
     */
    private var screenModel: TikScreenModel? = null

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var writeDialog: View
    private lateinit var richTextField: TikRichTextAreaFormField
    private lateinit var webEmbedField: TikWebEmbedAreaFormField
    private lateinit var mediaField: TikMediaUploadAreaFormField
    /**
     * Null while the current screen has no floating action.
     */
    private var fabMenu: FloatingActionMenu? = null
    /**
     * Non-null exactly while an interstitial screen is shown.
     */
    private var interstitialList: RecyclerView? = null

    protected abstract fun createAdapter(): A

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are injected before anything reads editRef, and retaining keeps the presenter
        // and the view state across configuration changes.
        FragmentArgs.inject(this)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter attaches a ticker form presenter to the presenter, so both exist before
        // the view state is applied in super.
        if (presenter == null) {
            // A retained fragment keeps its presenter when only the view is recreated.
            presenter = createPresenter()
        }
        adapter = createAdapter()
        drawerLayout = view.findViewById(R.id.drawer_layout)
        setupWriteDialog(view.findViewById(R.id.writeContainer))
        super.onViewCreated(view, savedInstanceState)
        contentView.layoutManager = LinearLayoutManager(activity)
        contentView.adapter = adapter
        // Subclass hooks run last, once the list and the write dialog exist.
        toolbarAndScoreboardStuff(view)
        contentPaddingStuff()
    }

    private fun setupWriteDialog(container: ViewGroup) {
        val activity = requireActivity()
        // The dialog is added to writeContainer, and that container's visibility, not the
        // dialog's, is what marks the dialog as open.
        writeDialog = LayoutInflater.from(activity).inflate(R.layout.write_dialog, container, false)
        container.addView(writeDialog)
        richTextField = writeDialog.findViewById(R.id.write_text)
        val linkList = writeDialog.findViewById<RecyclerView>(R.id.write_link_list)
        val mediaList = writeDialog.findViewById<RecyclerView>(R.id.write_media_list)
        webEmbedField = TikWebEmbedAreaFormField(activity, linkList, writeDialog.findViewById(R.id.write_link_count), this)
        mediaField = TikMediaUploadAreaFormField(activity, mediaList, writeDialog.findViewById(R.id.write_media_count), this, this,
            Tickaroo.getHttpConfig().imageLoader)
        linkList.layoutManager = LinearLayoutManager(activity)
        linkList.adapter = webEmbedField
        mediaList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mediaList.adapter = mediaField
        // Each button toggles its own list: tapping Links while the link list shows hides both
        // lists, and otherwise it shows links and hides media.
        writeDialog.findViewById<View>(R.id.write_link_button).setOnClickListener { setLinkOrMediaSelected(linkList.visibility != View.VISIBLE, true) }
        writeDialog.findViewById<View>(R.id.write_media_button).setOnClickListener { setLinkOrMediaSelected(mediaList.visibility != View.VISIBLE, false) }
        val cancel = writeDialog.findViewById<TikTextButtonFormField>(R.id.write_cancel)
        val send = writeDialog.findViewById<TikTextButtonFormField>(R.id.write_send)
        // Cancel closes the dialog with animation, and layoutWriteDialog also stops the message
        // form.
        cancel.setOnClickListener { layoutWriteDialog(false, true) }
        send.setOnClickListener {
            TikKeyboardUtils.hideKeyboard(richTextField)
            // The dialog stays open until onMessageSubmitSuccess closes it.
            presenter.submitWriteMessage()
        }
        // Needs presenter to exist, which is why onViewCreated creates it first; the message
        // presenter drives the fields and buttons and calls back into this fragment.
        presenter.setWriteMessageScreenPresenter(TikWriteMessageScreenPresenter(richTextField, webEmbedField, mediaField, cancel, send, this))
    }

    /**
     * Hook for the toolbar and the scoreboard header of the subclass's layout.
     */
    open fun toolbarAndScoreboardStuff(view: View?) {}

    /**
     * Hook to adjust the write container's margins.
     */
    open fun contentPaddingStuff() {}

    /**
     * Called after the write container has been closed.
     */
    open fun onWriteContainerClosed() {}

    override fun onResume() {
        super.onResume()
        // Paired with stopUpdating in onPause, so updates run only while the fragment is resumed.
        presenter.startUpdatingScreen()
        if (closeKeyboardOnResume) {
            // Runs 300 ms later and only if the view still exists then; the flag is cleared at
            // once, so this happens once per setForceCloseKeyboard.
            Handler(Looper.getMainLooper()).postDelayed({ view?.let { TikKeyboardUtils.hideKeyboard(it) } }, 300)
            closeKeyboardOnResume = false
        }
    }

    override fun onPause() {
        // The presenter learns whether the write dialog and the popover drawer were open when
        // updates stopped.
        presenter.stopUpdating(isWriteContainerVisible(), isDrawerRightVisible())
        super.onPause()
    }

    override fun onDestroyView() {
        // The fields belong to this view, so their clipboard listeners are removed with it.
        webEmbedField.removePrimaryClipChangeListener()
        richTextField.removePrimaryClipChangeListener()
        super.onDestroyView()
    }

    override fun createViewState() = TikWriteViewState()

    /**
     * Null when the view state is not a TikWriteViewState, which turns every state call in this
     * class into a no-op.
     */
    private val writeViewState: TikWriteViewState?
        get() = viewState as? TikWriteViewState

    override fun getData(): TikScreenModel? = screenModel

    /**
     * Falls back to the default error text when the exception has no message.
     */
    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String =
        e.message ?: getString(R.string.error_text_default)

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(editRef, pullToRefresh)
    }

    override fun setData(data: TikScreenModel) {
        screenModel = data
        adapter.items = data.screenItems
        adapter.notifyDataSetChanged()
        // The floating button comes from the screen's own actions, and the toolbar from
        // mergedActions.
        setupFab(data.screen?.actions)
        setupToolbarActions(data.mergedActions)
        // Every model's newActions are dispatched on each setData, after the list, the button and
        // the menu are in place.
        data.newActions?.forEach { it.dispatch(this) }
    }

    private fun setupToolbarActions(actions: List<ITikToolbarAction<out IAbstractAction>>?) {
        // Without a toolbar in the layout, no menu is built.
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar) ?: return
        toolbar.menu.clear()
        // The menu is cleared first, so it holds only this model's actions; each action is passed
        // index + 1, so 1 for the first and 2 for the second.
        actions?.forEachIndexed { index, action -> action.addToMenu(toolbar.context, toolbar.menu, index + 1, MenuItem.SHOW_AS_ACTION_ALWAYS, this) }
        toolbar.setOnMenuItemClickListener { item ->
            actions?.firstOrNull { it.menuItemId == item.itemId }?.dispatchToolbar(this)
            // Clicks are always consumed, even when no action matches the item.
            true
        }
    }

    override fun replaceRecyclerViewFormData(screenModel: TikScreenModel) {
        // There is nothing to merge into before the first setData.
        val current = this.screenModel ?: return
        // The new screen's items are merged into the current model by
        // TikScreenItemsToScreenModelMergeFunc, and only the adapter receives the merged items.
        val merged = TikScreenItemsToScreenModelMergeFunc().apply { setScreenItems(screenModel.screenItems) }.call(current)
        adapter.items = merged.screenItems
        adapter.notifyDataSetChanged()
    }

    /**
     * A model alone is not enough: the list must also be visible.
     */
    override fun isContentPresent() = screenModel != null && contentView?.visibility == View.VISIBLE

    override val activityContext: Context?
        get() = activity

    // ---- floating write actions ----

    private fun setupFab(actions: Array<IAbstractAction>?) {
        val coordinator = view?.findViewById<CoordinatorLayout>(R.id.coordinator_layout) ?: return
        // Any earlier menu is removed first, so the coordinator holds at most one.
        fabMenu?.let { coordinator.removeView(it) }
        fabMenu = null
        // Only the first floating action counts, and a screen with none keeps no button.
        val fabAction = actions?.firstOrNull { it is IRubikFloatingActionButtonAction || it is IMenuFloatingActionButtonAction } ?: return
        val menu = LayoutInflater.from(coordinator.context).inflate(R.layout.fab_menu, coordinator, false) as FloatingActionMenu
        // The icon comes from whichever of the two action types this is.
        menu.menuIconView.setImageDrawable(TikIconPackLoader.getInstance().getDrawable((fabAction as? IRubikFloatingActionButtonAction)?.icon
            ?: (fabAction as IMenuFloatingActionButtonAction).icon, coordinator.context))
        if (fabAction is IMenuFloatingActionButtonAction) {
            // Menu variant: touching outside closes it, and every toggle is saved so the open
            // state survives a new view.
            menu.setClosedOnTouchOutside(true)
            menu.setOnMenuToggleListener { writeViewState?.setMenuOpen(it) }
            fabAction.menu?.items?.forEach { item ->
                val button = FloatingActionButton(coordinator.context)
                button.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(item.icon, coordinator.context))
                // Each menu item becomes a mini button whose tap closes the menu and reports a
                // click on that item.
                button.buttonSize = FloatingActionButton.SIZE_MINI
                button.labelText = item.title
                button.setOnClickListener {
                    closeFabMenu()
                    presenter.didInteract(IUIEventWrapper.CLICK_EVENT, item as IApiObject)
                }
                menu.addMenuButton(button)
            }
        } else {
            // Plain variant: the main button itself reports the click on the action.
            menu.setOnMenuButtonClickListener { presenter.didInteract(IUIEventWrapper.CLICK_EVENT, fabAction as IApiObject) }
        }
        coordinator.addView(menu)
        fabMenu = menu
        // A rebuilt menu reopens without animation when the view state last saw it open.
        if (writeViewState?.isMenuOpen == true) openFabMenu()
    }

    override fun openFabMenu() {
        // Opens without animation and records the open state.
        fabMenu?.open(false)
        writeViewState?.setMenuOpen(true)
    }

    /**
     * false when no menu exists.
     */
    fun isMenuOpen() = fabMenu?.isOpened ?: false

    fun closeFabMenu() {
        // Closes with animation; the state is cleared even when there is no menu.
        fabMenu?.close(true)
        writeViewState?.setMenuOpen(false)
    }

    // ---- write message dialog ----

    override fun onMessageFormCreated() {
        // A new message form opens the dialog with the slide-in animation.
        layoutWriteDialog(true, true)
    }

    fun isWriteContainerVisible() = (writeDialog.parent as View).visibility == View.VISIBLE

    override fun layoutWriteDialog(visible: Boolean, animate: Boolean) {
        val container = writeDialog.parent as View
        // The state is recorded first, even when closing turns out to do nothing.
        writeViewState?.setStateWriteDialog(visible)
        if (visible) {
            // Opening hides the floating button, which comes back only when a close finishes.
            fabMenu?.visibility = View.GONE
            container.visibility = View.VISIBLE
            if (animate) {
                // Slides in from the right: the container starts one width off screen (1080 px for
                // a container 1080 px wide) before the open animation runs.
                container.translationX = container.width.toFloat()
                TikSlideInAnimationUtils.startOpenAnimation(container, null, object : AnimatorListenerAdapter() {})
            }
            // The text field gets focus and the keyboard on every open.
            richTextField.requestFocus()
            TikKeyboardUtils.showKeyboard(richTextField)
        } else if (container.visibility == View.VISIBLE) {
            // Closing only acts on a visible container, so a second close does nothing.
            TikKeyboardUtils.hideKeyboard(richTextField)
            // The message form stops updating at once, before the animation ends.
            presenter.stopWriteMessageFormUpdatingScreen()
            // Shared end of both close paths: translation goes back to 0 so a later open without
            // animation shows the container in place, the floating button returns, and then the
            // subclass hook runs.
            val close = {
                container.visibility = View.GONE
                container.translationX = 0f
                fabMenu?.visibility = View.VISIBLE
                onWriteContainerClosed()
            }
            if (animate) {
                TikSlideInAnimationUtils.startCloseAnimation(container, null, container.width, object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = close()
                })
            } else {
                close()
            }
        }
    }

    override fun onMessageSubmitSuccess(changeDate: Boolean) {
        // The text is reset only when the dialog was open, and an open popover is finished with no
        // ref to open.
        if (isWriteContainerVisible()) {
            richTextField.reset()
            layoutWriteDialog(false, true)
        }
        if (isDrawerRightVisible()) {
            didFinishPopoverForm(null)
        }
    }

    override fun setLinkOrMediaSelected(selected: Boolean, link: Boolean) {
        val linkList = writeDialog.findViewById<View>(R.id.write_link_list)
        val mediaList = writeDialog.findViewById<View>(R.id.write_media_list)
        // Example: selected true with link true shows links and hides media; selected false hides
        // both lists, whichever button was pressed.
        linkList.visibility = if (selected && link) View.VISIBLE else View.GONE
        mediaList.visibility = if (selected && !link) View.VISIBLE else View.GONE
        // Only the chosen kind's flag is saved.
        if (link) writeViewState?.setLinksSelected(selected) else writeViewState?.setMediaSelected(selected)
    }

    override fun setLinkButtonTitle(title: String?) {
        writeDialog.findViewById<TextView>(R.id.write_link_button).text = title
    }

    override fun setMediaButtonTitle(title: String?) {
        writeDialog.findViewById<TextView>(R.id.write_media_button).text = title
    }

    /**
     * Both kinds of action update go to the write dialog's action bar.
     */
    override fun updateActions(actions: Array<IRubikAction>) = updateWriteActions(actions)

    override fun updateWriteActions(actions: Array<IRubikAction>) {
        // Saved for restore before the icons are rebuilt.
        writeViewState?.setWriteActions(actions)
        showActions(writeDialog.findViewById(R.id.write_actions), actions) { presenter.triggerWriteRubikAction(it) }
    }

    override fun updatePopoverActions(actions: Array<IRubikAction>) {
        writeViewState?.setPopoverActions(actions)
        // Same as the write actions, but shown in the drawer and triggering popover actions.
        showActions(drawerLayout.findViewById(R.id.popover_actions), actions) { presenter.triggerPopoverRubikAction(it) }
    }

    private fun showActions(container: ViewGroup, actions: Array<IRubikAction>, trigger: (IRubikAction) -> Unit) {
        // The row is cleared first, so it always matches the latest array; an empty array leaves
        // it empty.
        container.removeAllViews()
        for (action in actions) {
            val icon = ImageView(container.context)
            // Only an IMenuAction carries an icon and a title; other actions get a null drawable
            // and no description.
            icon.setImageDrawable(TikIconPackLoader.getInstance().getDrawable((action as? IMenuAction)?.icon, container.context))
            icon.contentDescription = (action as? IMenuAction)?.title
            // The padding values are pixels.
            icon.setPadding(16, 0, 16, 0)
            icon.setOnClickListener { trigger(action) }
            container.addView(icon, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun setTextData(textData: IAttributedText?, richTextFormFieldDelegate: IRichTextFormFieldDelegate?, richTextFormFieldDescriptor: RichTextAreaFormFieldDescriptor?) {
        // The state records all three as given; each is applied to the field only when non-null,
        // so a null leaves the field's current value.
        writeViewState?.setStateWriteDialogTextData(textData, richTextFormFieldDelegate, richTextFormFieldDescriptor)
        richTextFormFieldDelegate?.let { richTextField.setDelegate(it) }
        richTextFormFieldDescriptor?.let { richTextField.setDescriptor(it) }
        textData?.let { richTextField.value = it }
    }

    override fun setMediaData(mediaItems: Array<IRowMediaItem>?, mediaUploadAreaFormFieldDelegate: IMediaUploadAreaFormFieldDelegate?, mediaUploadAreaFormFieldDescriptor: MediaUploadAreaFormFieldDescriptor?) {
        writeViewState?.setStateWriteDialogMediaData(mediaItems, mediaUploadAreaFormFieldDelegate, mediaUploadAreaFormFieldDescriptor)
        // The field reports its own changes here; only a restored state is applied to it.
        if (mediaField.value !== mediaItems && mediaUploadAreaFormFieldDelegate != null && mediaUploadAreaFormFieldDescriptor != null) {
            mediaField.setDelegate(mediaUploadAreaFormFieldDelegate)
            mediaField.setDescriptor(mediaUploadAreaFormFieldDescriptor)
            mediaField.value = mediaItems
        }
    }

    override fun setIoEmbedData(objects: Array<IOEmbed>?, delegate: IWebEmbedAreaFormFieldDelegate?, descriptor: WebEmbedAreaFormFieldDescriptor?) {
        // Only recorded in the view state; setWebEmbedData is what applies embeds to the field.
        writeViewState?.setStateWriteDialogLinkData(objects, delegate, descriptor)
    }

    override fun setWebEmbedData(embedItems: Array<IOEmbed>?, webEmbedAreaFormFieldDelegate: IWebEmbedAreaFormFieldDelegate?, webEmbedAreaFormFieldDescriptor: WebEmbedAreaFormFieldDescriptor?) {
        // The field takes the items, which may be null, only when both the delegate and the
        // descriptor are present.
        if (webEmbedAreaFormFieldDelegate != null && webEmbedAreaFormFieldDescriptor != null) {
            webEmbedField.setDelegate(webEmbedAreaFormFieldDelegate)
            webEmbedField.setDescriptor(webEmbedAreaFormFieldDescriptor)
            webEmbedField.value = embedItems
        }
    }

    override fun triggerRubikAction(action: IRubikAction) {
        // Goes to the write dialog's Rubik actions, like the icons built in updateWriteActions.
        presenter.triggerWriteRubikAction(action)
    }

    // ---- media ----

    override fun onAddMediaItemClicked(type: Int) {
        // 0: take a photo, 1: record a video, 2 and 3: pick from the library
        startMediaSelectSession(if (type == 1) "v" else "i", null, type >= 2, null)
    }

    override fun onUseLastItemClicked(contentUri: String, productVideo: Boolean) {
        // The flag decides whether the uri is added as a video or as an image.
        if (productVideo) mediaField.addVideo(contentUri) else mediaField.addImage(contentUri)
    }

    override fun startMediaSelectSession(mediaCategory: String?, allowedCategories: Array<String>?, allowsMultiSelect: Boolean, mediaDelegate: IMediaPickerDelegate?) {
        // A global one-shot callback: a picker delegate receives the result through it, while a
        // null delegate clears it so that onActivityResult adds the media to mediaField.
        TikMediaConfig.callback = mediaDelegate?.let { MediaPickerCallback(it) }
        // Only v asks for video; any other category, null included, starts image capture.
        when (mediaCategory) {
            "v" -> TikCameraUtils.startVideoCaptureIntent(activity, REQUEST_VIDEO, allowedCategories, allowsMultiSelect)
            else -> TikCameraUtils.startImageCaptureIntent(activity, REQUEST_IMAGE, allowedCategories, allowsMultiSelect)
        }
    }

    override fun startOnAir(mediaPickerDelegate: IMediaPickerDelegate?) {
        TikMediaConfig.callback = mediaPickerDelegate?.let { MediaPickerCallback(it) }
        // Started without a result, so media come back only through the callback set above.
        startActivity(TikQuickStreamActivity.getStartIntent(requireContext()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val media = data?.getSerializableExtra("extra_media") as? SerializableMedia
        // Ignored unless the result is OK, carries media under extra_media and answers one of the
        // two capture requests.
        if (resultCode != Activity.RESULT_OK || media == null || (requestCode != REQUEST_IMAGE && requestCode != REQUEST_VIDEO)) return
        val callback = TikMediaConfig.callback
        if (callback != null) {
            // With a callback, all items go to the picker delegate, and MediaPickerCallback clears
            // the callback first.
            callback.mediaPicked(media.mediaItems.map { it.writeIMedia() }.toTypedArray())
        } else {
            // Without a callback, each item is added to the media field: v subtypes as video, the
            // rest as images.
            media.mediaItems.forEach { if (it.subtype == "v") mediaField.addVideo(it.asset) else mediaField.addImage(it.asset) }
        }
    }

    /**
     * Wraps a picker delegate so it is used once: the global reference is cleared before the media
     * are resolved and forwarded.
     */
    private class MediaPickerCallback(val delegate: IMediaPickerDelegate) : IMediaPickerDelegateWrapper {
        override fun mediaPicked(medias: Array<IMediaWrapper>) {
            TikMediaConfig.callback = null
            delegate.mediaPicked(MediaHelper.resolve(medias))
        }
    }

    // ---- popover forms in the end drawer ----

    fun isDrawerRightVisible() = drawerLayout.isDrawerVisible(GravityCompat.END)

    override fun setFormData(formModel: TikFormModel) {
        // Saved so the popover can be rebuilt; the helper's callback finishes the popover with no
        // ref.
        writeViewState?.setFormModel(formModel)
        TikCreateFormUIHelper.createPopoverFormUI((activity as? AppCompatActivity)?.supportActionBar, drawerLayout, formModel,
            TikCreateFormUIHelper.ITikCreateFormUiHelperCallback { didFinishPopoverForm(null) })
        val submit = drawerLayout.findViewById<TextView>(R.id.submit_button)
        val submitButton = formModel.submitButton
        // The submit button shows only when the form has one, and the form's button then takes
        // over the text view.
        submit.visibility = if (submitButton != null) View.VISIBLE else View.GONE
        submitButton?.setTextView(submit)
        submit.setOnClickListener {
            TikKeyboardUtils.hideKeyboard(submit)
            presenter.submitPopoverForm()
        }
        // The drawer opens once the form is built.
        setPopoverFormVisible(true)
    }

    override fun setPopoverFormVisible(visible: Boolean) {
        writeViewState?.setPopoverFormVisible(visible)
        if (visible) drawerLayout.openDrawer(GravityCompat.END) else drawerLayout.closeDrawer(GravityCompat.END)
    }

    override fun savePopoverFormProvider(popoverFormProvider: IPopoverFormProvider?) {
        // Only stored in the view state; setPopoverFormProvider is what reaches the presenter.
        writeViewState?.setPopoverFormProvider(popoverFormProvider)
    }

    override fun setPopoverFormProvider(popoverFormProvider: IPopoverFormProvider?) {
        presenter.setPopoverFormProvider(popoverFormProvider)
    }

    override fun didFinishPopoverForm(createdRef: IAbstractRef?) {
        // Teardown runs in this order: keyboard, drawer, saved form, the presenter's popover
        // updates, then any provider of the ticker form presenter.
        TikKeyboardUtils.hideKeyboard(drawerLayout)
        setPopoverFormVisible(false)
        writeViewState?.setFormModel(null)
        presenter.stopPopoverFormUpdatingScreen()
        // Popovers of the action panels run on the ticker form presenter's provider.
        presenter.tickerFormPresenter?.let {
            it.popoverFormProvider?.stopUpdatingForm()
            it.popoverFormProvider = null
        }
        // A created ref is opened afterwards with an empty presentation; null and back refs only
        // close the popover.
        if (createdRef != null && createdRef !is IBackRef) {
            startIntent(createdRef, "")
        }
    }

    override fun showDialog(dialogDescriptor: IDialogDescriptor, dialogPresenterCallback: IDialogPresenterCallback) {
        // Uses MvpLceContextView's default dialog, as the other screens do.
        super<MvpLceContextView>.showDialog(dialogDescriptor, dialogPresenterCallback)
    }

    override fun showDeleteConfirmationDialog(dialogDescriptor: IDialogDescriptor, callback: IDialogPresenterCallback) {
        // Delete confirmations use the same dialog.
        showDialog(dialogDescriptor, callback)
    }

    // ---- interstitial screen over the list ----

    fun isInterstitialScreenVisible() = interstitialList != null

    override fun showInterstitialScreen(screen: IScreen) {
        // Only one interstitial shows at a time, so an earlier one is removed first.
        closeInterstitialScreen()
        writeViewState?.setInterstitialScreen(screen)
        val list = RecyclerView(requireContext())
        // The white background hides the list underneath.
        list.setBackgroundResource(R.color.white)
        list.layoutManager = LinearLayoutManager(activity)
        // The list gets its own adapter, with this fragment handling taps, filled from the screen
        // through TikScreenToScreenModelMergeFunc; it is then added at full size to contentView's
        // parent, above the list.
        list.adapter = TikWriteAdapter(requireActivity(), this, this).apply { items = TikScreenToScreenModelMergeFunc().call(screen).screenItems }
        (contentView.parent as ViewGroup).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        interstitialList = list
    }

    override fun closeInterstitialScreen() {
        // With no interstitial shown there is nothing to remove, but the state is cleared either
        // way.
        writeViewState?.setInterstitialScreen(null)
        interstitialList?.let { (it.parent as? ViewGroup)?.removeView(it) }
        interstitialList = null
    }

    // ---- screen action delegate ----

    override fun isValidReftype(clazz: Class<out IAbstractRef>): Boolean = Tickaroo.getUiConfig().isRefAllowed(clazz)

    override fun didInteract(wrapper: IUIEventWrapper, `object`: IApiObject) {
        // Taps go to the presenter, which also receives the floating button clicks.
        presenter.didInteract(wrapper, `object`)
    }

    override fun getRecyclerView(): RecyclerView = contentView

    override fun getPositionForAnchor(anchor: String?): Int = adapter.getPositionForAnchor(anchor)

    /**
     * Only link actions navigate, using the action's title as presentation; all other actions are
     * ignored.
     */
    override fun triggerAction(action: IAbstractAction) {
        (action as? ILinkAction)?.ref?.let { startIntent(it, action.title) }
    }

    override fun callUrl(link: String, linkType: Int, params: MutableMap<String, Any>?) {
        // Meta info and follow links get their own presenter calls, and any other type is a plain
        // get; each call gets the current model, which is null before the first setData.
        when (linkType) {
            ITikScreenActionDelegate.LINK_TYPE_LOAD_META_INFO -> presenter.loadMetaInfo(link, screenModel)
            ITikScreenActionDelegate.LINK_TYPE_FOLLOW -> presenter.follow(link, screenModel)
            else -> presenter.get(link, screenModel)
        }
    }

    override fun setForceCloseKeyboard() {
        // Only marks the keyboard to be closed on the next onResume.
        closeKeyboardOnResume = true
    }

    companion object {
        /**
         * Request codes for image and video capture; onActivityResult ignores any other code.
         */
        const val REQUEST_IMAGE = 2002
        const val REQUEST_VIDEO = 3002
    }
}
