/*
 * Downloads remote animation and sound files once and serves them from a disk cache, where each
 * file is named by the MD5 of its URL. Files live in the live-animation directory, except that
 * requests made from SplashActivity or ReSplashActivity, and all song effects, use the
 * sound-effect directory. Each loader checks the cache first and otherwise downloads through
 * FileDownloadManager.downloadSvga. It then either reports the local path through
 * OnDownloadComplete or decodes the file with SVGAParser. writeOperationRecord and
 * readOperationRecord keep a serialized list of file names in a journal file, evicting the
 * last-listed file once 20 are recorded.
 */
package com.global.live.utils;

import android.content.Context;
import android.text.TextUtils;

import com.global.live.accont.AccountManager;
import com.global.live.api.ServerHelper;
import com.global.live.download.FileDownloadManager;
import com.global.live.ui.ReSplashActivity;
import com.global.live.ui.SplashActivity;
import com.global.live.ui.live.utils.UiHandler;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.solvevio.common.PathManager;
import com.solvevio.components.log.Z;
import com.solvevio.util.MD5Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SVGAUtil {

    private static final String TAG = "SVGAUtil";

    /**
     * Looks only in the live-animation directory, so a file cached in the sound-effect directory
     * reports false.
     */
    public static boolean isExist(String url) {
        String fileName = MD5Utils.encode(url);
        String path = PathManager.getInstance().getLiveAnimationDir() + fileName;
        return new File(path).exists();
    }

    /**
     * Reports a local path for url, downloading it first on a cache miss. onComplete runs
     * synchronously on a hit, but from the download listener on a miss.
     */
    public static void loadAssetFromURL(Context context, String url, OnDownloadComplete parseCompletion) {

        if (TextUtils.isEmpty(url)) {
            // Posting the error through UiHandler, even with zero delay, means the callback runs
            // after this method has returned rather than inside it.
            UiHandler.postActionDelay(0, new Runnable() {
                @Override
                public void run() {
                    parseCompletion.onError();
                }
            });
            return;
        }

        // The same url always hashes to the same file name, so after one download every later call
        // for that url hits the cache.
        String fileName = MD5Utils.encode(url);
        String path = PathManager.getInstance().getLiveAnimationDir() + fileName;

        // Splash screens read from and write to the sound-effect directory. This check and the one
        // for writeFilePath must agree, or completion would look for the file in the wrong place.
        if (context instanceof SplashActivity || context instanceof ReSplashActivity) {
            path = PathManager.getInstance().soundEffectDir() + fileName;
        }

        final File file = new File(path);

        if (file.exists()) {
            parseCompletion.onComplete(path);
        } else {
            Trace myTrace = null;
            // The timing trace is created only while ServerHelper.isCloseFirebase is false. It
            // records the user id and the url, and it is stopped in completed.
            if (!ServerHelper.isCloseFirebase) {
                myTrace = FirebasePerformance.getInstance().newTrace("hiya_download_time");
                myTrace.putAttribute("uid", AccountManager.getInstance().getId() + "");
                myTrace.putAttribute("download_url", url);
                myTrace.start();
            }
            String writeFilePath = PathManager.getInstance().getLiveAnimationDir();
            if (context instanceof SplashActivity || context instanceof ReSplashActivity) {
                writeFilePath = PathManager.getInstance().soundEffectDir();
            }
            final Trace finalMyTrace = myTrace;
            final String finalPath = path;
            FileDownloadManager.downloadSvga(url, writeFilePath, new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    // Completion counts only if the file now exists at the hashed path computed
                    // above, so the downloader has to save it under that same name.
                    if (file.exists()) {
                        if (finalMyTrace != null) {
                            finalMyTrace.stop();
                        }
                        parseCompletion.onComplete(finalPath);
                    }
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // Download errors go to onError, while pending, progress, paused and warn
                    // events are ignored.
                    parseCompletion.onError();
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            });
        }
    }

    /**
     * The cached copy of the file at [url] in the live animation directory, or null when it is
     * not downloaded yet. [type] names the file's kind ("pag", "svga"); the copy is found by its
     * url alone.
     */
    public static String exitFile(String url, String type) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Unlike the loaders, this never looks in the sound-effect directory, whoever the caller
        // is.
        String path = PathManager.getInstance().getLiveAnimationDir() + MD5Utils.encode(url);
        return new File(path).exists() ? path : null;
    }

    /**
     * Gives the local path of a song effect (a room's ambient music), downloading it into the
     * sound-effect directory first when it is not there. [context] is not needed and may be null.
     */
    public static void loadAssetSongEffortFromURL(String url, Context context, OnDownloadComplete callback) {
        if (TextUtils.isEmpty(url)) {
            UiHandler.postActionDelay(0, new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            });
            return;
        }
        String dir = PathManager.getInstance().soundEffectDir();
        // new File(dir, name) inserts the separator itself, so this path does not depend on how
        // the directory string ends.
        final File file = new File(dir, MD5Utils.encode(url));
        if (file.exists()) {
            // A cache hit calls back synchronously and returns before any download starts.
            callback.onComplete(file.getAbsolutePath());
            return;
        }
        FileDownloadManager.downloadSvga(url, dir, new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Unlike the other loaders, a completed download with no file at the expected path
                // is reported as an error.
                if (file.exists()) {
                    callback.onComplete(file.getAbsolutePath());
                } else {
                    callback.onError();
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                callback.onError();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        });
    }

    public interface OnDownloadComplete {
        void onComplete(String path);

        /**
         * onError has an empty default, so implementers that only care about success can leave it
         * out, and the error paths then do nothing visible.
         */
        default void onError() {
        }
    }

    /**
     * Same cache lookup and download as loadAssetFromURL, but the file is decoded with SVGAParser
     * and the result goes to parseCompletion instead of a path.
     */
    public static void loadFromURL(Context ctx, String url, SVGAParser.ParseCompletion parseCompletion) {
        if (TextUtils.isEmpty(url)) {
            UiHandler.postActionDelay(0, new Runnable() {
                @Override
                public void run() {
                    parseCompletion.onError();
                }
            });
            return;
        }

        String fileName = MD5Utils.encode(url);
        String path = PathManager.getInstance().getLiveAnimationDir() + fileName;

        if (ctx instanceof SplashActivity || ctx instanceof ReSplashActivity) {
            path = PathManager.getInstance().soundEffectDir() + fileName;
        }

        final File file = new File(path);

        if (file.exists()) {
            loadFromFile(ctx, path, parseCompletion);
        } else {
            // Unlike loadAssetFromURL, the trace here is created without checking
            // ServerHelper.isCloseFirebase.
            Trace myTrace = FirebasePerformance.getInstance().newTrace("hiya_download_time");
            myTrace.putAttribute("uid", AccountManager.getInstance().getId() + "");
            myTrace.putAttribute("download_url", url);
            myTrace.start();
            String writeFilePath = PathManager.getInstance().getLiveAnimationDir();
            if (ctx instanceof SplashActivity || ctx instanceof ReSplashActivity) {
                writeFilePath = PathManager.getInstance().soundEffectDir();
            }
            final String finalPath = path;
            FileDownloadManager.downloadSvga(url, writeFilePath, new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    if (file.exists()) {
                        if (myTrace != null) {

                            myTrace.stop();
                        }
                        // Decoding starts only after the file is confirmed on disk.
                        loadFromFile(ctx, finalPath, parseCompletion);
                    }
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    parseCompletion.onError();
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            });
        }
    }

    public static void loadFromAssets(Context context, String assets, SVGAParser.ParseCompletion parseCompletion) {
        // A new parser is made for each call. Any exception thrown while starting the decode is
        // logged through Z.d and swallowed, and this method then does not call parseCompletion.
        SVGAParser parser = new SVGAParser(context);
        try {
            parser.decodeFromAssets(assets, parseCompletion);
        } catch (Exception e) {
            Z.d(TAG, e);
        }
    }

    private static void loadFromFile(Context context, String file, SVGAParser.ParseCompletion parseCompletion) {
        // Without a completion there is nothing to receive the result, so decoding is skipped.
        if (parseCompletion == null)
            return;
        SVGAParser parser = new SVGAParser(context);
        try {
            parser.decodeFromFile(file, parseCompletion);
        } catch (Exception e) {
            Z.d(TAG, e);
        }
    }

    /**
     * This and readOperationRecord are static synchronized, so both lock the class, and the nested
     * read inside this method re-enters the same lock.
     */
    private static synchronized void writeOperationRecord(String fileName) {
        File file = new File(PathManager.getInstance().getLiveAnimationDir(), "journal" + ".data");
        List<String> cacheList = readOperationRecord();
        if (cacheList == null)
            cacheList = new ArrayList<>();
        // A name already recorded moves to index 0. A new name is appended at the end, after the
        // entry at the last index is evicted when 20 or more are listed.
        if (cacheList.contains(fileName)) {
            cacheList.remove(fileName);
            cacheList.add(0, fileName);
        } else {
            // With 20 names listed, the file named by the last entry is deleted and its entry
            // removed, and the new name brings the count back to 20. If that file is missing or
            // cannot be deleted, the entry stays and the list grows to 21.
            if (cacheList.size() >= 20) {
                String lastElement = cacheList.get(cacheList.size() - 1);
                File lastFile = new File(PathManager.getInstance().getLiveAnimationDir(), lastElement);
                if (lastFile.exists()) {
                    if (lastFile.delete()) {
                        cacheList.remove(cacheList.size() - 1);
                    }
                }
            }
            cacheList.add(fileName);
        }
        ObjectOutputStream oos = null;
        try {
            // The whole list is written each time, replacing the journal file's previous contents.
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(cacheList);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the journal file is missing or unreadable, or when it holds a null object,
     * and writeOperationRecord treats that null as an empty list.
     */
    private static synchronized List<String> readOperationRecord() {
        File file = new File(PathManager.getInstance().getLiveAnimationDir(), "journal" + ".data");
        ObjectInputStream ois = null;//定义对象输入流
        ArrayList<String> resultList = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
            Object o = ois.readObject();//读取对象数据结构
            if (o != null) {
                resultList = (ArrayList<String>) o;//强行将Object转换成ArrayList<String>类型
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return resultList;
    }
}
