/*
 * Modification attaching a basic game state info object to one individual match.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType public interface IUpdateIndividualMatchStateModification extends IUserModification {

    /**
     * This type keys the match by individual_match_local_id, not by the match_local_id that the
     * other match modifications here use.
     */
    @JsProperty("individual_match_local_id")
    String getIndividualMatchLocalId();

    @JsProperty("individual_match_local_id")
    void setIndividualMatchLocalId(String value);

    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo value);

}
