/*
 * Select item list field delegate that adds a callback receiving one chosen row item.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface ISelectItemListFormFieldDelegate extends IFormFieldDelegate<ISelectItemListFormField> {

    void itemSelected(IRubikActionableRowItem item);

}
