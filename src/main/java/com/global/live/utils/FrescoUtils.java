/*
 * Wraps the Fresco image pipeline for the app. It turns local paths and resource ids into URIs the
 * pipeline accepts, evicts cached images, prefetches a remote image into the disk cache and
 * reports its cache file, and decodes an image into either a closeable reference or a plain
 * Bitmap. Both loadBitmap overloads subscribe to a fetchDecodedImage data source and hand the
 * result to a listener, each on a different executor. The Bitmap variant and the nine-patch
 * drawable factory share getBitmap to pull one bitmap out of a static or animated image. Every
 * call goes through Fresco.getImagePipeline, so Fresco must be initialized first.
 */
package com.global.live.utils;

import com.global.base.utils.FileUtil;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.global.live.background.AppInstances;
import com.global.base.common.fresco.FrescoHelper;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.image.NinePatchUtil;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class FrescoUtils {
    public static final String PathPrefixOfFile = "file://";              // Path prefix of file system.
    public static final String PathPrefixOfRes = "res:///";               // Path prefix of local resource file.

    private static final String tag = "FrescoUtils";

    public static String toFrescoUri(String uri) {
        if (FileUtil.isFileExist(uri)) {
            return PathPrefixOfFile + uri;
        }
        return uri;
    }

    public static String toFrescoUri(int resId) {
        return PathPrefixOfRes + resId;
    }

    /**
     * Does nothing for null or empty input. Otherwise it evicts the parsed URI from the memory and
     * disk caches, so the next request fetches the image again.
     */
    public static void removeFromDiskAndMemory(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        Uri uri = Uri.parse(url);
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);
        imagePipeline.evictFromCache(uri);
    }

    /**
     * Starts a prefetch into the disk cache only, with no decoding. The listener hears nothing
     * unless the request succeeds, and then it gets the file FrescoHelper finds for the request.
     */
    public static void downloadImage(String url, OnDownloadListener listener) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setRequestListener(new BaseRequestListener() {
                    @Override
                    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
                        // The cache file is looked up on the pipeline's callback thread before the
                        // switch, so only the File object is carried to the main thread.
                        final File file = FrescoHelper.getCacheFile(request);
                        // A fresh main-thread worker runs the callback once, and listener may be
                        // null, so it is checked there.
                        AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                            @Override
                            public void call() {
                                if (listener != null) {
                                    listener.onFinish(file);
                                }
                            }
                        });
                    }
                })
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The second argument is the caller-context object passed along with the request.
        imagePipeline.prefetchToDiskCache(imageRequest, Boolean.valueOf(false));
    }

    /**
     * The listener must be non-null. An empty url reports null at once on the caller's thread.
     * Otherwise the callback runs on the background executor when the decoded image is a
     * CloseableBitmap, and with null when the load fails. getResult hands out a new reference, so the listener must close the one it
     * receives.
     */
    public static void loadBitmap(String url, final OnFrescoBitmapLoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onFinish(null);
            return;
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .build();
        // The caller context is null, and the returned data source must be closed, which the
        // callbacks below do when they are done with it.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
        // Callbacks run on the app's background pool executor rather than the main thread, so a
        // listener that updates views has to switch threads itself.
        dataSource.subscribe(new DataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (dataSource == null) {
                    return;
                }
                // A non-bitmap result, such as an animated image, is closed here and never reaches
                // the listener. A bitmap reference goes to the listener, which then owns it.
                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                if (imageReference.get() instanceof CloseableBitmap) {
                    listener.onFinish(imageReference);
                } else {
                    CloseableReference.closeSafely(imageReference);
                }
                // onNewResult can fire for intermediate results, so the source is closed only once
                // the final result has arrived.
                if (dataSource.isFinished()) {
                    dataSource.close();
                }
            }

            @Override
            public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
                dataSource.close();
                listener.onFinish(null);
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Cancellation closes the source without calling the listener.
                dataSource.close();
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, AppInstances.getPoolExecutor().forBackgroundTasks());
    }

    /**
     * Resolves local file paths through toFrescoUri, then delivers a Bitmap or null through
     * UiThreadImmediateExecutorService. That executor runs inline when already on the main thread
     * and posts to it otherwise.
     */
    public static void loadBitmap(String url, final OnLoadListener listener) {
        Uri uri = Uri.parse(toFrescoUri(url));
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        ImageRequest request = imageRequestBuilder.build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // An intermediate result reports null and returns, so a progressive load can reach
                // the listener more than once before the final bitmap.
                if (!dataSource.isFinished()) {
                    listener.onFinish(null);
                    return;
                }
                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                if (imageReference != null) {
                    try {
                        CloseableImage result = imageReference.get();
                        // getBitmap returns null for image types other than static bitmaps and
                        // animated images, and the listener then receives that null.
                        Bitmap resultBitmap = getBitmap(result);
                        listener.onFinish(resultBitmap);
                        // The reference is closed only after the listener has returned.
                        CloseableReference.closeSafely(imageReference);
                    } catch (Exception e) {
                        // Any exception, whether from getBitmap or from the listener, is swallowed
                        // once the reference is closed.
                        CloseableReference.closeSafely(imageReference);
                    }
                } else {
                    listener.onFinish(null);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                dataSource.getFailureCause();
                listener.onFinish(null);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Returns a Bitmap made by Bitmap.createBitmap from the image's own bitmap and leaves the
     * CloseableImage for the caller to close. It returns null for other image types or when no
     * frame is available.
     */
    public static Bitmap getBitmap(CloseableImage closeableImage) {
        if (closeableImage instanceof CloseableStaticBitmap) {
            CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) closeableImage;
            return Bitmap.createBitmap(closeableStaticBitmap.getUnderlyingBitmap());
        }
        if (closeableImage instanceof CloseableAnimatedImage) {
            CloseableAnimatedImage closeableAnimatedImage = (CloseableAnimatedImage) closeableImage;
            AnimatedImageResult imageResult  = closeableAnimatedImage.getImageResult();
            // Takes the preview frame index, and a negative index skips straight to the preview
            // bitmap.
            int lastFrameIndex = imageResult.getFrameForPreview();
            CloseableReference<Bitmap> closeableReference = null;
            if (lastFrameIndex >= 0) {
                closeableReference = imageResult.getDecodedFrame(lastFrameIndex);
            }
            if (closeableReference == null) {
                // Falls back to the preview bitmap when the indexed frame is not decoded or no
                // index was given.
                closeableReference = imageResult.getPreviewBitmap();
            }
            try {
                if (closeableReference != null && closeableReference.get() != null) {
                    return Bitmap.createBitmap(closeableReference.get());
                }
            } finally {
                // The frame reference obtained above is closed in every case, including after the
                // return inside the try. getDecodedFrame and getPreviewBitmap hand back references
                // for the caller to release.
                CloseableReference.closeSafely(closeableReference);
            }
        }
        return null;
    }

    /**
     * Builds a factory that turns any still-open decoded image into a NinePatchDrawable, stretched
     * by the chunk NinePatchUtil reads from the bitmap.
     */
    public static DrawableFactory buildNinePatchDrawableFactory() {
        return new DrawableFactory() {
            @Override
            public boolean supportsImageType(CloseableImage closeableImage) {
                // Accepts every image type as long as it is still open. createDrawable returns
                // null when getBitmap yields nothing.
                return !closeableImage.isClosed();
            }

            @Override
            public Drawable createDrawable(CloseableImage closeableImage) {
                Bitmap bitmap = getBitmap(closeableImage);
                if (bitmap == null) {
                    return null;
                }
                // Marking the bitmap as DENSITY_XXHIGH (480 dpi) makes the drawable scale it
                // against the screen density. A 480-dpi screen shows it at pixel size, and a
                // 240-dpi screen draws it at half size.
                bitmap.setDensity(DisplayMetrics.DENSITY_XXHIGH);
                // The empty Rect gives the drawable zero padding, and the null argument is the
                // source name.
                return new NinePatchDrawable(BaseApplication.getAppContext().getResources(),  bitmap, NinePatchUtil.getNinePatchChunk(bitmap), new Rect(), null);
            }
        };
    }

    /**
     * Walks view, controller, hierarchy and top-level drawable, returning null at the first
     * missing link. It then asks Drawable.getCurrent for the drawable actually being shown.
     */
    public static Drawable getCurrentDrawable(SimpleDraweeView simpleDraweeView) {
        if (simpleDraweeView == null || simpleDraweeView.getController() == null) {
            return null;
        }
        if (simpleDraweeView.getController().getHierarchy() == null) {
            return null;
        }
        if (simpleDraweeView.getController().getHierarchy().getTopLevelDrawable() == null) {
            return null;
        }
        return simpleDraweeView.getController().getHierarchy().getTopLevelDrawable().getCurrent();
    }

    /**
     * Called on the main thread after a successful prefetch.
     */
    public interface OnDownloadListener {
        void onFinish(File file);
    }

    public interface OnDownloadWithProgressListener {
        void onProgress(int progress);
        void onFinish(File file);
        void onFailed();
    }

    public interface OnFrescoBitmapLoadListener {
        void onFinish(CloseableReference<CloseableImage> imageReference);
    }

    /**
     * Receives null when the load fails, when the image type is unsupported, or when an
     * intermediate result arrives.
     */
    public interface OnLoadListener {
        void onFinish(Bitmap bitmap);
    }
}
