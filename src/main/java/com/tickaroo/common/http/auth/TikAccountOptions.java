/*
 * Shared constants: the auth-token type and label, and the user-data keys under which the
 * serializer stores tokens on the system account.
 */
package com.tickaroo.common.http.auth;

public class TikAccountOptions {

    public static final String AUTHTOKEN_TYPE_FULL_ACCES = "full_access";
    public static final String AUTHTOKEN_TYPE_FULL_LABEL = "Full access.";
    public static final String ACCOUNT_NAME = "Tickaroo";
    public static final String ACCOUNT_EXTRA_REFRESH_TOKEN = "refresh_token";
    public static final String ACCOUNT_EXTRA_EXPIRES_AT = "expires_at";
}
