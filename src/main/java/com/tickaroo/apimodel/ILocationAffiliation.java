/*
 * Affiliation that is also geocodeable; it declares no members of its own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocationAffiliation extends IAffiliation, IGeocodeable, IModel {
}
