/*
 * Environment handed to sport logic such as AbstractSports, exposed to JavaScript. It supplies
 * app, user and access-token identity, logging, model operations, the game API and two object
 * factories, locale, string key-value preferences, push and GDPR managers, a runtime type lookup
 * for native objects, haptic feedback and the base URL.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ObjectFactory;
import com.tickaroo.rubik.i18n.IRubikLocale;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.IModelOperations;
import com.tickaroo.sync.IApi;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IRubikEnvironment {

    String getAppId();

    String getUserId();

    String getAccessToken();

    void log(String message);

    IModelOperations getModelOperations();

    IApi getGameManager();

    IObjectFactory getWriteFactory();

    ObjectFactory getApiFactory();

    IRubikLocale locale();

    void persistPreference(String key, String value);

    String retrievePreference(String key);

    IPushManager getPushManager();

    IGDPRManager getGDPRManager();

    Class<? extends INativeObject> typeOf(INativeObject object);

    void giveHapticFeedback(boolean success);

    String getBaseUrl();

    /**
     * Both request methods take an IWriteModel and return a Cancellable; this one reports an
     * IModel to its callback, while makeWriteApiRequest reports an IWriteModel.
     */
    Cancellable makeApiRequest(HttpRequestMethod method, String url, IWriteModel model,
                               HttpResponseCallback<IModel> callback);

    Cancellable makeWriteApiRequest(HttpRequestMethod method, String url, IWriteModel model,
                                    HttpResponseCallback<IWriteModel> callback);
}
