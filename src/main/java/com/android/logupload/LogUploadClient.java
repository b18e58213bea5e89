/*
 * Writes logs through LogWriter and uploads a cached log file on a background thread, retrying
 * failed uploads. uploadLogFile flushes, picks a file from basePath + "xlog/", copies it to
 * basePath + "upload/" and hands the copy to a LogUploader. The worker reports back through
 * UploadRetryListener, which resubmits up to three times before notifying the caller's listener.
 * The path, extras and file name live in fields shared by the upload threads and the retry
 * listener.
 */
package com.android.logupload;

import android.text.TextUtils;
import android.util.Log;

import com.android.linkboost.multi.LogPlugin;

import java.util.HashMap;

public class LogUploadClient extends LogClient {

    public String logFilePath;
    public HashMap extras;
    public static LogUploadClient instance;
    public final String basePath; // 基础路径
    public LogPlugin.UploadStatusListener uploadListener; // 监听器引用

    public String fileName;

    public int retryCount = 0; // 重试计数器
    public final LogUploader worker;

    /**
     * basePath is joined to "xlog/" and "upload/" without a separator, so it must end with one;
     * for example, "/sdcard/app/" gives "/sdcard/app/xlog/".
     */
    public LogUploadClient(String path, long memorySizeMB, String namePrefix) {
        worker = new LogUploader();
        this.basePath = path;
        LogWriter.setConsoleEnabled(false);
        LogWriter.init(path, memorySizeMB, namePrefix);
        worker.setUploadStatusListener(new UploadRetryListener()); // 注册上传监听器
    }

    /**
     * Only the first call's arguments take effect; later calls return the existing instance
     * unchanged.
     */
    public static LogClient getInstance(String path, long memorySizeMB, String namePrefix) {
        if (instance == null) {
            instance = new LogUploadClient(path, memorySizeMB, namePrefix);
        }
        return instance;
    }

    @Override
    public void setUploadStatsListener(LogPlugin.UploadStatusListener listener) {
        this.uploadListener = listener;
    }

    @Override
    public void uploadLogFile(String logFilePath, HashMap extras) {
        new Thread(() -> {
            // Stored so that a retry from UploadRetryListener can resend the same target and
            // extras; a newer call overwrites them.
            this.logFilePath = logFilePath;
            this.extras = extras;
            // Flushing first lets buffered entries reach the file before one is picked and copied.
            LogWriter.flush(true);
            fileName = FileUtil.getLogFileName(basePath + "xlog/");
            if (TextUtils.isEmpty(fileName)) {
                Log.e("UploadService", "No valid cache logs");
                if (uploadListener != null)
                    uploadListener.onUploadFailed("No valid cache logs");
                return;
            }

            try {
                boolean isSuccess = FileUtil.copyFile(basePath + "xlog/", fileName, basePath + "upload/", fileName);

                if (isSuccess) {
                    // The copy in upload/ is what gets sent; both the cached and the copied file
                    // are deleted only on success.
                    worker.upload(logFilePath, basePath + "upload/" + fileName, extras);
                } else {
                    Log.e("UploadService", "File copy failed");
                    if (uploadListener != null)
                        uploadListener.onUploadFailed("File copy failed");
                }
            } catch (Exception e) {
                if (uploadListener != null)
                    uploadListener.onUploadFailed(e.getMessage());
            }
        }).start();
    }

    @Override
    public void uploadLogFile(String logFilePath) {
        uploadLogFile(logFilePath, null);
    }

    @Override
    public void wirteLog(String prefix, String logInfo) {
        LogWriter.write(prefix, logInfo);
    }

    // 日志上传监听器（含重试逻辑）
    public class UploadRetryListener implements LogPlugin.UploadStatusListener {

        @Override
        public void onUploadSuccess() {
            Log.i("UploadService", "onUploadSuccess");
            retryCount = 0;
            // 上传成功处理
            if (uploadListener != null) {
                uploadListener.onUploadSuccess();
            }
            FileUtil.deleteFile(basePath + "xlog/", fileName);
            FileUtil.deleteFile(basePath + "upload/", fileName);
        }

        @Override
        public void onUploadFailed(String s) {
            Log.e("UploadService", "onUploadFailed: " + s);
            // With the counter starting at 0, failures trigger retries at counts 0, 1 and 2, so
            // one call makes at most four attempts before the failure reaches uploadListener.
            if (retryCount < 3) {
                Log.w("UploadService", "Upload failed, start re-upload");
                retryCount++;
                try {
                    // The one-second wait blocks whichever thread reports the failure, then
                    // uploadLogFile starts a new thread that flushes again and may pick a
                    // different file name.
                    Thread.sleep(1000);
                    uploadLogFile(logFilePath, extras);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else {
                Log.e("UploadService", "Retry failed: " + s);
                retryCount = 0;
                if (uploadListener != null) {
                    uploadListener.onUploadFailed(s);
                }
            }
        }

        @Override
        public void onUploadProgress(long l1, long l2) {
            if (uploadListener != null) {
                uploadListener.onUploadProgress(l1, l2);
            }
        }
    }
}
