/*
 * Configures the shared FileDownloader engine and offers static helpers that start downloads of
 * saved pictures, animation files, cached images and arbitrary files. init must run first: it
 * creates the shared DownloadDatabase, limits each task to one connection, caps parallel network
 * threads at four and makes task ids depend on the url alone, not the path. Each start helper
 * first calls checkFileDownloader to bind the download service and then creates a task. The
 * cache-style helpers hand a new listener to a task already in progress instead of starting it
 * again. Failed picture downloads surface through showErrorNotification.
 */
package com.global.live.download;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.xiaochuan.push.PushNotification;

import com.facebook.common.util.UriUtil;
import com.global.live.R;
import com.global.live.background.AppInstances;
import com.global.live.utils.ToastUtil;
import com.solvevio.common.PathManager;
import com.solvevio.common.StringUtil;
import com.solvevio.network.util.UrlUtils;
import com.solvevio.util.MD5Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.DefaultConnectionCountAdapter;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.apache.commons.io.FilenameUtils;

/**
 * 文件下载管理
 */
public class FileDownloadManager {
    /**
     * Download type codes; IMAGE is sent as the download_type extra of the retry intent built by
     * WallpaperListener.
     */
    static final int IMAGE = 1;
    public static final int APK = 2;

    static final int MEDIA = 3;

    /**
     * Created by init and handed to the engine; it stays null until init runs, so getDatabase
     * returns null before then.
     */
    private static DownloadDatabase database;

    /**
     * One helper shared by every notification listener built on it, such as WallpaperListener, so
     * the notification items of all tasks are kept together.
     */
    private static final FileDownloadNotificationHelper<DownloadNotificationItem> notificationHelper = new FileDownloadNotificationHelper<>();

    /**
     * debug switches on the engine's logging; a second call keeps the database created by the
     * first.
     */
    public static void init(Application context, boolean debug) {
        FileDownloadLog.NEED_LOG = debug;

        if (database == null) {
            database = new DownloadDatabase();
        }

        FileDownloader.setupOnApplicationOnCreate(context)
                .connectionCountAdapter(new DefaultConnectionCountAdapter() {
                    @Override
                    public int determineConnectionCount(int downloadId, String url, String path, long total) {
                        // Every download uses a single connection whatever its size, so no file is
                        // split into parallel ranges.
                        return 1;
                    }
                })
                .idGenerator(new FileDownloadHelper.IdGenerator() {
                    @Override
                    public int transOldId(int oldId, String url, String path, boolean pathAsDirectory) {
                        // Ids stored under an older scheme are mapped to the current url-based id,
                        // so old records and new tasks agree.
                        return generateId(url, path, pathAsDirectory);
                    }

                    @Override
                    public int generateId(String url, String path, boolean pathAsDirectory) {
                        // The path plays no part: two tasks for one url into different files share
                        // an id, while directory-mode tasks add an @dir suffix so they differ from
                        // file-mode tasks of that url.
                        if (pathAsDirectory) {
                            return generateDownloadId(FileDownloadUtils.formatString("%s@dir", url));
                        }

                        // Gives the same id as generateDownloadId(url), since formatting with %s
                        // leaves the url unchanged.
                        return generateDownloadId(FileDownloadUtils.formatString("%s", url));
                    }
                })
                .database(database)
                .maxNetworkThreadCount(4)
                .commit();
    }

    public static FileDownloadNotificationHelper<DownloadNotificationItem> getNotificationHelper() {
        PushNotification pushNotification = PushNotification.getInstance();
        return notificationHelper;
    }

    /**
     * Saves into the picture directory with a WallpaperListener, which shows progress
     * notifications and a retry notification on error.
     */
    public static void startImageDownload(String url) {
        startImageDownload(url, new WallpaperListener(url));
    }

    public static void startImageDownload(String url, FileDownloadListener listener) {
        // Anything UrlUtils does not accept as a url ends with a short toast and starts no task.
        if (!UrlUtils.isUrl(url)) {
            ToastUtil.showLENGTH_SHORT(R.string.Illegal_address_download_failed);
            return;
        }

        checkFileDownloader();

        String fileName = FilenameUtils.getName(Uri.parse(url).getPath());
        if (TextUtils.isEmpty(fileName)) {
            // A url with no file name, such as one ending in a slash, is named after the current
            // time in milliseconds.
            fileName = String.valueOf(System.currentTimeMillis());
        }

        //make sure that file name has extension name
        if (!fileName.contains(".jpeg") && !fileName.contains(".jpg")) {
            fileName += ".jpeg";
        }
        File targetFile = new File(AppInstances.getSavePicDir(), fileName);

        if (targetFile.exists()) {//avoid duplicate record if file with the same name already exits.
            // Numbering starts at 1, so when b.jpeg is taken the file becomes b-(1).jpeg.
            targetFile = createTargetFile(fileName, IMAGE);
        }

        FileDownloader downloader = FileDownloader.getImpl();
        // The task starts at once, and the listener receives its progress and result.
        downloader.create(url)
                .setPath(targetFile.getAbsolutePath())
                .setTag(url)
                .setListener(listener)
                .start();
    }

    /**
     * Takes the hashCode of the url's MD5 hex string, so equal urls always give the same int id.
     */
    public static int generateDownloadId(String url) {
        return FileDownloadUtils.md5(FileDownloadUtils.formatString("%s", url)).hashCode();
    }

    public static void checkFileDownloader() {
        //check if file downloader needs to start service
        try {
            // Binding uses an empty callback, so callers do not wait for the connection. Any
            // exception is printed and swallowed, and the caller's download is still attempted.
            if (!FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().bindService(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file is named with the MD5 of the url, so the same url always targets the same file in
     * dirPath. An empty url starts nothing.
     */
    public static void downloadSvga(String url, String dirPath, FileDownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File targetFile = new File(dirPath, MD5Utils.encode(url));
        checkFileDownloader();
        FileDownloader downloader = FileDownloader.getImpl();
        BaseDownloadTask baseDownloadTask=downloader.create(url);
        baseDownloadTask.setPath(targetFile.getAbsolutePath());
        // The lookup uses the url-derived task id, so a task still in progress for this url is not
        // started a second time.
        int status = downloader.getStatus(baseDownloadTask.getId(),url);
        if (!FileDownloadStatus.isIng(status)) {
            // Progress callbacks come at most every 20 ms, failures are retried up to 3 times, any
            // network is allowed, and an existing file is not forced to download again.
            baseDownloadTask.setTag(url)
                    .setCallbackProgressMinInterval(20)
                    .setAutoRetryTimes(3)
                    .setWifiRequired(false)
                    .setForceReDownload(false)
                    .setListener(listener)
                    .start();
        } else {
            // Only the listener is swapped, so callbacks for the running task now go to this
            // caller.
            downloader.replaceListener(url,listener);
        }
    }

    /**
     * Downloads [url] to the file [path] and returns the task, which is already started; a task
     * already running for the url keeps running with [listener] as its listener.
     */
    public static BaseDownloadTask downloadFile(String url, String path, FileDownloadListener listener) {
        checkFileDownloader();
        FileDownloader downloader = FileDownloader.getImpl();
        BaseDownloadTask task = downloader.create(url).setPath(path);
        // Unlike the other helpers, this one passes the target path to the status lookup and
        // replaces the listener by task id rather than by url.
        if (FileDownloadStatus.isIng(downloader.getStatus(task.getId(), path))) {
            downloader.replaceListener(task.getId(), listener);
            // The returned task is the newly created object, not the instance that is already
            // running.
            return task;
        }
        task.setTag(url)
                .setAutoRetryTimes(3)
                .setWifiRequired(false)
                .setForceReDownload(false)
                .setListener(listener)
                .start();
        return task;
    }

    /**
     * Same flow as the three-argument downloadSvga, with PathManager's live animation directory as
     * the folder.
     */
    public static void downloadSvga(String url, FileDownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File targetFile = new File(PathManager.getInstance().getLiveAnimationDir(), MD5Utils.encode(url));
        checkFileDownloader();
        FileDownloader downloader = FileDownloader.getImpl();
        BaseDownloadTask baseDownloadTask=downloader.create(url);
        baseDownloadTask.setPath(targetFile.getAbsolutePath());
        int status = downloader.getStatus(baseDownloadTask.getId(),url);
        if (!FileDownloadStatus.isIng(status)) {
            baseDownloadTask.setTag(url)
                    .setCallbackProgressMinInterval(20)
                    .setAutoRetryTimes(3)
                    .setWifiRequired(false)
                    .setForceReDownload(false)
                    .setListener(listener)
                    .start();
        } else {
            downloader.replaceListener(url,listener);
        }
    }

    /**
     * Same flow as downloadSvga, but into the image cache directory under the url's MD5 name,
     * without the jpeg naming or numbering that startImageDownload uses.
     */
    public static void downloadImage(String url, FileDownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File targetFile = new File(PathManager.getInstance().getImageCacheDir(), MD5Utils.encode(url));
        checkFileDownloader();
        FileDownloader downloader = FileDownloader.getImpl();
        BaseDownloadTask baseDownloadTask=downloader.create(url);
        baseDownloadTask.setPath(targetFile.getAbsolutePath());
        int status = downloader.getStatus(baseDownloadTask.getId(),url);
        if (!FileDownloadStatus.isIng(status)) {
            baseDownloadTask.setTag(url)
                    .setCallbackProgressMinInterval(20)
                    .setAutoRetryTimes(3)
                    .setWifiRequired(false)
                    .setForceReDownload(false)
                    .setListener(listener)
                    .start();
        } else {
            downloader.replaceListener(url,listener);
        }
    }

    /**
     * Tries "name-(n).ext" with n rising by one each call; for n above 100 the MD5 hex of the full
     * name followed by n replaces n.
     */
    private static File createTargetFile(String name, int minor) {
        // Example: photo.jpeg with minor 1 gives photo-(1).jpeg; the base name and extension are
        // split at the last dot.
        String newFileName = FilenameUtils.getBaseName(name) + "-(" +
                ((minor > 100) ? StringUtil.toMD5Hex(name + minor) : minor) + ")." +
                FilenameUtils.getExtension(name);

        File targetFile = new File(AppInstances.getSavePicDir(), newFileName);
        if (targetFile.exists()) {
            // A taken name moves on to the next number, and the recursion ends at the first free
            // name.
            return createTargetFile(name, minor + 1);
        }

        return targetFile;
    }

    public static void showErrorNotification(int id, String title, String content, String url, PendingIntent pendingIntent) {
        // Only network uris get a notification; for local file or content uris the call returns
        // without showing anything.
        if (!UriUtil.isNetworkUri(Uri.parse(url))) { //no need do anymore if the url is local file uri
            return;
        }

        Context context = FileDownloadHelper.getAppContext();

        // Posted on the channel id com.global.live.download, which the builder uses on Android
        // versions with notification channels.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "com.global.live.download");
        // Lights only and no sound, and an update under the same id alerts just once.
        notification.setDefaults(Notification.DEFAULT_LIGHTS)
                .setContentTitle(title)
                .setContentText(content)
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.mipush_small_notification);

        notification.setContentIntent(pendingIntent);

        // The caller's id is used, so WallpaperListener's repeated errors for one task replace a
        // single notification.
        PushNotification.getInstance().showNotification(id, notification.build());
    }

    public static DownloadDatabase getDatabase() {
        return database;
    }

    /**
     * Keeps only the cookies of the latest response, replacing earlier ones instead of merging. It
     * sends them with every request whatever the host, and sends an empty list before any
     * response.
     */
    static class LocalCookieJar implements CookieJar {
        List<Cookie> cookies;

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return cookies != null ? cookies : new ArrayList<Cookie>();
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            this.cookies = cookies;
        }
    }
}
