/*
 * Declares the Retrofit endpoints for listing, updating and resetting subscriptions, plus a plain
 * GET for activation data. The three POST calls share a versioned path segment and an auth_token
 * query parameter. When a Kotlin caller leaves apiVersion unset, it is taken from the current
 * Pusharoo instance on each call, or falls back to "v2" when no instance exists.
 */
package com.tickaroo.pusharoo3.sync

import com.tickaroo.pusharoo3.Pusharoo
import com.tickaroo.pusharoo3.sync.apiversion.ActivatePush
import com.tickaroo.pusharoo3.sync.http.Device
import com.tickaroo.pusharoo3.sync.http.SubscriptionListResponse
import com.tickaroo.pusharoo3.sync.http.SubscriptionRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

internal interface PushBackend {

    @POST("{apiVersion}/subscriptions/list")
    fun subscriptions(
        @Path("apiVersion") apiVersion: String = Pusharoo.INSTANCE?.apiVersion ?: "v2",
        @Query("auth_token") authToken: String,
        @Body pushRequest: Device
    ): Single<SubscriptionListResponse>

    @POST("{apiVersion}/subscriptions/update")
    fun update(
        @Path("apiVersion") apiVersion: String = Pusharoo.INSTANCE?.apiVersion ?: "v2",
        @Query("auth_token") authToken: String,
        @Body pushRequest: SubscriptionRequest
    ): Completable

    @POST("{apiVersion}/subscriptions/reset")
    fun reset(
        @Path("apiVersion") apiVersion: String = Pusharoo.INSTANCE?.apiVersion ?: "v2",
        @Query("auth_token") authToken: String,
        @Body pushRequest: SubscriptionRequest
    ): Completable

    /**
     * The request target comes entirely from activateUrl, so no version segment or auth token is
     * added.
     */
    @GET
    fun url(@Url activateUrl: String): Single<ActivatePush>
}
