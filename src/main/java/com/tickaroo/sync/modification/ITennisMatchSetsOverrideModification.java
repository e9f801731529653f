/*
 * Modification pairing a match local id with an array of score objects held in the sets_override
 * property, both visible to JavaScript.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.IScore;

@JsType public interface ITennisMatchSetsOverrideModification extends IUserModification {

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);

    /**
     * Both accessors name sets_override, and the type puts no limit on the array's length or
     * contents.
     */
    @JsProperty("sets_override")
    IScore[] getSetsOverride();

    @JsProperty("sets_override")
    void setSetsOverride(IScore[] value);

}
