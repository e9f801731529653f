/*
 * Form provider for write-message screens that also handles actions and can be reset to start
 * over.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.IRubikActionHandler;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;

/**
 * FP lets an implementation bind a more specific write-message presenter than the base interface.
 */
@JsType
public interface IWriteMessageFormProvider<FP extends IWriteMessageScreenPresenter>
    extends
    IFormProvider<FP, IScreenPresenter>,
    IRubikActionHandler {

	public void reset();

}
