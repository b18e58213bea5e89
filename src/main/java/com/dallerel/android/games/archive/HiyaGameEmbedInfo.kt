/*
 * Holds the asset paths of the bundled game copy and loads its version and manifest JSON when the
 * object is first used. It also maps incoming URIs to bundled asset URIs.
 */
package com.dallerel.android.games.archive

import android.net.Uri
import android.text.TextUtils

object HiyaGameEmbedInfo: GameEmbedInfo() {
    const val ARCHIVE_NAME = "com.hiyagames.ludo"
    const val GAME_ASSET_SUB_PATH = "hiyagames/ludo/games"
    const val GAME_ANDROID_ASSET_URI_PATH = "/android_asset/$GAME_ASSET_SUB_PATH"
    const val GAME_ANDROID_ASSET_URI_ROOT = "file:///android_asset/$GAME_ASSET_SUB_PATH/"
    const val GAME_ANDROID_ASSET_URI_INDEX = "$GAME_ANDROID_ASSET_URI_ROOT/web-mobile/index.html"

    init {
        load()
    }

    fun toLocalAssetUri(uri: Uri): Uri {
        val queryPath = uri.getQueryParameter("g_path")
        val assetUri: Uri = if (TextUtils.isEmpty(queryPath)) {
            Uri.parse(GAME_ANDROID_ASSET_URI_INDEX)
        } else {
            Uri.parse("file:///android_asset/$queryPath")
        }
        return assetUri.buildUpon()
            .encodedQuery(uri.encodedQuery)
            .build()
    }

    override fun load() {
        loadFrom("$GAME_ASSET_SUB_PATH/ArchiveVersion.json", "$GAME_ASSET_SUB_PATH/ArchiveManifest.json")
    }
}
