/*
 * One button inside a multi-button row. It holds a title, an icon name, a button type and a
 * disabled flag, each mapped to a snake_case JavaScript property, along with whatever reference
 * IReferable supplies.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRowItem;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IMultiButtonItem extends IAbstractRowItem, IReferable, IModel {

  @JsProperty("title") String getTitle();

  @JsProperty("icon") String getIcon();

  @JsProperty("button_type") ButtonType getButtonType();

  @JsProperty("disabled") boolean getDisabled();

  @JsProperty("title") void setTitle(String title);

  @JsProperty("icon") void setIcon(String icon);

  @JsProperty("button_type") void setButtonType(ButtonType buttonType);

  @JsProperty("disabled") void setDisabled(boolean disabled);
}
