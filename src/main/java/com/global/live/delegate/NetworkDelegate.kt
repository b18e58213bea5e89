package com.global.live.delegate

import com.solvevio.network.HttpEngine2
import okhttp3.OkHttpClient
import java.net.Proxy

/** HTTP clients for the app's own checks, built on the shared client of HttpEngine2. */
object NetworkDelegate {

    /** How requests reach the servers. */
    interface OnDynamicConfig {
        fun useHttps(): Boolean
    }

    /** HttpEngine2 talks https to the servers. */
    private val dynamicConfig = object : OnDynamicConfig {
        override fun useHttps(): Boolean = true
    }

    @JvmStatic
    fun getOnDynamicConfig(): OnDynamicConfig = dynamicConfig

    /** A builder from the shared client; [useProxy] false goes around any system proxy. */
    @JvmStatic
    @JvmOverloads
    fun buildHttpClient(tag: String, useProxy: Boolean = true): OkHttpClient.Builder {
        val builder = HttpEngine2.getHTTPClient().newBuilder()
        if (!useProxy) builder.proxy(Proxy.NO_PROXY)
        return builder
    }
}
