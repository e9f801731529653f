/*
 * Builds the Android side of a popover form: a form layer calls the create methods with a group, a
 * descriptor and a delegate, and gets back a live field. Most create methods build a Tik field,
 * add it to the group cast as TikFormGroup and return it; some hand the whole job to
 * FormPresenterHelper, and the table and time variants return null. Many of them call
 * createFormModelIfEmpty first. The presenter keeps the last date-time field it built and a
 * changeDateEvent flag; when didCreateForm runs with the flag set, that field goes to the popover
 * callback instead of the base completion. Action updates go to the callback, dialogs use
 * MaterialDialog through a weakly held context, and showPopoverForm only reports a tracking event.
 */
package com.tickaroo.rubik.mvp.presenter

import android.util.Log

import com.afollestad.materialdialogs.MaterialDialog
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.common.config.track.ITikTrackCallback
import com.tickaroo.common.config.track.TikTrackConfig
import com.tickaroo.rubik.mvp.form.FormPresenterHelper
import com.tickaroo.rubik.mvp.form.TikAutoCompleteFormField
import com.tickaroo.rubik.mvp.form.TikCheckBoxFormField
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField
import com.tickaroo.rubik.mvp.form.TikFormGroup
import com.tickaroo.rubik.mvp.form.TikInlineGroupedMenuFormElement
import com.tickaroo.rubik.mvp.form.TikInlineMenuFormElement
import com.tickaroo.rubik.mvp.form.TikItemListFormField
import com.tickaroo.rubik.mvp.form.TikScoreEditFormField
import com.tickaroo.rubik.mvp.form.TikTagListFormField
import com.tickaroo.rubik.mvp.maps.TikMapsConfig
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField
import com.tickaroo.rubik.ui.create.client.IChoiceFormField
import com.tickaroo.rubik.ui.create.client.IMapFormField
import com.tickaroo.rubik.ui.create.client.IStringFormField
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate
import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.SelectItemListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.TimeFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.IInlineGroupedMenuFormElement
import com.tickaroo.rubik.ui.forms.client.IInlineMenuFormElement
import com.tickaroo.rubik.ui.forms.client.IItemListFormField
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormField
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.ITableFormField
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.ITagListFormField
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.write.IActionPanelDelegate
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.rubik.ui.write.IPopoverFormProvider
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel
import com.tickaroo.rubik.ui.write.client.ITimingFormField
import com.tickaroo.rubik.ui.write.internal.ScoreEditFormFieldDescriptor

/**
 * Every group handed to the create methods that add items directly must be a TikFormGroup, or the
 * cast throws ClassCastException. The callback may be null, but any non-null callback must
 * implement ITikPopoverFormPresenterCallback for popoverCallback to work.
 */
open class TikPopoverFormPresenter(callback: ITikPopoverFormPresenterCallback?) : TikFormPresenter(callback), IPopoverFormPresenter {
    /**
     * Overwritten by each createDateTimeFormField call, so with two date-time fields in one form
     * only the second is kept; stays null if none was built. It is what didCreateForm passes to
     * onDateTimeFormFieldCreated.
     */
    private var dateTimeFormField: TikDateTimeFormField? = null

    /**
     * Read only in didCreateForm to pick between the popover callback and the base completion;
     * defaults to false, which gives the base behaviour.
     */
    private var changeDateEvent: Boolean = false

    /**
     * Unchecked cast of the inherited callback: a null callback or one of another type throws on
     * access, which is why updateActions and didCreateForm return early when callback is null
     * before reading this.
     */
    private val popoverCallback: ITikPopoverFormPresenterCallback
        get() = callback as ITikPopoverFormPresenterCallback


    /**
     * The form model is made sure to exist before the element is built and added, and the element
     * is returned to the caller as well as kept in the group.
     */
    override fun createInlineGroupedMenuFormElement(group: IFormFieldGroup, descriptor: InlineGroupedMenuFormElementDescriptor, delegate: IInlineMenuFormElementDelegate): IInlineGroupedMenuFormElement {
        Log.d(TAG, "createInlineGroupedMenuFormElement")
        createFormModelIfEmpty()
        val tikInlineGroupedMenuFormElement = TikInlineGroupedMenuFormElement(group, delegate, descriptor)
        (group as TikFormGroup).addFormItem(tikInlineGroupedMenuFormElement)
        return tikInlineGroupedMenuFormElement
    }

    /**
     * No field is built or added to the group; the caller receives null for a table descriptor.
     */
    override fun createTableFormField(group: IFormFieldGroup, descriptor: TableFormFieldDescriptor, delegate: ITableFormFieldDelegate): ITableFormField? {
        Log.d(TAG, "createTableFormField: ")
        return null
    }

    /**
     * Unlike the menu, date-time and list paths, this one does not call createFormModelIfEmpty
     * before adding to the group. Note the constructor takes the descriptor before the delegate.
     */
    override fun createScoreEditFormField(group: IFormFieldGroup, descriptor: ScoreEditFormFieldDescriptor, delegate: IScoreEditFormFieldDelegate): IScoreEditFormField {
        Log.d(TAG, "createScoreEditFormField: ")
        val scoreEditFormField = TikScoreEditFormField(group, descriptor, delegate)
        (group as TikFormGroup).addFormItem(scoreEditFormField)
        return scoreEditFormField
    }

    /**
     * The context comes through a weak reference, so if the reference holder or the context it
     * points to is null, no dialog appears and neither okPressed nor cancelPressed is ever called.
     */
    override fun showDialog(dialogDescriptor: IDialogDescriptor, dialogPresenterCallback: IDialogPresenterCallback) {
        Log.d(TAG, "showDialog: ")
        val weakContext = this.weakContext
        if (weakContext != null) {
            val context = weakContext.get()
            if (context != null) {
                // Title, message and both button labels come straight from the descriptor; the
                // positive button maps to okPressed and the negative button to cancelPressed.
                MaterialDialog.Builder(context)
                        .title(dialogDescriptor.title)
                        .content(dialogDescriptor.message)
                        .positiveText(dialogDescriptor.okButtonTitle)
                        .negativeText(dialogDescriptor.cancelButtonTitle)
                        .onPositive { _, _ -> dialogPresenterCallback.okPressed() }
                        .onNegative { _, _ -> dialogPresenterCallback.cancelPressed() }
                        .show()
            }
        }
    }

    /**
     * Nothing is drawn here; the only effect is a tracking call, and only when TikTrackConfig has
     * a track callback set.
     */
    override fun showPopoverForm(formProvider: IPopoverFormProvider) {
        val trackCallback = TikTrackConfig.trackCallback

        // Track showPopoverForm if track handler is available
        if (trackCallback != null) {
            // Reports the fixed screen path "/android/PopoverForm" as a normal load, with false
            // and null passed for the remaining arguments.
            trackCallback.viewAppeared("/android/PopoverForm", false, ITikTrackCallback.LoadType.TYPE_LOAD, null)
        }
    }

    /**
     * The field is kept in the dateTimeFormField property so didCreateForm can later hand it to
     * the popover callback. Because that property is a mutable var, Kotlin cannot smart-cast it to
     * non-null, hence the !! on the value just assigned.
     */
    override fun createDateTimeFormField(group: IFormFieldGroup, descriptor: DateTimeFormFieldDescriptor, delegate: IFormFieldDelegate<*>): IDateTimeFormField {
        Log.d(TAG, "createDateTimeFormField: ")
        createFormModelIfEmpty()
        dateTimeFormField = TikDateTimeFormField(group, descriptor, delegate)
        (group as TikFormGroup).addFormItem(dateTimeFormField!!)

        return dateTimeFormField!!
    }

    override fun createTimeFormField(group: IFormFieldGroup, descriptor: TimeFormFieldDescriptor, delegate: IFormFieldDelegate<*>): IDateTimeFormField? {
        Log.d(TAG, "createTimeFormField")
        Log.e(TAG, "not implemented")
        return null
    }

    /**
     * Builds a tag list field after making sure the form model exists; it is added to the group
     * and also returned.
     */
    override fun createTagListFormField(group: IFormFieldGroup, descriptor: TagListFormFieldDescriptor, delegate: ITagListFormFieldDelegate): ITagListFormField {
        Log.d(TAG, "createTagListFormField: ")
        createFormModelIfEmpty()
        val itemListFormField = TikTagListFormField(group, delegate, descriptor)

        (group as TikFormGroup).addFormItem(itemListFormField)

        return itemListFormField
    }

    /**
     * Unlike most create methods here, this neither calls createFormModelIfEmpty nor adds anything
     * to the group itself; all of that is left to FormPresenterHelper.
     */
    override fun createSelectItemListFormField(group: IFormFieldGroup, descriptor: SelectItemListFormFieldDescriptor, delegate: ISelectItemListFormFieldDelegate): ISelectItemListFormField {
        return FormPresenterHelper.createSelectItemListFormField(group, descriptor, delegate)
    }

    override fun createItemListFormField(group: IFormFieldGroup, descriptor: ItemListFormFieldDescriptor, delegate: IItemListFormFieldDelegate): IItemListFormField {
        Log.d(TAG, "createItemListFormField: ")
        createFormModelIfEmpty()
        val itemListFormField = TikItemListFormField(group, delegate, descriptor)
        (group as TikFormGroup).addFormItem(itemListFormField)
        return itemListFormField
    }

    override fun createInlineMenuFormElement(group: IFormFieldGroup, descriptor: InlineMenuFormElementDescriptor, delegate: IInlineMenuFormElementDelegate): IInlineMenuFormElement {
        Log.d(TAG, "createInlineMenuFormElement: ")
        val inlineMenuFormElement = TikInlineMenuFormElement(group, delegate, descriptor)
        (group as TikFormGroup).addFormItem(inlineMenuFormElement)
        return inlineMenuFormElement
    }

    /**
     * Makes sure the form model exists, then lets FormPresenterHelper build the panel, whose
     * result may be null.
     */
    override fun createSplitActionPanel(group: IFormFieldGroup, descriptor: SplitActionPanelDescriptor, delegate: IActionPanelDelegate): ISplitActionPanel? {
        createFormModelIfEmpty()
        return FormPresenterHelper.createSplitActionPanel(group, descriptor, delegate)
    }

    override fun createSimpleActionPanel(group: IFormFieldGroup, descriptor: SimpleActionPanelDescriptor, delegate: IActionPanelDelegate): ISimpleActionPanel? {
        createFormModelIfEmpty()
        return FormPresenterHelper.createSimpleActionPanel(group, descriptor, delegate)
    }

    /**
     * Same add-and-return pattern as the other fields, but the toolbar animation is switched off
     * on the field before it joins the group.
     */
    override fun createAutoCompleteFormField(group: IFormFieldGroup, descriptor: AutoCompleteFieldDescriptor, delegate: IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>): IAutoCompleteFormField {
        Log.d(TAG, "createAutoCompleteFormField: ")
        createFormModelIfEmpty()

        val autoCompleteFormField = TikAutoCompleteFormField(group, descriptor, delegate)
        autoCompleteFormField.setAnimateToolbar(false)
        (group as TikFormGroup).addFormItem(autoCompleteFormField)

        return autoCompleteFormField
    }

    override fun createCheckBoxFormField(group: IFormFieldGroup, descriptor: CheckBoxFormFieldDescriptor, delegate: IFormFieldDelegate<*>): ICheckBoxFormField {
        Log.d(TAG, "createCheckBoxFormField: ")
        val checkBoxField = TikCheckBoxFormField(group, descriptor, delegate)
        (group as TikFormGroup).addFormItem(checkBoxField)
        return checkBoxField
    }

    /**
     * The concrete map field comes from whatever proxy TikMapsConfig holds, so this presenter does
     * not depend on a specific maps library; the returned object must still be accepted by
     * TikFormGroup.addFormItem.
     */
    override fun createMapFormField(group: IFormFieldGroup, descriptor: MapFormFieldDescriptor, delegate: IFormFieldDelegate<IMapFormField>): IMapFormField {
        Log.d(TAG, "createMapFormField")

        createFormModelIfEmpty()

        val iTikMapFormField = TikMapsConfig.tikMapsProxy.getMapsFormField(group, delegate, descriptor)
        (group as TikFormGroup).addFormItem(iTikMapFormField)

        return iTikMapFormField
    }

    override fun createSegementSwitchFormField(group: IFormFieldGroup, descriptor: SegmentSwitchFormFieldDescriptor, delegate: IFormFieldDelegate<*>): ISegmentSwitchFormField {
        return FormPresenterHelper.createSegementSwitchFormField(group, descriptor, delegate)
    }

    /**
     * With a null callback the actions are dropped without error. Elements of the array may be
     * null, and the array is forwarded as is.
     */
    override fun updateActions(actions: Array<IRubikAction?>) {
        Log.d(TAG, "updateActions()")
        if (callback == null) return
        popoverCallback.updatePopoverActions(actions)
    }

    override fun createChoiceFormField(group: IFormFieldGroup, descriptor: ChoiceFormFieldDescriptor, delegate: IFormFieldDelegate<IChoiceFormField>): IChoiceFormField {
        return FormPresenterHelper.createChoiceFormField(group, descriptor, delegate)
    }

    override fun createStringFormField(group: IFormFieldGroup, descriptor: StringFormFieldDescriptor, delegate: IFormFieldDelegate<*>): IStringFormField? {
        return FormPresenterHelper.createStringFormField(group, descriptor, delegate)
    }

    override fun createTimingFormField(group: IFormFieldGroup, descriptor: TimingFormFieldDescriptor, delegate: ITimingFormFieldDelegate): ITimingFormField? {
        return FormPresenterHelper.createTimingFormField(group, descriptor, delegate)
    }

    /**
     * Has an effect only if set before didCreateForm runs, since that is the one place the flag is
     * read; it is not reset afterwards.
     */
    fun setChangeDateEvent(changeDateEvent: Boolean) {
        this.changeDateEvent = changeDateEvent
    }

    /**
     * Example: with changeDateEvent true and one date-time field built, the callback gets that
     * field and super.didCreateForm is skipped; with the flag true but no date-time field, the
     * callback gets null. With a null callback neither path runs.
     */
    override fun didCreateForm() {
        if (callback == null) return

        if (changeDateEvent) {
            popoverCallback.onDateTimeFormFieldCreated(dateTimeFormField)
        } else {
            super.didCreateForm()
        }
    }

    /**
     * The base detach runs first, then the form model reference is dropped; dateTimeFormField and
     * changeDateEvent keep their values.
     */
    override fun detachView() {
        super.detachView()
        formModel = null
    }

    // Callback


    interface ITikPopoverFormPresenterCallback : TikFormPresenter.ITikFormPresenterCallback {
        /**
         * Updates the Actions in the Popover.
         */
        fun updatePopoverActions(actions: Array<IRubikAction?>?)

        /**
         * Called only from didCreateForm and only when changeDateEvent is true, in place of the
         * base form-created handling; the argument is null if no date-time field was created.
         */
        fun onDateTimeFormFieldCreated(dateTimeFormField: TikDateTimeFormField?)
    }

}
