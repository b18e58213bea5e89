/*
 * A single shared instance posts and cancels notifications through NotificationManagerCompat with
 * the application context, so callers need no Context of their own.
 */
package cn.xiaochuan.push;

import android.app.Notification;

import androidx.core.app.NotificationManagerCompat;

import com.solvevio.common.base.BaseApplication;

/** Posts and removes the app's notifications by id. */
public class PushNotification {
    private static final PushNotification INSTANCE = new PushNotification();

    public static PushNotification getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("MissingPermission")
    public void showNotification(int id, Notification notification) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(BaseApplication.getAppContext());
        // When the user has turned notifications off, the post is dropped without an error.
        if (manager.areNotificationsEnabled()) manager.notify(id, notification);
    }

    public void cleanNotification(int id) {
        NotificationManagerCompat.from(BaseApplication.getAppContext()).cancel(id);
    }
}
