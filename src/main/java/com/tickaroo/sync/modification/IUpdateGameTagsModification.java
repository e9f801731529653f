/*
 * Modification carrying a game's tags as an array of tag objects rather than as tag ids.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITag;

@JsType public interface IUpdateGameTagsModification extends IUserModification {

    @JsProperty("tags")
    ITag[] getTags();

    @JsProperty("tags")
    void setTags(ITag[] value);

}
