/*
 * Collects helpers for preparing media uploads: a multipart form part with a URL-encoded file
 * name, MIME detection for an existing file, video width, height and duration, and a thumbnail
 * bitmap. Video metadata is read first with the FFmpeg retriever, and the Android system retriever
 * is used only when FFmpeg cannot open the source. Thumbnails try the reverse order. Each
 * retriever opened here is released in a finally block, so every exit path frees it.
 */
package com.global.live.upload.impl;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.global.live.R;
import com.global.live.common.AppController;
import com.global.live.upload.exception.ResourceDamageException;
import com.global.live.upload.exception.ResourceNotFoundException;
import com.global.base.utils.FileUtil;
import com.solvevio.components.log.Z;
import com.solvevio.components.log.ZLog;
import com.solvevio.media.FFmpegMetaRetriever;
import com.solvevio.network.request.FileRequestBody;
import com.solvevio.util.mimetype.MimeTypeDetector;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLEncoder;

import okhttp3.MultipartBody;

public class UploadUtils {

    private static final String tag = "UploadUtils";

    /**
     * The file name is URL-encoded as UTF-8 before becoming the form-data filename, so "my
     * clip.mp4" is sent as "my+clip.mp4"; the label becomes the form field name.
     */
    public static MultipartBody.Part createMultipartBodyPart(String label, File file, FileRequestBody requestBody) throws Exception{
        return MultipartBody.Part.createFormData(label, String.valueOf(URLEncoder.encode(file.getName(), "UTF-8")), requestBody);
    }

    /**
     * Fails fast with FileNotFoundException when the path does not exist; otherwise
     * MimeTypeDetector inspects the file itself.
     */
    public static String getMimeType(String path) throws FileNotFoundException {
        if (!FileUtil.isFileExist(path)) {
            throw new FileNotFoundException("文件不存在，path = " + path);
        }

        return MimeTypeDetector.detect(new File(path));
    }

    /**
     * Failures to construct or open the retriever become ResourceNotFoundException, while
     * unreadable metadata or non-positive dimensions become ResourceDamageException whose message
     * is the Connection_failed string resource.
     */
    public static MediaInfo getVideoInfoFromSys(String path) throws ResourceNotFoundException, ResourceDamageException {
        MediaMetadataRetriever retriever = null;
        String duration;
        Integer width;
        Integer height;
        MediaInfo mediaInfo;
        try{
            try {
                retriever = new MediaMetadataRetriever();
            } catch (Exception ex) {
                throw new ResourceNotFoundException(ex);
            }

            try {
                retriever.setDataSource(path);
            } catch (Exception ex) {
                throw new ResourceNotFoundException(ex);
            }
            try {
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing width or height key gives null here, and Integer.parseInt then throws,
                // which the catch below reports as damage.
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                mediaInfo = MediaInfo.of(width, height, duration);
            } catch (Exception ex) {
                throw new ResourceDamageException(AppController.instance.getString(R.string.Connection_failed));
            }

            // A parsed but zero or negative size, such as width 0, is treated the same as
            // unreadable metadata.
            if (mediaInfo.width <= 0 || mediaInfo.height <= 0) {
                throw new ResourceDamageException(AppController.instance.getString(R.string.Connection_failed));
            }
        } finally {
            if (retriever != null) {
                releaseRetriever(retriever);
            }
        }
        return mediaInfo;

    }


    /**
     * Preferred entry point for video metadata, with the same exception rules as
     * getVideoInfoFromSys for data that FFmpeg opens but cannot parse.
     */
    public static MediaInfo getVideoInfo(String path) throws ResourceNotFoundException, ResourceDamageException {
        String duration;
        Integer width;
        Integer height;
        MediaInfo mediaInfo;

        FFmpegMetaRetriever retriever = null;
        try {
            try {
                retriever = new FFmpegMetaRetriever();
                // If construction succeeds but setDataSource throws, the retriever is non-null,
                // and the outer finally still releases it after the fallback returns.
                retriever.setDataSource(path);
            } catch (Exception ex) {
                // FFmpeg could not open the source, fall back to the system retriever
                mediaInfo = getVideoInfoFromSys(path);
                if (mediaInfo != null) {
                    return mediaInfo;
                }
                throw new ResourceNotFoundException(ex);
            }

            try {
                // FFmpeg uses plain string keys instead of the MediaMetadataRetriever constants,
                // and duration is kept as the raw string.
                duration = retriever.extractMetadata("duration");
                width = Integer.parseInt(retriever.extractMetadata("video_width"));
                height = Integer.parseInt(retriever.extractMetadata("video_height"));
                mediaInfo = MediaInfo.of(width, height, duration);
            } catch (Exception ex) {
                throw new ResourceDamageException(AppController.instance.getString(R.string.Connection_failed));
            }

            if (mediaInfo.width <= 0 || mediaInfo.height <= 0) {
                throw new ResourceDamageException(AppController.instance.getString(R.string.Connection_failed));
            }
        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }

        return mediaInfo;
    }

    /**
     * Returns null for an empty path, a missing file, or when neither retriever yields a frame.
     */
    public static Bitmap getVideoThumb(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (!FileUtil.isFileExist(path)) {
            return null;
        }

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            Bitmap frameAtTime = retriever.getFrameAtTime();
            // A null frame is not an error; control leaves the try, the finally releases the
            // retriever, and the FFmpeg attempt follows.
            if (frameAtTime != null)
                return frameAtTime;
        } catch (Exception ex) {
            Z.e(tag, ZLog.getStackTraceString(ex));
        } finally {
            if(retriever != null) {
                releaseRetriever(retriever);
            }
        }


        FFmpegMetaRetriever retriever2 = null;
        try {
            retriever2 = new FFmpegMetaRetriever();
            retriever2.setDataSource(path);
            // The first retriever has already been released by this point, so the two retrievers
            // are never open at the same time.
            return retriever2.getFrameAtTime(-1L, 2);
        } catch (Throwable t) {
            Z.e(tag, ZLog.getStackTraceString(t));
        } finally {
            if (retriever2 != null) {
                retriever2.release();
            }
        }
        return null;
    }


    /** MediaMetadataRetriever.release declares IOException since Android 10; a failed release changes nothing here. */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (java.io.IOException ignored) {
        }
    }
}
