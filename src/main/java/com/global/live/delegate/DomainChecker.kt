/*
 * Checks whether the app's API server is reachable and, if it is not, probes each alternative
 * server domain in parallel to find one that works. checkServer sends one check request on an IO
 * thread; on failure with domainCheck set, it starts HttpDNS and calls findAvailableDomain.
 * findAvailableDomain runs checkDomain for every entry in ServerConstants.serverList, keeps the
 * first success, saves it to preferences and ServerConstants, and collects per-domain errors in a
 * shared JSONObject. The isChecking flag allows one probe at a time. The WebView helpers decide
 * whether a page request should be replayed through OkHttp, and convert the OkHttp reply into a
 * WebResourceResponse.
 */
package com.global.live.delegate

import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import cn.galbelor.tieba.ServerConstants
import com.global.base.HiyaBase
import com.global.live.ui.live.net.json.NetCheckJson
import com.global.live.ui.live.utils.UiHandler
import com.global.live.analytics.StatActionService
import com.global.live.analytics.liveEvent
import com.global.live.api.EventStat
import com.global.live.background.AppInstances
import com.global.live.delegate.httpdns.HttpDnsManager
import com.global.live.firebase.ReportNetLog
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.common.base.BaseApplication
import com.solvevio.delegate.ProcessDelegate
import com.solvevio.json.JSON
import com.solvevio.network.HttpEngine2
import com.xl.basic.coreutils.log.XLLog
import com.xl.basic.coreutils.log.XSaveLog
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object DomainChecker {

    val TAG: String = "DomainChecker"

    private var checkCallback: IDomainCheckerCallback? = null
    /**
     * Guards findAvailableDomain so only one probe runs at a time; it is cleared only in that
     * probe's success and error handlers.
     */
    var isChecking = AtomicBoolean(false)

    private var okhttpClientNoProxy: OkHttpClient? = null
    private var domainCheckRunnable: Runnable? = null

    /**
     * Removes the pending delayed runnable from UiHandler and drops the stored callback, so a
     * later startCheckRunnable creates a fresh runnable.
     */
    fun stopCheckRunnable() {
        if (domainCheckRunnable != null) {
            UiHandler.removeCallbacks(domainCheckRunnable)
            domainCheckRunnable = null
        }

        if (checkCallback != null) {
            checkCallback = null
        }
    }

    /**
     * Reuses the existing runnable if there is one, so repeated calls post the same instance again
     * rather than creating new ones; the delay is the configured number of seconds converted to
     * milliseconds.
     */
    fun startCheckRunnable(tag: String) {
        appendLog(TAG, "startCheckRunnable from:$tag......")
        if (domainCheckRunnable == null) {
            domainCheckRunnable = DomainCheckRunnable()
        }
        UiHandler.postActionDelay(
            getDomainCheckRunnableTimeSecond().toLong() * 1000,
            domainCheckRunnable
        )
    }

    private fun getDomainCheckRunnableTimeSecond(): Int {
        val intValue = LiveConfig.liveConfig.proxy_close_check_heartbeat_sec ?: 0
        // A missing or non-positive config value falls back to 300 seconds, which gives a 300000
        // ms delay in startCheckRunnable.
        return if (intValue <= 0) 300 else intValue
    }

    data class DomainCheckerBean(val domain: String, val url: String, val timeoutSecond: Int)
    data class DomainCheckerResult(val domain: String, val errorJSON: JSONObject? = null)
    /** Either pair of callbacks may be implemented: onResult gets the error or the domain found. */
    interface IDomainCheckerCallback {
        /**
         * By default, errors reach onResult as the JSON text of the per-domain error messages, and
         * successes reach it as the bare domain name.
         */
        fun onDomainError(e: Throwable, errorJSON: JSONObject) = onResult(errorJSON.toString())
        fun onDomainSuccess(domainCheckerResult: DomainCheckerResult) = onResult(domainCheckerResult.domain)
        fun onResult(result: String?) {}
    }

    private class DomainCheckRunnable : Runnable {
        override fun run() {

        }
    }

    /**
     * Builds a Single that runs one blocking check request against domainCheckerBean.url plus
     * "/stat/check". On a non-2xx reply or an exception, it records the failure under the domain's
     * key in errorJSON and signals an error; otherwise it emits the domain.
     */
    private fun checkDomain(
        domainCheckerBean: DomainCheckerBean,
        errorJSON: JSONObject
    ): Single<DomainCheckerResult> {
        return Single
            .create(Single.OnSubscribe<DomainCheckerResult> {
                var response: Response? = null
                try {
                    val url = "${domainCheckerBean.url}/stat/check"
                    val request = HttpEngine2.createSyncAPI(
                        StatActionService::class.java
                    ).checkWithUrl(url, JSONObject()).request().newBuilder().build()
                    val okHttpClient =
                        getOkhttpClient()
                    val readCall = okHttpClient.newCall(request)
                    // The per-call timeout covers the whole call, not just one phase, and it comes
                    // from the bean, so every domain in one probe shares the same limit.
                    readCall.timeout().timeout(
                        domainCheckerBean.timeoutSecond.toLong(),
                        TimeUnit.SECONDS
                    )

                    appendLog(TAG, "checkDomain:${url}")
                    response = readCall.execute()
                    if (response.isSuccessful) {
                        appendLog(TAG, "checkDomain:success:${domainCheckerBean.domain}")
                        it.onSuccess(DomainCheckerResult(domainCheckerBean.domain, errorJSON))
                    } else {
                        val errorMsg = "code:${response.code},msg:${response.message}"
                        appendLog(TAG, "checkDomain:fail:${url} errorMsg:${errorMsg}")
                        try {
                            // errorJSON is shared by up to ten checks running at once on IO
                            // threads, so writes are locked on it.
                            synchronized(errorJSON) { errorJSON.put(domainCheckerBean.domain, errorMsg) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        it.onError(Exception(errorMsg))

                        //埋点
                        EventStat.eventNetError(
                            response.code,
                            response.message,
                            domainCheckerBean.domain
                        )
                    }
                } catch (e: Exception) {
                    val errorMsg = "checkDomain:exception:${domainCheckerBean.domain} errorMsg:${e.message} errorType:${e.javaClass.name}"
                    appendLog(TAG, errorMsg)
                    try {
                        synchronized(errorJSON) { errorJSON.put(domainCheckerBean.domain, e.message) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.onError(e)
                } finally {
                    // Runs on success, on HTTP failure and on exception, so the connection is
                    // always released.
                    response?.close()
                }
            })
    }

    fun appendLog(tag: String, msg: String) {
        XSaveLog.d(TAG, "$tag:$msg")
    }

    /**
     *  探测当前网络可用的域名
     */
    fun findAvailableDomain(
        httpUrl: HttpUrl,
        domainCheckerCallback: IDomainCheckerCallback? = null,
        timeoutSecond: Int
    ) {

        XLLog.d(TAG, "isChecking:${isChecking.get()},timeout:$timeoutSecond")
        // If a probe is already running, this call returns at once, and its callback is never
        // invoked.
        if (!isChecking.compareAndSet(false, true)) return

        appendLog(TAG, "findAvailableDomain start...")
        val domainListAll = LinkedList<DomainCheckerBean>()
        val scheme = if (NetworkDelegate.getOnDynamicConfig().useHttps()) "https" else "http"
        for (domain in ServerConstants.serverList) {
            val url = httpUrl.host.replace(ServerConstants.default_server, domain)
            domainListAll.add(
                DomainCheckerBean(
                    domain = domain,
                    url = "${scheme}://${url}",
                    timeoutSecond = timeoutSecond
                )
            )
        }

        val errorJSON = JSONObject()
        // At most ten checks run in parallel, and errors are delayed so one failing domain does
        // not end the stream. first() takes the earliest success. If every domain fails, or
        // serverList is empty (NoSuchElementException), the error branch runs.
        Observable
            .from(domainListAll)
            .flatMapSingle({
                checkDomain(it, errorJSON).subscribeOn(Schedulers.io())
            }, true, 10)
            .first()
            .toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val domain = it.domain
                // The working domain is stored both in memory and under "key_success_server", so
                // it is still known after a restart.
                ServerConstants.successServer = domain
                AppInstances.getCommonPreference().edit().putString("key_success_server", domain)
                    .apply()
                domainCheckerCallback?.onDomainSuccess(it)
                isChecking.set(false)
                appendLog(TAG, "findAvailableDomain onSuccess:${domain}")
            }, {
                // errorJSON holds one entry per failed domain. That is the error message, or
                // "code:..,msg:.." for HTTP failures.
                domainCheckerCallback?.onDomainError(it, errorJSON)
                appendLog(TAG, "findAvailableDomain onFail:${it.message}")

                ReportNetLog.isNeedDialog = true
                ReportNetLog.report(errorJSON)
                isChecking.set(false)

                //本地维护代理链接
                MpAccClientManager.startSocksAcc(true, "domainChecker")
            })
    }

    /**
     * While the socket proxy flag is set, a separate client is built once with
     * NetworkDelegate.buildHttpClient(TAG, false) and cached. Otherwise the shared HttpEngine2
     * client is used.
     */
    private fun getOkhttpClient(): OkHttpClient {
        if (MpAccClientManager.isUseSocketProxy.get()) {
            if (okhttpClientNoProxy == null) {
                okhttpClientNoProxy = NetworkDelegate.buildHttpClient(TAG, false).build()
            }
            return okhttpClientNoProxy!!
        } else {
            return HttpEngine2.getHTTPClient()
        }

    }

    /**
     * 检测默认服务器是否可用，失败且 domainCheck 为 true 时初始化 HttpDNS 并探测可用域名
     */
    fun checkServer(
        domainCheck: Boolean = false, from: String? = null,
        json: JSONObject? = null,
        callback: IDomainCheckerCallback?=null
    ) {
        // Only the main process runs checks, so other processes never start probes or HttpDNS.
        if (!ProcessDelegate.getInstance().isMainProcess) return

        // The check runs on an IO thread, and both subscriber handlers are empty. Results
        // therefore surface only through the callback and the log.
        Observable
            .unsafeCreate<String> {
                val request = HttpEngine2.createSyncAPI(StatActionService::class.java)
                    .checkCall(JSONObject()).request().newBuilder().build()

                val url = request.url
                val okHttpClient = getOkhttpClient()
                val readCall = okHttpClient.newCall(request)
                val timeoutTime = getTimeoutTime()
                readCall.timeout().timeout(timeoutTime.toLong(), TimeUnit.SECONDS)

                appendLog(TAG, "from:${from},checkServer:start timeout:$timeoutTime...")
                var response: Response? = null
                val startTime = System.currentTimeMillis()
                try {
                    response = readCall.execute()
                    val duration = System.currentTimeMillis() - startTime
                    if (!response.isSuccessful) {
                        val errorMsg = "code:${response.code},msg:${response.message}"
                        appendLog(TAG, "from:${from},checkServer:error:${errorMsg},duration:${duration}")
                    } else {
                        // Called on the IO thread here, whereas findAvailableDomain delivers its
                        // callback on the main thread.
                        callback?.onDomainSuccess(DomainCheckerResult(ServerConstants.default_server))
                        if (from == "liveroom") {
                            // Only live-room checks parse the body. This reads the body, so it
                            // must happen before the response is closed in finally.
                            parseCheckServerResponse(duration, response)
                        }
                        appendLog(TAG, "from:${from},checkServer:success,duration:${duration}")
                    }
                } catch (e: Exception) {
                    val duration = System.currentTimeMillis() - startTime
                    appendLog(
                        TAG,
                        "from:${from},checkServer:error exception:${e.message},errorType:${e.javaClass.name},duration:${duration}"
                    )
                } finally {
                    // A null response means an exception occurred; a non-successful one means a
                    // non-2xx code. In either case, with domainCheck set, the failed request's URL
                    // becomes the template for the domain probe. Without domainCheck, the callback
                    // is not called on failure.
                    if (domainCheck && (response == null || !response.isSuccessful)) {
                        HttpDnsManager.initHttpDns(
                            BaseApplication.getAppContext()
                        )
                        findAvailableDomain(url, callback, getTimeoutTime())
                    }
                    response?.close()
                    it.onCompleted()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    /**
     * Reports the round-trip duration plus two server-side timings. response_time is the local
     * clock minus the server's server_time, so clock skew between device and server affects it.
     * Parse failures are only printed.
     */
    private fun parseCheckServerResponse(duration: Long, response: Response) {
        try {
            val netCheckJson = JSON.parseObject(response.body?.string(), NetCheckJson::class.java)
            //发送打点
            val paramas = mapOf(
                "url" to "/stat/check",
                "duration" to duration,
                "request_time" to netCheckJson.request_time,
                "response_time" to System.currentTimeMillis() - netCheckJson.server_time
            )
            liveEvent("check", "network", HashMap(paramas))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A missing or non-positive domain_check_timeout falls back to 10 seconds; checkServer and the
     * domain probe it starts both use this value.
     */
    private fun getTimeoutTime(): Int {
        val time = LiveConfig.liveConfig.domain_check_timeout ?: 0
        return if (time <= 0) {
            10
        } else {
            time
        }
    }

    /**
     * Matching is by substring, so any host that contains a server domain, such as a subdomain of
     * it, counts as own. In debug builds, one test host is also accepted.
     */
    fun isSelfDomain(host: String): Boolean {

        //开发环境允许匹配测试域名
        if (HiyaBase.debug) {
            if ("api-test.example".equals(host)) {
                return true
            }
        }

        for (domain in ServerConstants.serverList) {
            if (host.contains(domain)) {
                return true
            }
        }
        return false
    }

    /**
     * 是否需要走自己的请求
     */
    fun shouldInterceptWebRequest(webResourceRequest: WebResourceRequest?): Boolean {

        // Interception happens only while a socket proxy or HttpDNS is active. Otherwise the
        // WebView loads everything itself.
        if (!proxyWebView()) {
            return false
        }

        var shouldIntercept = false
        webResourceRequest?.let {
            val url = it.url
            // Only http(s) GET requests to hosts that MpAccClientManager.isSelfDomain accepts are
            // replayed. Other methods would lose their body, because getResponseByOkHttp sends
            // none.
            if (url != null && ("https" == url.scheme || "http" == url.scheme)) {
                val method = it.method
                if ("GET".equals(method, ignoreCase = true) &&
                    MpAccClientManager.isSelfDomain(url.host.orEmpty())
                ) {
                    shouldIntercept = true
                }
            }
        }
        return shouldIntercept
    }

    fun proxyWebView(): Boolean {
        return MpAccClientManager.isUseSocketProxy.get() || HttpDnsManager.isUseHttpDNS.get()
    }

    // 优先工具
    // web 1.mp. 2.dns 3.不用
    fun getProxyType(): String? {
        var type: String? = null
        // The socket proxy takes precedence over HttpDNS; null means neither is active.
        if (MpAccClientManager.isUseSocketProxy.get()) {
            type = MpAccClientManager.proxyName
        } else if (HttpDnsManager.isUseHttpDNS.get()) {
            type = HttpDnsManager.getHttpDnsName()
        }
        return type
    }

    /**
     * Replays a WebView request through the shared OkHttp client and returns null on any non-200
     * code or exception, which lets the WebView fall back to its own loading.
     */
    fun getResponseByOkHttp(webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        var webResourceResponse: WebResourceResponse? = null
        try {
            webResourceRequest ?: return null

            val okReqBuilder = Request
                .Builder()
                .url(webResourceRequest.url.toString())
                .method(webResourceRequest.method, null)

            webResourceRequest.requestHeaders?.takeIf { it.isNotEmpty() }?.forEach {
                val key = it.key
                val value = it.value
                okReqBuilder.addHeader(key, value)
            }

            val okHttpClient = HttpEngine2.getHTTPClient()
            // This is a blocking call, so it must not run on the main thread.
            val response = okHttpClient.newCall(okReqBuilder.build()).execute()

            val code = response.code
            if (code == 200) {
                val responseBody = response.body
                responseBody?.let { body ->
                    val mediaType = body.contentType()
                    val encode = mediaType?.charset()?.name()
                    val mediaTypeString = mediaType?.toString()
                    // The MIME type is the content type up to the first ";". For example,
                    // "text/html; charset=utf-8" gives "text/html" with encoding "UTF-8"; with no
                    // content type, it is "text/plain" and the encoding is null.
                    val mimeType = if (TextUtils.isEmpty(mediaTypeString).not()) {
                        mediaTypeString?.split(";").takeIf { it.isNullOrEmpty().not() }?.get(0)
                            ?: "text/plain"
                    } else {
                        "text/plain"
                    };
                    val responseHeaders = LinkedHashMap<String, String>()
                    for (header in response.headers) {
                        // Repeated header names collapse to the last value in the map, so multiple
                        // Set-Cookie lines keep only the final one.
                        responseHeaders[header.first] = header.second
                    }
                    var msg = response.message
                    if (msg.isBlank()) {
                        // Android's setStatusCodeAndReasonPhrase rejects an empty reason phrase,
                        // so a blank message is replaced.
                        msg = "OK"
                    }
                    // The body stream is handed to the WebView, which reads it; that is why the
                    // response is not closed on this path.
                    webResourceResponse = WebResourceResponse(
                        mimeType,
                        encode, body.byteStream()
                    )
                    webResourceResponse?.setResponseHeaders(responseHeaders)
                    webResourceResponse?.setStatusCodeAndReasonPhrase(code, msg)
                }
            } else {
                // Non-200 replies are closed here because nothing will read their body.
                response.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return webResourceResponse
    }

}
