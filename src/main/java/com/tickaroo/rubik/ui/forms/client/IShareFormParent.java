/*
 * JavaScript-visible parent that presents a share form for the given share data.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IShareData;

@JsType
public interface IShareFormParent {

    /**
     * Presents a share form
     */
    void showShareForm(IShareData shareData);
}
