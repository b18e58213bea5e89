/*
 * Receives Firebase push messages and, only while AnalyticManager tracks no activity, turns the
 * data payload into a system notification. notify reads fixed payload keys, picks a notification
 * id and a channel, logs a receive event, and builds a PendingIntent to PushPullActivity that
 * carries the whole payload as JSON. The notification is posted at once and posted again under the
 * same id when an optional image finishes loading, so the later post replaces the earlier one. Any
 * exception while building ends the attempt with only a debug log.
 */
package com.global.live.firebase

import android.graphics.Bitmap
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.utils.FrescoUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.app.R
import cn.xiaochuan.push.PushNotification
import com.global.live.ui.test.PushLogActivity
import com.global.live.utils.AnalyticManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solvevio.common.base.BaseApplication
import com.xl.basic.coreutils.log.XLLog
import org.json.JSONObject

class MlFirebaseMessageService : FirebaseMessagingService() {
    /**
     * Serves as both the notification id and the PendingIntent request code. It counts up per
     * ordinary message on this service instance, so the first ordinary message gets 1002.
     */
    private var NOTIFY_ID_COMMON = 1001

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)


    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Messages that arrive while an activity is tracked are dropped without logging or
        // notifying.
        if (AnalyticManager.activity == null) {
            val data = remoteMessage.data
            if (ServerHelper.isSwitchDebug) {
                PushLogActivity.pushList.add(data.toString())
            }
            if (data.isNotEmpty()) {
                notify(data)
            }
        }
    }

    fun notify(content: Map<String, String>?) {
        if (content == null) {
            return
        }

        try {
            var title = content["title"]//push通知栏标题

            val body = content["body"]//push通知栏内容
            val image = content["image"] //图片链接
            val bigImage = content["big_image"] //图片链接

            val longContent = content["long_content"] //长文本

            val actionId = content["action_id"]

            val url = content["url"]

            val types = content["types"]

            types?.toInt()


            // For this action id the id is the text after the first "=" in url, e.g. "x?id=57"
            // gives 57. Without "=" indexOf is -1, so the whole url is parsed. A null url becomes
            // the text "null". Any non-number throws, and the catch below skips the notification.
            if (actionId == "2023_08_21_common_message") {
                // 通知 ID 取 url 中 "=" 之后的部分
                NOTIFY_ID_COMMON = url?.subSequence(url.indexOf("=") + 1, url.length)
                    .toString().toInt()
            } else {
                // Every other message gets a fresh id, so it is added alongside earlier ones
                // instead of replacing them.
                NOTIFY_ID_COMMON += 1
            }
            val channel_type = content["channel_type"] //通知渠道区分

            // A missing channel_type gives 0 and the default channel; non-numeric text throws.
            val channelType = channel_type?.toInt()?:0

            // A missing or empty title falls back to the app name.
            if (title == null || title.length <= 0) {
                title = HiyaBase.app_name
            }
            // 点击推送通知判断应用是否在后台
            val param = java.util.HashMap<String, Any?>()
            for (key in content.keys) {
                param[key] = content[key]
            }
            XLLog.d("openActivityByUrl","-----"+JSONObject(content))
            // On the path from onMessageReceived this is always true, because notify is only
            // called when no activity is tracked.
            param["background"] = AnalyticManager.activity == null
            liveEvent("recieve", "hiya_push", param)
            val notificationIntent = Intent(this, PushPullActivity::class.java)
            notificationIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // PushPullActivity reads this "content" extra to route the tap.
            notificationIntent.putExtra("content", JSONObject(content).toString())
            // The id is the request code. A reused id with an equal intent returns the existing
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with this message's.
            val pendingIntent = PendingIntent.getActivity(
                BaseApplication.getAppContext(),
                NOTIFY_ID_COMMON,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // For example, channel_type "2" maps to ContentNotification; values other than 1, 2
            // and 3 use "notification".
            val channelId = when (channelType) {
                1 -> {
                    "EngagementNotification"
                }
                2 -> {
                    "ContentNotification"
                }
                3 -> {
                    "CommunityNotification"
                }
                else -> {
                    "notification"
                }
            }

            // When isNNNEmpty(longContent) holds, the long text is added as a BigTextStyle;
            // otherwise only the title and body are shown.
            val builder = if (longContent.isNNNEmpty()) NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(longContent))
                .setContentIntent(pendingIntent) else NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
            // Copied into a local so the image callbacks post under this message's id even after
            // NOTIFY_ID_COMMON changes for a later message.
            val id = NOTIFY_ID_COMMON

            if (image != null && image.length > 0) {
                // A loaded bitmap becomes the large icon and the notification is reposted; a null
                // bitmap leaves the text notification as it is.
                FrescoUtils.loadBitmap(image) { bitmap: Bitmap? ->
                    if (bitmap != null) {
                        builder.setLargeIcon(bitmap)
                        val notification = builder.build()
                        PushNotification.getInstance().showNotification(id, notification)
                    }
                }
            }
            if (bigImage != null && bigImage.length > 0) {
                FrescoUtils.loadBitmap(bigImage) { bitmap: Bitmap? ->
                    if (bitmap != null) {
                        val bigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                        // The big picture replaces any BigTextStyle on the shared builder.
                        builder.setStyle(bigPictureStyle);
                        val notification = builder.build()
                        PushNotification.getInstance().showNotification(id, notification)
                    }
                }
            }
            // The text notification is posted right away, without waiting for either image.
            val notification = builder.build()
            PushNotification.getInstance().showNotification(id, notification)
        } catch (e: Exception) {
            XLLog.d("MlFirebaseMessageService","--"+e.message)
        }
    }


    override fun onDeletedMessages() {
        super.onDeletedMessages()

    }
}
