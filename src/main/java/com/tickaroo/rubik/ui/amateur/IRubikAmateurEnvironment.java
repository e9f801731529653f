/*
 * Adds to the general environment the enterprise object factory, an app-reset trigger and the
 * amateur translation texts, exposed to JavaScript through @JsType.
 */
package com.tickaroo.rubik.ui.amateur;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.enterprisemodel.ObjectFactory;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18n;

@JsType
public interface IRubikAmateurEnvironment extends IRubikEnvironment {

	public ObjectFactory getEnterpriseApiFactory();

	public void triggerResetApp();

	public AmateurI18n amateurLocale();

}
