/*
 * Builds one OkHttpClient and one Retrofit on demand and caches them, so create returns null until
 * initRetrofit has run. In each builder the class's own settings go first, then the overridable
 * hook, then the caller's lambda, so later steps can change earlier ones. Repeated init calls
 * return the cached objects and ignore any new lambdas.
 */
package com.dallerel.android.games.archive.downloader.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class CustomRetrofitHttpClient {

    private var mOkHttpClient: OkHttpClient? = null
    private var mRetrofit: Retrofit? = null

    fun <T> create(service: Class<T>): T? {
        return mRetrofit?.create(service)
    }

    /**
     * Subclasses that override this without calling super lose this RxJava call adapter unless
     * they add it themselves.
     */
    open fun onCreateRetrofit(builder: Retrofit.Builder) {
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
    }

    open fun onCreateOkHttpClient(builder: OkHttpClient.Builder) {

    }

    fun getRetrofit(): Retrofit? {
        return mRetrofit
    }

    fun getOkHttpClient(): OkHttpClient? {
        return mOkHttpClient
    }

    fun initOkHttpClient(onCreateOkHttpClient: ((OkHttpClient.Builder) -> Unit)? = null): OkHttpClient {
        mOkHttpClient?.let {
            return it
        }

        // Starts from a copy of the download client's builder, then sets 10 s connect and 15 s
        // read and write timeouts, which the hooks below may override.
        val builder = HttpFileDownloader.getDownloadHttpClient().newBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
        this.onCreateOkHttpClient(builder)
        if (onCreateOkHttpClient != null) {
            onCreateOkHttpClient(builder)
        }
        return builder.build().also { mOkHttpClient = it }
    }

    fun initRetrofit(onCreateRetrofit: ((Retrofit.Builder) -> Unit)?=null, onCreateOkHttpClient: ((OkHttpClient.Builder) -> Unit)?=null) {
        // Once built, Retrofit is never rebuilt here, so a second call with a different base URL
        // has no effect.
        if (mRetrofit != null) {
            return
        }
        val builder = Retrofit.Builder()
            .client(initOkHttpClient(onCreateOkHttpClient))
        builder.addConverterFactory(GsonConverterFactory.create())
        this.onCreateRetrofit(builder)
        if (onCreateRetrofit != null) {
            onCreateRetrofit(builder)
        }

        mRetrofit = builder.build()
    }
}
