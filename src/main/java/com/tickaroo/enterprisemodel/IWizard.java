/*
 * Marker model type for wizards, serializable and exposed to JavaScript through GWT.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IWizard extends Serializable, IModel {
}
