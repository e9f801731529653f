/*
 * Time-violation event that adds no fields beyond those of ITennisMatchEvent.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchTimeViolation  extends ITennisMatchEvent{

}
