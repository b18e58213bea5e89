/*
 * Runs a local proxy server inside an Android service and lets other code start it, stop it, read
 * its address and check that it is still listening. The static start and stop calls send an intent
 * to the service, using the given context or else the current activity if it is not destroyed.
 * onStartCommand creates or starts the shared LocalProxyServer, and onDestroy stops it and clears
 * the shared reference. getLocalProxyInfo can first run a liveness check: when proxyWebView is on,
 * it starts the service if needed and probes the port off the main thread, restarting the listener
 * if the connection fails.
 */
package com.global.live.delegate.localproxy

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.global.base.utils.ActivityUtils
import com.global.live.delegate.DomainChecker
import com.global.live.utils.ActivityStackManager
import com.xl.basic.coreutils.log.XLLog
import java.net.InetSocketAddress
import java.net.Socket
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LocalWebRequestProxyService : Service() {

    companion object {
        const val TAG = "LocalWebRequestProxyService"

        private const val ACTION_START = "action_start_server"
        private const val ACTION_STOP = "action_stop_server"

        /**
         * Shared across callers and set only by the service; start() sends an intent only while
         * this is null, and onDestroy resets it so a later start() can launch the service again.
         */
        var localProxyServer: LocalProxyServer? = null

        fun start(context: Context? = null) {
            try {
                DomainChecker.appendLog(TAG, "start:localProxyServerPort: = ${localProxyServer?.localProxyInfo?.port}")
                if (localProxyServer == null) {
                    // With no context and no live current activity, ctx is null and no intent is
                    // sent.
                    val ctx = context ?: ActivityStackManager.getCurrentActivity().takeUnless { ActivityUtils.isDestroy(it) }
                    ctx?.run {
                        val intent = Intent(this, LocalWebRequestProxyService::class.java)
                        intent.action = ACTION_START
                        startService(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun stop(context: Context? = null) {
            try {
                // The stop intent is only sent while DomainChecker.proxyWebView() is false, so the
                // server keeps running while web views are being proxied.
                if (!DomainChecker.proxyWebView()) {
                    val ctx = context ?: ActivityStackManager.getCurrentActivity().takeUnless { ActivityUtils.isDestroy(it) }
                    ctx?.run {
                        DomainChecker.appendLog(TAG, "stop")
                        val intent = Intent(this, LocalWebRequestProxyService::class.java)
                        intent.action = ACTION_STOP
                        startService(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The liveness check runs asynchronously, so the returned info is read before any probe
         * result arrives. A start() it triggers only queues an intent, so this can still return
         * null on that call.
         */
        fun getLocalProxyInfo(checkServerIsSurvive: Boolean = false, from: String? = null): LocalProxyServer.LocalProxyInfo? {
            if (checkServerIsSurvive) {
                checkServerIsSurvive(from)
            }
            return localProxyServer?.localProxyInfo
        }

        private fun checkServerIsSurvive(from: String? = null) {
            if (DomainChecker.proxyWebView()) {
                if (localProxyServer == null) {
                    start()
                }
                localProxyServer?.localProxyInfo?.run {
                    checkPortIsOpen(this, from)
                }
            }
        }

        var lastCheckTime = 0L
        /**
         * Sixty seconds in milliseconds. Example: if a check ran at time T, a "getRequestInfo"
         * call at T+30000 returns early, while a call at T+60000 or one from any other caller
         * probes again and resets lastCheckTime.
         */
        val checkPortInterval = 60 * 1000

        // Calls coming from "getRequestInfo" are throttled to one check per interval
        private fun checkPortIsOpen(localProxyInfo: LocalProxyServer.LocalProxyInfo, from: String?) {
            if (from == "getRequestInfo" && System.currentTimeMillis() - lastCheckTime < checkPortInterval) {
                return
            }
            lastCheckTime = System.currentTimeMillis()
            // The blocking socket probe runs on the io scheduler and its result is handled on the
            // main thread; a false result asks the running server to listen on its port again.
            Observable.unsafeCreate<Boolean> {
                it.onNext(isPortOpen(localProxyInfo))
                it.onCompleted()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                XLLog.d(TAG, "checkPortIsOpen: port:${localProxyInfo.port}  result:$it")
                if (!it) {
                    localProxyServer?.reStartPortListen()
                }
            }
        }

        private fun isPortOpen(localProxyInfo: LocalProxyServer.LocalProxyInfo): Boolean {
            try {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(localProxyInfo.ip, localProxyInfo.port), 300)
                    return true
                }
            } catch (e: Exception) {
                return false
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        DomainChecker.appendLog(TAG, "onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (action == ACTION_START) {
            startServer()
            // START_STICKY lets the system recreate the service after it is killed; this branch
            // returns before the action is logged.
            return START_STICKY
        } else if (action == ACTION_STOP) {
            // stopSelf leads to onDestroy, which stops the server and clears the shared reference.
            stopSelf()
        }
        DomainChecker.appendLog(TAG, "onStartCommand:action:$action")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        DomainChecker.appendLog(TAG, "onDestroy")
        localProxyServer?.stop()
        localProxyServer = null
    }

    private fun startServer() {
        if (localProxyServer == null) {
            localProxyServer = LocalProxyServer()
        }
        // An existing server instance is reused, but start(0) is called on it for every start
        // intent.
        localProxyServer?.start(0)
    }
}
