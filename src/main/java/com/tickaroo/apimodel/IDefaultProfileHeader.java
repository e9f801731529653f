/*
 * Describes a profile header as a JavaScript-visible object whose image, meta infos, subtitle,
 * title and _id are each read and written through a getter and setter bound to the same JSON key.
 * It also inherits the members of IApiObject, IGeocodeable and IModel.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDefaultProfileHeader extends IApiObject, IGeocodeable, IModel {

    @JsProperty("image")
    IImage getImage();

    @JsProperty("meta_infos")
    IProfileHeaderMetaInfo[] getMetaInfos();

    @JsProperty("subtitle")
    String getSubtitle();

    @JsProperty("title")
    String getTitle();

    @JsProperty("_id")
    String get_id();

    @JsProperty("image")
    void setImage(IImage image);

    @JsProperty("meta_infos")
    void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos);

    @JsProperty("subtitle")
    void setSubtitle(String subtitle);

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("_id")
    void set_id(String _id);

}
