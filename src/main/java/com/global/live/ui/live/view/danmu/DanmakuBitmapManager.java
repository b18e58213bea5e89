/*
 * Keeps a process-wide cache of danmaku bubble bitmaps keyed by URL and fetches missing ones
 * through FrescoUtils. A lookup that misses starts a download, and the caller gets null for now.
 * When the download finishes, the bitmap is cached and shown in the passed ImageView as a
 * nine-patch, and every registered listener is told. A static map of in-flight URLs stops the same
 * URL from being fetched twice at once.
 */
package com.global.live.ui.live.view.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import com.facebook.imagepipeline.image.CloseableBitmap;
import com.global.live.ui.live.net.json.DmkBubbleJson;
import com.global.live.utils.FrescoUtils;
import com.solvevio.components.log.Z;
import com.solvevio.components.log.ZLog;
import com.solvevio.image.NinePatchUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

public class DanmakuBitmapManager {

    private static final String tag = "DanmakuBitmapManager";
    private boolean isReport = false;
    /**
     * Keyed by image URL; sizeOf returns 1, so eviction counts entries, not bytes.
     */
    private LruCache<String, Bitmap> bitmapCache;
    private static final int MAX_CACHE_SIZE = 20;
    /**
     * Static, so it is shared by every instance. A URL maps to a non-null value only while its
     * download is in flight; clearRequesting stores null rather than removing the key, and
     * isRequesting treats that as idle.
     */
    private static SimpleArrayMap<String, String> requesting = new SimpleArrayMap<>();
    /**
     * A HashSet, so a listener registered twice is still called once per finished download.
     */
    private HashSet<DownloadLoadListener> downloadLoadListeners = new HashSet<>();

    public DanmakuBitmapManager() {

        // every entry counts as one, so the cache holds at most MAX_CACHE_SIZE bitmaps
        this.bitmapCache = new LruCache<String, Bitmap>(MAX_CACHE_SIZE) {

            @Override
            protected int sizeOf(String key, Bitmap value) {
                return 1;
            }
        };
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialisation
     * makes that creation thread-safe.
     */
    public static DanmakuBitmapManager getInstance() {
        return DanmakuBitmapManagerHolder.sInstance;
    }

    private static class DanmakuBitmapManagerHolder {
        private static DanmakuBitmapManager sInstance = new DanmakuBitmapManager();
    }

    private static boolean isRequesting(String url) {
        synchronized (requesting) {
            return requesting.get(url) != null;
        }
    }

    private static void setRequesting(String url) {
        synchronized (requesting) {
            requesting.put(url, "");
        }
    }

    private static void clearRequesting(String url) {
        synchronized (requesting) {
            requesting.put(url, null);
        }
    }

    /**
     * Returns null for an empty URL or a miss. A recycled entry is evicted, so the next
     * getOrDownload downloads it again instead of handing out a dead bitmap.
     */
    public Bitmap getBitmapFromMemCache(String url) {
        if (TextUtils.isEmpty(url)) return null;
        Bitmap mBitmap = bitmapCache.get(url);
        if (mBitmap != null && mBitmap.isRecycled()) {
            clear(url);
            report(url);
            Z.e(tag, "bitmap is recycled");
            return null;
        }

        return mBitmap;
    }

    private void report(String url) {
        if (!this.isReport) {
            this.isReport = true;
        }
    }

    private void put(String url, Bitmap bitmap) {
        synchronized (bitmapCache) {
            if (!TextUtils.isEmpty(url) && bitmap != null) {
                bitmapCache.put(url, bitmap);
            }
        }
    }

    private void clear(String url) {
        if (TextUtils.isEmpty(url))
            return;

        synchronized (bitmapCache) {
            bitmapCache.remove(url);
        }
    }

    /**
     * Holding the cache lock makes the miss check and the download start one step. On a miss this
     * returns null, and the image arrives later through iv or the listeners.
     */
    public Bitmap getOrDownload(String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) return null;

        Bitmap bitmap;
        synchronized (bitmapCache) {
            bitmap = getBitmapFromMemCache(url);

            if (bitmap == null) {
                downloadBitmap(url, iv);
            }
        }

        return bitmap;
    }

    public Drawable getOrDownloadNineDrawable(Context context, String url, ImageView iv) {
        Bitmap bitmap = getOrDownload(url, iv);

        Drawable drawable;

        if (bitmap != null && !bitmap.isRecycled()) {
            // Marks the bitmap as xxhdpi (480 dpi), so the drawable scales it to the screen; on a
            // 240 dpi screen it draws at half its pixel size.
            bitmap.setDensity(DisplayMetrics.DENSITY_XXHIGH);
            drawable = new NinePatchDrawable(context.getResources(), bitmap, NinePatchUtil.getNinePatchChunk(bitmap), new Rect(), null);
        } else {
            Z.e(tag, "bitmap = " + bitmap);
            return null;
        }

        return drawable;
    }

    /**
     * Unlike the URL overload, there is no null or recycled check, so the caller must pass a live
     * bitmap.
     */
    public Drawable getOrDownloadNineDrawable(Context context, Bitmap bitmap) {
        return new NinePatchDrawable(context.getResources(), bitmap, NinePatchUtil.getNinePatchChunk(bitmap), new Rect(), null);
    }

    /**
     * Same as getOrDownload but with no view to update, so only the cache and the listeners see
     * the result.
     */
    public void preload(String url) {
        synchronized (bitmapCache) {
            if (getBitmapFromMemCache(url) != null) return;
            downloadBitmap(url, null);
        }
    }

    /**
     * Each bubble's getBack_andr() URL goes to the shared instance; a null list throws.
     */
    public void preload(List<DmkBubbleJson> bubbles) {
        for (DmkBubbleJson v : bubbles) {
            getInstance().preload(v.getBack_andr());
        }
    }

    private void downloadBitmap(String url, ImageView iv) {
        // A weak reference, so a slow download does not keep a discarded view alive.
        final WeakReference<ImageView> imageViewRef = iv != null ? new WeakReference<>(iv) : null;

        if (TextUtils.isEmpty(url)) {
            Z.e(tag, "download bitmap url is empty");
            return;
        }

        // A second request for a URL already in flight returns here, so only the first caller's
        // ImageView is updated.
        if (isRequesting(url)) return;

        setRequesting(url);

        FrescoUtils.loadBitmap(url, (FrescoUtils.OnFrescoBitmapLoadListener) result -> {
            // On failure the in-flight flag is cleared, so a later call can retry this URL.
            if (result == null || !(result.get() instanceof CloseableBitmap)) {
                clearRequesting(url);
                return;
            }

            if (result.get() instanceof CloseableBitmap) {

                Bitmap bitmap = Bitmap.createBitmap(((CloseableBitmap) result.get()).getUnderlyingBitmap());
                // Stored in the singleton's cache, which is where getBitmapFromMemCache looks.
                DanmakuBitmapManager.getInstance().put(url, bitmap);

                if (bitmap != null) {
                    ZLog.i(tag, "download success url = " + url);
                    clearRequesting(url);
                }

                if (imageViewRef != null) {
                    ImageView newIv = imageViewRef.get();
                    if (newIv != null) {
                        // The density is not set here, unlike in getOrDownloadNineDrawable.
                        newIv.setImageDrawable(new NinePatchDrawable(newIv.getResources(), bitmap, NinePatchUtil.getNinePatchChunk(bitmap), new Rect(), null));
                    }
                }

                // Runs after every successful download, preloads included.
                for (DownloadLoadListener listener : downloadLoadListeners) listener.onFinish();
            }
        });
    }

    public void registerDownloadLoadListener(DownloadLoadListener listener) {
        this.downloadLoadListeners.add(listener);
    }

    public void unregisterDownloadLoadListener(DownloadLoadListener listener) {
        this.downloadLoadListeners.remove(listener);
    }

    public interface DownloadLoadListener {
        void onFinish();
    }


}
