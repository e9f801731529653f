/*
 * Modification carrying an array of tag objects for one match, addressed by match_local_id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITag;

@JsType public interface IUpdateMatchTagsModification extends IUserModification {

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);

    /**
     * These are full tag objects, unlike the id strings used for event tags.
     */
    @JsProperty("tags")
    ITag[] getTags();

    @JsProperty("tags")
    void setTags(ITag[] value);

}
