/*
 * Receives the outcome of a PK connect attempt, with an error code and message.
 */
package com.global.live.ui.live.agora

interface LiveVideoPkListener {

    fun onConnectResult(target: LiveVideoPkTarget, errCode: Int, errMsg: String)
}
