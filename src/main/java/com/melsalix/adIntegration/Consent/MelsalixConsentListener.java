/*
 * Callbacks for a consent run: two for the consent view, one for the user's consent result and one
 * for a library error.
 */
package com.melsalix.adIntegration.Consent;

import android.view.View;

import com.sourcepoint.gdpr_cmplibrary.ConsentLibException;
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent;

/**
 * Hears the steps of a consent run: its view ready and finished, the consent given, or an error.
 */
public interface MelsalixConsentListener {

    void OnConsentUIReady(View view);

    void OnConsentUIFinished(View view);

    void OnConsentReady(GDPRUserConsent consent);

    void OnError(ConsentLibException exception);
}
