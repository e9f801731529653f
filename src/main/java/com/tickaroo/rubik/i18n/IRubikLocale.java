/*
 * Gathers a locale's code, its general and offline texts, the inherited date formatting, and
 * ordered maps of country and state names keyed by code.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsType;

import java.util.LinkedHashMap;

@JsType
public interface IRubikLocale extends IRubikDateTimeFormatter {
    String getLocale();

    GeneralI18n general();

    OfflineContent offlineContent();

    LinkedHashMap<String, String> getCountries();

    String getCountryTranslated(String countryCode);

    LinkedHashMap<String, String> getCountryStates(String countryCode);

}
