/*
 * Serves as the front door for game archives. Download requests go to the GameDownloadManager
 * given at construction. WebView asset requests and android_asset URLs go to the shared
 * GameAssetsManager. init hands the application context to ContextInternal.
 */
package com.dallerel.android.games.archive;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dallerel.android.games.archive.assets.GameAssetsManager;
import com.dallerel.android.games.archive.downloader.GameDownloadManager;
import com.dallerel.android.games.archive.utils.ContextInternal;

public class GameArchiveManager {
    protected final GameDownloadManager mGameDownloadManager;
    protected final GameAssetsManager mGameAssetsManager = GameAssetsManager.getInstance();

    public GameArchiveManager(GameDownloadManager downloadManager) {
        mGameDownloadManager = downloadManager;
    }

    public void init(Context appContext, boolean debug) {
        ContextInternal.init(appContext);
    }

    public void startDownloadGameArchives() {
        mGameDownloadManager.startDownloadGameArchives();
    }

    public void startGameArchiveDownload(String name) {
        mGameDownloadManager.startGameDownload(name, null);
    }

    /**
     * Both overloads end in the same assets-manager call; this one only pulls the URL out of the
     * WebView request.
     */
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return mGameAssetsManager.shouldInterceptRequest(request.getUrl());
    }

    public WebResourceResponse shouldInterceptRequest(Uri assetUri) {
        return mGameAssetsManager.shouldInterceptRequest(assetUri);
    }

    public String transformAndroidAssetUrl(String url) {
        if (url.startsWith("file:///android_asset/")) {
            return mGameAssetsManager.transformAndroidAssetUri(Uri.parse(url)).toString();
        }
        return url;
    }

    public static GameArchiveManager getInstance() {
        return HiyaGameArchiveManager.INSTANCE;
    }

}
