/*
 * Uploads a recorded voice clip and reports one combined progress value through
 * UploadProgressCallback. A wav clip is first converted to aac, and that step counts for 85% of
 * the progress. The wav file is then deleted, and the media's path is switched to the aac file.
 * The upload itself fills the remaining 15%. getUploadPreSize inflates a wav file's size so the
 * converted file's upload fits that share. On success the uploaded file is deleted and the server
 * uri is stored on the media. Upload errors are collected in an instance field and rethrown after
 * the subscribe call.
 */
package com.global.live.upload.impl;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import com.global.live.R;
import com.global.live.background.AppInstances;
import com.global.live.common.AppController;
import com.global.live.media.LocalMedia;
import com.global.live.upload.exception.ResourceFormatException;
import com.example.upload.exception.UploadException;
import com.global.live.upload.exception.UploadExceptionConverter;
import com.global.live.upload.http.UploadApi;
import com.global.base.utils.FileUtil;
import com.solvevio.media.FFmpeg;
import com.solvevio.network.request.FileRequestBody;
import com.solvevio.network.request.ProgressCallback;
import com.solvevio.network.request.UploadProgressCallback;
import com.solvevio.util.FileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 音频上传器
 */

public class ZYSoundUploader {

    /**
     * Share of total progress given to wav-to-aac conversion. The upload's share is 1 minus this
     * value.
     */
    public static final float TIME_SCALE_VOICE_DECODE  = .85f;

    /**
     * Shared by every call on this instance and reset before each upload. Only errors recorded
     * before subscribe returns are rethrown.
     */
    private Throwable exception;


    private void wavToAcc(final LocalMedia media, final long sumSize, final UploadProgressCallback listener) {

        final Handler handler = new Handler(Looper.getMainLooper());
        // The animator simulates conversion progress as 0 to 0.85 of sumSize over 15 seconds,
        // because conversion reports no progress of its own.
        final ValueAnimator progressAnimator = ValueAnimator
                .ofFloat(0f, TIME_SCALE_VOICE_DECODE)
                .setDuration(15000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        if (listener != null) {
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    listener.onUploadProgressUpdate(media,sumSize,(long) (((Float)progressAnimator.getAnimatedValue())*sumSize));
                }
            });
            // The animator is started and ended through a main-looper Handler, because
            // ValueAnimator runs on a Looper thread and this method may run elsewhere.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressAnimator.start();
                }
            });
        }

        String outputPath = AppInstances.getPathManager().voiceDir()
                + "final"
                + System.currentTimeMillis()
                + ".aac";
        if (!FileUtil.exists(media.path)) {
            throw new IllegalArgumentException("No such file or directory path = " + media.path);
        }
        // The existence check comes before conversion, so a missing source throws
        // IllegalArgumentException and no output file is made.
        FFmpeg.wavToAac(media.path,outputPath);
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // ValueAnimator.end jumps to the final value, so the last update reports 0.85
                    // of sumSize, e.g. 8500 of 10000.
                    progressAnimator.end();
                }
            });
        }
        try {
            FileUtils.forceDelete(new File(media.path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path now points at the aac file and is saved through the callback, so a later retry
        // sees an aac extension and skips conversion.
        media.path = outputPath;
        listener.saveUploadResult(media);
    }


    /**
     * Takes the text after the last dot in the whole path, e.g. "/v/a.wav" gives "wav". A path
     * with no dot, or one ending in a dot, is rejected. Only lowercase "wav" and "aac" pass, so
     * "A.WAV" fails too.
     */
    private static String checkAndGetFormat(LocalMedia media) throws Throwable {
        int idx = media.path.lastIndexOf('.');
        if (idx == -1 || idx == media.path.length() - 1) {
            throw new ResourceFormatException(AppController.instance.getString(R.string.Connection_failed));
        }
        String format = media.path.substring(idx + 1).trim();
        if (format.equals("wav") || format.equals("aac")) {
            return format;
        }

        throw new ResourceFormatException(AppController.instance.getString(R.string.Connection_failed));
    }

    public void uploadVoiceWithAcc(final LocalMedia media, String extra, final UploadProgressCallback uploadProgressCallback) throws Throwable {
        String format = checkAndGetFormat(media);
        // Computed before conversion from the wav's size, so progress stays in one scale after
        // media.path changes to the smaller aac.
        final long sumSize = getUploadPreSize(media);
        long decodedSize = 0;
        if (format.equals("wav")) {
            wavToAcc(media,sumSize,uploadProgressCallback);
            /**
             * 转码占 85% 的进度，剩余部分按上传进度计算
             */
            decodedSize = (long)(sumSize*TIME_SCALE_VOICE_DECODE);
        }

        File file = new File(media.path);
        // Copied into a final local so the anonymous callback below can capture it.
        final long hasUploadSize = decodedSize;
        FileRequestBody fileBody = new FileRequestBody(file, new ProgressCallback() {
            @Override
            public void onUploadProgressUpdate(long h, long has, int i) {
                // Upload progress starts at the decoded share and adds 15% of sumSize scaled by
                // bytes sent. For sumSize 10000, a wav starts at 8500 and ends at 8500 + 1500 =
                // 10000. An aac starts at 0, so its upload covers only 1500 of its own length.
                uploadProgressCallback.onUploadProgressUpdate(media,sumSize,hasUploadSize+(long)((1f-TIME_SCALE_VOICE_DECODE)*sumSize*has/h));
            }
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        UploadApi apiService = new UploadApi();
        exception = null;
        apiService.uploadSound(part, format, extra).subscribe(new Subscriber<JSONObject>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                exception = UploadExceptionConverter.converter(throwable);
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                if (jsonObject == null) {
                    exception = new UploadException(AppController.instance.getString(R.string.upload_error));
                    return;
                }
                // A response without a non-empty "uri" is an upload failure, even when the call
                // itself succeeded.
                String uri = jsonObject.optString("uri");
                if (TextUtils.isEmpty(uri)) {
                    exception = new UploadException(AppController.instance.getString(R.string.upload_error));
                    return;
                }
                // The local file is removed only after a uri is confirmed, so failed uploads keep
                // the file for a retry.
                try {
                    FileUtils.forceDelete(new File(media.path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                media.uri = uri;
                uploadProgressCallback.saveUploadResult(media);

            }
        });
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Returns 0 for a missing file or an unsupported extension. A wav is divided by 0.15, so 1500
     * bytes gives about 10000, and the conversion share then reaches 8500. An aac returns its
     * length.
     */
    public static long getUploadPreSize(LocalMedia media) {
        File file = new File(media.path);
        if (!file.exists()) {
            return 0;
        }
        try {
            String format = checkAndGetFormat(media);
            if (format.equals("wav")) {
                return (long) (file.length() / ( 1 - TIME_SCALE_VOICE_DECODE));
            }
            return file.length();
        } catch (Throwable throwable) {
            return 0;
        }
    }

    /**
     * True while the media has no uri yet, whether null or empty, so media that already uploaded
     * is skipped.
     */
    public static boolean shouldUpload(LocalMedia media) {
        if (TextUtils.isEmpty(media.uri)) {
            return true;
        }
        return false;
    }

}
