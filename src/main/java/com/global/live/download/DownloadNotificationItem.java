/*
 * Shows a FileDownloader task as an ongoing, silent, minimum-priority notification. The builder
 * gets the title and file name once in the constructor. Each show call appends a localized label
 * for the status code and, when the total size is known, a whole-number percentage and a progress
 * bar, then posts the notification through PushNotification under the task id.
 */
package com.global.live.download;

import androidx.core.app.NotificationCompat;

import cn.xiaochuan.push.PushNotification;

import com.global.live.R;
import com.global.live.common.AppController;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

/**
 * 下载过程中的通知展示
 */
public class DownloadNotificationItem extends BaseNotificationItem {
    /**
     * Created with the channel id "com.global.live.download" and reused by every show call, so
     * values set by earlier calls carry over.
     */
    private NotificationCompat.Builder builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(),
            "com.global.live.download");

    public DownloadNotificationItem(int id, String title, String desc) {
        this(id, title, desc, false);
    }

    /**
     * filename goes to the base class as the description that show() later reads through
     * getDesc().
     */
    public DownloadNotificationItem(int id, String title, String filename, boolean showProgress) {
        super(id, title, filename);
        builder.setDefaults(0).setOngoing(true).setPriority(NotificationCompat.PRIORITY_MIN).setContentTitle(getTitle())
                .setContentText(filename).setSound(null).setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.mipush_small_notification);
    }

    @Override
    public void show(boolean statusChanged, int status, boolean isShowProgress) {
        String desc = getDesc();
        // These are the same status bytes DownloadDatabase writes, e.g. 3 after updateProgress and
        // 5 after updateRetry; unknown codes add no label.
        switch (status) {
            case 6:
                desc += " " + AppController.instance.getString(R.string.start_download);
                break;
            case 1:
                desc += " " + AppController.instance.getString(R.string.preparing);
                break;
            case 3:
                desc += " " + AppController.instance.getString(R.string.downloading);
                break;
            case -1:
                desc += " " + AppController.instance.getString(R.string.download_error);
                break;
            case -2:
                desc += " " + AppController.instance.getString(R.string.paused);
                break;
            case -3:
                desc += " " + AppController.instance.getString(R.string.download_completed);
                break;
            case 5:
                desc += " " + AppController.instance.getString(R.string.retry);
                break;
            case -4:
                desc += " warn";
                break;
            default:
                break;
        }

        // When total is 0 or less, the text and bar keep their earlier values and the notification
        // is only posted again. With sofar 250 and total 1000, percent is 25.0 and "25%" is added
        // directly after the label. The bar is indeterminate when isShowProgress is false.
        if (getTotal() > 0) {
            float percent = getSofar() * 100.0f / getTotal();
            desc += String.valueOf((int) percent) + "%";
            builder.setContentText(desc);
            builder.setProgress(getTotal(), getSofar(), !isShowProgress);
        }

        PushNotification.getInstance().showNotification(getId(), builder.build());
    }

}
