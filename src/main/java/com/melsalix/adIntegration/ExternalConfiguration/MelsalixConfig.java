/*
 * Wraps the parsed JSON and reads values on demand. Consent fields are looked up on each getter
 * call, and an ad unit object becomes a MelsalixAdUnit only when getAdUnit asks for it.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

import com.google.android.gms.ads.AdSize;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The application's external configuration: its Sourcepoint consent property and its ad units by
 * id, read from JSON such as
 * {"consent": {"active": true, "accountId": 1, "propertyName": "app", "propertyId": 2,
 * "privacyManagerId": "3"}, "adUnits": {"home": {"adUnitId": "home_banner", "prebidConfigId": "p1",
 * "sizes": ["320x50"], "customTargeting": {"section": "home"}}}}.
 */
public class MelsalixConfig {

    private final JSONObject consent;
    private final JSONObject adUnits;

    public MelsalixConfig(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // A missing "consent" or "adUnits" key, or one whose value isn't an object, becomes an
        // empty object, so the getters return null or false instead of throwing. Only text that
        // isn't a valid JSON object throws here.
        consent = root.optJSONObject("consent") != null ? root.getJSONObject("consent") : new JSONObject();
        adUnits = root.optJSONObject("adUnits") != null ? root.getJSONObject("adUnits") : new JSONObject();
    }

    public Integer getSourcepointAccountId() {
        // has() is checked first so that an absent key yields null rather than optInt's default of
        // 0. A present value that isn't a number still reads as 0.
        return consent.has("accountId") ? consent.optInt("accountId") : null;
    }

    public String getPropertyName() {
        return consent.optString("propertyName", null);
    }

    public Integer getPropertyId() {
        return consent.has("propertyId") ? consent.optInt("propertyId") : null;
    }

    public String getPrivacyManagerId() {
        return consent.optString("privacyManagerId", null);
    }

    public Boolean isConsentActive() {
        return consent.optBoolean("active", false);
    }

    /** The ad unit of the given id, or null if the configuration has none of that id. */
    public MelsalixAdUnit getAdUnit(String id) throws JSONException {
        JSONObject unit = adUnits.optJSONObject(id);
        if (unit == null) {
            return null;
        }
        JSONArray sizes = unit.optJSONArray("sizes");
        // With no "sizes" array the size list is empty, and MelsalixAdUnit then uses the default
        // banner for Prebid.
        AdSize[] adSizes = new AdSize[sizes == null ? 0 : sizes.length()];
        for (int i = 0; i < adSizes.length; i++) {
            // Example: "320x50" splits into "320" and "50", giving a 320 by 50 size. A string
            // without an x, or with a part that isn't a number, throws a runtime exception rather
            // than JSONException.
            String[] wh = sizes.getString(i).split("x");
            adSizes[i] = new AdSize(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]));
        }
        // adUnitId and prebidConfigId are required: getString throws JSONException when either is
        // missing.
        MelsalixAdUnit adUnit = new MelsalixAdUnit(unit.getString("adUnitId"), unit.getString("prebidConfigId"), adSizes);
        JSONObject targeting = unit.optJSONObject("customTargeting");
        if (targeting != null) {
            for (Iterator<String> keys = targeting.keys(); keys.hasNext(); ) {
                String key = keys.next();
                adUnit.getCustomTargeting().put(key, targeting.getString(key));
            }
        }
        return adUnit;
    }
}
