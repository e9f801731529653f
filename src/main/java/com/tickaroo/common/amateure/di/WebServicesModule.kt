/*
 * Builds the app-wide networking and Rubik singletons. provideOkHttpClient configures TikClient
 * with the auth, user-agent and logging interceptors and returns its client, on which the Retrofit
 * AmateureService is built against the configured endpoint. provideAmateurEnvironment wraps the
 * global TikRubik environment in an IRubikAmateurEnvironment that forwards most calls and adds
 * push management, an enterprise model factory and an app reset. provideAmateurFactory pairs that
 * wrapper with the global sportstype manager.
 */
package com.tickaroo.common.amateure.di

import android.content.Context
import android.content.Intent

import com.tickaroo.apimodel.android.ObjectFactory
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.AmateureBaseApplication
import com.tickaroo.common.amateure.http.AmateureService
import com.tickaroo.common.amateure.push.PushCompletableObserver
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.http.client.TikClient
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory
import com.tickaroo.common.http.client.TikUserAgentInterceptor
import com.tickaroo.pusharoo3.Pusharoo
import com.tickaroo.pusharoo3.data.Subscription
import com.tickaroo.pusharoo3.data.SubscriptionState
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.IGDPRManager
import com.tickaroo.rubik.IPushManager
import com.tickaroo.rubik.IRubikEnvironment
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.i18n.IRubikLocale
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18n
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18nFactory
import com.tickaroo.rubik.util.Cancellable
import com.tickaroo.rubik.util.HttpRequestMethod
import com.tickaroo.rubik.util.HttpResponseCallback
import com.tickaroo.sharedmodel.IModel
import com.tickaroo.sharedmodel.IModelOperations
import com.tickaroo.sync.IApi
import com.tickaroo.sync.INativeObject
import com.tickaroo.sync.IObjectFactory
import com.tickaroo.sync.IWriteModel

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

import timber.log.Timber

/**
 * An annotated Module that provides a set of Retrofit services.
 */
@Module
class WebServicesModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(amateureApplication: AmateureBaseApplication): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain but logs nothing; raise the level here to
        // see HTTP traffic.
        logging.level = HttpLoggingInterceptor.Level.NONE

        val interceptorList = listOf(AmateureAuthInterceptor(amateureApplication as Context),
                TikUserAgentInterceptor(),
                logging
                )

        // TikClient is configured with the interceptors first and its instance is returned
        // afterwards; the Singleton scope keeps this from running more than once per AppComponent.
        TikClient.init(amateureApplication, interceptorList, null)
        return TikClient.getInstance()
    }

     @Provides
     @Singleton
     fun provideAmateureService(okHttpClient: OkHttpClient): AmateureService {
         val apiUrl = Tickaroo.getHttpConfig().endpointUrl
         // Retrofit needs a base URL ending in '/', so one is appended to the endpoint; for
         // example, a path ending in /api becomes /api/.
         return createRetrofitService(AmateureService::class.java, apiUrl + "/", okHttpClient);
     }

    @Provides
    @Singleton
    fun provideTickarooApi(amateureApplication: AmateureBaseApplication): ITickarooApi {
        // Returns the provider's own singleton; the scope here only caches that reference in the
        // graph.
        return TickarooApiProvider.getSingleton(amateureApplication as Context);
    }

    @Provides
    @Singleton
    fun provideAmateurFactory(context: AmateureBaseApplication,
                              amateurEnvironment: IRubikAmateurEnvironment): AmateurFactory {
        // Uses the injected environment, so the factory shares the push manager and enterprise
        // factory that provideAmateurEnvironment created.
        return AmateurFactory(amateurEnvironment, TikRubik.getSingleton().sportstypeManager)
    }


    @Provides
    @Singleton
    fun provideAmateurEnvironment(context: AmateureBaseApplication, pusharoo: Pusharoo?): IRubikAmateurEnvironment {
        // With push disabled, pusharoo is null and the wrapper's push manager reports nothing as
        // subscribed and skips subscription updates.
        return createAmateurEnvironment(TikRubik.getSingleton().getRubikEnvironment(), pusharoo, context)
    }

    private fun <T> createRetrofitService(type: Class<T>, baseUrl: String, okHttpClient: OkHttpClient): T {
        // The converter handles both the api-model and enterprise-model object factories, and the
        // call adapter lets AmateureService methods return RxJava types.
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(TikModelOperationsConverterFactory.with(ObjectFactory(), com.tickaroo.enterprisemodel.android.ObjectFactory()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(type)
    }

    /**
     * Delegates to the Rubik environment and adds push handling and the enterprise model factory.
     */
    private fun createAmateurEnvironment(environment: IRubikEnvironment, pusharoo: Pusharoo?, context: Context): IRubikAmateurEnvironment {
        // All members not listed among the additions forward straight to environment; only push,
        // the enterprise factory, model operations, app reset, amateur locale and null handling in
        // typeOf add behavior.
        return object : IRubikAmateurEnvironment {

            /**
             * One enterprise factory per wrapper, returned by getEnterpriseApiFactory and paired
             * with the environment's api factory in getModelOperations; it is separate from the
             * instance the Retrofit converter creates.
             */
            val enterpriseFactory: com.tickaroo.enterprisemodel.android.ObjectFactory = com.tickaroo.enterprisemodel.android.ObjectFactory()

            val pushManager = object : IPushManager {
                override fun isSubscribed(channel: String): Boolean {
                    // Asks only for this channel and blocks the calling thread until the first
                    // emission; the first entry decides. A null pusharoo, an empty result or any
                    // state other than SUBSCRIBED gives false.
                    val subscriptions = pusharoo?.getSubscriptions(listOf(channel))?.blockingFirst()?.firstOrNull()
                    return subscriptions?.state == SubscriptionState.SUBSCRIBED
                }

                override fun isPushEnabled(): Boolean {
                    // Reads the same push_enabled flag that AppModule checks, so when this is
                    // false pusharoo is null.
                    return context.resources.getBoolean(R.bool.push_enabled)
                }

                override fun unSubscribe(channel: String, handler: Handler<Boolean>) {
                    // The update runs on the io scheduler, and PushCompletableObserver gets the
                    // result on the main thread and reports it to handler; with a null pusharoo
                    // nothing runs and handler is never called.
                    pusharoo?.updateSubscriptions(listOf(Subscription.cancel(channel)))
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(
                                    PushCompletableObserver(context, handler))
                }

                override fun subscribe(channel: String, rubikHandler: Handler<Boolean>?) {
                    // Same flow as unSubscribe but with a subscribe request; rubikHandler may be
                    // null and is passed to the observer as is.
                    pusharoo?.updateSubscriptions(listOf(Subscription.subscribe(channel)))
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(
                                    PushCompletableObserver(context, rubikHandler))
                }
            }

            override fun giveHapticFeedback(hard: Boolean) {
                environment.giveHapticFeedback(hard)
            }

            override fun getEnterpriseApiFactory(): com.tickaroo.enterprisemodel.android.ObjectFactory {
                return enterpriseFactory
            }

            override fun getModelOperations(): IModelOperations {
                // Casts the environment's api factory to the shared-model IObjectFactory, which
                // throws ClassCastException if the factory does not implement it.
                return TikModelOperationsConverterFactory.getModelOperations(environment.apiFactory as com.tickaroo.sharedmodel.IObjectFactory, enterpriseFactory)
            }

            override fun getPushManager(): IPushManager {
                return pushManager
            }

            override fun triggerResetApp() {
                Timber.w("triggerResetApp()?")
                // Relaunches MainActivity; NEW_TASK is required because context is the application
                // rather than an activity, and CLEAR_TOP drops activities above an existing
                // MainActivity.
                val launcherActivity = MainActivity.getStartIntent(context, null)
                launcherActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(launcherActivity)
            }

            override fun getGameManager(): IApi {
                return environment.gameManager
            }

            override fun getGDPRManager(): IGDPRManager {
                return environment.gdprManager
            }

            override fun makeApiRequest(method: HttpRequestMethod?, url: String?, writeModel: IWriteModel?,
                                        callback: HttpResponseCallback<IModel>?): Cancellable? {
                return environment.makeApiRequest(method, url, writeModel, callback)
            }

            override fun makeWriteApiRequest(method: HttpRequestMethod?, url: String?, data: IWriteModel?,
                                             callback: HttpResponseCallback<IWriteModel>?): Cancellable? {
                return environment.makeWriteApiRequest(method, url, data, callback)
            }

            override fun getApiFactory(): com.tickaroo.apimodel.ObjectFactory {
                return environment.apiFactory
            }

            override fun getUserId(): String? {
                return environment.userId
            }

            override fun getAppId(): String {
                return environment.appId
            }

            override fun typeOf(nativeObject: INativeObject?): Class<out INativeObject> {
                // A null object maps to INativeObject itself instead of being forwarded to
                // environment.typeOf.
                return if (nativeObject == null) INativeObject::class.java else environment.typeOf(nativeObject)
            }

            override fun amateurLocale(): AmateurI18n {
                // A new instance is built on each call from the HTTP config's API locale string,
                // so it follows changes to that setting; the first argument is passed as null.
                return AmateurI18nFactory().create(null, Tickaroo.getHttpConfig().apiLocaleString);
            }

            override fun persistPreference(key: String?, value: String?) {
                return environment.persistPreference(key, value)
            }

            override fun locale(): IRubikLocale {
                return environment.locale();
            }

            override fun retrievePreference(key: String?): String? {
                return environment.retrievePreference(key);
            }

            override fun getWriteFactory(): IObjectFactory {
                return environment.writeFactory;
            }

            override fun getAccessToken(): String? {
                return environment.accessToken
            }

            override fun getBaseUrl(): String {
                return environment.getBaseUrl()
            }

            override fun log(output: String?) {
                environment.log(output)
            }
        }

    }
}
