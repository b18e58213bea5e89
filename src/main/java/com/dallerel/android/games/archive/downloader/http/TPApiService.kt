package com.dallerel.android.games.archive.downloader.http

import com.dallerel.android.games.archive.ResultJson
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import rx.Observable

/**
 * version is sent as a string query value; the response may be null, and TPApiHttpClient treats
 * ret 0 as success.
 */
interface TPApiService {

    /**
     * Request upgrade info of an archive
     *
     * @param archive the archive to look up on the server, maybe return null
     * @param version the version of archive which user have on his device
     */
    @GET("/upgrade_archive")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    fun getArchiveUpgrade(@Query("archive") archive: String, @Query("version") version: String): Observable<ResultJson?>
}
