/*
 * Callback that reports either the saved path or the failure of an image save.
 */
package com.global.live.widget.bigImage;

public interface ImageSaveCallback {
    void onSuccess(String path);
    void onFail(Throwable error);
}
