/*
 * The account manager calls this authenticator. Adding an account, updating credentials, and a
 * token request with no cached token all return the same login-intent bundle instead of a result.
 * The response travels inside that intent, so the login screen can answer the caller. Tokens come
 * only from AccountManager.peekAuthToken, and this class makes no network request of its own.
 */
package com.tickaroo.common.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tickaroo.common.http.auth.TikAccountOptions;
import com.tickaroo.login.TikLoginActivity;

/**
 * Account authenticator of the app's account type: adding an account or asking for a token that
 * is not stored opens the login screen; a stored access token is handed out as it is.
 */
public class TikAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;

    public TikAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        return loginIntent(response);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // peekAuthToken only reads the cached token. A null token and an empty one both count as
        // missing.
        String token = AccountManager.get(context).peekAuthToken(account, authTokenType);
        if (TextUtils.isEmpty(token)) {
            return loginIntent(response);
        }
        // The result names the account alongside the token, so the caller knows which account the
        // token belongs to.
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, token);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // Only the full-access token type has a label. Any other type, including null, gets null.
        return TikAccountOptions.AUTHTOKEN_TYPE_FULL_ACCES.equals(authTokenType) ? TikAccountOptions.AUTHTOKEN_TYPE_FULL_LABEL : null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // The answer is always false, so no requested feature is ever reported as present.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return loginIntent(response);
    }

    /**
     * Puts the login screen's intent under KEY_INTENT for the account manager to start. The
     * response extra lets that screen report back to the caller.
     */
    private Bundle loginIntent(AccountAuthenticatorResponse response) {
        Intent intent = TikLoginActivity.getStartIntent(context, true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }
}
