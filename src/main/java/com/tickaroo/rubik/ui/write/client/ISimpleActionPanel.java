/*
 * Form element for a simple action panel whose configuration can be replaced after creation by
 * passing a new descriptor.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;

@JsType
public interface ISimpleActionPanel extends IFormElement {

    void updateDescriptor(SimpleActionPanelDescriptor descriptor);
}
