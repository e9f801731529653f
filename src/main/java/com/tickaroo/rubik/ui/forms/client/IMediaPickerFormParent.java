package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * Host that can start a media picking session for a form.
 */
@JsType
public interface IMediaPickerFormParent {

    /**
     * Start a media picking flow to pick 1 or n media items
     *
     * @param title            Title to display on the screen
     * @param allowedMimeTypes Allowed media types. "*" for all mimetypes, or sth like "image/*" for only images
     * @param isMultiSelect    Is multiple choice allowed
     * @param delegate         Delegate callback when picked
     */
    void startMediaSelectSession(String title, String[] allowedMimeTypes, boolean isMultiSelect, IMediaPickerDelegate delegate);

}
