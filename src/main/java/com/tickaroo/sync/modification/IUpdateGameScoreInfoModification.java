/*
 * Modification carrying a basic score info object for the whole game under the JavaScript property
 * score_info, with no match id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

@JsType public interface IUpdateGameScoreInfoModification extends IUserModification {

    @JsProperty("score_info")
    IBasicScoreInfo getScoreInfo();

    @JsProperty("score_info")
    void setScoreInfo(IBasicScoreInfo value);

}
