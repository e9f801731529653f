/*
 * Callback that is handed the menu action selected in an inline menu element.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

@JsType
public interface IInlineMenuFormElementDelegate {

	public void menuEntrySelected(IRubikMenuAction selectedAction);
}
