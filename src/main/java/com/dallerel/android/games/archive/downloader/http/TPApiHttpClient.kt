/*
 * Singleton API client that sets the server base URL by environment and adds TPRequestInterceptor
 * to its HTTP client. requestUpgradeInfo sends an archive's name and required version to the
 * upgrade endpoint and turns the reply into ArchiveUpgradeInfo. Server errors, bad data and an
 * uninitialised client all come back as a null item rather than an error.
 */
package com.dallerel.android.games.archive.downloader.http

import com.solvevio.json.JSON
import com.dallerel.android.games.archive.downloader.ArchiveInfo
import com.dallerel.android.games.archive.downloader.ArchiveUpgradeInfo
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object TPApiHttpClient: CustomRetrofitHttpClient() {

    const val SERVER_API_BASE_URL_TEST = "https://test-api.cardgames.example"
    const val SERVER_API_BASE_URL      = "https://api.cardgames.example"

    @JvmStatic
    fun getInstance(): TPApiHttpClient {
        return TPApiHttpClient
    }

    /**
     * Only the first call takes effect; for example, init(true) after init(false) keeps the
     * production URL.
     */
    fun init(isTestEnv: Boolean = false) {
        initRetrofit(onCreateRetrofit = {
            it.baseUrl(if (isTestEnv) SERVER_API_BASE_URL_TEST else SERVER_API_BASE_URL)
        })
    }

    override fun onCreateRetrofit(builder: Retrofit.Builder) {
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
    }

    override fun onCreateOkHttpClient(builder: OkHttpClient.Builder) {
        builder.addInterceptor(TPRequestInterceptor())
    }

    fun requestUpgradeInfo(archiveInfo: ArchiveInfo): Observable<ArchiveUpgradeInfo?> {
        // Null until init has been called.
        val apiService = create(TPApiService::class.java)
        return if (apiService != null) {
            apiService.getArchiveUpgrade(archiveInfo.archiveName, archiveInfo.requiredVersion.toString())
                .subscribeOn(Schedulers.io())
                .map {
                    try {
                        // ret 0 means success; data is turned back into a JSON string so it can be
                        // parsed as a JSONObject by the builder.
                        return@map if (it != null && it.ret == 0) {
                            val json = JSON.toJSONString(it.data)
                            ArchiveUpgradeInfo.Builder.parseFromJson(JSONObject(json))
                        } else {
                            null
                        }
                    } catch (ex: Exception) {
                        // A parse failure emits null instead of failing the stream.
                        return@map null
                    }
                }
        } else {
            // Keeps the same Observable type, so callers handle one null item whether or not the
            // client was set up.
            Single.just(null as ArchiveUpgradeInfo?)
                .toObservable()
        }
    }
}
