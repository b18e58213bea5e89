package com.dallerel.android.games.archive.downloader;

import java.util.Map;

/**
 * 资源包下载回调，部分状态回调
 * CallbackListener
 */
public interface CallbackListener {

    /**
     * 下载进度回调
     */
    void progress(Map<String, Object> arg);

    /**
     * 下载结束回调
     */
    void complete(Map<String, Object> arg);
}
