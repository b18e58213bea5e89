/*
 * Video event callbacks; only the anchor-reconnecting callback has a default empty body, so
 * implementers may omit it.
 */
package com.global.live.ui.live.agora

interface LiveVideoListener {

    fun onFirstVideoFrame()

    fun onNetworkStateChanged(state: LiveVideoNetworkState)

    fun onFatalError(message: String)

    fun onVideoUnavailable()

    fun onAnchorNetworkReconnecting(reconnecting: Boolean) {
    }
}
