package com.global.live.ui.post

/**
 * A screen with a floating "create post" button that hides while its lists slide and shows again
 * after a delay.
 */
interface SlideHideCallback {
    fun showPublic(delayMillis: Long)

    fun hidePublic()

    fun hidePublicView()

    fun showPublicView()
}
