/*
 * Network quality levels passed to LiveVideoListener.onNetworkStateChanged.
 */
package com.global.live.ui.live.agora

enum class LiveVideoNetworkState {
    GOOD,
    WEAK,
    RECONNECTING
}
