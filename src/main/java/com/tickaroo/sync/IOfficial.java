/*
 * Marks an official as a person, exposed to JavaScript through GWT's JsType.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOfficial extends IPerson
{

}
