package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Analytics Model
 */
@JsType
public interface IAnalytics extends Serializable, IModel {

}
