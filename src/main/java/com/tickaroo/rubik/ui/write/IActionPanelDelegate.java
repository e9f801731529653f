/*
 * Callback an action panel uses to hand a chosen action to its owner.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;

@JsType
public interface IActionPanelDelegate {

	public void triggerRubikAction(IRubikAction rubikAction);

}
