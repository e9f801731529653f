/*
 * Builds action panels for a form: each factory call places a panel in the given field group,
 * configures it from a descriptor and hands it a delegate.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IPopoverFormParent;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;

@JsType
public interface IActionPanelPresenter extends IPopoverFormParent {

    ISimpleActionPanel createSimpleActionPanel(IFormFieldGroup group, SimpleActionPanelDescriptor descriptor, IActionPanelDelegate delegate);

    /**
     * Same contract as the simple variant, but driven by a split descriptor and returning a split
     * panel.
     */
    ISplitActionPanel createSplitActionPanel(IFormFieldGroup group, SplitActionPanelDescriptor descriptor, IActionPanelDelegate delegate);
}
