/*
 * Builds the general text set for a locale code and is exported to JavaScript through GWT; create
 * ignores its scope argument.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public final class GeneralI18nFactory {
  
  private GeneralI18n create__default(String locale) {
    
    switch (locale) {
      case "en":
        return new GeneralI18n_en();
      case "de":
        return new GeneralI18n_de();
    }
    
    // Any code other than "en" or "de" falls back to English.
    return new GeneralI18n_en();
  }
  
  
  public GeneralI18n create(String scope, String locale) {
    return create__default(locale);
  }
  
  
}
