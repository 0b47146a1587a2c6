/*
 * Builds the network chain as one object per app. It wires an OkHttpClient that adds authorization
 * and an API key to each request, a Retrofit over that client that converts JSON with Gson, and
 * the Webservice proxy made from that Retrofit. Each provider takes the previous one's result, so
 * Hilt creates them in that order.
 */
package com.alnonia.libertasapp.di

import com.alnonia.libertasapp.BuildConfig
import com.alnonia.libertasapp.data.local.LocalStorage
import com.alnonia.libertasapp.data.remote.HttpAuthorizationRequestInterceptor
import com.alnonia.libertasapp.data.remote.Webservice
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Interceptors run in the order they are added, so HttpAuthorizationRequestInterceptor sees
     * the request first. The lambda then uses header(), which replaces any earlier value under the
     * API key header name.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(localStorage: LocalStorage): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(HttpAuthorizationRequestInterceptor(localStorage))
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header(BuildConfig.API_KEY_HEADER, BuildConfig.API_KEY)
                        .build()
                )
            }
            .build()

    /**
     * The system property libertas.api.url, when set, replaces BuildConfig.API_BASE_URL.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("libertas.api.url") ?: BuildConfig.API_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * create returns a proxy that turns each Webservice method call into an HTTP request against
     * the base URL.
     */
    @Provides
    @Singleton
    fun provideWebService(retrofit: Retrofit): Webservice = retrofit.create(Webservice::class.java)
}
