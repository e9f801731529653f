/*
 * Lazily builds one shared ITickarooApi: the first call configures Retrofit with the default
 * TikClient, the model converter, the RxJava call adapter and the configured endpoint as base URL,
 * then wraps the generated backend in a TickarooApi.
 */
package com.tickaroo.common.http.api;

import android.content.Context;

import com.tickaroo.apimodel.android.ObjectFactory;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.api.backend.TickarooBackend;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Provides singleton for implementation of the tickaroo api
 */
public class TickarooApiProvider
{

	private static ITickarooApi INSTANCE;

	public static ITickarooApi getSingleton(Context context)
	{

		// The context is used only on this first call; later calls return the cached instance
		// whatever context they pass.
		if( INSTANCE == null )
		{
			Retrofit.Builder     builder = new Retrofit.Builder()
					.client(TikClient.getDefaultInstance(context))
					.addConverterFactory(TikModelOperationsConverterFactory.INSTANCE.with(new ObjectFactory()))
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.baseUrl(Tickaroo.getHttpConfig().getEndpointUrl());

			INSTANCE = new TickarooApi(builder.build().create(TickarooBackend.class));
		}
		
		return INSTANCE;
	}
}
