/*
 * Declares a JavaScript-exposed user modification whose only payload is an array of officials
 * position infos, read and written under the JS key officials.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;

@JsType
public interface IUpdateOfficialsPositionsModification extends IUserModification {

    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("officials")
    IOfficialsPositionInfo[] getOfficials();

    @JsProperty("officials")
    void setOfficials(IOfficialsPositionInfo[] officials);

}
