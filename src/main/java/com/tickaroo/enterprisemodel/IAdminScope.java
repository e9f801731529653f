package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Authentication and authorisation scope to be used for admin users.
 */
@JsType public interface IAdminScope extends Serializable, IModel {
}
