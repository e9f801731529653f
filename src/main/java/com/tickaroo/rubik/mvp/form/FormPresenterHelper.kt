/*
 * Builds form fields and action panels for a form group. Each factory logs the call, constructs
 * the concrete Tik item from the descriptor and delegate, registers it on the group through
 * addFormItem, and returns it as its client interface. The group argument must be a TikFormGroup,
 * because every factory casts it before adding. Callers then drive the item through the returned
 * interface after it has joined the group.
 */
package com.tickaroo.rubik.mvp.form

import android.content.Context

import com.tickaroo.rubik.mvp.form.actionPanel.model.TikActionPanelItem
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikSimpleActionPanel
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikSplitActionPanel
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor
import com.tickaroo.rubik.ui.create.client.IChoiceFormField
import com.tickaroo.rubik.ui.create.client.IStringFormField
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.SelectItemListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormField
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormFieldDelegate
import com.tickaroo.rubik.ui.write.IActionPanelDelegate
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel
import com.tickaroo.rubik.ui.write.client.ITimingFormField
import com.tickaroo.ui.model.screen.TikCardViewType
import com.tickaroo.ui.model.screen.TikScreenItem

import timber.log.Timber

object FormPresenterHelper {
    const val TAG = "FormPresenterHelper"

    /**
     * A null group, or one that is not a TikFormGroup, makes the cast throw after the panel is
     * constructed, so nothing is added and no panel is returned.
     */
    fun createSimpleActionPanel(group: IFormFieldGroup?, descriptor: SimpleActionPanelDescriptor?, delegate: IActionPanelDelegate?): ISimpleActionPanel {
        Timber.d("FormPresenterHelper, createSimpleActionPanel: ")
        val actionPanel = TikSimpleActionPanel(descriptor, delegate)
        TikScreenItem(TikActionPanelItem(actionPanel), null).setCardViewType(TikCardViewType.VIEWTYPE_SINGLE)
        (group as TikFormGroup).addFormItem(actionPanel)
        return actionPanel
    }

    /**
     * Same flow as the simple panel, with a split panel built from the split descriptor.
     */
    fun createSplitActionPanel(group: IFormFieldGroup?, descriptor: SplitActionPanelDescriptor?, delegate: IActionPanelDelegate?): ISplitActionPanel {
        Timber.d("FormPresenterHelper, createSplitActionPanel: ")
        val actionPanel = TikSplitActionPanel(descriptor, delegate)
        TikScreenItem(TikActionPanelItem(actionPanel), null).setCardViewType(TikCardViewType.VIEWTYPE_SINGLE)
        (group as TikFormGroup).addFormItem(actionPanel)
        return actionPanel
    }

    fun createStringFormField(group: IFormFieldGroup?, descriptor: StringFormFieldDescriptor?, delegate: IFormFieldDelegate<*>?): IStringFormField {
        Timber.d("FormPresenterHelper, createStringFormField: ")
        // Form fields also receive the group itself, while the action panels are given only the
        // descriptor and delegate.
        val formfield = TikStringFormField(group, descriptor, delegate)
        (group as TikFormGroup).addFormItem(formfield)
        return formfield
    }

    fun createChoiceFormField(group: IFormFieldGroup?, descriptor: ChoiceFormFieldDescriptor?, delegate: IFormFieldDelegate<IChoiceFormField>?): IChoiceFormField {
        Timber.d("FormPresenterHelper, createChoiceFormField: ")
        val formfield = TikChoiceFormField(group, descriptor, delegate)
        (group as TikFormGroup).addFormItem(formfield)
        return formfield
    }

    /**
     * Unlike most factories here, these parameters are non-null, so Kotlin callers cannot pass
     * null and the cast can fail only on a group of another type.
     */
    fun createSegementSwitchFormField(group: IFormFieldGroup, descriptor: SegmentSwitchFormFieldDescriptor, delegate: IFormFieldDelegate<*>): ISegmentSwitchFormField {
        Timber.d("FormPresenterHelper, createSegementSwitchFormField: ")
        val formfield = TikSegmentSwitchFormField(group, descriptor, delegate)
        (group as TikFormGroup).addFormItem(formfield)
        return formfield
    }

    /**
     * JvmOverloads gives Java callers a three-argument overload in which context defaults to null.
     */
    @JvmOverloads
    fun createTimingFormField(group: IFormFieldGroup?, descriptor: TimingFormFieldDescriptor?, delegate: ITimingFormFieldDelegate?, context: Context? = null): ITimingFormField {
        Timber.d("FormPresenterHelper, createTimingFormField: ")
        // Context comes first in this constructor, and it is null when the overload without it is
        // used.
        val field = TikTimingFormField(context, group, descriptor, delegate)
        (group as TikFormGroup).addFormItem(field)
        return field
    }

    /**
     * Takes the select-item-list delegate type rather than the generic form field delegate that
     * most other fields use.
     */
    fun createSelectItemListFormField(group: IFormFieldGroup, descriptor: SelectItemListFormFieldDescriptor, delegate: ISelectItemListFormFieldDelegate): ISelectItemListFormField {
        Timber.d("FormPresenterHelper, createSelectItemListFormField: ")
        val formField = TikSelectItemListFormField(group, descriptor, delegate)
        (group as TikFormGroup).addFormItem(formField)
        return formField
    }
}
