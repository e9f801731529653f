/*
 * Row item that combines the syncable, menuable, playable and referable contracts and adds credit,
 * title, a preview string, a preview ratio string and preview slide strings.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowMediaItem extends IAbstractRowItem, ISyncable, IMenuable, IPlayable, IReferable, IModel {

    @JsProperty("credit")
    String getCredit();

    @JsProperty("credit")
    void setCredit(String credit);

    @JsProperty("preview")
    String getPreview();

    @JsProperty("preview")
    void setPreview(String preview);

    /**
     * The preview ratio is a String rather than a number, so no numeric conversion happens in this
     * interface.
     */
    @JsProperty("preview_ratio")
    String getPreviewRatio();

    @JsProperty("preview_ratio")
    void setPreviewRatio(String previewRatio);

    @JsProperty("preview_slides")
    String[] getPreviewSlides();

    @JsProperty("preview_slides")
    void setPreviewSlides(String[] previewSlides);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

    /**
     * Declares _id with the same key as IRefreshable's _id, although this type does not extend
     * IRefreshable.
     */
    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
