/*
 * Tag list field delegate that adds one method for triggering a rubik action.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface ITagListFormFieldDelegate extends IFormFieldDelegate<ITagListFormField> {

    void triggerRubikAction(IRubikAction action);
}
