/*
 * Adds the bundled-asset prefix and this archive's strategy to the shared manager. On init, it
 * also passes in the embedded version info and initializes the strategy after the base setup.
 */
package com.dallerel.android.games.archive

import android.content.Context

object HiyaGameArchiveManager : GameArchiveManager(HiyaGameDownloader) {
    init {
        mGameAssetsManager.addAndroidAssetPrefix(HiyaGameEmbedInfo.GAME_ANDROID_ASSET_URI_ROOT)
        mGameDownloadManager.archiveStrategies.add(HiyaGameArchiveImpl)
    }

    override fun init(context: Context?, isTestEnv: Boolean) {
        super.init(context, isTestEnv)
        mGameDownloadManager.gameEmbedInfo = HiyaGameEmbedInfo
        HiyaGameArchiveImpl.init(context, isTestEnv)
    }
}
