/*
 * Location as a suggestion item that is both geocodeable and addressable, with no members of its
 * own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocation extends ISuggestionItem, IGeocodeable, IAddressable, IModel {
}
