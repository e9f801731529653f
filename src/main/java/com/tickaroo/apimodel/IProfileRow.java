/*
 * Row model for a profile with icon, image, text, title and an array of profile header meta infos.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IProfileRow extends IAbstractRow, IModel {

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

    @JsProperty("image")
    IImage getImage();

    @JsProperty("image")
    void setImage(IImage image);

    /**
     * Shares the meta_infos key and element type with IOwnerMetaRow, so the same meta info objects
     * can fill either kind of row.
     */
    @JsProperty("meta_infos")
    IProfileHeaderMetaInfo[] getMetaInfos();

    @JsProperty("meta_infos")
    void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos);

    @JsProperty("text")
    String getText();

    @JsProperty("text")
    void setText(String text);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
