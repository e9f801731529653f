/*
 * Delegate a score edit form field calls when the user adds or removes a score entry.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;

@JsType
public interface IScoreEditFormFieldDelegate extends IFormFieldDelegate<IScoreEditFormField> {

	public void addScore();

	public void removeScore();

}
