/*
 * A singleton that starts and stops an MpAccClient session exposing a local SOCKS port, and
 * reports that port through proxy and proxyName while isUseSocketProxy is true. startSocksAcc
 * initializes the client lazily with a signed app id, picks a free port and registers a single
 * AccCallback. On success that callback sets the flag, closes HttpDNS, starts the local web proxy
 * service and domain checks. On failure it clears the flag and, for error -18, arranges a retry
 * when the app next comes to the foreground. setProcessNetProxy and setMainToOtherProcessNetProxy
 * copy the proxy address and flag between processes as JSON.
 */
package com.global.live.delegate

import android.os.Build
import android.util.Base64
import com.android.linkboost.multi.AccCallback
import com.android.linkboost.multi.AccConfig
import com.android.linkboost.multi.AccPluginManager
import com.android.linkboost.multi.MpAccClient
import com.android.linkboost.multi.PathDetail
import com.android.logupload.TXLogPlugin
import com.global.base.HiyaBase
import com.global.live.ui.live.utils.UiHandler
import com.global.live.analytics.liveAnalyzeUserBehaviorEvent
import com.global.live.base.HomeRoomRefreshEvent
import com.global.live.common.AppController
import com.global.live.common.HiyaProfilerPlugin
import com.global.live.delegate.httpdns.HttpDnsManager
import com.global.live.delegate.localproxy.LocalWebRequestProxyService
import com.global.live.process.SyncUtils
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.common.base.BaseApplication
import com.solvevio.delegate.ProcessDelegate
import com.xl.basic.coreutils.log.XLLog
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object MpAccClientManager {

    const val TAG = "MpAccClientManager"
    private val PROXY_NAME = "tencent_mpacc"
    private var mpAccClient: MpAccClient? = null
    private var accCallback: AccCallback? = null

    /**
     * A missing config value counts as disabled.
     */
    private val tencentProxyEnable: Boolean
        get() {
            return LiveConfig.getLiveConfig().tencent_proxy_enable ?: false
        }

    /**
     * These defaults stay in use until startSocksAcc picks a free port or setProcessNetProxy
     * copies values from another process.
     */
    private var socketPort = 18080
    private var localIP: String = "127.0.0.1"

    /**
     * proxy and proxyName read this flag; it is set true only by onAccSuccess or by
     * setProcessNetProxy with result true.
     */
    var isUseSocketProxy = AtomicBoolean(false)

    // Key bytes used to build the MpAcc sign (placeholder)
    val keyByte: ByteArray = ByteArray(32)

    val proxyName: String?
        get() {
            return if (this.isUseSocketProxy.get()) {
                PROXY_NAME
            } else {
                null
            }
        }
    val proxy: Proxy?
        get() {
            return if (this.isUseSocketProxy.get()) {
                Proxy(Proxy.Type.SOCKS, InetSocketAddress(localIP, socketPort))
            } else {
                null
            }
        }

    /**
     * With isSelf, values come from the JSON, and missing keys read as false, "" and 0, which
     * turns the proxy off; null data leaves state untouched. Otherwise this process's state is
     * pushed to the other processes.
     */
    fun setProcessNetProxy(isSelf: Boolean, data: JSONObject?) {
        if (isSelf) {
            data?.let {
                val result = it.optBoolean("result")
                val ip = it.optString("ip")
                val socketPort = it.optInt("socketPort")
                localIP = ip
                this.socketPort = socketPort
                isUseSocketProxy.set(result)
            }
        } else {
            setMainToOtherProcessNetProxy()
        }
    }

    /**
     * Writes the same three keys that setProcessNetProxy reads, so the key names must match on
     * both sides.
     */
    private fun setMainToOtherProcessNetProxy() {
        val jsonObject = JSONObject()
        jsonObject.put("result", isUseSocketProxy.get())
        jsonObject.put("ip", localIP)
        jsonObject.put("socketPort", socketPort)
        SyncUtils.setOtherProcessNetProxyIPC(jsonObject.toString())
    }

    private fun initMpAcc() {
        // Below API 24 the client is never created, so startSocksAcc always returns early there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || mpAccClient != null) {
            return
        }
        val deviceID = AppController.instance?.deviceID()
        val sign = SignGenerate.generateSign(deviceID, Base64.encodeToString(keyByte, Base64.NO_WRAP))
        val appId = "YOUR_MPACC_APP_ID"
        MpAccClient.setSign(appId, sign)
        mpAccClient = MpAccClient.getInstance(BaseApplication.getAppContext())
        // The !! throws if generateSign returned null, after MpAccClient.setSign has already
        // received that sign.
        initLogUpload(appId, sign!!)
        DomainChecker.appendLog(TAG, "initMpAcc:deviceID:" + deviceID + ",mid:" + HiyaBase.getMid())
    }

    /**
     * Exceptions are swallowed, so a log plugin failure does not stop initMpAcc.
     */
    private fun initLogUpload(appid: String, sign: String) {
        try {
            val logPlugin = TXLogPlugin(BaseApplication.getAppContext())
            logPlugin.setSign(appid, AppController.instance?.deviceID(), sign)
            AccPluginManager.getInstance().setLogPlugin(logPlugin)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binding to port 0 lets the OS pick a free port, which is released at once and returned; it
     * returns -1 on IOException.
     */
    fun getAvailablePort(): Int {
        try {
            val serverSocket = ServerSocket(0)
            val port = serverSocket.localPort
            serverSocket.close()
            return port
        } catch (e: IOException) {
            e.printStackTrace()
            return -1
        }
    }

    var onForegroundCallback:(()->Unit)? = null
    var onAppForegroundChangeListener: ProcessDelegate.OnAppForegroundChangeListener? = null
    /**
     * Counts foreground-triggered restarts after error -18; onAccFail stops scheduling retries
     * once it reaches 10.
     */
    var onForegroundCallbackRetryTime = 0

    /**
     * Blocks overlapping starts; it is set before startAcc and cleared only in onAccSuccess or
     * onAccFail.
     */
    @JvmField
    var isStarting = false
    /**
     * Guards run in this order: the config switch when requested, lazy init, then a return if
     * there is no client, the proxy is already active, or a start is in progress.
     */
    fun startSocksAcc(checkConfigSwitch: Boolean = false, from:String) {
        if (checkConfigSwitch) {
            DomainChecker.appendLog(TAG, "startSocksAcc tencent_proxy_enable:" + LiveConfig.getLiveConfig().tencent_proxy_enable)
            if (!tencentProxyEnable) {
                return
            }
        }
        if (mpAccClient == null) {
            initMpAcc()
        }
        if (mpAccClient == null || this.isUseSocketProxy.get()) {
            return
        }
        if (isStarting) {
            DomainChecker.appendLog(TAG, "startSocksAcc isStarting:" + isStarting)
            return
        }
        val socketPort = getAvailablePort()
        // On -1 the previous port is kept.
        if (socketPort > 0) {
            this.socketPort = socketPort
        }
        val accConfig = AccConfig()
        accConfig.setAccMode(1).setPingInterval(3).setEnableSocks(true)
            .setStartForeground(false).setSocksPort(this.socketPort)

        isStarting = true
        DomainChecker.appendLog(TAG, "startSocksAcc port:" + this.socketPort+",from:"+from)
        try {
            // The callback is created once and reused, so stopSocksAcc unregisters the same
            // instance that later starts register.
            if (accCallback == null) {
                accCallback = object : AccCallback {
                    override fun onAccDataUpdate(
                        rxBytes: Long,
                        txBytes: Long,
                        pathDetails: java.util.ArrayList<PathDetail>
                    ) {

                    }

                    override fun onSummaryInfoUpdate(summaryInfo: String) {
                        DomainChecker.appendLog(TAG, "onSummaryInfoUpdate:" + summaryInfo)
                    }

                    override fun onNetworkStateChanged(
                        type: Int,
                        available: Boolean,
                        ip: String
                    ) {
                        DomainChecker.appendLog(
                            TAG,
                            "onNetworkStateChanged:type:" + type + ",available:" + available + ",ip:" + ip
                        )
                    }

                    override fun onAccSuccess(
                        packageNames: java.util.ArrayList<String>,
                        ip: String,
                        port: Int
                    ) {
                        // On success, in this order: HttpDNS is closed, the proxy flag is set, the
                        // one-shot mStartCallback is notified and cleared, the local proxy service
                        // is started, the home room refresh is posted, and domain checks are
                        // triggered.
                        UiHandler.postAction {
                            HttpDnsManager.closeHttpDNS()
                            isStarting = false
                            DomainChecker.appendLog(TAG, "onAccSuccess:packageNames:" + packageNames +",ip:"+ip+",port:"+port)
                            isUseSocketProxy.set(true)
                            mStartCallback?.onResult(true, null)
                            mStartCallback = null
                            LocalWebRequestProxyService.start(null)
                            EventBus.getDefault().post(HomeRoomRefreshEvent())
                            HiyaBase.domainCheckServer?.invoke(false, TAG, JSONObject())
                            //开启定时检查
                            DomainChecker.startCheckRunnable("onAccSuccess")
                          //统计
                            val jsonObject = JSONObject()
                            jsonObject.put("action", "start")
                            liveAnalyzeUserBehaviorEvent("domain_check_runnable",jsonObject)
                        }

                    }

                    override fun onAccFail(
                        packageNames: ArrayList<String>,
                        errorCode: Int
                    ) {
                        UiHandler.postAction {
                            isStarting = false
                            DomainChecker.appendLog(TAG, "onAccFail:packageNames:" + packageNames +",errorCode:"+errorCode+",retryTimes:"+onForegroundCallbackRetryTime+",isForeground:"+HiyaProfilerPlugin.isForeground)
                            // Error 100 leaves everything but isStarting untouched, and the
                            // pending listener is kept.
                            if (errorCode != 100) {
                                isUseSocketProxy.set(false)
                                mStartCallback?.onResult(false, errorCode)
                                mStartCallback = null
                                // -5 also stops and drops the client, so the next start runs
                                // initMpAcc again.
                                if (errorCode == -5) {
                                    stopSocksAcc()
                                }
                                // For -18, the lambda is created once; on each foreground it waits
                                // 2000 ms, increments the counter and restarts without the config
                                // check, for at most 10 tries.
                                if (errorCode == -18 && onForegroundCallbackRetryTime < 10) {
                                    if (onForegroundCallback == null){
                                        onForegroundCallback = {
                                            UiHandler.postActionDelay(2 * 1000L) {
                                                onForegroundCallbackRetryTime++
                                                startSocksAcc(false, "onForegroundCallback")
                                            }
                                        }
                                    }
                                    registerOnAppForegroundChangeListener()
                                }
                            }
                        }
                    }
                }
            }
            mpAccClient?.registerAccCallback(accCallback)
            mpAccClient?.startAcc(accConfig)
            // The flag stays false here until onAccSuccess sets it.
            isUseSocketProxy.set(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The listener is registered once and stays registered until stopSocksAcc removes it; it only
     * calls onForegroundCallback when the app enters the foreground.
     */
    fun registerOnAppForegroundChangeListener(){
        if (onAppForegroundChangeListener == null) {
            // Retry starting the proxy once the app is back in the foreground
            onAppForegroundChangeListener = object : ProcessDelegate.OnAppForegroundChangeListener {
                override fun onAppForegroundChange(isForeground: Boolean) {
                    if (isForeground) {
                        onForegroundCallback?.invoke()
                    }
                }
            }
            ProcessDelegate.getInstance().registerListener(onAppForegroundChangeListener)
        }
    }
    fun checkConfigSwitch() {
        val switch = LiveConfig.getLiveConfig().tencent_proxy_enable
        XLLog.d(TAG, "checkConfigSwitch tencent_proxy_enable:" + switch)
        // Only an explicit false stops a running proxy; a missing value leaves it running.
        if (switch != null && switch == false) {
            if (this.isUseSocketProxy.get()) {
                stopSocksAcc()
            }
        }
    }

    /**
     * Retry state and the foreground listener are cleared before the flag; the client is stopped
     * and set to null only if present, so a later start reinitializes it.
     */
    fun stopSocksAcc() {
        try {
            onForegroundCallback = null
            if (onAppForegroundChangeListener != null) {
                ProcessDelegate.getInstance().removeListener(onAppForegroundChangeListener)
                onAppForegroundChangeListener = null
            }
            isUseSocketProxy.set(false)
            mpAccClient?.let {
                it.unregisterAccCallback(accCallback)
                it.stopAcc()
                DomainChecker.appendLog(TAG, "stopSocksAcc")
                LocalWebRequestProxyService.stop()
                mpAccClient = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun isSelfDomain(host: String): Boolean {
        return DomainChecker.isSelfDomain(host)
    }
    /**
     * A one-shot listener: cleared after the first success, or after any failure other than 100.
     */
    var mStartCallback: MpAccStartListener? = null
    interface MpAccStartListener {
        fun onResult(isSuccess: Boolean, errorCode: Int?)
    }
}
