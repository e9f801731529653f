package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Instances of {@link IAd} are responsible for describing advertisement.
 */
@JsType public interface IAd extends Serializable, IModel {

}
