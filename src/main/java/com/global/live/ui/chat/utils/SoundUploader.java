/*
 * Uploads a sound file as a multipart "file" field through UploadApi.uploadSound, together with
 * the stored format and type, and reports the outcome once through UploadListener. The request
 * runs on the IO scheduler and results are delivered on the Android main thread. Each call to
 * upload first cancels the previous subscriber, so only the latest request reaches the listener. A
 * response counts as success only when its JSON holds a non-empty "uri".
 */
package com.global.live.ui.chat.utils;

import android.text.TextUtils;

import com.global.live.upload.http.UploadApi;
import com.global.live.utils.RxUtils;
import com.solvevio.network.request.FileRequestBody;

import java.io.File;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoundUploader {

    private UploadApi mUploadApi;
    private Subscriber<JSONObject> mSubscriber;

    private String mSoundPath;
    private String mFormat;
    private String mType;
    private UploadListener mListener;

    public SoundUploader(String path, String format,String type,UploadListener listener) {
        mUploadApi = new UploadApi();
        mSoundPath = path;
        mFormat = format;
        mType = type;
        mListener = listener;
    }

    public void upload() {
        // When mSoundPath is null no file part is built, and the null part is still passed to
        // uploadSound.
        MultipartBody.Part part = null;
        if (mSoundPath != null){
            File file = new File(mSoundPath);
            FileRequestBody fileRequestBody = new FileRequestBody(file, null);
            part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        }
        // Drops the earlier in-flight request so that its late result cannot call the listener
        // after this new one starts.
        cancelUpload();
        mSubscriber = new Subscriber<JSONObject>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // With no listener, results are simply discarded.
                if (mListener == null) {
                    return;
                }
                if (e == null) {
                    // Without a throwable there is no message, so a fixed failure text is reported
                    // instead.
                    mListener.onUploadFinish(false, null, "上传失败");
                } else {
                    mListener.onUploadFinish(false, null, e.getMessage());
                }
            }

            @Override
            public void onNext(JSONObject object) {
                if (mListener == null) {
                    return;
                }
                if (object == null) {
                    mListener.onUploadFinish(false, null, "上传失败");
                    return;
                }
                // optString yields an empty string when the key is absent, so a response without
                // "uri" takes the failure branch below.
                String uri = object.optString("uri");
                if (TextUtils.isEmpty(uri)) {
                    mListener.onUploadFinish(false, null, "上传失败");
                } else {
                    mListener.onUploadFinish(true, uri, null);
                }
            }
        };
        // Subscribing on the IO scheduler and observing on the main thread means onUploadFinish
        // always runs on the UI thread.
        mUploadApi.uploadSound(part,mFormat,mType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mSubscriber);
    }

    public void cancelUpload() {
        // Clearing the field afterwards lets cancelUpload be called repeatedly, including before
        // any upload has started.
        RxUtils.safeUnSubscriber(mSubscriber);
        mSubscriber = null;
    }

    public interface UploadListener {
        /**
         * On success url is the returned uri and msg is null; on failure url is null and msg
         * carries the error text.
         */
        void onUploadFinish(boolean success, String url, String msg);
    }
}
