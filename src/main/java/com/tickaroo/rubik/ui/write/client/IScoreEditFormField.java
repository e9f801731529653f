/*
 * Form field that edits an array of editable scores; callers can separately enable or disable
 * adding and removing scores.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IScoreEditFormField extends IFormField<IEditableScore[]> {

    void setCanAddScore(boolean canBeAdded);

    void setCanRemoveScore(boolean canBeRemoved);
}
