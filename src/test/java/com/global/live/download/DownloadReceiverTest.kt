/*
 * Posts three notifications through PushNotification, then broadcasts the two retry actions. The
 * plain retry names its notification with DATA_ID as a Long, and the OkDownload retry names its
 * notification with DATA_TASK_ID as an Int. Idling the main looper lets the manifest receiver
 * handle both broadcasts. Only ids 7 and 9 are named, so notification 11 must survive, which shows
 * each retry clears its own notification and no other.
 */
package com.global.live.download

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import cn.xiaochuan.push.PushNotification
import com.global.live.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A download notification's retry tap, broadcast to DownloadReceiver (manifest), clears that notification. */
@RunWith(RobolectricTestRunner::class)
class DownloadReceiverTest {

    @Test
    fun retryTapsClearTheirNotification() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        for (id in listOf(7, 9, 11)) {
            PushNotification.getInstance().showNotification(id,
                NotificationCompat.Builder(app, "notification").setSmallIcon(R.mipmap.ic_launcher).setContentTitle("download $id").build())
        }
        // setPackage makes the broadcast explicit to this app, so the manifest-declared receiver
        // gets it.
        app.sendBroadcast(Intent(DownloadReceiver.ACTION_RETRY).setPackage(app.packageName)
            .putExtra(DownloadReceiver.DATA_ID, 7L).putExtra(DownloadReceiver.DATA_URL, "http://127.0.0.1/a.jpg")
            .putExtra(DownloadReceiver.DATA_TYPE, 0))
        app.sendBroadcast(Intent(DownloadReceiver.ACTION_OkDownload_RETRY).setPackage(app.packageName)
            .putExtra(DownloadReceiver.DATA_TASK_ID, 9))
        // The broadcasts are delivered on the main looper, so nothing is cleared until it idles.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manager.getNotification(7))
        assertNull(manager.getNotification(9))
        // The title is read back from the "android.title" extra, where setContentTitle stores it.
        assertEquals(listOf("download 11"), manager.allNotifications.map { it.extras.getString("android.title") })
    }
}
