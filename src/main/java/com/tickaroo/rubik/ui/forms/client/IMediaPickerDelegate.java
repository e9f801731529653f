/*
 * Callback given to startMediaSelectSession; it receives the picked media as one array.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IMedia;

@JsType
public interface IMediaPickerDelegate {

    void mediaPicked(IMedia[] medias);
}
