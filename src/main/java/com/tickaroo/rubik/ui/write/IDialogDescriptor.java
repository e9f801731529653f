/*
 * Read-only texts for a confirm dialog: its title, message and two button labels.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDialogDescriptor {

  public String getTitle();

  public String getMessage();

  public String getOkButtonTitle();

  public String getCancelButtonTitle();

}
