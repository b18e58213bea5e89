/*
 * Interceptor added to the API client's OkHttp builder; it reads each request's method and passes
 * the request on to the chain as is.
 */
package com.dallerel.android.games.archive.downloader.http

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TPRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        if ("POST".equals(method, ignoreCase = true)) {

        }

        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "TPRequestInterceptor"
    }
}
