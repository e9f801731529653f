/*
 * Parent that can display a write message form driven by the given form provider.
 */
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;

@JsType
public interface IWriteMessageFormParent {

    void showWriteMessageForm(IWriteMessageFormProvider writeMessageFormProvider);

}
