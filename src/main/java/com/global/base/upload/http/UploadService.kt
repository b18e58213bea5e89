package com.global.base.upload.http

import com.example.upload.impl.OSSToken
import com.global.live.json.OSSTokenJson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The upload server's token calls, answered synchronously (UploadEngine builds it). */
interface UploadService {
    /** The object-storage token for uploads of one kind ({"version", "type"}). */
    @POST("/upload/oss_token")
    fun getOssToken(@Body json: JSONObject): Call<OSSTokenJson>

    /** The server's signature of one storage request ({"cont": the content to sign}). */
    @POST("/upload/oss_auth")
    fun getOssTokenAuth(@Body json: JSONObject): Call<OSSToken>
}
