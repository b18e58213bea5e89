/*
 * Audience controller that also binds the remote user's stream by ID.
 */
package com.global.live.ui.live.agora

interface LiveVideoAudienceController : LiveVideoController {

    fun bindRemoteUser(userId: String)
}
