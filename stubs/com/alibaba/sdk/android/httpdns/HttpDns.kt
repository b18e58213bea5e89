// Stand-in for Aliyun HttpDNS (a DNS-over-HTTP service, not served and unreachable here): HttpDns, HttpDnsService, InitConfig and their types; lookups are answered by the platform resolver, cached for the TTL that the CacheTtlChanger gives.
package com.alibaba.sdk.android.httpdns

import android.content.Context
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

enum class Region { SG }

enum class RequestIpType { auto }

interface CacheTtlChanger {
    fun changeCacheTtl(host: String?, type: RequestIpType?, ttl: Int): Int
}

class HTTPDNSResult(val host: String, val ips: Array<String>, val ipv6s: Array<String>, val ttl: Int) {
    override fun toString(): String =
        "host:$host, ips:${ips.contentToString()}, ipv6s:${ipv6s.contentToString()}, ttl:$ttl"
}

class InitConfig private constructor(
    val context: Context?,
    val timeoutMillis: Int,
    val cacheTtlChanger: CacheTtlChanger?,
    val enableExpiredIp: Boolean
) {
    class Builder {
        private var context: Context? = null
        private var timeoutMillis = 2000
        private var ttlChanger: CacheTtlChanger? = null
        private var enableExpiredIp = false

        fun setContext(context: Context): Builder = apply { this.context = context }
        /**
         * The flag is dropped. The platform resolver answers every lookup in this stub, while the
         * HttpDNS SDK sends its queries over HTTPS when this is enabled.
         */
        fun setEnableHttps(enable: Boolean): Builder = this
        fun setRegion(region: Region): Builder = this
        fun setTimeoutMillis(timeout: Int): Builder = apply { timeoutMillis = timeout }
        fun configCacheTtlChanger(changer: CacheTtlChanger): Builder = apply { ttlChanger = changer }
        fun setEnableCacheIp(enable: Boolean, expiredThresholdMillis: Long): Builder = this
        fun setEnableExpiredIp(enable: Boolean): Builder = apply { enableExpiredIp = enable }
        fun build(): InitConfig = InitConfig(context, timeoutMillis, ttlChanger, enableExpiredIp)
    }
}

class HttpDnsService internal constructor(private val config: InitConfig) {
    private class Entry(val result: HTTPDNSResult, val expiresAt: Long)

    private val cache = ConcurrentHashMap<String, Entry>()
    private val executor = Executors.newSingleThreadExecutor()

    /** Resolves now (or from a fresh cache entry). */
    fun getHttpDnsResultForHostSync(host: String, type: RequestIpType): HTTPDNSResult {
        cache[host]?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { return it.result }
        return resolve(host, type)
    }

    /** Answers from the cache only (expired entries too when enabled) and refreshes it in the background. */
    fun getHttpDnsResultForHostSyncNonBlocking(host: String, type: RequestIpType): HTTPDNSResult {
        val entry = cache[host]
        if (entry == null || entry.expiresAt <= System.currentTimeMillis()) {
            executor.execute { resolve(host, type) }
        }
        if (entry != null && (config.enableExpiredIp || entry.expiresAt > System.currentTimeMillis())) {
            return entry.result
        }
        return HTTPDNSResult(host, emptyArray(), emptyArray(), 0)
    }

    /**
     * timeoutMillis is kept in the config but bounds no lookup here. InetAddress.getAllByName
     * waits as long as the platform resolver does, while the SDK ends its request at this timeout.
     */
    private fun resolve(host: String, type: RequestIpType): HTTPDNSResult {
        val addresses = try {
            InetAddress.getAllByName(host).toList()
        } catch (e: Exception) {
            emptyList()
        }
        val v4 = addresses.filterIsInstance<Inet4Address>().mapNotNull { it.hostAddress }.toTypedArray()
        val v6 = addresses.filterIsInstance<Inet6Address>().mapNotNull { it.hostAddress }.toTypedArray()
        val ttl = config.cacheTtlChanger?.changeCacheTtl(host, type, DEFAULT_TTL) ?: DEFAULT_TTL
        val result = HTTPDNSResult(host, v4, v6, ttl)
        if (addresses.isNotEmpty()) {
            cache[host] = Entry(result, System.currentTimeMillis() + ttl * 1000L)
        }
        return result
    }

    private companion object {
        const val DEFAULT_TTL = 60
    }
}

object HttpDns {
    private val services = ConcurrentHashMap<String, HttpDnsService>()

    @JvmStatic
    fun init(accountId: String, config: InitConfig) {
        services[accountId] = HttpDnsService(config)
    }

    @JvmStatic
    fun getService(accountId: String): HttpDnsService? = services[accountId]
}
