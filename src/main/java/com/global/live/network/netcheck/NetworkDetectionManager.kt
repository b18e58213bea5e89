/*
 * Loads an encrypted list of extra server domains from two remote sources, Firebase Remote Config
 * and a plain HTTP GET, and merges it into ServerConstants. Both fetch paths hand their raw text
 * to parseConfig through UiHandler. parseConfig decrypts it with a key derived from KEY and reads
 * the domain_list array. It drops entries already in ServerConstants.serverList, caches the rest
 * in the common preferences and adds them to the server list. Each fetch outcome is reported as a
 * fetch/server_list analytics event carrying the current server list, and addCacheRemoteDomain
 * later restores the cached domains from preferences.
 */
package com.global.live.network.netcheck

import androidx.core.content.edit
import cn.galbelor.tieba.ServerConstants
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.ui.live.utils.UiHandler
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.utils.AesCryptoUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonArray
import com.solvevio.json.JSON
import com.solvevio.network.HttpEngine2
import com.xl.basic.coreutils.log.XSaveLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

object NetworkDetectionManager {

    /**
     * Passphrase from which parseConfig derives the AES key for each downloaded payload; changing
     * it stops decryption of payloads encrypted with the current value.
     */
    const val KEY = "hiya"
    const val TAG = "NetworkDetectionManager"

    // remoteConfig 加载间隔时间
    const val FIREBASE_INTERVAL_IN_SECONDS: Long = 3600

    /**
     * Used twice: as the Firebase Remote Config parameter name read after fetching and, through
     * DATA_TAG_DOMAIN_LIST, as the name of the JSON array inside the decrypted payload.
     */
    const val REMOTE_CONFIG_FILE_KEY = "domain_list"
    const val DATA_TAG_DOMAIN_LIST = REMOTE_CONFIG_FILE_KEY


    /**
     * Source label passed to listeners, parseConfig and the analytics event so a result can be
     * traced to Firebase or to the URL fetch.
     */
    const val TYPE_REMOTE_FIREBASE = "firebase"

    // domain_list.txt 内容是加密的.
    const val DOMAIN_GIT_URL = "https://gist.githubusercontent.com/sample-user/00000000000000000000000000000000/raw/domain_list.txt"


    const val TYPE_REMOTE_URL = "git"

    /** Set by the network-log screen when the user starts a check whose log is to be uploaded. */
    var uploadLogFlag: Boolean
        get() = getUploadLogFlog()
        /**
         * The setter needs its own JVM name because a plain property setter would have the same
         * signature as the setUploadLogFlag(Boolean) function declared below.
         */
        @JvmName("putUploadLogFlag") set(value) = setUploadLogFlag(value)


    /** Either pair of callbacks may be implemented: onResult gets the config, or null on failure. */
    interface IGetRemoteConfigListener {
        // By default onSuccess wraps the result as an object with type and data fields and onFail
        // passes null, so implementing only onResult is enough.
        fun onSuccess(type: String?, message: String) = onResult(JSONObject().put("type", type).put("data", message))
        fun onFail(type: String?, message: String) = onResult(null)
        fun onResult(data: JSONObject?) {}
    }

    /**
     * 获取remote config 数据
     */
    fun getRemoteConfig(from: String, listener: IGetRemoteConfigListener) {
        // Forces a Firebase fetch with a zero minimum interval and starts the URL fetch in
        // parallel, so the listener can be called once per source, in whichever order they finish.
        getFirebaseRemoteConfig(from = from, intervalInSeconds = 0L, listener = listener)
        getUrlRemoteConfig(listener)
    }

    /**
     * 获取firebase Remote Config
     */
    fun getFirebaseRemoteConfig(
        from: String,
        intervalInSeconds: Long = FIREBASE_INTERVAL_IN_SECONDS,
        listener: IGetRemoteConfigListener? = null
    ) {
        // The minimum fetch interval limits how often Firebase goes to the network; with the
        // default of 3600 seconds a repeat call within an hour can complete from the cached
        // config.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(intervalInSeconds)
            .build()

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // Handling is posted through UiHandler, so parsing, listener callbacks and reporting run
        // the same way as on the URL path.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            UiHandler.postAction {
                XSaveLog.d(TAG, "FirebaseRemoteConfig from:" + from + ",success=" + task.isSuccessful + ",exception:" + task.exception)
                if(task.isSuccessful){
                    val data = firebaseRemoteConfig.getString(REMOTE_CONFIG_FILE_KEY)
                    parseConfig(data, TYPE_REMOTE_FIREBASE, listener)
                    reportServerListFetch(TYPE_REMOTE_FIREBASE, 1, "success")
                }else{
                    // A failure without an exception message yields an empty reason for both the
                    // listener and the report.
                    var  failMsg = task.exception?.message ?:""
                    XSaveLog.d(TAG, "FirebaseRemoteConfig: OnFailure:$failMsg")
                    listener?.onFail(TYPE_REMOTE_FIREBASE, failMsg)
                    reportServerListFetch(TYPE_REMOTE_FIREBASE, 0, failMsg)
                }
            }
        }
    }


    /**
     * 通过url拉取远程配置
     */
    fun getUrlRemoteConfig(listener: IGetRemoteConfigListener? = null) {
        val request = Request.Builder()
            .url(DOMAIN_GIT_URL)
            .get()
            .build()

        // enqueue returns at once; both callbacks arrive on an OkHttp worker thread and post their
        // work through UiHandler.
        HttpEngine2.getHTTPClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                UiHandler.postAction {
                    val failMsg = "getUrlRemoteConfig:onFailure:" + e.message + "}"
                    listener?.onFail(TYPE_REMOTE_URL, failMsg)
                    XSaveLog.d(TAG, failMsg)

                    // The report gets the bare exception message, while the listener gets the
                    // prefixed failMsg.
                    reportServerListFetch(TYPE_REMOTE_URL, 0, e.message)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on the worker thread; the UI handler only gets the result.
                val bodyResult = runCatching { if (response.isSuccessful) response.body?.string() else null }
                UiHandler.postAction {
                    try {
                        if (response.isSuccessful) {
                            // getOrThrow rethrows any error from reading the body so the catch
                            // reports it as a failure; a null body skips parsing but still reports
                            // success.
                            val data = bodyResult.getOrThrow()
                            if(null != data){
                                parseConfig(data, TYPE_REMOTE_URL, listener)
                            }
                            reportServerListFetch(TYPE_REMOTE_URL, 1, "success")
                        } else {
                            val failMsg =
                                "getUrlRemoteConfig:onResponse fail:" + response.code + response.message
                            XSaveLog.d(TAG, failMsg)

                            listener?.onFail(TYPE_REMOTE_URL, failMsg)
                            reportServerListFetch(TYPE_REMOTE_URL, 0, failMsg)
                        }
                    } catch (e: Exception) {
                        val failMsg = "getUrlRemoteConfig:exception:" + e.message + "}"
                        XSaveLog.d(TAG, failMsg)
                        listener?.onFail(TYPE_REMOTE_URL, failMsg)
                        reportServerListFetch(TYPE_REMOTE_URL, 0, failMsg)
                    }finally {
                        // Closing happens inside the posted action, after the body was read and
                        // handled, on every branch including the exception path.
                        response.close()
                    }
                }
            }
        })
    }


    /**
     * The JSON array is built from ServerConstants.serverList at call time, so a success report
     * sent after parseConfig already includes domains it added; fetchResult is 1 for success and 0
     * for failure.
     */
    private fun reportServerListFetch(type: String, fetchResult : Int, failReason : String? = null){
        val dataArray = JsonArray()
        ServerConstants.serverList.forEach {
            dataArray.add(it)
        }
        liveEvent("fetch", "server_list", hashMapOf(
            "from" to type,
            "data" to dataArray,
            "result" to fetchResult.toString(),
            "fail_reason" to (failReason ?: "")
        ))
    }

    /**
     * 解析服务列表.解密，解析json字符串
     */
    private fun parseConfig(
        dataString: String,
        type: String,
        listener: IGetRemoteConfigListener? = null
    ) {
        try {
            val key = KEY
            val secretKey = AesCryptoUtil.keyFromPassphrase(key)
            // The payload is trimmed first, so surrounding whitespace or a trailing newline in the
            // fetched text is ignored; a decryption or JSON error falls to the catch and becomes
            // onFail.
            val data = AesCryptoUtil.decrypt(dataString.trim(), secretKey)
            XSaveLog.d(TAG, "parseConfig: data:type:$type:$data")
            val jsonTemp = JSONObject(data)
            val domainArr = jsonTemp.optJSONArray(DATA_TAG_DOMAIN_LIST)
            // If the payload has no domain_list array, nothing is cached or added and the listener
            // is not called.
            domainArr?.let { arr ->
                val serverList = arrayListOf<String>()
                for (i in 0 until arr.length()) {
                    val remoteServer = arr.getString(i)
                    // Only domains already in ServerConstants.serverList are filtered: with a list
                    // [a, b] and a remote array [b, c, c], serverList becomes [c, c].
                    if (!ServerConstants.serverList.contains(remoteServer)) {
                        serverList.add(remoteServer)
                    }
                }

                // The cache is written even when no new domain remains, replacing earlier cached
                // domains with an empty list.
                saveRemoteDomain(serverList)
                if (serverList.isNNNEmpty()) {
                    ServerConstants.addRemoteServerList(serverList)
                }
                // onSuccess receives the full decrypted text, not just the new domains.
                listener?.onSuccess(type, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFail(type, "fail:" + e.message)
            XSaveLog.d(TAG, "parseConfig:exception:" + e.message)
        }

    }

    /**
     * 保存remote 域名
     */
    private fun saveRemoteDomain( remoteList : ArrayList<String>){
        val preferences = AppInstances.getCommonPreference()
        preferences.edit {
            putString("key_domain_remote_config", JSON.toJSONString(remoteList))
        }
    }

    /**
     * 读取域名显示缓存域名
     */
    fun addCacheRemoteDomain(){
        // Any failure reading or parsing the cached JSON is printed and ignored, leaving the
        // server list unchanged.
        try {
            val preferences = AppInstances.getCommonPreference()
            val remoteDomainJson = preferences.getString("key_domain_remote_config", "")
            // Parsing runs only when the stored string passes isNNNEmpty.
            if(remoteDomainJson.isNNNEmpty()){
                val list = JSON.parseArray(remoteDomainJson, String::class.java)
                list?.let { ServerConstants.addRemoteServerList(it) }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * 设置域名是否上报log
     */
    fun setUploadLogFlag(upload : Boolean){
        val preferences = AppInstances.getCommonPreference()
        preferences.edit {
            putBoolean("key_domain_rupload_log", upload)
        }
    }

    /**
     * 获取域名是否上报log标识.
     * @return default  value =false
     */
    fun getUploadLogFlog():Boolean{
        val preferences = AppInstances.getCommonPreference()
        // Returns false until setUploadLogFlag has stored a value.
        return preferences.getBoolean("key_domain_rupload_log", false)
    }

}
