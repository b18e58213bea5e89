/*
 * Handles download retry broadcasts. For the image retry action it clears the notification under
 * the media id, and when the URL is a network URI and the type is 1 it restarts the image download
 * through FileDownloadManager. For the other retry action it only clears the notification of a
 * task id above zero.
 */
package com.global.live.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.xiaochuan.push.PushNotification;

import com.facebook.common.util.UriUtil;

public class DownloadReceiver extends BroadcastReceiver {

    public static final String ACTION_RETRY = "cn.xiaochuan.download.retry";// for image download
    public static final String ACTION_OkDownload_RETRY = "com.solvevio.okdownload.retry";
    public static final String DATA_TYPE = "download_type";
    public static final String DATA_TITLE = "download_title";
    public static final String DATA_FILE_DEST = "download_file_dest";
    public static final String DATA_FILE_NAME = "download_file_name";

    public static final String DATA_ID = "download_media_id";
    public static final String DATA_URL = "download_url";
    public static final String DATA_FMT = "download_fmt";
    public static final String DATA_TASK_ID = "download_task_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // An absent media id reads as -1 and is then cast to int to give the notification id.
        long pid = intent.getLongExtra(DownloadReceiver.DATA_ID, -1);
        // 如果点击的是 retry, 清除通知别忘了
        if (ACTION_RETRY.equalsIgnoreCase(intent.getAction())) {
            // 清除通知 先干掉再说
            PushNotification.getInstance().cleanNotification((int) pid);
            String url = intent.getStringExtra(DATA_URL);
            // Only network URIs, as Fresco's UriUtil judges them, restart a download; any other
            // URL leaves the notification cleared and does nothing more.
            if (UriUtil.isNetworkUri(Uri.parse(url))) {
                int type = intent.getIntExtra(DATA_TYPE, 0);
                if (type == 1) {
                    FileDownloadManager.startImageDownload(url);
                }
            }
        } else if (ACTION_OkDownload_RETRY.equalsIgnoreCase(intent.getAction())) {
            int downloadTaskId = intent.getIntExtra(DownloadReceiver.DATA_TASK_ID, -1);
            // An absent task id reads as -1, and 0 is rejected too, so neither one clears a
            // notification.
            if (downloadTaskId > 0) {
                // 清除通知 先干掉再说
                PushNotification.getInstance().cleanNotification(downloadTaskId);
            }
        }
    }
}
