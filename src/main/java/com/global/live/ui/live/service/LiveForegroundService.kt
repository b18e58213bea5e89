package com.global.live.ui.live.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.ContextCompat

/**
 * The service that MainActivity starts to keep the app's process running beside its live rooms;
 * it stops on MainActivity's "live.action_finish_service" broadcast.
 */
class LiveForegroundService : Service() {

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        ContextCompat.registerReceiver(this, finishReceiver, IntentFilter(ACTION_FINISH_SERVICE), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_FINISH_SERVICE = "live.action_finish_service"
    }
}
