/*
 * An OkHttp interceptor that logs POST traffic: it copies the request body into a separate buffer
 * and logs it, then proceeds with the call. It then buffers the whole response body and logs a
 * decoded copy of it. When the X-Xc-Proto-Req or X-Xc-Proto-Res header check passes, the body
 * bytes are decoded with NetCrypto.decodeAES; otherwise they are read as text. Only clones of the
 * response buffer are read, so the Response returned to the caller still carries its full body.
 */
package com.global.live.delegate

import android.util.Log
import com.global.live.ui.live.ext.isNNNEmpty
import com.solvevio.network.NetCrypto
import com.xl.basic.coreutils.log.XLLog
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

class HttpLogInterceptor : Interceptor {
    private val TAG = "HttpLogInterceptor"
    private val UTF8 = Charset.forName("UTF-8")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests that are not POST go on unchanged, with no body read and no log line.
        if (!request.method.equals("post", ignoreCase = true)) {
            return chain.proceed(request)
        }

        val requestBody = request.body
        val rawRequestBody = if (requestBody != null) {
            val buffer = Buffer()
            // The body is written into a separate Buffer for logging, and the request itself is
            // passed to chain.proceed unchanged.
            requestBody.writeTo(buffer)
            var charset = UTF8
            val contentType = requestBody.contentType()
            if (contentType != null) {
                // With no charset parameter on the content type, UTF-8 is kept.
                charset = contentType.charset(UTF8)
            }
            // When isNNNEmpty() is true for the header list, the body is treated as encoded bytes
            // and decoded with the false flag; clone() leaves the logging buffer intact.
            if (request.headers("X-Xc-Proto-Req").isNNNEmpty()) {
                String(
                    NetCrypto.decodeAES(
                        buffer.clone().readByteArray(), false
                    )
                )
            } else {
                buffer.readString(charset)
            }

        } else null
        XLLog.d(TAG, "发送请求: method：" + request.method + "\nurl：" + request.url + "\n请求头：" + request.headers + "\n请求参数: " + rawRequestBody)
        val startNs = System.nanoTime()
        val response: Response
        response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body!!
        val source = responseBody.source()
        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        // This buffer belongs to the response body, so every read below uses clone(); reading it
        // directly would consume the bytes the caller receives.
        val buffer = source.buffer()
        var charset = UTF8
        val contentType :MediaType? = responseBody.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8)
            } catch (e: UnsupportedCharsetException) {
                // An unknown charset is only logged, and decoding falls back to UTF-8.
                Log.e(TAG, e.message ?: "")
            }

        }
        val rawResponseBody = response.header("X-Xc-Proto-Res")
        var responseStr = ""
        if (rawResponseBody.isNNNEmpty()) {
            // The response header value is stored as NetCrypto's protocol key before the body is
            // decoded, so the decode depends on this header.
            NetCrypto.setProtocolKey(rawResponseBody)
            // A null content type becomes the string "null" here, which fails the check and takes
            // the decodeAES(..., false) branch.
            if (contentType.toString().contains("application/xcp")) {
                // 二进制数组
                responseStr = String(NetCrypto.decodeAES(buffer.clone().readByteArray(), true))
            } else { //json字符串
                responseStr = String(NetCrypto.decodeAES(buffer.clone().readByteArray(), false))
            }
        } else {
            responseStr = buffer.clone().readString(charset)
        }
        XLLog.d(TAG,"收到响应: code:" + response.code + "\n请求url："+response.request.url+"\n请求body：" + rawRequestBody + "\nResponse: " + responseStr)
        return response
    }
}
