/*
 * Builds a new translation object for a locale code on every call.
 */
package com.tickaroo.rubik.ui.amateur.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public final class AmateurI18nFactory {

	private AmateurI18n createDefault(String locale) {
		// Only the exact codes "de" and "en" match, so "DE" or "de-AT" fall back to English; a
		// null code throws a NullPointerException because a String switch dereferences it.
		switch (locale) {
		case "en":
			return new AmateurI18n_en();
		case "de":
			return new AmateurI18n_de();
		default:
			return new AmateurI18n_en();
		}
	}

	// only the second argument selects the translation
	public AmateurI18n create(String defaultLocale, String locale) {
		return createDefault(locale);
	}

}
