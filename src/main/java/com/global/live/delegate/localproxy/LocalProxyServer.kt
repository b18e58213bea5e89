package com.global.live.delegate.localproxy

import com.global.base.firebase.CrashLogProxy
import com.global.live.analytics.liveAnalyzeUserBehaviorEvent
import com.global.live.delegate.DomainChecker
import com.global.live.delegate.MpAccClientManager
import com.solvevio.network.HttpEngine2
import com.koushikdutta.async.AsyncServer
import com.koushikdutta.async.callback.CompletedCallback
import com.koushikdutta.async.http.body.JSONArrayBody
import com.koushikdutta.async.http.body.JSONObjectBody
import com.koushikdutta.async.http.body.StringBody
import com.koushikdutta.async.http.server.AsyncHttpServer
import com.koushikdutta.async.http.server.AsyncHttpServerResponse

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import java.io.IOException

class LocalProxyServer {

    private val PATH_POST = "/proxyPost"
    private val localIP = "127.0.0.1"
    /**
     * Used only when getAvailablePort returns 0 or less; otherwise it is overwritten, and the
     * value carries over into retries.
     */
    private var localSocketPort = 28080
    private var server: AsyncHttpServer? = null
    /**
     * Non-null only while the last listen succeeded.
     */
    var localProxyInfo: LocalProxyInfo? = null
        private set

    data class LocalProxyInfo(
        var ip: String,
        var port: Int
    )

    fun reStartPortListen() {
        /**
         * Cleared first so no stale address is visible during the restart; the retry count starts
         * again from 0.
         */
        localProxyInfo = null
        start(0)
    }


    /**
     * Echoes the requested headers back; a null origin becomes "*".
     */
    fun AsyncHttpServerResponse.addCorsHeaders(origin: String? = "*") {
        val requestHeaders = request.headers.get("Access-Control-Request-Headers")
        headers.set("Access-Control-Allow-Origin", origin ?: "*")
        headers.set("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS")
        headers.set("Access-Control-Allow-Headers", requestHeaders ?: "*")
        headers.set("Access-Control-Allow-Credentials", "true")
    }


    private fun isAllowedOrigin(origin: String?): Boolean {
        // A request without an Origin header is accepted, while an Origin that does not parse as
        // an http(s) URL is rejected.
        if (origin == null) return true
        val host = origin.toHttpUrlOrNull()?.host ?: return false
        return DomainChecker.isSelfDomain(host)
    }

    private fun isAllowedTarget(url: String): Boolean {
        val host = url.toHttpUrlOrNull()?.host ?: return false
        return DomainChecker.isSelfDomain(host)
    }

    fun isCorsHeader(name: String): Boolean {
        // Used to drop upstream CORS headers so only the values from addCorsHeaders reach the
        // client.
        return name.equals("Access-Control-Allow-Origin", ignoreCase = true) ||
                name.equals("Access-Control-Allow-Methods", ignoreCase = true) ||
                name.equals("Access-Control-Allow-Headers", ignoreCase = true) ||
                name.equals("Access-Control-Allow-Credentials", ignoreCase = true) ||
                name.equals("Access-Control-Expose-Headers", ignoreCase = true) ||
                name.equals("Access-Control-Max-Age", ignoreCase = true)
    }

    fun start(retryTimes: Int) {
        // retryTimes runs from 0 to 10, so at most 11 listen attempts are made.
        if (retryTimes > 10) {
            return
        }
        // Stops any earlier server before its replacement is built.
        server?.stop()
        server = AsyncHttpServer()
        DomainChecker.appendLog(
            "LocalWebRequestProxyService",
            "LocalProxyServer start retryTimes:$retryTimes..."
        )

        server?.apply {
            // 处理所有预检请求（OPTIONS 方法）
            addAction("OPTIONS", ".*") { req, res ->
                // 设置跨域头
                val requestOrigin = req.headers.get("Origin")
                // An allowed preflight gets 204 with CORS headers; any other preflight gets 403.
                if (isAllowedOrigin(requestOrigin)) {
                    // A null here means no Origin header was sent, so "*" is returned.
                    val origin = requestOrigin ?: "*" // fallback 兜底
                    res.addCorsHeaders(origin)
                    res.code(204).end()
                } else {
                    res.code(403).end()
                }
            }
            post(PATH_POST) { request, response ->
                try {
                    var bodyStr = ""
                    // Other body types leave bodyStr empty, so an empty JSON body is forwarded.
                    val body = request.getBody<com.koushikdutta.async.http.body.AsyncHttpRequestBody<*>>()
                    if (body is JSONObjectBody) {
                        bodyStr = body.get().toString()
                    } else if (body is JSONArrayBody) {
                        bodyStr = body.get().toString()
                    } else if (body is StringBody) {
                        bodyStr = body.get()
                    }
                    // The target comes from the query string, for example
                    // /proxyPost?url=https%3A%2F%2Fhost%2Fapi.
                    val url = request.query.getString("url")
                    if (url.isNullOrEmpty()) {
                        response.code(500).send("Proxy response error: url is empty")
                        return@post
                    }
                    if (!isAllowedOrigin(request.headers.get("Origin")) || !isAllowedTarget(url)) {
                        response.code(403).send("Proxy response error: request not allowed")
                        return@post
                    }
                    // The content type is always sent as JSON, whatever the incoming Content-Type.
                    val requestBody =
                        bodyStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    val builder = okhttp3.Request.Builder()
                        .url(url)
                        .post(requestBody)

                    // 拷贝请求头
                    for (key in request.headers.multiMap.keys) {
                        // Content-Length and Host are rebuilt by OkHttp from the new body and URL.
                        // Without a caller-set Accept-Encoding, OkHttp also handles gzip itself
                        // before string() decodes the body. The zyp header is never forwarded.
                        if (key.equals("Content-Length", ignoreCase = true)) continue
                        if (key.equals("Accept-Encoding", ignoreCase = true)) continue
                        if (key.equals("zyp", ignoreCase = true)) continue
                        if (key.equals("Host", ignoreCase = true)) continue
                        val value = request.headers.get(key)
                        builder.addHeader(key, value)
                    }
                    // 发出请求
                    val client = HttpEngine2.getHTTPClient()
                    // The call is asynchronous, so the local response stays open until one of
                    // these callbacks answers it.
                    client.newCall(builder.build()).enqueue(object : okhttp3.Callback {
                        override fun onFailure(call: okhttp3.Call, e: IOException) {
                            response.code(500).send("Proxy error: ${e.message}")
                        }

                        override fun onResponse(call: okhttp3.Call, okhttpResponse: okhttp3.Response) {
                            try {
                                // The whole upstream body is read into memory and decoded as text.
                                val bytes = okhttpResponse.body?.string() ?: ""
                                // 回传 Header
                                for (name in okhttpResponse.headers.names()) {
                                    // Transfer-Encoding is skipped because the body is re-sent as
                                    // one complete string.
                                    if (!name.equals("Transfer-Encoding", ignoreCase = true)) {
                                        if (isCorsHeader(name)) {
                                            continue
                                        } else {
                                            okhttpResponse.headers(name).forEach { response.headers.add(name, it) }
                                        }
                                    }
                                }
                                // 设置正确的 any 跨域头
                                response.addCorsHeaders(request.headers.get("Origin"))
                                // The upstream status code is passed through unchanged, including
                                // error codes.
                                response.code(okhttpResponse.code)
                                response.send(bytes)
                            } catch (e: Exception) {
                                CrashLogProxy.log(
                                    "LocalProxyServer",
                                    "onResponse Exception:${e.message}"
                                )
                                response.code(500).send("Proxy response error: ${e.message}")
                            } finally {
                                // Runs on both success and failure, which releases the OkHttp
                                // connection.
                                okhttpResponse.close()
                            }
                        }
                    })

                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Covers failures while building or enqueuing the call, such as a malformed
                    // URL.
                    response.code(500).send("Proxy response catch error: ${e.message}")
                }
            }
            // A new port is requested on every attempt, including each retry.
            val port = MpAccClientManager.getAvailablePort()
            if (port > 0) {
                localSocketPort = port
            }
            DomainChecker.appendLog(
                "LocalWebRequestProxyService",
                "LocalProxyServer localSocketPort:$localSocketPort"
            )
            setErrorCallback(object : CompletedCallback {
                // Only logs and reports the error; the reported port is null if no listen has
                // succeeded yet.
                override fun onCompleted(ex: Exception) {
                    DomainChecker.appendLog(
                        "LocalWebRequestProxyService",
                        "LocalProxyServer setErrorCallback:${ex.message}"
                    )
                    val info = JSONObject()
                    info.put("error_msg", ex.message)
                    info.put("port", localProxyInfo?.port)
                    liveAnalyzeUserBehaviorEvent(
                        "LocalWebRequestProxyService",
                        info
                    )
                }
            })
            // A null from listen means binding failed, so a fresh server is built with retryTimes
            // + 1.
            if (listen(AsyncServer.getDefault(), localSocketPort) != null) {
                localProxyInfo = LocalProxyInfo(localIP, localSocketPort)
            } else {
                start(retryTimes + 1)
            }
        }
    }

    fun stop() {
        // Cleared before stopping so callers stop handing out this address.
        localProxyInfo = null
        server?.stop()
        DomainChecker.appendLog("LocalWebRequestProxyService", "LocalProxyServer stop...")
    }


}
