/*
 * Acts as the entry point for push subscriptions: one shared instance keeps subscriptions in a
 * local DAO and syncs them with a Retrofit backend. Writes go to the DAO first and then schedule a
 * background sync, so local changes show before the server confirms them. Reads come straight from
 * the DAO as Observables. The sync strategy picks the API version string when the instance is
 * built. Pending DAO rows and a reset flag held by the reset checker together drive isPending.
 */
package com.tickaroo.pusharoo3

import android.content.Context
import android.os.Build
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tickaroo.pusharoo3.data.Subscription
import com.tickaroo.pusharoo3.db.SubscriptionDao
import com.tickaroo.pusharoo3.fcm.PlayServiceChecker
import com.tickaroo.pusharoo3.fcm.PlayServiceCheckerImpl
import com.tickaroo.pusharoo3.fcm.PushTokenStorage
import com.tickaroo.pusharoo3.fcm.SharedPrefPushTokenStorage
import com.tickaroo.pusharoo3.sync.PushBackend
import com.tickaroo.pusharoo3.sync.SharedPrefSubscriptionResetChecker
import com.tickaroo.pusharoo3.sync.SubscriptionResetChecker
import com.tickaroo.pusharoo3.sync.SyncScheduler
import com.tickaroo.pusharoo3.sync.WorkManagerSyncScheduler
import com.tickaroo.pusharoo3.sync.apiversion.ActivatePush
import com.tickaroo.pusharoo3.sync.apiversion.ActivtaPushV3Service
import com.tickaroo.pusharoo3.sync.http.DeviceInfo
import com.tickaroo.pusharoo3.sync.http.MoshiSubscriptionStateAdapter
import com.tickaroo.pusharoo3.sync.http.SubscriptionListResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Outside this module instances come only from with(). The internal constructor takes every
 * collaborator directly, and building one replaces the shared instance (see init).
 */
class Pusharoo internal constructor(context: Context,
               internal val dao: SubscriptionDao,
               internal val pushTokenStorage: PushTokenStorage,
               internal var syncScheduler: SyncScheduler,
               internal val backendAuthToken: String,
               private val playServiceChecker: PlayServiceChecker,
               internal val resetChecker: SubscriptionResetChecker,
               internal val deviceInfo: DeviceInfo,
               @Mode val syncStrategy: Int,
               internal val maxRetryCount: Int,
               internal val apiVersion: String,
               backendUrl: String) : ActivtaPushV3Service {

    companion object {

        /**
         * Sync strategy that talks to the backend API v2
         */
        const val SYNC_STRATEGY_OPTIMISTIC = 0
        /**
         * Sync strategy that talks to the backend API v3
         */
        const val SYNC_STRATEGY_REVERT = 1

        /**
         * Builds the shared instance on the first call and returns it afterwards. Later calls
         * ignore their syncStrategy and maxRetryCount arguments. Synchronized so that concurrent
         * first calls build only one instance.
         */
        @Synchronized
        @JvmStatic
        @JvmOverloads
        fun with(context: Context, @Mode syncStrategy: Int = SYNC_STRATEGY_OPTIMISTIC, maxRetryCount: Int = 2): Pusharoo {
            if (INSTANCE == null) {
                val backendAuthToken = context.getString(R.string.pusharoo_backend_auth_token)
                // Fails fast when the auth token resource is empty, because
                // getBackendSubscriptions sends it with every request.
                if (backendAuthToken.isEmpty()) {
                    throw IllegalArgumentException("Backend auth token is empty. The auth token is needed to sync subscriptions with the backend. You have to provide a valid auth token with string resource id R.string.pusharoo_backend_auth_token")
                }


                // Device info is best effort: any failure, such as an unknown package name, yields
                // a DeviceInfo with all fields null instead of an exception.
                val deviceInfo: DeviceInfo = try {
                    val packageInfo = context.packageManager.getPackageInfo(context.applicationContext.packageName, 0)
                    DeviceInfo(
                            vendor = Build.MANUFACTURER,
                            model = Build.MODEL,
                            os = Build.VERSION.RELEASE,
                            bundleId = try {
                                packageInfo.packageName
                            } catch (e: Throwable) {
                                null
                            },
                            bundleVersion = try {
                                packageInfo.versionName
                            } catch (e: Throwable) {
                                null
                            }
                    )
                } catch (e: Throwable) {
                    // prevent any crash of this library
                    DeviceInfo(null, null, null, null, null)
                }


                val pushTokenStorage = SharedPrefPushTokenStorage(context.applicationContext)
                // Example: SYNC_STRATEGY_REVERT (1) gives "v3"; 0, or any other value, gives "v2".
                val apiVersion = if (syncStrategy == Pusharoo.SYNC_STRATEGY_REVERT) "v3" else "v2"

                INSTANCE = Pusharoo(context.applicationContext,
                        dao = SubscriptionDao(context.applicationContext),
                        pushTokenStorage = pushTokenStorage,
                        syncScheduler = WorkManagerSyncScheduler(context.applicationContext),
                        backendAuthToken = backendAuthToken,
                        playServiceChecker = PlayServiceCheckerImpl(context.applicationContext),
                        resetChecker = SharedPrefSubscriptionResetChecker(context.applicationContext),
                        deviceInfo = deviceInfo,
                        syncStrategy = syncStrategy,
                        maxRetryCount = maxRetryCount,
                        apiVersion = apiVersion,
                        backendUrl = System.getProperty("server_url") ?: context.getString(R.string.server_url)
                )
            }
            // Not null here: either it already existed or the constructor's init has just set it.
            return INSTANCE!!
        }

        internal var INSTANCE: Pusharoo? = null
    }

    /**
     * Through with() this is the application context, so the singleton does not hold an Activity.
     */
    internal val context: Context = context


    /**
     * Property initializers run before init, so if baseUrl rejects the URL, construction throws
     * and INSTANCE keeps its old value.
     */
    internal val pushBackend: PushBackend = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .add(MoshiSubscriptionStateAdapter())
                    .build()))
            .baseUrl(backendUrl)
            .build()
            .create(PushBackend::class.java)

    init {
        // every newly created instance becomes the shared one
        INSTANCE = this
    }

    /**
     * If the Play Services check errors, nothing is written or scheduled. Otherwise the DAO is
     * updated first and only then is a sync scheduled.
     */
    fun updateSubscriptions(subscriptions: List<Subscription>): Completable {
        return playServiceChecker.isPlayServiceAvailable()
                .andThen(dao.insertOrUpdate(subscriptions))
                .andThen(syncScheduler.scheduleSyncExecution())
    }

    fun getSubscriptions(channelNames: List<String>): Observable<List<Subscription>> {
        return dao.getSubscriptions(channelNames)
    }

    fun getSubscriptionsInclSubChannel(channelNamePrefixes: List<String>): Observable<List<Subscription>> {
        return dao.getSubscriptionsInclSubChannels(channelNamePrefixes)
    }

    override fun url(url: String): Single<ActivatePush> {
        return pushBackend.url(url)
    }

    fun getBackendSubscriptions(): Single<SubscriptionListResponse> {
        return pushBackend.subscriptions(authToken = backendAuthToken, pushRequest = deviceInfo.buildDevice(context, this))
    }


    fun resyncSubscriptions(): Completable {
        // Overwrites local rows with the backend's list and schedules no sync afterwards.
        return getBackendSubscriptions().flatMapCompletable { subResponse -> dao.insertOrUpdate(subResponse.subscriptions) }
    }

    fun getAllSubscriptions(): Observable<List<Subscription>> {
        return dao.getAllSubscriptions()
    }

    /**
     * The reset flag is set before the DB is cleared, so isPending reports true during the reset.
     * If clearing fails, the flag goes back to false and the original error is passed on. The sync
     * is scheduled only after a successful clear.
     */
    fun resetSubscriptions(): Completable {
        return resetChecker.setResetSubscriptionRequested(true)
                .andThen(dao.clear()
                        .onErrorResumeNext { err -> resetChecker.setResetSubscriptionRequested(false).andThen(Completable.error(err)) }
                        .andThen(syncScheduler.scheduleSyncExecution())
                )
    }

    fun cleanupDB(): Completable {
        return dao.cleanupDB()
    }

    /**
     * combineLatest emits nothing until both sources have emitted once. distinctUntilChanged then
     * drops repeats: a pending list going from one row to two stays true and emits nothing new.
     */
    fun isPending(): Observable<Boolean> {
        return Observable.combineLatest(
                arrayOf(dao.getPendingSubscriptions().map { pendings -> pendings.isNotEmpty() }.distinctUntilChanged(),
                        resetChecker.isResetSubscriptionRequested()),
                { values: Array<Any> ->
                    val isPendingFromDb = values[0] as Boolean
                    val isPendingDueToReset = values[1] as Boolean
                    isPendingFromDb || isPendingDueToReset
                })
                .distinctUntilChanged()
    }

    fun getCurrentPushToken(): String? = pushTokenStorage.getCurrentToken()


}
