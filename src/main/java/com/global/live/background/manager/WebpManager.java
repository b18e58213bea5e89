/*
 * Loads images from a disk cache, where each file is named by the MD5 of its URL, and downloads
 * missing ones. The cache is bounded by a most-recent-first key list. Each lookup moves its key to
 * the front of lru through writeOperationRecord. When the list overflows, every cache file whose
 * name is not in it is deleted. The list is saved as a serialized journal on every tenth
 * operation, and reread from the journal whenever the in-memory list is empty. getDrawable decodes
 * inside an Rx observable. On a miss it downloads the file, then reloads once without downloading
 * again.
 */
package com.global.live.background.manager;

import android.graphics.drawable.Drawable;

import com.global.live.download.FileDownloadManager;
import com.global.live.utils.RxUtils;
import com.global.live.widget.webpdrawable2.WebPDrawable;
import com.solvevio.common.PathManager;
import com.solvevio.components.log.Z;
import com.solvevio.util.MD5Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observer;

public class WebpManager {
    private static final String tag = "WebpManager";
    /**
     * Name of the serialized key list; cache cleanup skips any file whose name contains it.
     */
    private static final String JOURNAL_TABLE = "journal.data";

    public static WebpManager getInstance() {
        return WebpManagerHolder.sInstance;
    }

    /**
     * Holder idiom: the class initializes on the first getInstance call, which creates the single
     * instance.
     */
    private static class WebpManagerHolder {
        private static WebpManager sInstance = new WebpManager();
    }

    /**
     * Carries the url, the cache file and the decoded drawable from the callable to onNext;
     * drawable stays null when the file is missing or cannot be decoded.
     */
    public static class StubItem {
        public File file;
        public Drawable drawable;
        public String url;
    }

    public interface OnLoadListener {
        void onLoaded(Drawable mDrawable);
    }

    /**
     * After the download completes, the URL is reloaded with download set to false, so a file that
     * is still missing or undecodable reports null instead of downloading again.
     */
    private void downloadFile(StubItem stubItem, OnLoadListener listener) {
        FileDownloadManager.downloadImage(stubItem.url, new FileDownloadSampleListener() {

            @Override
            protected void completed(BaseDownloadTask task) {
                getDrawable(stubItem.url, listener, false);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                if (listener != null)
                    listener.onLoaded(null);
            }
        });
    }

    /**
     * Cache keys, most recently used first, guarded by synchronizing on the list; each new key
     * arriving at size 50 or more evicts the last one.
     */
    private List<String> lru = new ArrayList<>();
    /**
     * Counts writeOperationRecord calls; every tenth call writes the journal.
     */
    private int operationCount = 0;

    /**
     * Synchronous check that returns a WebPDrawable only if the cached file exists and the URL
     * ends in "webp". Otherwise it starts an asynchronous load or download with no listener and
     * returns null, so the caller must ask again later. On a miss the key is recorded twice, once
     * here and once in the callable, and each record counts toward the ten-call save interval.
     */
    public WebPDrawable getDrawableOrDown(String url) {
        String key = MD5Utils.encode(url);

        String path = PathManager.getInstance().getImageCacheDir() + key;
        final File file = new File(path);

        writeOperationRecord(key);

        // The check has no dot, so both "a.webp" and "x?fmt=webp" pass.
        if (file.exists() && url.endsWith("webp")) {
            return new WebPDrawable(file.getAbsolutePath());
        }
        // An existing non-WebP file is still decoded by this call, but with no listener the result
        // is dropped.
        getDrawable(url, null);
        return null;
    }

    public void getDrawable(final String url, OnLoadListener listener) {
        getDrawable(url, listener, true);
    }

    private void getDrawable(final String url, OnLoadListener listener, final boolean download) {
        RxUtils.createObservable(new Callable<StubItem>() {
            @Override
            public StubItem call() throws Exception {
                StubItem item = new StubItem();
                item.url = url;
                String name = MD5Utils.encode(url);

                String path = PathManager.getInstance().getImageCacheDir() + name;
                final File file = new File(path);
                item.file = file;

                writeOperationRecord(name);

                if (file.exists()) {
                    // WebP files are decoded with WebPDrawable; other files use
                    // Drawable.createFromPath, which returns null for content it cannot decode.
                    if (url.endsWith("webp")) {
                        try {
                            item.drawable = new WebPDrawable(file.getAbsolutePath());
                        } catch (Exception e) {
                            // A failed WebP decode yields a null item, which onNext logs and
                            // reports to the listener as null.
                            return null;
                        }
                    } else
                        item.drawable = Drawable.createFromPath(file.getAbsolutePath());
                }
                // A missing file still returns the item, with drawable null, which onNext treats
                // as a miss.
                return item;
            }
        }).subscribe(new Observer<StubItem>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Exceptions from the callable other than a WebP decode failure end here; they are
                // logged and the listener is not called.
                Z.e(tag, e);
            }

            @Override
            public void onNext(StubItem item) {
                if (item == null) {
                    Z.e(tag, "unknown error");
                    if (listener != null)
                        listener.onLoaded(null);
                    return;
                }
                // Both a missing file and a null from createFromPath lead to a download, unless
                // this load follows a finished download.
                if (item.drawable == null && download) {
                    downloadFile(item, listener);
                } else {
                    if (listener != null)
                        listener.onLoaded(item.drawable);

                }
            }
        });
    }

    /**
     * Deletes each file in the cache directory whose name is neither in lru nor contains the
     * journal name or ".temp". Because cache files are named by their key, a key evicted from lru
     * takes its file with it, and so does any other file stored in this directory. It is called
     * while the caller holds the lru lock.
     */
    private synchronized void deleteOutOfMaxFile(List<String> lru) {
        if (lru == null || lru.isEmpty()) return;
        File dir = new File(PathManager.getInstance().getImageCacheDir());
        if (dir.exists() && dir.isDirectory()) {
            File[] fs = dir.listFiles();
            if (fs != null) {
                for (File file : fs) {
                    String name = file.getName();
                    if (!name.contains(JOURNAL_TABLE)
                            && !name.contains(".temp")
                            && !lru.contains(name)) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Overwrites the journal with the current list. An empty list returns early, so an existing
     * journal is left as it is.
     */
    public synchronized void saveOperationRecord() {
        synchronized (lru) {
            if (lru.isEmpty()) return;
            ObjectOutputStream outputStream = null;
            try {
                File file = new File(PathManager.getInstance().getImageCacheDir(), JOURNAL_TABLE);

                outputStream = new ObjectOutputStream(new FileOutputStream(file));
                // The ArrayList itself is serialized; readOperationRecord casts the object it
                // reads back to ArrayList<String>.
                outputStream.writeObject(lru);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Moves key to the front of the list. Example: [a,b,c] with key b becomes [b,a,c]; a new key d
     * at size 50 drops the last entry, goes in front and sets trimmed, which triggers cleanup.
     */
    private void writeOperationRecord(String key) {
        synchronized (lru) {
            // The list is loaded lazily: the first call, or any call after the list is found
            // empty, merges the journal's saved keys.
            if (lru.isEmpty()) {
                List<String> lruList = readOperationRecord();
                if (lruList != null)
                    lru.addAll(lruList);
            }

            boolean trimmed = false;
            if (lru.contains(key)) {
                lru.remove(key);
            } else if (lru.size() >= 50) {
                lru.remove(lru.size() - 1);
                trimmed = true;
            }
            lru.add(0, key);

            // Cleanup also runs when the list is longer than 50, as after loading a longer
            // journal, but each call trims at most one entry.
            if (trimmed || lru.size() > 50) {
                deleteOutOfMaxFile(lru);
            }

            operationCount++;
            // Saves happen at calls 10, 20, 30 and so on; records made after the last save persist
            // only if saveOperationRecord is called from outside.
            if (operationCount % 10 == 0) {
                saveOperationRecord();
            }
        }
    }

    /**
     * Returns the saved key list, or null when the file is missing, unreadable or not an
     * ArrayList; exceptions are printed, not thrown.
     */
    private static synchronized List<String> readOperationRecord() {
        File file = new File(PathManager.getInstance().getImageCacheDir(), JOURNAL_TABLE);
        ObjectInputStream inputStream = null;
        FileInputStream fileInputStream = null;

        ArrayList<String> result = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStream = new ObjectInputStream(fileInputStream);
            Object obj = inputStream.readObject();//读取对象
            if (obj != null)
                result = (ArrayList<String>) obj;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectInputStream also closes the FileInputStream it wraps; the raw
            // stream is closed on its own only when the ObjectInputStream constructor failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
