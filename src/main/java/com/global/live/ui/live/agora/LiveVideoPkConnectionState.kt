/*
 * Stages of a host's PK link, as returned by getPkConnectionState.
 */
package com.global.live.ui.live.agora

enum class LiveVideoPkConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
