/*
 * A base locale built from an API language code. It keeps the code, a java.util.Locale for it and
 * the general texts, and derives the country list, the US states and the offline pages from them.
 * offlineContent and getCountries compute their result on the first call and cache it in fields.
 * getCountries hands out a copy, so callers cannot change the cache.
 */
package com.tickaroo.rubik.i18n;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Locale of the API language ("de", "en", ...): texts from GeneralI18nFactory, country names from
 * the JDK's ISO country list in that language. Date formatting is left to the platform.
 */
public abstract class DefaultRubikLocale implements IRubikLocale {

    /**
     * Two-letter postal codes and names of the US states; the only country whose locations store
     * a state.
     */
    private static final String US_STATES = "AL:Alabama,AK:Alaska,AZ:Arizona,AR:Arkansas,CA:California,"
            + "CO:Colorado,CT:Connecticut,DE:Delaware,DC:District of Columbia,FL:Florida,GA:Georgia,HI:Hawaii,"
            + "ID:Idaho,IL:Illinois,IN:Indiana,IA:Iowa,KS:Kansas,KY:Kentucky,LA:Louisiana,ME:Maine,MD:Maryland,"
            + "MA:Massachusetts,MI:Michigan,MN:Minnesota,MS:Mississippi,MO:Missouri,MT:Montana,NE:Nebraska,"
            + "NV:Nevada,NH:New Hampshire,NJ:New Jersey,NM:New Mexico,NY:New York,NC:North Carolina,"
            + "ND:North Dakota,OH:Ohio,OK:Oklahoma,OR:Oregon,PA:Pennsylvania,RI:Rhode Island,SC:South Carolina,"
            + "SD:South Dakota,TN:Tennessee,TX:Texas,UT:Utah,VT:Vermont,VA:Virginia,WA:Washington,"
            + "WV:West Virginia,WI:Wisconsin,WY:Wyoming";

    private final String locale;
    private final Locale javaLocale;
    private final GeneralI18n general;
    /**
     * Built on the first offlineContent call.
     */
    private OfflineContent offlineContent;
    /**
     * Built on the first getCountries call and only ever handed out as a copy.
     */
    private LinkedHashMap<String, String> countries;

    public DefaultRubikLocale(String apiLocale) {
        this.locale = apiLocale;
        // The code is used as a language, so "de" gives German country names and German collation.
        this.javaLocale = new Locale(apiLocale);
        this.general = new GeneralI18nFactory().create(null, apiLocale);
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public GeneralI18n general() {
        return general;
    }

    /**
     * The pages sit beside the support page of the locale's texts.
     */
    @Override
    public OfflineContent offlineContent() {
        if (offlineContent == null) {
            // Everything after the last slash is dropped: a support URL ending in
            // /help/support.html gives a base ending in /help/, so the pages become
            // /help/imprint.html and /help/privacy.html. Without a slash, lastIndexOf gives -1 and
            // the base is empty.
            String supportUrl = general.mainMenuSupportUrl();
            String base = supportUrl.substring(0, supportUrl.lastIndexOf('/') + 1);
            String imprintUrl = base + "imprint.html";
            String privacyUrl = base + "privacy.html";
            offlineContent = new OfflineContent(imprintUrl, page(general.mainMenuImprintTitle(), imprintUrl),
                    privacyUrl, page(general.privacyDataPrivacyPolicyTitle(), privacyUrl));
        }
        return offlineContent;
    }

    private static String page(String title, String url) {
        // The title becomes the heading, and the URL becomes both the link target and the link
        // text.
        return "<html><body><h1>" + title + "</h1><p><a href=\"" + url + "\">" + url + "</a></p></body></html>";
    }

    /**
     * ISO code (upper case) to the country's name in this locale, sorted by name.
     */
    @Override
    public LinkedHashMap<String, String> getCountries() {
        if (countries == null) {
            List<String[]> list = new ArrayList<>();
            // Locale.getISOCountries gives the two-letter codes in upper case.
            for (String code : Locale.getISOCountries()) {
                list.add(new String[]{code, getCountryTranslated(code)});
            }
            // The locale's Collator sorts letters as that language does. In German "Österreich"
            // sorts among the O's, not after Z as a plain String comparison would put it.
            final Collator collator = Collator.getInstance(javaLocale);
            list.sort((a, b) -> collator.compare(a[1], b[1]));
            countries = new LinkedHashMap<>();
            for (String[] entry : list) {
                countries.put(entry[0], entry[1]);
            }
        }
        // A copy, so changes by the caller do not reach the cached map.
        return new LinkedHashMap<>(countries);
    }

    @Override
    public String getCountryTranslated(String countryCode) {
        if (countryCode == null) {
            return null;
        }
        // The code is upper-cased, so "de" and "DE" give the same name, shown in this locale's
        // language.
        return new Locale("", countryCode.toUpperCase()).getDisplayCountry(javaLocale);
    }

    /**
     * The states of the US by postal code; an empty map for every other country.
     */
    @Override
    public LinkedHashMap<String, String> getCountryStates(String countryCode) {
        LinkedHashMap<String, String> states = new LinkedHashMap<>();
        if ("US".equalsIgnoreCase(countryCode)) {
            // Each entry looks like "CA:California": the first two characters are the code and the
            // part after the colon is the name. A new map is built on every call.
            for (String entry : US_STATES.split(",")) {
                states.put(entry.substring(0, 2), entry.substring(3));
            }
        }
        return states;
    }
}
