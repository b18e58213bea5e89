/*
 * Base class for the daemon services, giving them a way to move a service into the foreground
 * under a minimal-priority, secret-visibility notification. startSafetyForeground acts only on API
 * 24 and lower and skips two device cases. Any failure is logged and swallowed, so callers cannot
 * tell whether the service actually went foreground. Subclasses share three notification-id
 * constants.
 */
package com.solvevio.push.daemon;

import android.app.Service;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solvevio.components.log.Z;
import com.solvevio.daemon.R;
import com.solvevio.rom.ROM;

public abstract class AbsService extends Service {
    private static final String TAG = "AbsService";
    /**
     * Ids for startForeground; distinct values keep each service's foreground notification
     * separate.
     */
    protected static final int JOB_CODE = 3;
    protected static final int DAEMON_CODE = 5;
    protected static final int DOG_CODE = 7;

    public AbsService() {
    }

    protected void startSafetyForeground(Service service, int id) {
        // On API 25 and above the method does nothing at all.
        if (Build.VERSION.SDK_INT <= 24) {
            try {
                // Example: API 24 on a device where ROM.isHuawei is true returns before
                // startForeground, and API 22 with ROM.isVivo does the same.
                if (Build.VERSION.SDK_INT == 24 && ROM.isHuawei()) {
                    Z.e(TAG, "ignore huawei");
                    return;
                }

                if (Build.VERSION.SDK_INT == 22 && ROM.isVivo()) {
                    Z.e(TAG, "ignore " + Build.MODEL);
                    return;
                }

                Z.e(TAG, "startSafetyForeground:" + id);
                Context context = service.getApplicationContext();
                // Notification channels do not exist at API 24 or lower, so the channel id given
                // to the builder has no effect here.
                service.startForeground(
                        id,
                        new NotificationCompat.Builder(context, "com.global.live.download")
                                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.mipush_notification))
                                .setSound(null)
                                .setWhen(System.currentTimeMillis())
                                .setAutoCancel(true)
                                .setContentTitle("Hiya")
                                .setContentText("Hiya Sync")
                                .setDefaults(0)
                                .setPriority(NotificationCompat.PRIORITY_MIN)
                                .setVisibility(NotificationCompat.VISIBILITY_SECRET).build());
            } catch (Throwable th) {
                // Any Throwable, including one from decodeResource or startForeground, is logged
                // and dropped.
                Z.e(TAG, th);

            }
        }
    }
}
