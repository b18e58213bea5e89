/*
 * Opens in-app pages for the aristocracy screen, song upload and a set of legal and info pages.
 * Most legal pages pick a game-specific URL when HiyaBase.isGame() is true and a general one
 * otherwise. The open-source and SDK-list pages use one URL for both builds. Every page opens
 * through HiyaBase.openActivityByUrl. Song upload is gated on a stored agreement flag.
 */
package com.global.live.utils

import android.app.Activity
import android.content.Context
import com.global.base.HiyaBase
import com.global.live.json.account.MemberJson
import com.global.live.background.AppInstances
import com.global.live.ui.live.music.UploadMusicActivity
import com.global.live.widget.SongAgreeSheet
import com.global.live.ui.live.utils.LiveConfig

object OpenActivity2Utils {
    /**
     * The URL comes from LiveConfig's web_url_config and is passed on as null when that config is
     * null.
     */
    fun openGuizu(context: Context, memberJson: MemberJson?, from:String? = null) {
        HiyaBase.openGuizu(context, LiveConfig.liveConfig.web_url_config?.aristocracy_url, from)
    }

    fun openUploadSong(context: Context) {
        // Contexts that are not an Activity return silently, so neither the sheet nor the upload
        // screen opens.
        if (context !is Activity) return
        // The flag defaults to false, so until something stores true the agreement sheet (mode 1)
        // is shown instead of UploadMusicActivity.
        if (!AppInstances.getCommonPreference().getBoolean("key_is_show_song_agree", false)) {
            SongAgreeSheet(context, 1).showOption()
        } else {
            UploadMusicActivity.open(context)
        }
    }

    fun openCopyRight(context: Context) {//版权
        val url: String =
            if (HiyaBase.isGame()) "https://app.example/game-copyright" else "https://app.example/copyright"
        HiyaBase.openActivityByUrl(context, url)
    }

    fun openChildPolicy(context: Context) {
        val url: String = if (HiyaBase.isGame()) {
            "https://app.example/game-child-abuse"
        } else {
            "https://app.example/child-abuse"

        }
        HiyaBase.openActivityByUrl(context, url)
    }

    fun openSourcePolicy(context: Context) {
        // The same URL is used in game and non-game builds.
        val url = "https://app.example/open-source-android"
        HiyaBase.openActivityByUrl(context, url)
    }

    fun openSingUse(context: Context) {
        val url: String = if (HiyaBase.isGame()) {
            "https://app.example/game-music-library"
        } else {
            "https://app.example/music-library"
        }
        HiyaBase.openActivityByUrl(context, url)
    }

    fun openThanks(context: Context) {
        // No isGame branch here either; both builds open the same page.
        val url = "https://app.example/sdk-list"
        HiyaBase.openActivityByUrl(context, url)
    }

    fun openTerms(context: Context) {
        val url: String = if (HiyaBase.isGame()) {
            "https://app.example/game-terms"
        } else {
            "https://app.example/terms"

        }
        HiyaBase.openActivityByUrl(context, url)
    }

    fun openPrivacy(context: Context) {
        val url: String = if (HiyaBase.isGame()) {
            "https://app.example/game-privacy"
        } else {
            "https://app.example/privacy"

        }
        HiyaBase.openActivityByUrl(context, url)
    }

    fun openRule(context: Context) {
        val url: String =
            if (HiyaBase.isGame()) "https://app.example/game-community-guidelines" else "https://app.example/community-guidelines"
        HiyaBase.openActivityByUrl(context, url)
    }


}
