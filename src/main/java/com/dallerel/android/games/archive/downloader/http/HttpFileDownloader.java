/*
 * Downloads one URL over HTTP into a temporary file named from the MD5 hash of the URL, resumes
 * from the last whole 4096-byte block when that file already exists, and renames the file to a
 * final name on success. Builder collects the URL, directory, file name, handler and listener, and
 * create() wires them into a downloader. execute() builds a GET request, adds a Range header when
 * resuming, and enqueues it on a shared OkHttpClient. The response callback streams the body into
 * the file, feeds byte counts to the progress reports and a SpeedCounter, and posts every listener
 * call to the handler's thread.
 */
package com.dallerel.android.games.archive.downloader.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dallerel.android.games.archive.utils.InternalUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpFileDownloader {

    private final String mTag;

    /**
     * Final name for the finished file; when it is empty, the last path segment of the URL is used
     * instead.
     */
    private String mFileName;
    private String mUrl;
    /**
     * Stays null until a finished download has been renamed, and remains null if that rename
     * fails.
     */
    private File mDownloadSaveFile;
    /**
     * Bytes known so far, including the resumed prefix: mDownloadStartPos plus the bytes this
     * response has written.
     */
    private long mDownloadedSize;
    /**
     * Content-Length, plus the resume offset for a 206 reply; it stays 0 if the header is absent
     * or cannot be parsed.
     */
    private long mDownloadTotalSize;
    private boolean mWithProgress = true;

    /**
     * Offset sent in the Range header; it is reset to 0 when the server answers 200 and the whole
     * file is rewritten.
     */
    private long mDownloadStartPos;
    private File mResponseFile;

    private Call mRequestCall;

    private SpeedCounter mSpeedCounter = new SpeedCounter();

    private Runnable mProgressRunnable;
    private Handler mHandler;
    private DownloadListener mDownloadListener;

    /**
     * Lets the first progress post run with no delay; it is cleared once any bytes have been
     * counted.
     */
    private boolean mFirstProgress = true;

    public interface DownloadListener {
        void onDownloadProgress(HttpFileDownloader downloader, long size, long totalSize);

        void onDownloadSuccess(HttpFileDownloader downloader);

        void onDownloadFail(HttpFileDownloader downloader, String failInfo);

        void onDownloadTerminate(HttpFileDownloader downloader);
    }

    public static String getFileNameForUrl(String urlString) {
        if (TextUtils.isEmpty(urlString)) return "";

        try {
            Uri uri = Uri.parse(urlString);
            String fileName = uri.getLastPathSegment();
            if (TextUtils.isEmpty(fileName) || fileName.contains("/")) {
                return "";
            }
            return fileName;
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    /**
     * A given URL always maps to the same temp name, which lets a later execute() find the partial
     * file and resume it.
     */
    public static File getDownloadTmpFileForUrl(File downloadDir, String urlString) {
        String tmpFileName = InternalUtils.Hash.md5(urlString) + ".vbdl";
        return new File(downloadDir, tmpFileName);
    }

    /**
     * If the target exists, tries name-1.ext through name-999.ext and takes the first free one;
     * for example, with game.zip and game-1.zip taken, the result is game-2.zip. Returns null when
     * every candidate is taken or renameTo fails, which leaves the temp file where it is.
     */
    private static File renameDownloadFile(File tmpFile, File targetFile) {
        if (targetFile.exists()) {
            String originName = InternalUtils.IO.getFileName(targetFile);
            String name = originName;
            String ext = "";

            // Only the last dot splits off the extension, so a.tar.gz becomes a.tar-1.gz; a name
            // with no dot gets no extension.
            int dotPos = originName.lastIndexOf('.');
            if (dotPos != -1) {
                ext = originName.substring(dotPos);
                name = originName.substring(0, dotPos);
            }

            String newName;
            for (int i = 1; i < 1000; i++) {
                newName = name + "-" + i + ext;
                File newFile = new File(targetFile.getParentFile(), newName);
                if (!newFile.exists()) {
                    targetFile = newFile;
                    break;
                }
            }
        }

        // The existence check is repeated because the loop can end with the original target still
        // in place when all 999 names are taken.
        if (!targetFile.exists() && tmpFile.renameTo(targetFile)) {
            return targetFile;
        }

        return null;
    }

    private static OkHttpClient sHttpClient;

    /**
     * Builds the shared client on first use with a 10 s read timeout and a 5 s connect timeout; it
     * is synchronized so concurrent callers get one instance.
     */
    public synchronized static OkHttpClient getDownloadHttpClient() {
        if (sHttpClient == null) {
            sHttpClient = UnsafeHttp.newOkHttpClientBuilder()
                    .readTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        return sHttpClient;
    }

    /**
     * Replaces the shared client with a copy of the given one that carries the same timeouts, and
     * keeps the current client when the argument is null. Calls created earlier keep the client
     * they were made from.
     */
    public synchronized static OkHttpClient setDownloadHttpClient(OkHttpClient httpClient) {
        if (httpClient != null) {
            sHttpClient = httpClient.newBuilder()
                    .readTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        return sHttpClient;
    }

    public File getDownloadSaveFile() {
        return mDownloadSaveFile;
    }

    public long getDownloadTotalSize() {
        return mDownloadTotalSize;
    }

    public SpeedCounter getSpeedCounter() {
        return mSpeedCounter;
    }

    /**
     * Reached only through Builder; a null handler falls back to the main looper, so listener
     * callbacks run on the UI thread by default.
     */
    private HttpFileDownloader(String tag, String url, File responseFile, Handler handler) {
        mTag = tag;
        mUrl = url;
        mResponseFile = responseFile;
        mDownloadSaveFile = null;

        mHandler = (handler != null) ? handler : new Handler(Looper.getMainLooper());
    }

    private boolean mCancelled;

    public boolean isCancelled() {
        return mCancelled;
    }

    private void setCancelled(boolean cancelled) {
        mCancelled = cancelled;
    }

    /**
     * Cancelling before a response arrives surfaces through onFailure as onDownloadFail.
     * Cancelling while the body is being written makes the read throw, and that ends in
     * onDownloadTerminate.
     */
    public void cancel() {
        setCancelled(true);
        if (mProgressRunnable != null) {
            getHandler().removeCallbacks(mProgressRunnable);
        }
        if (mRequestCall != null) {
            mRequestCall.cancel();
            mRequestCall = null;
        }
    }

    /**
     * Returns at once, and results arrive through the listener. Calling it again after cancel()
     * resumes from the existing temp file.
     */
    public void execute() {
        setCancelled(false);
        downloadResponse();
    }

    /**
     * Maps the outcome to exactly one listener call: success wins, then isError gives
     * onDownloadFail with errorMsg, and otherwise onDownloadTerminate. Pending progress posts are
     * removed first.
     */
    private void onFinishDownload(final boolean success, final boolean isError, final String errorMsg) {
        if (mProgressRunnable != null) {
            getHandler().removeCallbacks(mProgressRunnable);
        }

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mDownloadListener != null) {
                    if (success) {
                        mDownloadListener.onDownloadSuccess(HttpFileDownloader.this);
                    } else if (isError) {
                        mDownloadListener.onDownloadFail(HttpFileDownloader.this, errorMsg);
                    } else {
                        mDownloadListener.onDownloadTerminate(HttpFileDownloader.this);
                    }
                }
            }
        });
    }

    /**
     * Each call queues the same runnable again; the copy that runs first removes the remaining
     * copies, so a burst of calls collapses into one report. After the first report, this gives at
     * most one report about every second.
     */
    private void notifyDownloadProgress() {
        if (!mWithProgress) {
            return;
        }

        if (mDownloadListener == null || isCancelled()) {
            return;
        }

        // The delay stays 0 until some bytes have been counted, so the report on response arrival
        // and the first data report appear without waiting.
        long delayInMillis = mFirstProgress ? 0 : 1000;

        if (mDownloadedSize > 0) {
            mFirstProgress = false;
        }

        if (mProgressRunnable == null) {
            mProgressRunnable = new Runnable() {
                @Override
                public void run() {
                    getHandler().removeCallbacks(this);

                    // The total passed here includes the resumed prefix, which matches the
                    // startPos given to reset(), so the speed reflects only new bytes.
                    mSpeedCounter.update(mDownloadedSize);
                    if (mDownloadListener != null) {
                        if (isCancelled()) return;
                        mDownloadListener.onDownloadProgress(HttpFileDownloader.this, mDownloadedSize, mDownloadTotalSize);
                    }
                }
            };
        }
        getHandler().postDelayed(mProgressRunnable, delayInMillis);
    }

    private Handler getHandler() {
        return mHandler;
    }

    private void downloadResponse() {


        String urlString = mUrl;

        // Resets the per-attempt counters so a repeated execute() does not carry old totals.
        mDownloadedSize = 0L;
        mDownloadTotalSize = 0L;
        mDownloadStartPos = 0L;

        mFirstProgress = true;

        long startPos = 0L;

        // Resume range request
        long rangeUnit = 4096L;
        // Rounds the existing file length down to a multiple of 4096; for example, a 10000-byte
        // file gives startPos 8192, so the last partial block is fetched again and overwritten.
        // Files of 4096 bytes or less restart at 0.
        if (mResponseFile != null && mResponseFile.exists()) {
            long fileLen = mResponseFile.length();
            if (fileLen > rangeUnit) {
                startPos = fileLen / rangeUnit * rangeUnit;
            }
        }
        mSpeedCounter.reset(startPos);

        Request.Builder builder = null;
        // Request.Builder.url throws on a malformed URL, which leaves builder null and ends in
        // onDownloadFail.
        try {
            builder = new Request.Builder()
                    .url(urlString)
                    .method("GET", null);
            if (startPos > 0) {
                mDownloadStartPos = startPos;
                builder.header("Range", "bytes=" + startPos + "-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (builder == null) {
            onFinishDownload(false, true, "Cannot create OKHttp builder");
            return;
        }

        // Kept so cancel() can stop the call.
        mRequestCall = getDownloadHttpClient().newCall(builder.build());

        // The Firebase Performance wrapper enqueues the call, so the callbacks below run on an
        // OkHttp worker thread rather than the handler thread.
        FirebasePerfOkHttpClient.enqueue(mRequestCall,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        onFinishDownload(false, true, "IOException - " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        boolean failed = true;
                        boolean saved = false;
                        int code = response.code();

                        // Queues an immediate report of 0 bytes as soon as the headers arrive.
                        notifyDownloadProgress();

                        ResponseBody body = response.body();

                        // Only 200 and 206 bodies are written; any other status keeps the defaults
                        // and ends in onDownloadFail with the status code.
                        if (body != null && mResponseFile != null && (code == 200 || code == 206)) {
                            long skipCount = mDownloadStartPos;
                            String contentLength = response.header("Content-Length", "");

                            if (!TextUtils.isEmpty(contentLength)) {
                                try {
                                    mDownloadTotalSize = Long.parseLong(contentLength);
                                } catch (Throwable e) {
                                }
                            }

                            // A 206 means the server honoured the Range and Content-Length counts
                            // only the remaining bytes, so the offset is added back: startPos 8192
                            // plus length 1808 gives 10000. A 200 sends the whole file, so the old
                            // temp file is deleted and writing starts at 0.
                            if (code == 206) {
                                mDownloadTotalSize += mDownloadStartPos;
                            } else {
                                mDownloadStartPos = 0L;
                                skipCount = 0L;
                                if (mResponseFile.exists()) {
                                    mResponseFile.delete();
                                }
                            }

                            mDownloadedSize = 0;

                            saved = writeResponseToFile(body, mResponseFile, skipCount, new OnResponseProgress() {
                                @Override
                                public void onProgress(long downloadedSize) {
                                    mDownloadedSize = downloadedSize + mDownloadStartPos;
                                    notifyDownloadProgress();
                                }
                            });
                            if (saved) {
                                // A failed rename still reports onDownloadSuccess, and
                                // getDownloadSaveFile() then returns null.
                                renameResponseFile(mResponseFile);
                            }
                            // Set whenever a 200 or 206 body was handled, even if writing failed,
                            // so a write error reaches the listener as onDownloadTerminate rather
                            // than onDownloadFail.
                            failed = false;
                        } else {
                            // A 416 means the Range start lies beyond the server's file, so the
                            // temp file is dropped and the next execute() starts from 0.
                            if (code == 416 && mResponseFile != null) {
                                mResponseFile.delete();
                            }
                        }
                        response.close();
                        // The status message is used only when failed is true.
                        onFinishDownload(saved, failed, "HTTPStatusCode - " + code);
                    }

                });
    }


    interface OnResponseProgress {
        void onProgress(long downloadedSize);
    }

    /**
     * Copies the body into saveFile from writeOffset in 16 KB chunks. It reports the bytes this
     * call has written, without the offset, at most every 500 ms and once more at the end. Returns
     * true only if the stream reaches its end without an IOException. Mode rwd writes each update
     * of the file content synchronously to storage.
     */
    private boolean writeResponseToFile(ResponseBody body, File saveFile, long writeOffset, OnResponseProgress progress) {
        if (!saveFile.getParentFile().exists()) {
            saveFile.getParentFile().mkdirs();
        }

        InputStream inputStream = body.byteStream();
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(saveFile, "rwd");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (raf == null) return false;

        byte[] buffer = new byte[16384];
        long totalWritten = 0;
        boolean success = false;

        long lastNotifyTime = SystemClock.elapsedRealtime();

        try {
            // Bytes before the offset are kept, and the file is not truncated, so the rewritten
            // block overwrites the tail in place.
            if (writeOffset > 0) {
                raf.seek(writeOffset);
            }
            int len;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((len = inputStream.read(buffer)) > 0) {
                raf.write(buffer, 0, len);
                totalWritten += len;

                if (SystemClock.elapsedRealtime() - lastNotifyTime > 500) {
                    lastNotifyTime = SystemClock.elapsedRealtime();
                    progress.onProgress(totalWritten);
                }
            }
            progress.onProgress(totalWritten);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Uses the explicit file name, or else the last URL segment; if neither gives a name, the file
     * keeps its hashed .vbdl name and mDownloadSaveFile stays null.
     */
    private void renameResponseFile(File tmpResponseFile) {
        String fileName = mFileName;
        if (TextUtils.isEmpty(fileName)) {
            fileName = getFileNameForUrl(mUrl);
        }

        File targetFile = null;
        if (!TextUtils.isEmpty(fileName)) {
            File newFile = new File(tmpResponseFile.getParentFile(), fileName);
            targetFile = renameDownloadFile(tmpResponseFile, newFile);
        }

        if (targetFile != null) {
            mDownloadSaveFile = targetFile;
        }
    }

    /**
     * The URL and download directory must be set before create(), which derives the temp file from
     * them.
     */
    public static class Builder {

        private String mTag;
        private String mFileName;
        private String mUrl;
        private File mDownloadDir;
        private Handler mHandler;
        private DownloadListener mDownloadListener;
        private boolean mWithProgress = true;


        public Builder(String tag) {
            mTag = tag;
        }

        public Builder setFileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setDownloadDir(File downloadDir) {
            mDownloadDir = downloadDir;
            return this;
        }

        public Builder setHandler(Handler handler) {
            mHandler = handler;
            return this;
        }

        public Builder setDownloadListener(DownloadListener listener) {
            mDownloadListener = listener;
            return this;
        }

        public Builder withProgress(boolean withProgress) {
            mWithProgress = withProgress;
            return this;
        }

        public HttpFileDownloader create() {

            File responseFile = getDownloadTmpFileForUrl(mDownloadDir, mUrl);

            HttpFileDownloader httpFileDownloader = new HttpFileDownloader(mTag, mUrl, responseFile, mHandler);
            httpFileDownloader.mFileName = mFileName;
            httpFileDownloader.mDownloadListener = mDownloadListener;
            httpFileDownloader.mWithProgress = mWithProgress;

            return httpFileDownloader;
        }

    }

    /**
     * Returns a fresh default builder on each call; getDownloadHttpClient adds the timeouts.
     */
    static class UnsafeHttp {

        /**
         * Generate the httpClient builder used for downloads
         *
         * @return
         */
        public synchronized static OkHttpClient.Builder newOkHttpClientBuilder() {
            return new OkHttpClient.Builder();
        }

    }
}
