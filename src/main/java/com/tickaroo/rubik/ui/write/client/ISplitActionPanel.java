/*
 * Split counterpart of the simple action panel: a form element reconfigured in place by handing it
 * a new descriptor.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;

@JsType
public interface ISplitActionPanel extends IFormElement  {

    void updateDescriptor(SplitActionPanelDescriptor descriptor);

}
