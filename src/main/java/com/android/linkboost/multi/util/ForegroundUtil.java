/*
 * Promotes a service to the foreground with a persistent notification unless
 * MpAccRegister.foregroundMode is 0. On API 26 and later it first registers a high-importance
 * notification channel and builds the notification on it. Any exception is caught and logged, so
 * callers never see a failure.
 */
package com.android.linkboost.multi.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;
import android.util.Log;

import com.android.linkboost.multi.log.MpAccLog;
import com.android.linkboost.multi.register.MpAccRegister;

public class ForegroundUtil {
    public static void startForeground(Service service, String channelId, String channelName) {
        try {
            if (MpAccRegister.foregroundMode == 0)
            {
                Log.i("ForegroundUtil", "startForeground: No need to start:" + channelName);
                return;
            }
            MpAccLog.i("ForegroundUtil", "startForeground:" + channelId);
            Notification notification;
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager manager = (NotificationManager) service.getSystemService(service.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
                builder = new Notification.Builder(service)
                        .setChannelId(channelId);
                notification = builder.getNotification();
            } else {
                builder = new Notification.Builder(service);
                notification = builder.getNotification();
            }

            // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all
            // action while the service runs.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            if (Build.VERSION.SDK_INT >=29) {
                // startForeground rejects notification id 0, so 1 is used; from API 29 the
                // three-argument form also passes the foreground service type bits 1 << 4.
                service.startForeground(1, notification, 1 << 4);
            } else {
                service.startForeground(1, notification);
            }
            MpAccLog.i("ForegroundUtil", "startForeground suc");
        } catch (Exception e) {
            e.printStackTrace();
            MpAccLog.e("ForegroundUtil", e.getMessage());
        }
    }
}
