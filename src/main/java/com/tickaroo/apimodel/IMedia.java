package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/** HINT: This is base interface of a media objects */
@JsType
public interface IMedia extends Serializable, IModel {
}
