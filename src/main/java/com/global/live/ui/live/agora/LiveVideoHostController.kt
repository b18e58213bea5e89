/*
 * Host-side controller that adds camera preview and control, publishing, and a PK link to another
 * room's user, with queryable link state and target.
 */
package com.global.live.ui.live.agora

interface LiveVideoHostController : LiveVideoController {

    fun getPkConnectionState(): LiveVideoPkConnectionState

    fun getPkTarget(): LiveVideoPkTarget?

    fun startPreview()

    fun switchCamera(frontCamera: Boolean)

    fun setCameraEnabled(enabled: Boolean)

    fun setVideoMirror(enabled: Boolean)

    fun startPublish()

    fun setPkListener(listener: LiveVideoPkListener?)

    fun startPk(roomId: String, userId: String): Boolean

    fun endPk()
}
