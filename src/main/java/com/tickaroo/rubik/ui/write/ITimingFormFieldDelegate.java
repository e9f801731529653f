/*
 * Delegate a timing form field calls to run an action, to signal when a timing interaction starts
 * and stops, and to ask whether the delegate is disposed.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;

@JsType
public interface ITimingFormFieldDelegate extends IFormFieldDelegate<ITimingFormField> {

	public void triggerRubikAction(IRubikAction rubikAction);

	public void timingInteractionStarted();

	public void timingInteractionStopped();

	public boolean isDisposed();
}
