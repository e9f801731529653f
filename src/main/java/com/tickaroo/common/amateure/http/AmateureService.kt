/*
 * Retrofit endpoints, as RxJava 1 observables, that load the app configuration from a fixed path
 * and a screen from a caller-given URL.
 */
package com.tickaroo.common.amateure.http

import com.tickaroo.apimodel.IScreen
import com.tickaroo.enterprisemodel.IApp

import retrofit2.http.GET
import retrofit2.http.Url

import rx.Observable

interface AmateureService {

    @GET("api/v6/container_app/android_app_config")
    fun getAppConfig(): Observable<IApp>

    @GET
    fun getMetaInfoScreen(@Url url: String?): Observable<IScreen>
}
