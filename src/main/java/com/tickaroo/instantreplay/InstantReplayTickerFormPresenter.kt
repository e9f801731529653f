/*
 * Connects the instant replay ticker to the shared form framework. The screen presenter is handed
 * up to TikFormPresenter, and each field factory passes its group, descriptor and delegate
 * unchanged to the matching FormPresenterHelper function, returning that function's result. No
 * state is held here, so the factories can be called in any order. Null arguments are forwarded as
 * they are, leaving their handling to the helper.
 */
package com.tickaroo.instantreplay

import com.tickaroo.rubik.mvp.form.FormPresenterHelper
import com.tickaroo.rubik.mvp.presenter.TikFormPresenter
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor
import com.tickaroo.rubik.ui.create.client.IChoiceFormField
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.write.IActionPanelDelegate
import com.tickaroo.rubik.ui.write.IPopoverFormProvider
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel
import com.tickaroo.rubik.ui.write.client.ITickerVideoFormPresenter
import com.tickaroo.rubik.ui.write.client.ITimingFormField

/**
 * Form presenter for the instant replay ticker. Form fields are created through [FormPresenterHelper];
 * form creation and popover forms are ignored.
 */
class InstantReplayTickerFormPresenter(screenPresenter: InstantReplayLivePresenter) :
    TikFormPresenter(screenPresenter),
    ITickerVideoFormPresenter {

    /*
    CALLS FROM VIEW
     */

    override fun didCreateForm() {}
    /**
     * The provider is never read, so a null and a non-null provider both leave the form and the
     * screen presenter unchanged.
     */
    override fun showPopoverForm(formProvider: IPopoverFormProvider?) {}

    /*
    FORM ELEMENTS
     */
    override fun createTimingFormField(
        group: IFormFieldGroup?,
        descriptor: TimingFormFieldDescriptor?,
        delegate: ITimingFormFieldDelegate?,
    ): ITimingFormField =
        FormPresenterHelper.createTimingFormField(group, descriptor, delegate)

    /**
     * The panel is returned without keeping a reference, so the caller owns it; this presenter
     * cannot reach it later.
     */
    override fun createSplitActionPanel(
        group: IFormFieldGroup?,
        descriptor: SplitActionPanelDescriptor?,
        delegate: IActionPanelDelegate?
    ): ISplitActionPanel = FormPresenterHelper.createSplitActionPanel(group, descriptor, delegate)

    /**
     * Takes the same IActionPanelDelegate type as the split panel, so one delegate object can
     * serve both kinds of panel.
     */
    override fun createSimpleActionPanel(
        group: IFormFieldGroup?,
        descriptor: SimpleActionPanelDescriptor?,
        delegate: IActionPanelDelegate?
    ): ISimpleActionPanel = FormPresenterHelper.createSimpleActionPanel(group, descriptor, delegate)

    /**
     * The delegate is typed on IChoiceFormField, so its callbacks see the same field type that
     * this factory returns.
     */
    override fun createChoiceFormField(
        group: IFormFieldGroup?,
        descriptor: ChoiceFormFieldDescriptor?,
        delegate: IFormFieldDelegate<IChoiceFormField>?
    ): IChoiceFormField = FormPresenterHelper.createChoiceFormField(group, descriptor, delegate)
}
