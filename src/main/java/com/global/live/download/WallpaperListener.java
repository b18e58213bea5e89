/*
 * Drives the notifications of one picture download through the helper shared by
 * FileDownloadManager. On error it logs, then shows a notification that sends a retry broadcast
 * when tapped. On completion it shows a toast and asks the media scanner to index the saved file.
 * The url is stored so the retry intent and the error check use the address the download started
 * with.
 */
package com.global.live.download;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.global.live.R;
import com.global.live.common.AppController;
import com.global.live.utils.ToastUtil;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.components.log.Z;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

import java.io.File;

public class WallpaperListener extends FileDownloadNotificationListener {

    private static final String tag = "WallpaperListener";
    String url;

    public WallpaperListener(String url) {
        super(FileDownloadManager.getNotificationHelper());
        this.url = url;
    }

    @Override
    protected boolean interceptCancel(BaseDownloadTask task, BaseNotificationItem notificationItem) {
        // Returning false leaves cancelled tasks to the base notification listener's handling.
        return false;
    }

    @Override
    protected BaseNotificationItem create(BaseDownloadTask task) {
        // Each item is keyed by task id, with the app name as title and an empty description.
        return new DownloadNotificationItem(task.getId(), AppController.instance.getString(R.string.app_name), "");
    }

    @Override
    public void addNotificationItem(BaseDownloadTask task) {
        super.addNotificationItem(task);
    }

    @Override
    public void destroyNotification(BaseDownloadTask task) {
        super.destroyNotification(task);
    }

    @Override
    protected boolean disableNotification(BaseDownloadTask task) {
        return super.disableNotification(task);
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        Z.e(tag, "download error = " + e);
        // Passes the stored url, so showErrorNotification decides from the original address
        // whether to show anything.
        FileDownloadManager.showErrorNotification(task.getId(), AppController.instance.getString(R.string.download_error),
                AppController.instance.getString(R.string.retry), url, getPendingIntent());
    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(BaseApplication.getAppContext(), DownloadReceiver.class);
        intent.setAction("cn.xiaochuan.download.retry");
        intent.putExtra("download_url", url);
        intent.putExtra("download_type", FileDownloadManager.IMAGE);

        // The current time as request code gives each retry its own PendingIntent instead of
        // updating an earlier one; the int cast keeps only the low 32 bits.
        return PendingIntent.getBroadcast(BaseApplication.getAppContext(), (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        ToastUtil.showLENGTH_LONG(R.string.download_completed);

        try {
            // The scan broadcast lets gallery apps list the saved picture; a failure is logged and
            // the base completion still runs.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(task.getPath()));
            intent.setData(uri);
            BaseApplication.getAppContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Z.catchException(e);
        }

        super.completed(task);
    }
}
