/*
 * Resolves the app's own domains through the HttpDns SDK and falls back to null when that path is
 * off. initHttpDns checks the config switch and the socket-proxy mode, then builds the SDK service
 * once. A non-null service sets the shared isUseHttpDNS flag and starts the local request proxy.
 * getInetAddresses and getHttpDnsName only answer while that flag is set. closeHttpDNS clears the
 * flag and stops the proxy.
 */
package com.global.live.delegate.httpdns

import android.content.Context

import cn.galbelor.tieba.ServerConstants

import com.alibaba.sdk.android.httpdns.CacheTtlChanger
import com.alibaba.sdk.android.httpdns.HTTPDNSResult
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.Region
import com.alibaba.sdk.android.httpdns.RequestIpType
import com.global.live.delegate.DomainChecker
import com.global.live.delegate.MpAccClientManager
import com.global.live.delegate.localproxy.LocalWebRequestProxyService
import com.global.live.ui.live.utils.LiveConfig

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

object HttpDnsManager {
    val TAG = "HttpDnsManager"
    val accountID = "YOUR_HTTPDNS_ACCOUNT_ID"
    private const val HTTTPDNS_NAME = "aliyun_httpdns"
    private var httpDnsService: HttpDnsService? = null

    /**
     * Set only after init produced a service, and cleared only by closeHttpDNS; it gates every
     * lookup method.
     */
    var isUseHttpDNS: AtomicBoolean = AtomicBoolean(false)

    /**
     * Returned for every host by the TTL changer below, so it overrides whatever TTL the server
     * sends; stays 600 unless config supplies a positive value.
     */
    var cache_ttl_time = 600


    @JvmOverloads
    fun initHttpDns(context: Context, checkConfigSwitch: Boolean = true) {
        // A null, zero or negative config value keeps the previous cache_ttl_time.
        val ttl = LiveConfig.liveConfig.httpdns_ttl
        if (ttl != null && ttl > 0) {
            cache_ttl_time = ttl
        }
        DomainChecker.appendLog(
            TAG,
            "initHttpDns:isUseHttpDNS=$isUseHttpDNS,isUseSocketProxy:${MpAccClientManager.isUseSocketProxy.get()},aliyun_httpdns_enable:${LiveConfig.liveConfig.aliyun_httpdns_enable},cache_ttl_time:${LiveConfig.liveConfig.httpdns_ttl}"
        )
        // Passing false skips the config check, so HTTPDNS can be enabled even when the config
        // switch is off.
        if (checkConfigSwitch) {
            val enable = getHttpDnsEnable()
            if (!enable) {
                return
            }
        }
        // Socket-proxy mode takes precedence, and HTTPDNS is then never set up.
        if (MpAccClientManager.isUseSocketProxy.get()) {
            return
        }
        // Prevents a second HttpDns.init while already active.
        if (isUseHttpDNS.get()) {
            return
        }
        val config = InitConfig.Builder()
            .setContext(context)
            .setEnableHttps(true)
            .setRegion(Region.SG)
            .setTimeoutMillis(2000)
            .configCacheTtlChanger(object : CacheTtlChanger {
                // Ignores the server TTL: a server value of 60 still yields cache_ttl_time, for
                // example 600.
                override fun changeCacheTtl(host: String?, type: RequestIpType?, ttl: Int): Int {
                    return cache_ttl_time
                }
            })
            .setEnableCacheIp(true, 24 * 60 * 60 * 1000L)//默认写死开启长期缓存
            .setEnableExpiredIp(true)
            .build()
        HttpDns.init(accountID, config)

        val service = HttpDns.getService(accountID)
        httpDnsService = service

        if (httpDnsService != null) {
            isUseHttpDNS.set(true)
            //启动域名代理服务
            LocalWebRequestProxyService.start(null)
        }
        DomainChecker.appendLog(TAG, "initHttpDns:isUseHttpDNS=$isUseHttpDNS")
    }

    private fun getHttpDnsEnable(): Boolean {
        // A missing config value counts as enabled.
        return LiveConfig.liveConfig.aliyun_httpdns_enable ?: true
    }

    fun getHttpDnsName(): String? {
        return if (isUseHttpDNS.get()) HTTTPDNS_NAME else null
    }

    fun getInetAddresses(host: String): ArrayList<InetAddress>? {
        if (!isUseHttpDNS.get()) {
            return null
        }
        if (!DomainChecker.isSelfDomain(host)) {
            return null
        }
        val inetAddresses = ArrayList<InetAddress>()
        // The second attempt runs only when the first added nothing; getTimes is used only in the
        // log.
        getHttpDnsInetAddresses(host, inetAddresses, 1)
        if (inetAddresses.isEmpty()) {
            getHttpDnsInetAddresses(host, inetAddresses, 2)
        }
        // An empty list is turned into null, so callers see one "no answer" value.
        return inetAddresses.ifEmpty { null }

    }


    private fun getHttpDnsInetAddresses(
        host: String,
        inetAddresses: ArrayList<InetAddress>,
        getTimes: Int
    ): ArrayList<InetAddress> {
        var httpdnsResult: HTTPDNSResult? = null

        // Hosts containing successServer use the non-blocking variant; all others block on the
        // synchronous lookup.
        if (host.contains(ServerConstants.successServer)) {
            httpdnsResult =
                httpDnsService?.getHttpDnsResultForHostSyncNonBlocking(host, RequestIpType.auto)
        } else {
            httpdnsResult = httpDnsService?.getHttpDnsResultForHostSync(host, RequestIpType.auto)
        }
        if (null != httpdnsResult) {
            // If one entry fails to parse, the remaining entries are skipped, but addresses
            // already added are kept; an IPv4 failure also skips every IPv6 entry.
            try {
                if (null != httpdnsResult.ips) {
                    for (ip in httpdnsResult.ips) {
                        inetAddresses.add(InetAddress.getByName(ip))
                    }
                }
                if (null != httpdnsResult.ipv6s) {
                    for (ip in httpdnsResult.ipv6s) {
                        inetAddresses.add(InetAddress.getByName(ip))
                    }
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
            DomainChecker.appendLog(TAG, "httpdnsResult: $httpdnsResult,getTimes:$getTimes")
        }
        return inetAddresses
    }

    fun closeHttpDNS() {
        // Does nothing when HTTPDNS is already inactive.
        if (isUseHttpDNS.get()) {
            isUseHttpDNS.set(false)
            LocalWebRequestProxyService.stop()
            DomainChecker.appendLog(TAG, "closeHttpDNS,isUseHttpDNS: ${isUseHttpDNS.get()}")
        }
    }
}
