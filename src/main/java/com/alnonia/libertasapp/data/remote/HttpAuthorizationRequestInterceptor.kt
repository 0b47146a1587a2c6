/*
 * Adds a bearer Authorization header to every outgoing OkHttp request, reading the token from
 * local storage on each call so a newly stored token applies to the next request.
 */
package com.alnonia.libertasapp.data.remote

import com.alnonia.libertasapp.data.local.LocalStorage

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Suppress("UNCHECKED_CAST")
class HttpAuthorizationRequestInterceptor @Inject constructor(
    private val localStorage: LocalStorage
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
            val request = request()
            val newBuilder = request.newBuilder()
                .url(request.url())
            // header replaces any Authorization value already on the request.
            newBuilder.header("Authorization", "Bearer ${localStorage.retrieve("token") as String?}")
            proceed(newBuilder.build())
        }

}
