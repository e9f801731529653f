/*
 * Adds request headers and picks the Authorization value for each outgoing OkHttp request, then
 * logs the user out when the API host answers 401. Each call reads the shared HTTP config; when it
 * enables the account manager, the user manager singleton supplies the login state and access
 * token. Authorization, Origin and Accept-Language go only to requests whose host equals the
 * configured endpoint host; other hosts get only Accept and Accept-Language. The 401 check applies
 * only to that same host, and only when the account manager is in use.
 */
package com.tickaroo.common.http.client;

import android.content.Context;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class TikAuthInterceptor implements Interceptor {

    private static String AUTH_BASIC = "Basic ";
    protected static String AUTH_BEARER = "Bearer ";

    protected static String HEADER_AUTH = "Authorization";
    private static String HEADER_ACCEPT = "Accept";
    private static String HEADER_LANG = "Accept-Language";
    private static String HEADER_ORIGIN = "Origin";
    /**
     * Compared with startsWith, so any host that begins with this text gets Basic auth even when a
     * user is logged in.
     */
    private static String MEDIAPROXY_URL = "mediaproxy.example";

    private Context context;

    public TikAuthInterceptor(Context context){
        // Only the application context is kept, so the interceptor does not hold on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        TikHttpConfig config = Tickaroo.getHttpConfig();

        // Stays null unless the account manager is enabled, and the 401 logout below depends on
        // that.
        TikUserManager userManager = null;
        String authString;
        if (config.isUseAccountManager()){
            userManager = TikUserManagerProvider.getSingleton(context);

            if (userManager.isUserAuthenticated() && !original.url().host().startsWith(MEDIAPROXY_URL)){
                authString = AUTH_BEARER +userManager.getUser().getAccessToken();
            }else{
                authString = AUTH_BASIC +config.getBasicAuthHeader();
            }
        }else{
            authString = AUTH_BASIC +config.getBasicAuthHeader();
        }



        Request request;
        // addHeader appends rather than replaces, so a header already on the original request is
        // sent twice.
        if (original.url().host().equals(config.getEndpointUrlHost())) {
            request = original.newBuilder()
                    .addHeader(HEADER_ACCEPT, "application/json")
                    .addHeader(HEADER_AUTH, authString)
                    .addHeader(HEADER_ORIGIN,config.getOrigin())
                    .addHeader(HEADER_LANG,config.getApiLocaleString())
                    .build();
        }else{
            request = original.newBuilder()
                    .addHeader(HEADER_ACCEPT, "application/json")
                    .addHeader(HEADER_LANG,config.getApiLocaleString())
                    .build();
        }

        Response response =  chain.proceed(request);

        // check for 401
        if (original.url().host().equals(config.getEndpointUrlHost()) && response.code() == 401 && userManager != null){
            Timber.d("Logout because of 401!");
            userManager.logout();
        }

        return response;
    }
}
