/*
 * Adjusts responses from the configured API host after the base auth interceptor has run: a 401,
 * 403 or 404 whose request lacked a bearer auth header comes back with 500 added to its status
 * code.
 */
package com.tickaroo.common.amateure.di

import android.content.Context

import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.client.TikAuthInterceptor

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class AmateureAuthInterceptor(context: Context) : TikAuthInterceptor(context) {
    override fun intercept(chain: Interceptor.Chain): Response {

        val response = super.intercept(chain)
        if (chain.request().url.host == Tickaroo.getHttpConfig().endpointUrlHost) {

            var changeStatusCode = false
            // Example: a 403 without a bearer header becomes 903, while a 403 with one is returned
            // untouched, as is any response from another host.
            if (response.code == 401 || response.code == 403 || response.code == 404) {
                val auth = response.request.header(TikAuthInterceptor.HEADER_AUTH)
                if (auth == null || !auth.startsWith(TikAuthInterceptor.AUTH_BEARER)) {
                    changeStatusCode = true
                }
            }

            if (changeStatusCode) {
                Timber.d("superchat, shifting error ${response.code} to ${response.code + 500}")
                return response.newBuilder().code(response.code + 500).build()
            }
        }
        return response
    }
}
