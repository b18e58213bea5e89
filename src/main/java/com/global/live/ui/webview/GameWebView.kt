package com.global.live.ui.webview

import android.content.Context
import android.util.AttributeSet

/**
 * The web view of the room's game sheets: a [MlWebView] that tells when the game page reports,
 * through the "gameLoadFinish" bridge call, that its game has loaded.
 */
class GameWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MlWebView(context, attrs) {

    private var onGameLoadFinish: (() -> Unit)? = null

    init {
        registerHandler(JSConstant.GAME_LOAD_FINISH) { _, _ -> onGameLoadFinish?.invoke() }
    }

    fun setOnGameLoadFinish(callback: () -> Unit) {
        onGameLoadFinish = callback
    }
}
