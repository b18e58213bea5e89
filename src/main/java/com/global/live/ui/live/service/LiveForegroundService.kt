/*
 * onCreate makes the notification channel, promotes the service to the foreground with that
 * notification as a media playback service, then listens for the finish broadcast; onDestroy
 * removes the listener.
 */
package com.global.live.ui.live.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.global.live.R

/**
 * The service that MainActivity starts to keep the app's process running beside its live rooms:
 * it runs in the foreground with a notification, and stops on MainActivity's
 * "live.action_finish_service" broadcast.
 */
class LiveForegroundService : Service() {

    /**
     * The intent is not inspected: any broadcast matching the filter stops the service.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Creating a channel whose id already exists does not add a second one.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.app_name)).build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .build()
        // ServiceCompat passes the service type only on Android versions that take one.
        ServiceCompat.startForeground(this, NOTIFY_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        // Not exported, so the finish broadcast must come from this app.
        ContextCompat.registerReceiver(this, finishReceiver, IntentFilter(ACTION_FINISH_SERVICE), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // Paired with the registration in onCreate; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_FINISH_SERVICE = "live.action_finish_service"
        private const val CHANNEL_ID = "live_room"
        private const val NOTIFY_ID = 20001
    }
}
