/*
 * Rebuilds each outgoing request with header(), which replaces any User-Agent already present,
 * then passes it on down the chain. The value is read from the global HTTP config on every call,
 * so that config must be installed before any request.
 */
package com.tickaroo.common.http.client;

import com.tickaroo.common.config.Tickaroo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sets the User-Agent header of every request to the one of the configured TikHttpConfig.
 */
public class TikUserAgentInterceptor implements Interceptor {

    private static final String HEADER_USER_AGENT = "User-Agent";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(HEADER_USER_AGENT, Tickaroo.getHttpConfig().getUserAgent())
                .build());
    }
}
