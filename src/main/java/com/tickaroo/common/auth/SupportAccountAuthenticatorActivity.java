/*
 * Holds the account manager's response from onCreate until finish, which answers it once and then
 * clears it. Subclasses call setAccountAuthenticatorResult before finishing, and the last bundle
 * set wins.
 */
package com.tickaroo.common.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat form of the platform's AccountAuthenticatorActivity: when started by the account
 * manager it holds the authenticator response and answers it in finish() with the result set by
 * setAccountAuthenticatorResult, or as cancelled when none was set.
 */
public class SupportAccountAuthenticatorActivity extends AppCompatActivity {

    private AccountAuthenticatorResponse accountAuthenticatorResponse;
    private Bundle resultBundle;

    public final void setAccountAuthenticatorResult(Bundle result) {
        resultBundle = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the intent lacks the extra, and then finish just closes the activity.
        accountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountAuthenticatorResponse != null) {
            // Tells the waiting caller the request is still in progress while the user is on this
            // screen.
            accountAuthenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void finish() {
        if (accountAuthenticatorResponse != null) {
            if (resultBundle != null) {
                accountAuthenticatorResponse.onResult(resultBundle);
            } else {
                accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second call to finish sends no second answer.
            accountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
