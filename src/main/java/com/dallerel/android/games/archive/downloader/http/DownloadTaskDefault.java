/*
 * Downloads one URL into a directory as a single-state machine. start or restart marks the task
 * pending and queues startDownload on InternalUtils.ThreadPool, which marks it running and calls
 * downloadImpl. downloadImpl first accepts a file already on disk, checked by MD5 when one is
 * given and otherwise by the file strategy; if none is accepted, it builds an HttpFileDownloader
 * whose callbacks update sizes and state. Failures are rescheduled on the pool until the retry
 * limit, then marked failed. Outcomes reach Listeners, the optional DownloadReport, and the empty
 * notifyChange and notifyProgressChange hooks that subclasses can override.
 */
package com.dallerel.android.games.archive.downloader.http;

import android.text.TextUtils;

import com.dallerel.android.games.archive.utils.InternalUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 单文件下载
 * DownloadTaskDefault
 */
public class DownloadTaskDefault extends DownloadTask {
    /**
     * Resolves to "DownloadTask", the base class name, and is passed to
     * HttpFileDownloader.Builder.
     */
    private static final String TAG = DownloadTask.class.getSimpleName();

    public interface DownloadReport {
        void onDownloadStart();

        void onDownloadSuccess();

        void onDownloadFail(String errorMessage);

        void onDownloadTerminate();
    }

    private HttpFileDownloader mFileDownloader;
    private String mUrl, mFileMd5;
    private File mDownloadDir;
    private DownloadReport mDownloadReport;
    /**
     * Holds one STATUS_CODE_* value, or 0 before the first start; volatile because the caller's
     * thread and pool threads both read and write it.
     */
    private volatile int mStatusCode = 0;
    private DownloadFileStrategy mDownloadFileStrategy;
    private ArrayList<Listener> mListeners = new ArrayList<>();

    private long mDownloadedSize;
    private long mTotalSize;
    private String mLocalFileName;

    /**
     * Counts retries after failures; with a limit of 3 a download gets its first attempt plus up
     * to three more before it is marked failed.
     */
    private int mTryCount = 0;
    private final int mMaxTryCount = 3;

    private boolean mWithProgress = false;

    /**
     * Distinct bits, but always compared with ==, so the task is in exactly one state at a time.
     */
    private static final int STATUS_CODE_PENDING = 1 << 0;
    private static final int STATUS_CODE_RUNNING = 1 << 1;
    private static final int STATUS_CODE_PAUSED = 1 << 2;
    private static final int STATUS_CODE_SUCCESSFUL = 1 << 3;
    private static final int STATUS_CODE_FAILED = 1 << 4;
    private static final int STATUS_CODE_DELETED = 1 << 5;

    private long mCreateTime = System.currentTimeMillis();

    public DownloadTaskDefault(String url, File downloadDir, String md5) {
        this.mUrl = url;
        this.mDownloadDir = downloadDir;
        this.mFileMd5 = md5;
    }

    public void setDownloadReport(DownloadReport downloadReport) {
        this.mDownloadReport = downloadReport;
    }

    public boolean isWithProgress() {
        return mWithProgress;
    }

    public void setWithProgress(boolean withProgress) {
        this.mWithProgress = withProgress;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    /**
     * Called on every progress report from the downloader; subclasses override it to publish
     * sizes.
     */
    protected void notifyProgressChange() {
        // do nothing
    }

    public long getDownloadedSize() {
        return mDownloadedSize;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    /**
     * Returns 0 when there is no downloader, which includes after stopDownload or deleteDownload
     * drop it.
     */
    public long getDownloadSpeed() {
        return mFileDownloader == null || mFileDownloader.getSpeedCounter() == null
                ? 0 : mFileDownloader.getSpeedCounter().getSpeed();
    }

    @Override
    public boolean isStarted() {
        return getStatusCode() == STATUS_CODE_RUNNING;
    }

    @Override
    public boolean isCompleted() {
        return getStatusCode() == STATUS_CODE_SUCCESSFUL;
    }

    @Override
    public boolean isStopped() {
        return getStatusCode() == STATUS_CODE_PAUSED ||
                getStatusCode() == STATUS_CODE_FAILED;
    }

    @Override
    public void start() {
        // Runs only from the initial 0, paused or failed states, so calling it while pending,
        // running or completed does nothing; unlike restart, the retry count and downloaded size
        // carry over.
        if (getStatusCode() == STATUS_CODE_PAUSED ||
                getStatusCode() == STATUS_CODE_FAILED ||
                getStatusCode() == 0) {
            setStatusCode(STATUS_CODE_PENDING);
            notifyChange();
            schedule();
        }
    }

    @Override
    public void stop() {
        // Pending tasks are stopped too: stopDownload marks them paused, and the queued
        // startDownload then sees PAUSED and returns without downloading.
        if (getStatusCode() == STATUS_CODE_PENDING ||
                getStatusCode() == STATUS_CODE_RUNNING) {
            stopDownload();
        }
    }

    @Override
    public void restart() {
        // Also allowed after success; it resets progress and the retry count so the next run
        // starts again from its first attempt.
        if (getStatusCode() == STATUS_CODE_PAUSED ||
                getStatusCode() == STATUS_CODE_FAILED ||
                getStatusCode() == STATUS_CODE_SUCCESSFUL) {
            setStatusCode(STATUS_CODE_PENDING);
            mDownloadedSize = 0L;
            mTryCount = 0;
            schedule();
            notifyChange();
        }
    }

    @Override
    public void addListener(Listener listener) {
        if (listener != null) {
            synchronized (mListeners) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void removeListener(Listener listener) {
        if (listener != null) {
            synchronized (mListeners) {
                mListeners.remove(listener);
            }
        }
    }

    /**
     * Callbacks iterate over a snapshot taken under the lock, so listeners may add or remove
     * themselves during a callback and are called without the lock held.
     */
    private ArrayList<Listener> copyListeners() {
        synchronized (mListeners) {
            return new ArrayList<>(mListeners);
        }
    }

    private void notifyDownloadCompleteListeners() {
        for (Listener listener : copyListeners()) {
            listener.onCompleted(this);
        }
    }

    private void notifyDownloadStoppedListeners() {
        for (Listener listener : copyListeners()) {
            listener.onStopped(this);
        }
    }

    /**
     * Called on every state change; subclasses override it.
     */
    protected void notifyChange() {
        // do nothing
    }

    @Override
    public String getLocalFileName() {
        return mLocalFileName;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void setDownloadFileStrategy(DownloadFileStrategy fileStrategy) {
        this.mDownloadFileStrategy = fileStrategy;
    }

    int getStatusCode() {
        return mStatusCode;
    }

    void setStatusCode(int statusCode) {
        this.mStatusCode = statusCode;
    }

    /**
     * All download work, including each retry, runs on the shared pool rather than the calling
     * thread.
     */
    private void schedule() {
        InternalUtils.ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                startDownload();
            }
        });
    }

    void startDownload() {
        // A stop issued while the task waited in the pool leaves PAUSED here, so the queued run is
        // dropped.
        if (getStatusCode() == STATUS_CODE_PAUSED) {
            return;
        }
        setStatusCode(STATUS_CODE_RUNNING);
        notifyChange();
        downloadImpl();
    }

    void stopDownload() {
        setStatusCode(STATUS_CODE_PAUSED);
        notifyChange();
        if (mFileDownloader != null) {
            mFileDownloader.cancel();
            mFileDownloader = null;
        }
    }

    /**
     * Cancels the transfer, removes both the finished file and the temp file derived from the
     * directory and URL, and sets DELETED, a state that start, stop and restart all ignore.
     */
    void deleteDownload() {
        // 停止并删除下载的文件
        if (mFileDownloader != null) {
            mFileDownloader.cancel();
            mFileDownloader = null;
        }
        if (!TextUtils.isEmpty(mLocalFileName)) {
            InternalUtils.IO.deleteFile(mLocalFileName);
        }
        if (!TextUtils.isEmpty(mUrl)) {
            File tmpFile = HttpFileDownloader.getDownloadTmpFileForUrl(getDownloadDir(), mUrl);
            InternalUtils.IO.deleteFile(tmpFile.getAbsolutePath());
        }
        setStatusCode(STATUS_CODE_DELETED);
    }

    private File getDownloadDir() {
        return mDownloadDir;
    }

    private void downloadImpl() {
        boolean upgraded = false;
        String url = mUrl;
        String name_to_save = acquireFileName(url);
        File file_tobe_saved = new File(getDownloadDir(), name_to_save);

        // 优先使用MD5校验已下载的文件
        if (!TextUtils.isEmpty(mFileMd5) && file_tobe_saved.exists()) {
            // When an MD5 is given it alone decides, and the strategy is asked only when there is
            // none; a file that does not match is not accepted and is downloaded again.
            String file_md5 = InternalUtils.Hash.md5(file_tobe_saved);
            upgraded = mFileMd5.equalsIgnoreCase(file_md5);
            // 文件没有md5，使用下载重命名策略检测
        } else if (mDownloadFileStrategy != null && file_tobe_saved.exists()) {
            upgraded = mDownloadFileStrategy.onCheckExistFile(url, file_tobe_saved);
        }

        // 本地文件存在，不用再下载
        if (upgraded) {
            // Sizes come from the accepted file's length and listeners hear completion, but
            // DownloadReport is not called because nothing was fetched.
            mDownloadedSize = mTotalSize = file_tobe_saved.length();
            mLocalFileName = file_tobe_saved.getAbsolutePath();
            setStatusCode(STATUS_CODE_SUCCESSFUL);
            notifyChange();
            notifyDownloadCompleteListeners();
            return;
        }

        // 下载统计
        if (mDownloadReport != null) {
            mDownloadReport.onDownloadStart();
        }

        // 开始下载
        HttpFileDownloader.DownloadListener downloadListener = new HttpFileDownloader.DownloadListener() {
            @Override
            public void onDownloadProgress(HttpFileDownloader downloader, long total, long size) {
                // The first long becomes the downloaded count only when positive, so a zero report
                // keeps earlier progress; the second always replaces the total.
                if (total > 0) {
                    mDownloadedSize = total;
                }
                mTotalSize = size;

                notifyProgressChange();
            }

            @Override
            public void onDownloadSuccess(HttpFileDownloader downloader) {
                File downloadSaved = downloader.getDownloadSaveFile();
                // 有MD5时校验下载完成的文件
                if (!TextUtils.isEmpty(mFileMd5)) {
                    // A missing file gives a null hash, which never equals the expected MD5, so it
                    // counts as a mismatch.
                    String saved_md5 = downloadSaved != null && downloadSaved.exists()
                            ? InternalUtils.Hash.md5(downloadSaved) : null;
                    if (!mFileMd5.equalsIgnoreCase(saved_md5)) {
                        if (downloadSaved != null) {
                            InternalUtils.IO.deleteFile(downloadSaved.getAbsolutePath());
                        }
                        // A mismatch deletes the file and takes the normal failure path, so it
                        // uses up a retry like a network error.
                        onDownloadFail(downloader, "md5 not match");
                        return;
                    }
                }
                mTryCount = 0;
                mTotalSize = downloader.getDownloadTotalSize();
                mDownloadedSize = mTotalSize;
                if (downloadSaved != null) {
                    mLocalFileName = downloadSaved.getAbsolutePath();
                }
                setStatusCode(STATUS_CODE_SUCCESSFUL);
                notifyChange();
                notifyDownloadCompleteListeners();

                if (mDownloadReport != null) {
                    mDownloadReport.onDownloadSuccess();
                }
            }

            @Override
            public void onDownloadFail(HttpFileDownloader downloader, String errorMessage) {
                // Example: with mTryCount at 2, a failure makes it 3 and reschedules; the next
                // failure finds 3 not below 3 and marks the task failed.
                if (mTryCount < mMaxTryCount) {
                    mTryCount++;
                    schedule();
                } else {
                    setStatusCode(STATUS_CODE_FAILED);
                    notifyChange();
                    notifyDownloadStoppedListeners();

                    if (mDownloadReport != null) {
                        mDownloadReport.onDownloadFail(errorMessage);
                    }
                }
            }

            @Override
            public void onDownloadTerminate(HttpFileDownloader downloader) {
                // A cancel ends as paused, not failed, yet listeners get onStopped, the same call
                // used for a final failure.
                setStatusCode(STATUS_CODE_PAUSED);
                notifyChange();
                notifyDownloadStoppedListeners();

                if (mDownloadReport != null) {
                    mDownloadReport.onDownloadTerminate();
                }
            }
        };
        // The reference is kept so stop and deleteDownload can cancel this transfer.
        mFileDownloader = new HttpFileDownloader.Builder(TAG)
                .setUrl(url)
                .setDownloadDir(getDownloadDir())
                .setFileName(name_to_save)
                .setHandler(null)
                .setDownloadListener(downloadListener)
                .withProgress(isWithProgress())
                .create();
        mFileDownloader.execute();
    }

    private String acquireFileName(String url) {
        // The strategy may rename the file; a null or empty answer keeps the name derived from the
        // URL.
        String name = HttpFileDownloader.getFileNameForUrl(url);
        if (mDownloadFileStrategy != null) {
            String n = mDownloadFileStrategy.onAcquireFileName(url, name);
            if (!TextUtils.isEmpty(n)) {
                name = n;
            }
        }
        return name;
    }
}
