/*
 * One entry of a progress row: a title, an icon name and a ProgressRowItemState value, each bound
 * to a JavaScript property, with the reference behaviour of IReferable.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRowItem;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IProgressRowItem extends IAbstractRowItem, IReferable, IModel {

  @JsProperty("title") String getTitle();

  @JsProperty("icon") String getIcon();

  @JsProperty("state") ProgressRowItemState getState();

  @JsProperty("title") void setTitle(String title);

  @JsProperty("icon") void setIcon(String icon);

  @JsProperty("state") void setState(ProgressRowItemState state);
}
