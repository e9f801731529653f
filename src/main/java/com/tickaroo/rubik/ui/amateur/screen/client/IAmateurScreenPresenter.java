/*
 * Interface exported to JavaScript that combines the media-picker presenter and write-message form
 * parent contracts for amateur screens, adding no members of its own.
 */
package com.tickaroo.rubik.ui.amateur.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.IWriteMessageFormParent;

@JsType
public interface IAmateurScreenPresenter<S extends IScreen> extends IMediaPickerPresenter<S>, IWriteMessageFormParent {

}
